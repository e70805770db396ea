package layoutcompat;

import android.view.WindowManager;

/**
 * Sets the display cutout mode on window attributes.
 */
public final class LayoutParamsHelper {
    /** API 28 and later: content may extend into cutouts on the short edges. */
    public static void applyLegacyCutoutMode(WindowManager.LayoutParams lp) {
        // Only the field is set. The caller must hand the params back to the window.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /** API 30 and later: content may extend into cutouts on every edge. */
    public static void applyCutoutMode(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
