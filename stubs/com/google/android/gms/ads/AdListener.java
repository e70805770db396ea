package com.google.android.gms.ads;

/** Stand-in for the ads SDK's AdListener (banner events); every callback does nothing by default. */
public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdOpened() {}
}
