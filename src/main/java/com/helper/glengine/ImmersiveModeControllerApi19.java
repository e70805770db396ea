/*
 * Keeps the base controller's bar hiding and flags but makes applyCutout set the legacy cutout
 * mode on the window's layout attributes through LayoutParamsHelper, reporting true.
 */
package com.helper.glengine;

import android.view.Window;

import androidx.annotation.NonNull;

import layoutcompat.LayoutParamsHelper;

public class ImmersiveModeControllerApi19 extends ImmersiveModeController {
    public ImmersiveModeControllerApi19(@NonNull Window window) {
        super(window);
    }


    // from ScreenControllerImpl
    @Override
    public boolean applyCutout() {
        LayoutParamsHelper.applyLegacyCutoutMode(this.window.getAttributes());

        return true;
    }
}
