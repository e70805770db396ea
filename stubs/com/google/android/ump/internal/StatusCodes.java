package com.google.android.ump.internal;

/** Stand-in for a helper that passes an SDK status code through unchanged. */
public final class StatusCodes {
    public static int of(int value) {
        return value;
    }
}
