package u1;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the UMP SDK's main-thread utilities. */
public final class y_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    /** Throws off the main thread. */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("Method is not called on the main thread");
    }
}
