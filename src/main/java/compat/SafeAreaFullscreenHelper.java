package compat;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.helper.glengine.EngineLog;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import layoutcompat.LayoutParamsHelper;

/**
 * Small platform helpers: the cutout mode for apps targeting 36 or later, and a task run on an
 * executor.
 */
public final class SafeAreaFullscreenHelper {
    /**
     * Runs on any device level, so it picks the mode itself: ALWAYS from API 30, SHORT_EDGES on 28
     * and 29, nothing below.
     */
    public static void applyCutoutMode(Window window) {
        // getAttributes is edited in place. setAttributes must follow for the window to apply the
        // new mode.
        WindowManager.LayoutParams attrs = window.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            LayoutParamsHelper.applyCutoutMode(attrs);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LayoutParamsHelper.applyLegacyCutoutMode(attrs);
        }
        // Below API 28 this reapplies the attributes unchanged.
        window.setAttributes(attrs);
    }

    /**
     * The callable's result is dropped; an exception is only logged.
     */
    public static void callOnExecutor(Callable<?> callable, Executor executor) {
        executor.execute(() -> {
            try {
                // Runs on the executor's thread. Nothing waits for it or sees its result.
                callable.call();
            } catch (Exception e) {
                EngineLog.e("callOnExecutor", e.getMessage(), e);
            }
        });
    }
}
