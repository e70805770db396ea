/*
 * Handles the result of an interstitial load and drives the AdmobInterstitial state. On success it
 * either discards the ad, when the state is STATE_NEEDRELOAD, or keeps it. Keeping it means
 * resetting the error count, optionally turning on immersive mode, recording the load count and
 * time, sending the success event and attaching AdmobInterstitialCallbacks through the remote ad.
 * On failure it clears the ad, marks an error, sends the failure event and, with auto-reload on,
 * may schedule a timed retry.
 */
package com.helper.glengine;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Calendar;
import java.util.Timer;

import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.android.gms.internal.ads.RemoteFullScreenCallbackAdapter;
import com.google.android.gms.internal.ads.RemoteInterstitialAd;

public final class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdmobInterstitial interstitial;

    public AdmobInterstitialLoadCallback(AdmobInterstitial interstitial) {
        this.interstitial = interstitial;
    }


    // from InterstitialAdLoadCallback
    @Override
    public final void onAdLoaded(InterstitialAd admobInterstitialAd) {
        // In STATE_NEEDRELOAD the delivered ad is discarded without a success event. The state
        // goes back to unload and NeedNewAd(false) starts another request.
        if (this.interstitial.m_state == InterstitialState.STATE_NEEDRELOAD) {
            this.interstitial.m_state = InterstitialState.STATE_UNLOAD;
            this.interstitial.m_admobInterstitialAd = null;
            EngineLog.d("AdmobPlugin_Interstitial", "Reload Ad");
            this.interstitial.NeedNewAd(false);
            return;
        }

        this.interstitial.m_state = InterstitialState.STATE_LOADED;
        // A success resets the failure count, so later errors get the full m_maxReloadOnError
        // retry budget again.
        this.interstitial.m_loadErrorCounter = 0;
        this.interstitial.m_admobInterstitialAd = admobInterstitialAd;

        if (this.interstitial.m_needSetImmersiveMode) {
            // Immersive mode is set through the remote ad behind InterstitialAdImpl. A null remote
            // ad skips the call, and a RemoteException is logged rather than thrown.
            InterstitialAdImpl immersiveAd = (InterstitialAdImpl) admobInterstitialAd;
            try {
                RemoteInterstitialAd remoteAd = immersiveAd.remoteAd;
                if (remoteAd != null) {
                    remoteAd.setImmersiveMode(true);
                }
            } catch (RemoteException e) {
                AdsLogger.logException("#007 Could not call remote method.", e);
            }
        }

        AdmobInterstitial.setLoadedAdCounter(this.interstitial, AdmobInterstitial.getLoadedAdCounter(this.interstitial) + 1L);

        // The load time is stored on the shared properties object, whose toString is then logged.
        this.interstitial.m_currentAdProperties.loadedAt = Calendar.getInstance().getTime();
        EngineLog.d("AdmobPlugin_Interstitial", this.interstitial.m_currentAdProperties.toString());

        AdmobInterstitial.sendEventById(this.interstitial, this.interstitial.m_eventOnLoadSuccess);

        AdmobInterstitialCallbacks callbacks = new AdmobInterstitialCallbacks(this);
        // The callbacks are wrapped in a RemoteFullScreenCallbackAdapter on the remote ad. If
        // remoteAd is null, no show or dismiss callbacks are attached, so the renderer is neither
        // paused nor resumed for this ad.
        InterstitialAdImpl loadedAd = (InterstitialAdImpl) this.interstitial.m_admobInterstitialAd;
        try {
            RemoteInterstitialAd remoteAd = loadedAd.remoteAd;
            if (remoteAd != null) {
                remoteAd.setFullScreenContentCallback(new RemoteFullScreenCallbackAdapter(callbacks));
            }
        } catch (RemoteException e) {
            AdsLogger.logException("#007 Could not call remote method.", e);
        }
    }

    // from InterstitialAdLoadCallback
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        EngineLog.d("AdmobPlugin_Interstitial", "onAdFailedToLoad: " + loadAdError.getMessage());

        this.interstitial.m_admobInterstitialAd = null;
        this.interstitial.m_state = InterstitialState.STATE_ERROR;

        // Counts consecutive failures; only a success or disabled auto-reload sets it back to 0.
        this.interstitial.m_loadErrorCounter += 1;

        AdmobInterstitial.sendEventById(this.interstitial, this.interstitial.m_eventOnLoadFailed);

        // Without auto-reload nothing is retried, and the count restarts from 0.
        if (!this.interstitial.m_autoReload) {
            this.interstitial.m_loadErrorCounter = 0;
            return;
        }

        // Only error codes 0 and 2 schedule a reload
        long delayOnLoadError = -1L;
        switch(loadAdError.getCode()) {
            case 0:
                delayOnLoadError = 60L;
                break;

            case 1:
                break;

            case 2:
                delayOnLoadError = 60L;
                break;

            default:
                break;
        }

        // For example, with m_maxReloadOnError 3 and repeated code-2 errors, failures one to three
        // each schedule a retry and the fourth, with a count of 4, schedules none. Codes 1 and
        // others never schedule one.
        if (delayOnLoadError >= 0L && this.interstitial.m_loadErrorCounter <= this.interstitial.m_maxReloadOnError) {
            // Any pending retry timer is cancelled first, so at most one retry is waiting.
            if (this.interstitial.m_timer != null) {
                this.interstitial.m_timer.cancel();
                this.interstitial.m_timer = null;
            }

            this.interstitial.m_timer = new Timer();
            // The delay is in seconds and is turned into milliseconds, so 60 becomes 60000 ms.
            this.interstitial.m_timer.schedule(new AdmobDelayedTask(0, this), delayOnLoadError * 1000L);
        }
    }
}
