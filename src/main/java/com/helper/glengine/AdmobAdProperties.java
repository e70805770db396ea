/*
 * Holds the size, orientation, volume, multi-window flag and load time of an interstitial ad and
 * formats them into a log line. The constructor sets zero sizes and orientation, a volume of -1
 * and multi-window off. loadedAt stays null until the load callback sets it.
 */
package com.helper.glengine;

import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.util.Date;

public final class AdmobAdProperties {
    public int height;
    public int width;
    public int orientation;
    public float volume;
    public boolean multiWindow;
    public Date loadedAt;


    public final AdmobInterstitial interstitial;


    public AdmobAdProperties(AdmobInterstitial interstitial) {
        this.interstitial = interstitial;

        this.height = 0;
        this.width = 0;
        this.orientation = 0;
        this.volume = -1.0F;
        this.multiWindow = false;
    }


    @NonNull
    @Override
    public final String toString() {
        // Reads every value through interstitial.m_currentAdProperties rather than this object.
        // Any orientation other than landscape prints "Portrait", including the default 0.
        return "Ad Loaded. Orientation: " + (this.interstitial.m_currentAdProperties.orientation == Configuration.ORIENTATION_LANDSCAPE ? "Landscape" : "Portrait") + ". Volume: " + this.interstitial.m_currentAdProperties.volume + ". Width: " + this.interstitial.m_currentAdProperties.width + ". Height: " + this.interstitial.m_currentAdProperties.height + ". MultiWindow: " + this.interstitial.m_currentAdProperties.multiWindow + ".";
    }
}
