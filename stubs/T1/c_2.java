package T1;

import android.view.View;

/** Stand-in for androidx's pre-API 30 soft-keyboard controller: holds the view. */
public final class c_2 {
    public final View view;

    public c_2(int kind, View v) {
        this.view = v;
    }
}
