/*
 * Last controller in the chain: applyCutout passes the whole window to SafeAreaFullscreenHelper
 * instead of its layout attributes, while bar hiding and layout flags come from the API 30 class.
 */
package com.helper.glengine;

import android.view.Window;

import androidx.annotation.NonNull;

import compat.SafeAreaFullscreenHelper;

public final class ImmersiveModeControllerApi34 extends ImmersiveModeControllerApi31 {
    public ImmersiveModeControllerApi34(@NonNull Window window) {
        super(window);
    }


    // from ScreenControllerImpl
    @Override
    public final boolean applyCutout() {
        SafeAreaFullscreenHelper.applyCutoutMode(this.window);
        return true;
    }
}
