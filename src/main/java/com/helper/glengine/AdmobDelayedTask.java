/*
 * TimerTask that runs on its Timer's thread and chooses its work by kind. Kind 0 posts a
 * PluginHolder of kind 1, carrying this task, to the main looper. Any other kind treats target as
 * an AdmobPlugin, clears its restrict-banner timer and sets m_restrictBanner to false.
 */
package com.helper.glengine;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

public final class AdmobDelayedTask extends TimerTask {
    public final Object target;
    public final int kind;


    public AdmobDelayedTask(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }


    // from TimerTask
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The interstitial load callback schedules kind 0, with itself as target, as a
                // delayed retry after a load error.
                new Handler(Looper.getMainLooper()).post(new PluginHolder(1, this));
                break;
            }

            default: {
                // Throws ClassCastException if target is not an AdmobPlugin.
                AdmobPlugin owner = ((AdmobPlugin) this.target);
                AdmobPlugin.clearRestrictBannerTimer(owner);

                owner.m_restrictBanner = false;
                break;
            }
        }
    }
}
