/*
 * Turns the full-screen lifecycle of a loaded interstitial into engine events through
 * AdmobInterstitial.sendEventById. It reaches the interstitial through the load callback that
 * created it. Showing releases the held ad, marks it unloaded and pauses the renderer's update.
 * Dismissal resumes updates, sends its event and, with auto-reload on, requests a new ad. Click,
 * impression and show failure only send their events.
 */
package com.helper.glengine;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdmobInterstitialCallbacks extends FullScreenContentCallback {
    public final AdmobInterstitialLoadCallback owner;

    public AdmobInterstitialCallbacks(AdmobInterstitialLoadCallback owner) {
        this.owner = owner;
    }


    // from FullScreenContentCallback
    @Override
    public final void onAdClicked() {
        AdmobInterstitial.sendEventById(this.owner.interstitial, this.owner.interstitial.m_eventOnClicked);
    }

    // from FullScreenContentCallback
    @Override
    public final void onAdDismissedFullScreenContent() {
        EngineLog.d("AdmobPlugin_Interstitial", "The ad was dismissed.");

        // Undoes the PauseUpdate from onAdShowedFullScreenContent before the dismiss event is sent.
        this.owner.interstitial.m_plugin.m_activity.renderer.ResumeUpdate();

        AdmobInterstitial.sendEventById(this.owner.interstitial, this.owner.interstitial.m_eventOnDismiss);

        if (this.owner.interstitial.m_autoReload) {
            // The shown ad was already released in onAdShowedFullScreenContent, so a new one is
            // requested when auto-reload is on.
            this.owner.interstitial.NeedNewAd(true);
        }
    }

    // from FullScreenContentCallback
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        EngineLog.d("AdmobPlugin_Interstitial", "The ad failed to show: " + adError.getMessage());

        // A failed show changes neither m_state nor the held ad and does not touch the renderer,
        // so the ad remains loaded.
        AdmobInterstitial.sendEventById(this.owner.interstitial, this.owner.interstitial.m_eventOnShowFailed);
    }

    // from FullScreenContentCallback
    @Override
    public final void onAdImpression() {
        AdmobInterstitial.sendEventById(this.owner.interstitial, this.owner.interstitial.m_eventOnImpression);
    }

    // from FullScreenContentCallback
    @Override
    public final void onAdShowedFullScreenContent() {
        // The ad is dropped and marked unloaded as soon as it shows, so the same ad object is not
        // shown a second time.
        this.owner.interstitial.m_admobInterstitialAd = null;
        this.owner.interstitial.m_state = InterstitialState.STATE_UNLOAD;

        EngineLog.d("AdmobPlugin_Interstitial", "The ad was shown.");

        // Updates stay paused until onAdDismissedFullScreenContent calls ResumeUpdate.
        this.owner.interstitial.m_plugin.m_activity.renderer.PauseUpdate();

        AdmobInterstitial.sendEventById(this.owner.interstitial, this.owner.interstitial.m_eventOnShow);
    }
}
