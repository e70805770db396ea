package com.google.android.ump.internal;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the UMP SDK's main-thread utilities. */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Throws off the main thread. */
    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("Method is not called on the main thread");
    }
}
