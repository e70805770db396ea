package C;

import android.view.View;
import android.view.WindowInsets;

/** Stand-in for androidx ViewCompat.getRootWindowInsets: the view's root insets, wrapped. */
public final class A_2 {
    public static b0_2 a(View v) {
        WindowInsets insets = v.getRootWindowInsets();
        return insets == null ? null : new b0_2(insets);
    }
}
