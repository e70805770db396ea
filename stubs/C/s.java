package C;

import android.view.View;

/** Stand-in for androidx's API 30+ soft-keyboard controller: holds the view. */
public final class s {
    public View l;

    public s(int kind, View v) {
        this.l = v;
    }
}
