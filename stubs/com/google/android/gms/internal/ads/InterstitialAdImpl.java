package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Stand-in for the ads SDK's interstitial implementation. show starts the SDK's ad activity, which
 * shows the plain ad and reports through the callback set on its remote ad, remoteAd.
 */
public final class InterstitialAdImpl extends InterstitialAd {
    public RemoteInterstitialAd remoteAd = new RemoteInterstitialAd() {
        @Override
        public void setImmersiveMode(boolean on) {
            immersive = on;
        }

        @Override
        public void setFullScreenContentCallback(RemoteFullScreenCallbackAdapter adapter) {
            callback = adapter;
        }
    };

    /** The ad that AdActivity shows, kept between the two activities. */
    public static InterstitialAdImpl s_shown;
    public boolean immersive = false;
    private RemoteFullScreenCallbackAdapter callback;

    @Override
    public void show(Activity activity) {
        s_shown = this;
        activity.startActivity(new Intent(activity, AdActivity.class));
    }

    public FullScreenContentCallback fullScreenContentCallback() {
        return callback != null ? callback.callback : new FullScreenContentCallback() { };
    }
}
