package androidx.core.view;

import android.view.View;

/**
 * Stand-in for androidx SoftwareKeyboardControllerCompat: holds its per-API-level implementation,
 * which holds the view.
 */
public final class SoftwareKeyboardControllerCompat {
    public Impl mImpl;

    public abstract static class Impl {
    }

    /** The implementation below API 30. */
    public static final class Impl20 extends Impl {
        public final View mView;

        public Impl20(View view) {
            this.mView = view;
        }
    }

    /** The implementation from API 30. */
    public static final class Impl30 extends Impl {
        public View mView;

        public Impl30(View view) {
            this.mView = view;
        }
    }
}
