package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

import adsremote.RemoteFullScreenCallbackAdapter;
import adsremote.RemoteInterstitialAd;

/**
 * Stand-in for the ads SDK's interstitial implementation. b starts the SDK's ad activity, which
 * shows the plain ad and reports through the callback set on the remote ad c.
 */
public final class Ha extends F0.a_2 {
    public adsremote.RemoteInterstitialAd c = new RemoteInterstitialAd() {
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
    public static Ha s_shown;
    public boolean immersive = false;
    private RemoteFullScreenCallbackAdapter callback;

    @Override
    public void b(Activity activity) {
        s_shown = this;
        activity.startActivity(new Intent(activity, AdActivity.class));
    }

    public FullScreenContentCallback report() {
        return callback != null ? callback.callback : new FullScreenContentCallback() { };
    }
}
