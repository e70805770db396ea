package C;

import android.view.WindowInsets;

/** Stand-in for androidx WindowInsetsCompat: {@link #a} answers from the platform insets. */
public final class b0_2 {
    public final Impl a;

    public b0_2(WindowInsets insets) {
        this.a = new Impl(insets);
    }

    public static final class Impl {
        private final WindowInsets platformInsets;

        Impl(WindowInsets platformInsets) {
            this.platformInsets = platformInsets;
        }

        /** Whether the bars of the type mask (1 status, 2 navigation) are visible. */
        public boolean n(int mask) {
            return platformInsets.isVisible(mask);
        }
    }
}
