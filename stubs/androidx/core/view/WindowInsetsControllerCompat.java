package androidx.core.view;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Stand-in for androidx WindowInsetsControllerCompat: its implementation base {@link Impl} hides and
 * shows a window's system bars, through the insets controller from API 30, through system UI flags
 * below. The per-API-level implementations only pass the window on; the base picks the behaviour by
 * SDK level.
 */
public final class WindowInsetsControllerCompat {
    /** Bars shown by a swipe stay until the user hides them, the platform default. */
    public static final int BEHAVIOR_DEFAULT = 1;
    /** Bars shown by a swipe hide again by themselves. */
    public static final int BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE = 2;

    private WindowInsetsControllerCompat() {
    }

    public abstract static class Impl {
        private final Window window;
        private int behavior;

        /**
         * The keyboard controller is ignored in this stub, so types other than status and
         * navigation bars do nothing below API 30. androidx keeps the controller for showing and
         * hiding the IME.
         */
        Impl(Window window, SoftwareKeyboardControllerCompat softwareKeyboardController) {
            this.window = window;
        }

        public void setSystemBarsBehavior(int behavior) {
            this.behavior = behavior;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                window.getInsetsController().setSystemBarsBehavior(behavior);
        }

        /** Hides the bars of the type mask. */
        public void hide(int types) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.getInsetsController().hide(types);
            } else {
                View decor = window.getDecorView();
                int immersive = behavior == BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_IMMERSIVE;
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | barFlags(types) | immersive);
            }
        }

        /** Shows the bars of the type mask. */
        public void show(int types) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.getInsetsController().show(types);
            } else {
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                        & ~(barFlags(types) | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
            }
        }

        /** The system UI flags that hide the bars of the type mask. */
        private static int barFlags(int types) {
            int flags = 0;
            if ((types & WindowInsetsCompat.Type.statusBars()) != 0)
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            if ((types & WindowInsetsCompat.Type.navigationBars()) != 0)
                flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            return flags;
        }
    }

    /** The implementation below API 26. */
    public static final class Impl20 extends Impl {
        public Impl20(Window window, SoftwareKeyboardControllerCompat softwareKeyboardController) {
            super(window, softwareKeyboardController);
        }
    }

    /** The implementation for API 26 to 29. */
    public static final class Impl26 extends Impl {
        public Impl26(Window window, SoftwareKeyboardControllerCompat softwareKeyboardController) {
            super(window, softwareKeyboardController);
        }
    }

    /** The implementation for API 30 to 34. */
    public static final class Impl30 extends Impl {
        public Impl30(Window window, SoftwareKeyboardControllerCompat softwareKeyboardController) {
            super(window, softwareKeyboardController);
        }
    }

    /** The implementation from API 35. */
    public static final class Impl35 extends Impl {
        public Impl35(Window window, SoftwareKeyboardControllerCompat softwareKeyboardController) {
            super(window, softwareKeyboardController);
        }
    }
}
