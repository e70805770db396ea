package c1;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

/**
 * Stand-in for androidx WindowInsetsControllerCompat's implementation base: hides and shows a
 * window's system bars, through the insets controller from API 30, through system UI flags below.
 */
public abstract class a_2 {
    private static final int BAR_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    private final Window window;
    private int behavior;

    public a_2(Window window, Object holder, int kind) {
        this.window = window;
    }

    /** Sets the system bars behavior (2: bars shown by a swipe hide again). */
    public void K(int b) {
        behavior = b;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            window.getInsetsController().setSystemBarsBehavior(b);
    }

    /** Hides the system bars. */
    public void t() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.getInsetsController().hide(WindowInsets.Type.systemBars());
        } else {
            View decor = window.getDecorView();
            int immersive = behavior == 2 ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_IMMERSIVE;
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | BAR_FLAGS | immersive);
        }
    }

    /** Shows the system bars. */
    public void L() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.getInsetsController().show(WindowInsets.Type.systemBars());
        } else {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    & ~(BAR_FLAGS | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
        }
    }
}
