package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the ads SDK's internal logger. */
public final class AdsLogger {
    public static void logException(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
