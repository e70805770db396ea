package adsinterstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the ads SDK's InterstitialAdLoadCallback; both callbacks do nothing by default. */
public abstract class InterstitialLoadCallback {
    public void onAdLoaded(Object ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
