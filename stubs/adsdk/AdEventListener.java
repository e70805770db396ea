package adsdk;

/** Stand-in for the ads SDK's AdListener (banner events); every callback does nothing by default. */
public abstract class AdEventListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdLoaded() {}

    public void onAdFailedToLoad(AdLoadError error) {}

    public void onAdOpened() {}
}
