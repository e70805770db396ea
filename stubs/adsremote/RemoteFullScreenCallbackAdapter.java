package adsremote;

import adsdk.FullScreenAdCallback;

/** Stand-in for the ads SDK's adapter that hands a full-screen callback to the remote ad. */
public class RemoteFullScreenCallbackAdapter {
    public final FullScreenAdCallback callback;

    public RemoteFullScreenCallbackAdapter(FullScreenAdCallback callback) {
        this.callback = callback;
    }
}
