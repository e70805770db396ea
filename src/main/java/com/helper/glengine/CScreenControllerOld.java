/*
 * Hides the status and navigation bars of a window and sets how it treats display cutouts,
 * choosing one API path by the device's SDK level. SetWindowFullscreen tries the newest level
 * first and returns after the first branch that matches. SetDisplayCutout also looks at the app's
 * target SDK, and that check comes before the device level.
 */
package com.helper.glengine;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import compat.SafeAreaFullscreenHelper;
import compat.SystemBarsHelper;
import layoutcompat.LayoutParamsHelper;

public class CScreenControllerOld {
    @SuppressWarnings("deprecation")
    public static void SetWindowFullscreen(Window window) {
        // Branches run from newest to oldest, so each device takes one path; for example, SDK_INT
        // 31 fails the first test, passes the R test and returns there.
        int major = Build.VERSION.SDK_INT;

        if (major >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowInsetsController wic = window.getInsetsController();
            // When no controller is returned, the bars are left untouched and the method still
            // returns.
            if (wic != null) {
                wic.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                SystemBarsHelper.showTransientBarsBySwipe(wic);
            }
            return;
        }
        if (major >= android.os.Build.VERSION_CODES.R)
        {
            // This path also lays the window out behind the system bars before hiding them, which
            // the newest path does not do.
            SetWindowFullscreen_Deprecated_Above_VANILLA_ICE_CREAM(window);
            return;
        }
        SetWindowFullscreen_Deprecated_Above_Q(window);
    }

    @SuppressWarnings("deprecation")
    private static void SetWindowFullscreen_Deprecated_Above_Q(Window window) {
        // This is the path for SDK levels below R and uses only the flag API. IMMERSIVE_STICKY
        // takes effect only together with HIDE_NAVIGATION, which is why both are set.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = window.getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // setSystemUiVisibility replaces the whole flag set on the decor view, so any flags set
        // there earlier are dropped.
        decorView.setSystemUiVisibility(uiOptions);
    }

    @SuppressWarnings("deprecation")
    private static void SetWindowFullscreen_Deprecated_Above_VANILLA_ICE_CREAM(Window window) {
        SystemBarsHelper.layOutBehindSystemBars(window);
        WindowInsetsController wic = window.getInsetsController();
        if (wic != null) {
            wic.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
            SystemBarsHelper.showTransientBarsBySwipe(wic);
        }
    }

    public static void SetDisplayCutout(Window window) {
        int major = Build.VERSION.SDK_INT;
        // This is the app's declared target level, not the device's; a target of 36 or higher
        // takes the first branch whatever the device runs.
        int target = window.getContext().getApplicationContext().getApplicationInfo().targetSdkVersion;

        if (target >= 36) {
            SafeAreaFullscreenHelper.applyCutoutMode(window);
        } else if (major >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            LayoutParamsHelper.applyCutoutMode(window.getAttributes());
        } else if (major >= android.os.Build.VERSION_CODES.P) {
            // Devices below P get no cutout setting at all.
            LayoutParamsHelper.applyLegacyCutoutMode(window.getAttributes());
        }
    }
}
