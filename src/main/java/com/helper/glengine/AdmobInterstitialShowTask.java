/*
 * Runnable that shows the plugin's interstitial through AdmobHelper.s_plugin. When no ad is cached
 * and allowResume is true, it resumes the renderer instead. With allowResume false, Show is called
 * even without a cached ad. Any exception is logged and the renderer resumed.
 */
package com.helper.glengine;

public final class AdmobInterstitialShowTask implements Runnable {
    public final boolean allowResume;


    public AdmobInterstitialShowTask(boolean allowResume) {
        this.allowResume = allowResume;
    }


    // from Runnable
    @Override
    public final void run() {
        try {
            if (!AdmobHelper.s_plugin.GetInterstitial().IsCached() && this.allowResume) {
                AdmobHelper.s_plugin.m_activity.renderer.Resume();
                return;
            }

            AdmobHelper.s_plugin.GetInterstitial().Show();
        } catch (Exception e) {
            EngineLog.d("Show Admob Interstitial", e.getMessage());
            AdmobHelper.s_plugin.m_activity.renderer.Resume();
        }
    }
}
