package androidx.core.view;

import android.view.WindowInsets;

/** Stand-in for androidx WindowInsetsCompat: {@link #isVisible} answers from the platform insets. */
public final class WindowInsetsCompat {
    private final WindowInsets platformInsets;

    private WindowInsetsCompat(WindowInsets platformInsets) {
        this.platformInsets = platformInsets;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    /** Whether the bars of the type mask are visible. */
    public boolean isVisible(int typeMask) {
        return platformInsets.isVisible(typeMask);
    }

    /** Inset type masks, with the platform's values. */
    public static final class Type {
        private Type() {
        }

        public static int statusBars() {
            return WindowInsets.Type.statusBars();
        }

        public static int navigationBars() {
            return WindowInsets.Type.navigationBars();
        }

        public static int systemBars() {
            return WindowInsets.Type.systemBars();
        }
    }
}
