package com.google.android.gms.ads;

/** Stand-in for the ads SDK's LoadAdError: an error code and its message. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
