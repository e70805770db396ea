package C;

import android.view.Window;

/** Stand-in for one API-level variant of androidx WindowInsetsControllerCompat; the base picks the behaviour by SDK level. */
public final class c0_2 extends c1.a_2 {
    public c0_2(Window window, t holder, int kind) {
        super(window, holder, kind);
    }
}
