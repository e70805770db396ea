package insetsanim;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.helper.glengine.CScreenController;

/**
 * From API 29: takes the safe area from the window insets (from API 30 the system bar and cutout
 * insets), then lets the view apply them. kind and flag are only stored.
 */
public final class InsetsAnimationCallback implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final boolean flag;

    public InsetsAnimationCallback(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    // from OnApplyWindowInsetsListener
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 only the bar and cutout Insets are passed on. Earlier levels pass the
            // raw WindowInsets to the other overload.
            CScreenController.SetSafeArea(insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout()));
        } else {
            CScreenController.SetSafeArea(insets);
        }
        // The view still applies the insets as usual, and its result is returned.
        return view.onApplyWindowInsets(insets);
    }
}
