package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.AdService;
import com.google.android.gms.internal.ads.InterstitialAdImpl;

/** Stand-in for the ads SDK's InterstitialAd: load loads one from the plain ad service, show shows it. */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // This stub ignores adUnitId, unlike the SDK.
        AdService.load(context, error -> {
            if (error == null)
                loadCallback.onAdLoaded(new InterstitialAdImpl());
            else
                loadCallback.onAdFailedToLoad(error);
        });
    }

    public abstract void show(Activity activity);
}
