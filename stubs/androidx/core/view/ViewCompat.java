package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

/** Stand-in for androidx ViewCompat.getRootWindowInsets: the view's root insets, wrapped. */
public final class ViewCompat {
    public static WindowInsetsCompat getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : WindowInsetsCompat.toWindowInsetsCompat(insets);
    }
}
