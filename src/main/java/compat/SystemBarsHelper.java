package compat;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Outlined API 30 window calls.
 */
public final class SystemBarsHelper {
    /** Lays the window out behind the system bars. */
    public static void layOutBehindSystemBars(Window window) {
        // With false, content is no longer inset for the bars, so the app must apply the insets
        // itself.
        window.setDecorFitsSystemWindows(false);
    }

    /** Bars shown by a swipe hide again by themselves. */
    public static void showTransientBarsBySwipe(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
