/*
 * Compile-time constants for the engine, grouped in nested classes: the log tag and debug switch,
 * renderer options, screen options and ad unit settings. All are static final, so changing any of
 * them needs a rebuild.
 */
package com.helper.glengine;

public class EngineConfig {
    public static final String TAG = "Engine2Dlog";
    /**
     * With this set to false, every EngineLog method writes nothing.
     */
    public static final boolean isEngineDebug = false;

    public static class Renderer {
        public static final int openGLVersion = 2;
        public static final boolean needDepth = false;
        public static final boolean glDebug = false;
    }

    public static class Screen {
        public static final boolean isFullScreen = true;
        public static final boolean isSupportCutouts = true;
        public static final boolean noTitle = true;
        public static final boolean keepScreenOn = false;
        public static final ScreenOrientationType screenOrientation = ScreenOrientationType.UNSPECIFIED;
        public enum ScreenOrientationType {
            PORTRAIT,
            LANDSCAPE,
            UNSPECIFIED;
        }
    }

    public static class AdMob {
        public static final boolean smartBanner = false;
        public static final String bannerID = "YOUR_BANNER_AD_UNIT_ID";
        public static final String interstitialID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }
}
