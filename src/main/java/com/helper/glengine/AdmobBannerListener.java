/*
 * Receives banner ad callbacks and logs load results. A successful load posts a PluginHolder of
 * kind 0 to the main looper only while m_isFirstShowed is true. Clicks, closes and opens do
 * nothing.
 */
package com.helper.glengine;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdmobBannerListener extends AdListener {
    public final AdmobBanner banner;

    public AdmobBannerListener(AdmobBanner banner) {
        this.banner = banner;
    }


    // from AdListener
    @Override
    public final void onAdClicked() {}

    // from AdListener
    @Override
    public final void onAdClosed() {}

    // from AdListener
    @Override
    public final void onAdLoaded() {
        EngineLog.d("AdmobPlugin_Banner", "onAdLoaded");

        // The flag is cleared before posting, so later successful loads post nothing until the
        // flag is set true again.
        if (this.banner.m_isFirstShowed) {
            this.banner.m_isFirstShowed = false;
            new Handler(Looper.getMainLooper()).post(new PluginHolder(0, this));
        }
    }

    // from AdListener
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        EngineLog.d("AdmobPlugin_Banner", "onAdFailedToLoad: " + loadAdError.getMessage());
    }

    // from AdListener
    @Override
    public final void onAdOpened() {}
}
