package adsdk;

import adserror.AdShowError;

/** Stand-in for the ads SDK's FullScreenContentCallback; every callback does nothing by default. */
public abstract class FullScreenAdCallback {
    public void onAdClicked() {}

    public void onAdDismissed() {}

    public void onAdFailedToShow(AdShowError error) {}

    public void onAdImpression() {}

    public void onAdShown() {}
}
