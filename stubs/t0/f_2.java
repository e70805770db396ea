package t0;

import android.os.Bundle;

/** Stand-in for the ads SDK's AdRequest: the extras the request carries. */
public class f_2 {
    public final Bundle extras;

    public f_2(Bundle extras) {
        this.extras = extras;
    }
}
