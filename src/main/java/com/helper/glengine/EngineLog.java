/*
 * Thin wrappers over android.util.Log that write only when EngineConfig.isEngineDebug is true. The
 * one-argument forms use the engine tag as it is. The tagged forms join it to the given tag with
 * "-", so the tag "Funding Choices" becomes "Engine2Dlog-Funding Choices". The three-argument
 * forms also pass a Throwable to Log.
 */
package com.helper.glengine;

import android.util.Log;

@SuppressWarnings("unused")
public class EngineLog {
    public static void d(String msg) {
        // Callers still evaluate their arguments when nothing is logged, which is why some of them
        // test isEngineDebug themselves.
        if (EngineConfig.isEngineDebug)
            Log.d(EngineConfig.TAG, msg);
    }

    public static void e(String msg) {
        if (EngineConfig.isEngineDebug)
            Log.e(EngineConfig.TAG, msg);
    }

    public static void i(String msg) {
        if (EngineConfig.isEngineDebug)
            Log.i(EngineConfig.TAG, msg);
    }

    public static void w(String msg) {
        if (EngineConfig.isEngineDebug)
            Log.w(EngineConfig.TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (EngineConfig.isEngineDebug)
            Log.d(EngineConfig.TAG + "-" + tag, msg);
    }

    public static void e(String tag, String msg) {
        if (EngineConfig.isEngineDebug)
            Log.e(EngineConfig.TAG + "-" + tag, msg);
    }

    public static void i(String tag, String msg) {
        if (EngineConfig.isEngineDebug)
            Log.i(EngineConfig.TAG + "-" + tag, msg);
    }

    public static void w(String tag, String msg) {
        if (EngineConfig.isEngineDebug)
            Log.w(EngineConfig.TAG + "-" + tag, msg);
    }

    /**
     * The Throwable is passed on to Log, which prints its stack trace with the message.
     */
    public static void d(String tag, String msg, Throwable e) {
        if (EngineConfig.isEngineDebug)
            Log.d(EngineConfig.TAG + "-" + tag, msg , e);
    }

    public static void e(String tag, String msg, Throwable e) {
        if (EngineConfig.isEngineDebug)
            Log.e(EngineConfig.TAG + "-" + tag, msg , e);
    }
}
