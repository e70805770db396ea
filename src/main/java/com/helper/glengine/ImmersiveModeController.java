/*
 * Base ScreenControllerImpl that hides system bars through the older View system-UI flags on the
 * window's decor view. hideSystemUiLegacy sets sticky immersive, hidden navigation and fullscreen.
 * applyImmersiveFlags adds FLAG_FULLSCREEN and lays content out under the bars. applyCutout does
 * nothing and returns false. Subclasses replace these steps for newer API levels.
 */
package com.helper.glengine;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class ImmersiveModeController extends ScreenControllerImpl {
    public final Window window;
    public final View decorView;


    public ImmersiveModeController(@NonNull Window window) {
        this.window = window;
        // The decor view is looked up once and reused by every call.
        this.decorView = window.getDecorView();
    }


    // from ScreenControllerImpl
    @Override
    public boolean hideSystemUiLegacy() {
        //noinspection deprecation
        final int visibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // This replaces the whole flag set, unlike applyImmersiveFlags, which adds to the flags
        // already present.
        this.decorView.setSystemUiVisibility(visibility);
        return true;
    }

    // from ScreenControllerImpl
    @Override
    public boolean applyCutout() {
        // False reports that no cutout handling was applied.
        return false;
    }

    // from ScreenControllerImpl
    @Override
    public boolean applyImmersiveFlags() {
        {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Reading the current flags first keeps those already set, such as the hide flags from
            // hideSystemUiLegacy.
            int systemUiVisibilityFlags = this.decorView.getSystemUiVisibility();
            systemUiVisibilityFlags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            systemUiVisibilityFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            systemUiVisibilityFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            this.decorView.setSystemUiVisibility(systemUiVisibilityFlags);
        }
        return true;
    }
}
