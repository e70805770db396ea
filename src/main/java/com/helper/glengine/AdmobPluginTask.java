/*
 * Runnable that runs one plugin step chosen by taskId. Task 0 requests an ad load once the SDK is
 * initialised, or calls AdmobInit when auto-init is on. Task 1 creates the banner on first use and
 * calls Create. Task 2 marks the SDK initialised, applies a non-default volume, sends the
 * init-success event and requests ads. Any other id runs the MobileAds initialisation and then
 * calls postAdmobInit2.
 */
package com.helper.glengine;

import com.google.android.gms.ads.MobileAds;

public final class AdmobPluginTask implements Runnable {
    public final AdmobPlugin plugin;
    public final int taskId;


    public AdmobPluginTask(AdmobPlugin plugin, int taskId) {
        this.taskId = taskId;
        this.plugin = plugin;
    }


    // from Runnable
    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                try {
                    if (this.plugin.m_admobIsInitialized) {
                        AdmobPlugin.requestAdLoad(this.plugin);
                    } else if (this.plugin.m_isAutoInit) {
                        this.plugin.AdmobInit();
                    }
                    // When neither initialised nor auto-init is set, task 0 does nothing;
                    // exceptions are only logged.
                    break;
                } catch (Exception e) {
                    EngineLog.d("AdmobPluginEventHandler", e.getMessage());
                }
                break;
            }

            case 1: {
                try {
                    if (this.plugin.m_banner == null) {
                        // The banner is built once with a fixed ad unit id and then reused, while
                        // Create runs on every task 1.
                        this.plugin.m_banner = new AdmobBanner(this.plugin, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    }
                    this.plugin.m_banner.Create();
                } catch (Exception e) {
                    EngineLog.d("AdmobCreateBanner", e.getMessage());
                }
                break;
            }

            case 2: {
                // The flag is set first, so a later task 0 requests ads instead of initialising
                // again.
                this.plugin.m_admobIsInitialized = true;
                // A volume of exactly 1.0 leaves the SDK defaults. For example, 0.0 sets volume 0
                // and mutes, while 0.5 sets volume 0.5 unmuted.
                if (this.plugin.m_admobVolume != 1.0F) {
                    MobileAds.setAppVolume(this.plugin.m_admobVolume);
                    MobileAds.setAppMuted(this.plugin.m_admobVolume <= 0.0F);
                }

                // Unlike AdmobMediationInitNotifier, this does not check the renderer for null.
                if (this.plugin.m_activity.renderer.GetEventListenerCount(this.plugin.m_eventOnInitSuccess) > 0) {
                    this.plugin.m_activity.renderer.SendEventOnEndUpdate(this.plugin.m_eventOnInitSuccess);
                }

                try {
                    // A failed first load is only logged; the SDK still counts as initialised.
                    AdmobPlugin.requestAdLoad(this.plugin);
                } catch (Exception e) {
                    EngineLog.d("AdmobInitLoadAd", e.getMessage());
                }
                break;
            }

            default: {
                AdmobPlugin.runMobileAdsInitialize(this.plugin);
                AdmobPlugin.postAdmobInit2(this.plugin);
                break;
            }
        }
    }
}
