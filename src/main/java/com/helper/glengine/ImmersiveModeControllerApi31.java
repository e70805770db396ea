/*
 * Changes only applyCutout, which applies LayoutParamsHelper.applyCutoutMode to the window's
 * attributes in place of the legacy mode and returns true; the rest comes from the API 30 class.
 */
package com.helper.glengine;

import android.view.Window;

import androidx.annotation.NonNull;

import layoutcompat.LayoutParamsHelper;

public class ImmersiveModeControllerApi31 extends ImmersiveModeControllerApi30 {
    public ImmersiveModeControllerApi31(@NonNull Window window) {
        super(window);
    }


    // from ScreenControllerImpl
    @Override
    public boolean applyCutout() {
        LayoutParamsHelper.applyCutoutMode(this.window.getAttributes());
        return true;
    }
}
