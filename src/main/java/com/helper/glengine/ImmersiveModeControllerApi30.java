/*
 * Replaces flag-based hiding with the window's WindowInsetsController. applyImmersiveFlags lays
 * the window out behind the system bars below VANILLA_ICE_CREAM and hides the status and
 * navigation bars. hideSystemUiLegacy hands bar behaviour to SystemBarsHelper. Both return false
 * and skip the controller work when the window has no insets controller.
 */
package com.helper.glengine;

import android.os.Build;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.annotation.NonNull;

import compat.SystemBarsHelper;

public class ImmersiveModeControllerApi30 extends ImmersiveModeControllerApi19 {
    public final WindowInsetsController insetsController;

    public ImmersiveModeControllerApi30(@NonNull Window window) {
        super(window);
        // getInsetsController may return null, which both overrides check before use.
        this.insetsController = window.getInsetsController();
    }


    // from ScreenControllerImpl
    @Override
    public final boolean hideSystemUiLegacy() {
        if (this.insetsController == null) {
            return false;
        }
        SystemBarsHelper.showTransientBarsBySwipe(this.insetsController);
        return true;
    }

    // from ScreenControllerImpl
    @Override
    public final boolean applyImmersiveFlags() {
        // The layout step runs before the null check, so it still happens when there is no insets
        // controller.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            SystemBarsHelper.layOutBehindSystemBars(this.window);
        }
        if (this.insetsController == null) {
            return false;
        }
        // Status and navigation bars are hidden in one call by combining their type masks.
        this.insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
        return true;
    }
}
