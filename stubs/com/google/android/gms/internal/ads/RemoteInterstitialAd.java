package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote interstitial ad interface (the ad behind a loaded interstitial). */
public interface RemoteInterstitialAd {
    void setImmersiveMode(boolean immersive) throws RemoteException;

    void setFullScreenContentCallback(RemoteFullScreenCallbackAdapter callback) throws RemoteException;
}
