package com.google.android.gms.common.internal;

/** Stand-in for Play services' precondition checks. */
public final class Checks {
    public static void checkNotNull(String message, Object reference) {
        if (reference == null)
            throw new IllegalStateException(message);
    }
}
