/*
 * States of an interstitial ad's load cycle, read and set on the shared AdmobInterstitial by its
 * load and full-screen callbacks.
 */
package com.helper.glengine;

public enum InterstitialState {
    STATE_UNLOAD,

    STATE_LOADING,

    STATE_LOADED,

    STATE_NEEDRELOAD,

    STATE_ERROR
}
