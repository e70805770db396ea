package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Stand-in for the ads SDK's adapter that hands a full-screen callback to the remote ad. */
public class RemoteFullScreenCallbackAdapter {
    public final FullScreenContentCallback callback;

    public RemoteFullScreenCallbackAdapter(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
