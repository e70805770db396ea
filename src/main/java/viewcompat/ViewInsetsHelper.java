package viewcompat;

import android.view.View;

/**
 * Platform wrapper for installing a window insets listener on a view.
 */
public final class ViewInsetsHelper {
    public static void setInsetsCallback(View view, View.OnApplyWindowInsetsListener callback) {
        // Replaces any listener the view already has.
        view.setOnApplyWindowInsetsListener(callback);
    }
}
