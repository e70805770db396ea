package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK entry point: initialisation and the app-wide ad volume
 * and mute flag, kept in static fields. Initialisation is synchronous.
 */
public class MobileAds {
    public static boolean s_initialized = false;
    public static float s_appVolume = 1.0f;
    public static boolean s_appMuted = false;

    public static void initialize(Context context) {
        s_initialized = true;
    }

    public static void setAppVolume(float volume) {
        s_appVolume = volume;
    }

    public static void setAppMuted(boolean muted) {
        s_appMuted = muted;
    }
}
