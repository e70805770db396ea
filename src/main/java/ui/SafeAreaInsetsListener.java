package ui;

import android.view.View;
import android.view.WindowInsets;

import com.helper.glengine.CScreenController;

/**
 * Below API 29: takes the safe area from the window insets, then lets the view apply them.
 */
public final class SafeAreaInsetsListener implements View.OnApplyWindowInsetsListener {
    // from OnApplyWindowInsetsListener
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // The safe area is taken from the raw insets before the view applies them.
        CScreenController.SetSafeArea(insets);
        return view.onApplyWindowInsets(insets);
    }
}
