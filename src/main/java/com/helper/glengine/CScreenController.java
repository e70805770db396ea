/*
 * Reads and changes how the game window relates to system bars, display cutouts and split-screen,
 * and keeps the last safe-area margins in a static Rect. SetWindowFullscreen and SetDisplayCutout
 * choose between CScreenControllerOld, an AndroidX insets controller and per-SDK
 * ScreenControllerImpl classes, based on m_useOldController, the app's target SDK and the device
 * SDK. The SetSafeArea overloads turn insets into a Rect; when it differs from the stored one,
 * they store it and send the renderer's safe-area event. GetDisplaySafeMargins hands the stored
 * margins back to the engine. Geometry helpers read display size, visible frame and cutout through
 * whichever API the running SDK offers.
 */
package com.helper.glengine;

import androidx.core.view.InsetsFieldCache;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class CScreenController
{
    /**
     * When true, SetDisplayCutout and fullscreen requests in SetWindowFullscreen go to
     * CScreenControllerOld; nothing in this class assigns it.
     */
    public static boolean m_useOldController;

    /**
     * Last state applied by SetWindowFullscreen, after multi-window forces it false. The
     * bar-visibility checks fall back to it when root insets are not yet available.
     */
    private static boolean m_isFullscreen;
    /**
     * Last margins given to SetSafeArea(Rect), held as left, top, right and bottom inset widths
     * rather than corners. It starts at all zeros, so a first update of all zeros sends no event.
     */
    private static Rect m_safeArea = new Rect(0,0,0,0);

    /**
     * FULLSCREEN outside multi-window; otherwise the part of the split screen the view occupies.
     */
    public enum Side
    {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        FULLSCREEN
    }

    /**
     * Thresholds are checked from newest down and the first match wins: SDK 35 gets
     * ImmersiveModeControllerApi31, and SDK 29 gets ImmersiveModeControllerApi19.
     */
    private static ScreenControllerImpl GetControllerImpl(Window window)
    {
        if (Build.VERSION.SDK_INT >= 36)
            return new ImmersiveModeControllerApi34(window);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
            return new ImmersiveModeControllerApi31(window);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            return new ImmersiveModeControllerApi30(window);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            return new ImmersiveModeControllerApi19(window);
        else
            return new ImmersiveModeController(window);
    }

    /**
     * From API 30 the cutout comes from the context's display, on 29 from the default display, and
     * on 28 from the view's root insets, which are null until it is attached. It is null below 28.
     */
    public static DisplayCutout GetDisplayCutout(View view)
    {
        DisplayCutout displayCutout = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            displayCutout = view.getContext().getDisplay().getCutout();
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            displayCutout = ((WindowManager)view.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getCutout();
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && view.getRootWindowInsets() != null)
            displayCutout = view.getRootWindowInsets().getDisplayCutout();

        return displayCutout;
    }

    /**
     * Physical display size including system bars, independent of the window: a portrait 1080x2400
     * phone gives Point(1080, 2400) even in split screen.
     */
    public static Point GetDisplaySize(Context context)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            Rect rect = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getMaximumWindowMetrics().getBounds();
            return new Point(rect.width(), rect.height());
        }
        else
        {
            final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            return size;
        }
    }

    /**
     * In portrait (width <= height), a view whose top lies in the first sixth of the height is TOP
     * and otherwise BOTTOM; landscape applies the same test to x. With a height of 2400 the
     * threshold is 400, so a view at y=1250 is BOTTOM.
     */
    public static Side GetViewSideOnScreen(View view)
    {
        if (!COpenGLHelper.IsMultiWindowed())
            return Side.FULLSCREEN;

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Point size = GetDisplaySize(view.getContext());

        int screenWidth = size.x;
        int screenHeight = size.y;

        if (screenWidth <= screenHeight)
        {
            if (location[1] < (float)screenHeight / 6.0f)
                return Side.TOP;
            else
                return Side.BOTTOM;
        }
        else
        {
            if (location[0] < (float)screenWidth / 6.0f)
                return Side.LEFT;
            else
                return Side.RIGHT;
        }
    }

    /**
     * Display height minus the visible frame's bottom, such as 2400 - 2274 = 126; anything that
     * shortens the visible frame at the bottom counts toward it.
     */
    public static int GetNavigationBarHeight(View view)
    {
        Rect drawingRect = new Rect();
        view.getWindowVisibleDisplayFrame(drawingRect);
        return GetDisplaySize(view.getContext()).y - drawingRect.bottom;
    }

    /**
     * The visible frame's top in screen coordinates, which equals the status bar height only when
     * the window starts at the top of the screen.
     */
    public static int GetStatusBarHeight(View view)
    {
        Rect drawingRect = new Rect();
        view.getWindowVisibleDisplayFrame(drawingRect);
        return drawingRect.top;
    }

    /**
     * From API 30 this is the current window bounds. Earlier, the view's visible size is moved to
     * its on-screen origin, so a partly clipped view gives a smaller rect.
     */
    public static Rect GetDrawingRectOnScreen(View view)
    {
        Rect rect = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            rect = ((WindowManager)view.getContext().getSystemService(Context.WINDOW_SERVICE)).getCurrentWindowMetrics().getBounds();
        }
        else
        {
            rect = new Rect();
            int[] location = new int[2];

            view.getLocationOnScreen(location);
            view.getGlobalVisibleRect(rect);

            int w = rect.width();
            int h = rect.height();

            rect.left = location[0];
            rect.top = location[1];

            rect.right = rect.left + w;
            rect.bottom = rect.top + h;
        }

        return rect;
    }

    /**
     * Starts from the full display, lets the visible frame replace it, then pulls each edge inside
     * the cutout's safe insets, measuring right and bottom from the screen edges. For example, on
     * a 1080x2400 screen a frame top of 0 with a safe top inset of 120 becomes 120.
     */
    public static Rect GetSafeDrawingRectOnScreen(View view)
    {
        Point screenSize = GetDisplaySize(view.getContext());
        Rect drawingRect = new Rect(0, 0, screenSize.x, screenSize.y);
        view.getWindowVisibleDisplayFrame(drawingRect);

        DisplayCutout displayCutout = GetDisplayCutout(view);

        if (displayCutout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            if (drawingRect.left < displayCutout.getSafeInsetLeft())
                drawingRect.left = displayCutout.getSafeInsetLeft();

            if (drawingRect.top < displayCutout.getSafeInsetTop())
                drawingRect.top = displayCutout.getSafeInsetTop();

            if (drawingRect.right > screenSize.x - displayCutout.getSafeInsetRight())
                drawingRect.right = screenSize.x - displayCutout.getSafeInsetRight();

            if (drawingRect.bottom > screenSize.y - displayCutout.getSafeInsetBottom())
                drawingRect.bottom = screenSize.y - displayCutout.getSafeInsetBottom();
        }

        return drawingRect;
    }

    /**
     * Fullscreen while the status bar is hidden: this reads the bar, not the fullscreen request.
     */
    public static boolean IsFullscreen()
    {
        return !IsStatusBarVisible();
    }

    public static boolean IsStatusBarVisible()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            View decorView = COpenGLHelper.GetActivity().getWindow().getDecorView();
            // Reading this field makes sure its class is initialized before the lookup below
            Field initField = InsetsFieldCache.cachedField;
            // Root insets are null before the decor view is attached, and then the stored
            // fullscreen state answers instead.
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);

            // Type mask 1 selects the status bars
            return (insets != null) ? insets.isVisible(WindowInsetsCompat.Type.statusBars()) : !m_isFullscreen;
        }
        else
        {
            final int sysUiVisibility = COpenGLHelper.GetActivity().getWindow().getDecorView().getSystemUiVisibility();
            // OR-ing the flag changes the value only if it was clear, so this is true when
            // SYSTEM_UI_FLAG_FULLSCREEN is not set: 0x0 | 0x4 = 0x4 differs from 0x0.
            return (sysUiVisibility | View.SYSTEM_UI_FLAG_FULLSCREEN) != sysUiVisibility;
        }
    }

    /**
     * Same check as COpenGLHelper.IsMultiWindowed, made on the activity GetActivity returns.
     */
    public static boolean IsMultiWindowed()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return COpenGLHelper.GetActivity().isInMultiWindowMode();
        else
            return false;
    }

    public static boolean IsNavigationBarVisible()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            View decorView = COpenGLHelper.GetActivity().getWindow().getDecorView();
            // Reading this field makes sure its class is initialized before the lookup below
            Field initField = InsetsFieldCache.cachedField;
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);

            // Type mask 2 selects the navigation bars
            return (insets != null) ? insets.isVisible(WindowInsetsCompat.Type.navigationBars()) : !m_isFullscreen;
        }
        else
        {
            final int sysUiVisibility = COpenGLHelper.GetActivity().getWindow().getDecorView().getSystemUiVisibility();
            // Same test as for the status bar, using SYSTEM_UI_FLAG_HIDE_NAVIGATION (0x2).
            return (sysUiVisibility | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != sysUiVisibility;
        }
    }

    public static void SetWindowFullscreen(Window window, boolean isFullscreen)
    {
        // Split screen never goes fullscreen, and m_isFullscreen records the forced value.
        if (COpenGLHelper.IsMultiWindowed())
            isFullscreen = false;

        m_isFullscreen = isFullscreen;

        if (m_useOldController && isFullscreen)
        {
            CScreenControllerOld.SetWindowFullscreen(window);
        }
        else
        {
            // The target SDK of the app, not the device SDK, chooses between the inset controller
            // path and the per-API implementations, which only hide the bars; leaving fullscreen
            // always takes the inset controller path.
            if (window.getContext().getApplicationContext().getApplicationInfo().targetSdkVersion >= 36 || !isFullscreen)
            {
                View decorView = window.getDecorView();
                // The keyboard controller is built by hand for the insets-controller constructors;
                // from API 30 its Impl30 also gets the decor view assigned directly.
                SoftwareKeyboardControllerCompat softwareKeyboardController = new SoftwareKeyboardControllerCompat();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                {
                    SoftwareKeyboardControllerCompat.Impl30 keyboardControllerImpl = new SoftwareKeyboardControllerCompat.Impl30(decorView);
                    keyboardControllerImpl.mView = decorView;
                    softwareKeyboardController.mImpl = keyboardControllerImpl;
                }
                else
                    softwareKeyboardController.mImpl = new SoftwareKeyboardControllerCompat.Impl20(decorView);

                WindowInsetsControllerCompat.Impl insetsController = null;

                // Uses the newest AndroidX implementation the device SDK allows: 35, then 30, then
                // 26, then the base one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
                    insetsController = new WindowInsetsControllerCompat.Impl35(window, softwareKeyboardController);
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    insetsController = new WindowInsetsControllerCompat.Impl30(window, softwareKeyboardController);
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    insetsController = new WindowInsetsControllerCompat.Impl26(window, softwareKeyboardController);
                else
                    insetsController = new WindowInsetsControllerCompat.Impl20(window, softwareKeyboardController);

                // Both paths set the bars behavior before hiding or showing the bars.
                if (isFullscreen)
                {
                    // A swipe reveals the hidden bars for a moment without leaving fullscreen.
                    insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                    insetsController.hide(WindowInsetsCompat.Type.systemBars());
                }
                else
                {
                    insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_DEFAULT);
                    insetsController.show(WindowInsetsCompat.Type.systemBars());
                }
            }
            else
            {
                // Reached only for a fullscreen request from an app targeting below 36; legacy
                // hiding runs before the immersive flags are applied.
                ScreenControllerImpl controller = GetControllerImpl(window);
                if (controller == null)
                    return;

                controller.hideSystemUiLegacy();
                controller.applyImmersiveFlags();
            }
        }
    }

    /**
     * With m_useOldController set, the old path is always taken. Otherwise apps targeting 36 or
     * higher use SafeAreaFullscreenHelper.applyCutoutMode and the rest use the per-SDK
     * controller's applyCutout.
     */
    public static void SetDisplayCutout(Window window)
    {
        if (m_useOldController)
        {
            CScreenControllerOld.SetDisplayCutout(window);
        }
        else
        {
            if (window.getContext().getApplicationContext().getApplicationInfo().targetSdkVersion >= 36)
            {
                compat.SafeAreaFullscreenHelper.applyCutoutMode(window);
            }
            else
            {
                ScreenControllerImpl controller = GetControllerImpl(window);
                if (controller == null)
                    return;

                controller.applyCutout();
            }
        }
    }

    /**
     * The platform Insets class exists from API 29; below that nothing is stored and false is
     * returned.
     */
    public static boolean SetSafeArea(Insets insets)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return SetSafeArea(new Rect(insets.left, insets.top, insets.right, insets.bottom));

        return false;
    }

    /**
     * Takes the top inset only while the status bar is visible and the other three only while the
     * navigation bar is visible, then raises each side to at least the cutout's safe inset. With
     * both bars hidden and a 120 px top cutout the result is (0, 120, 0, 0).
     */
    public static boolean SetSafeArea(WindowInsets insets)
    {
        final int sdkInt = Build.VERSION.SDK_INT;
        Rect safeArea = new Rect();

        // Bar visibility is read from the activity's decor view, not from the insets passed in.
        final boolean drawStatusBar = IsStatusBarVisible();
        final boolean drawNavigationBar = IsNavigationBarVisible();

        if (insets.hasSystemWindowInsets())
        {
            if (drawStatusBar)
                safeArea.top = insets.getSystemWindowInsetTop();

            if (drawNavigationBar)
            {
                safeArea.left = insets.getSystemWindowInsetLeft();
                safeArea.right = insets.getSystemWindowInsetRight();
                safeArea.bottom = insets.getSystemWindowInsetBottom();
            }
        }

        if (sdkInt >= Build.VERSION_CODES.P)
        {
            DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null)
            {
                if (safeArea.left < cutout.getSafeInsetLeft())
                    safeArea.left = cutout.getSafeInsetLeft();

                if (safeArea.top < cutout.getSafeInsetTop())
                    safeArea.top = cutout.getSafeInsetTop();

                if (safeArea.right < cutout.getSafeInsetRight())
                    safeArea.right = cutout.getSafeInsetRight();

                if (safeArea.bottom < cutout.getSafeInsetBottom())
                    safeArea.bottom = cutout.getSafeInsetBottom();
            }
        }

        return SetSafeArea(safeArea);
    }

    /**
     * Stores and notifies only on change, so repeated identical insets send no renderer event; the
     * result is always true. The Rect is kept by reference, so the caller must not change it
     * afterwards.
     */
    public static boolean SetSafeArea(Rect safeArea)
    {
        if (!m_safeArea.equals(safeArea))
        {
            m_safeArea = safeArea;

            COpenGLHelper.GetActivity().renderer.SendEventSynchronized(COpenGLHelper.GetActivity().renderer.m_eventSafeAreaChanged);
        }

        return true;
    }

    /**
     * Fills safeArea[0..3] with the left, top, right and bottom margins, so it needs at least four
     * elements.
     */
    public static boolean GetDisplaySafeMargins(View view, int[] safeArea)
    {
        // While a stored area exists it is returned as is, even when all zeros; the computations
        // below run only when m_safeArea is null.
        if (m_safeArea != null)
        {
            safeArea[0] = m_safeArea.left;
            safeArea[1] = m_safeArea.top;
            safeArea[2] = m_safeArea.right;
            safeArea[3] = m_safeArea.bottom;

            return true;
        }

        final int sdkInt = Build.VERSION.SDK_INT;

        // Below API 28, outside split screen, there is no cutout data, so false is returned.
        if (sdkInt < Build.VERSION_CODES.P && !COpenGLHelper.IsMultiWindowed())
            return false;

        CScreenController.Side side = GetViewSideOnScreen(view);

        if (COpenGLHelper.IsMultiWindowed())
        {
            // Before API 28 only the top entry is written, and only when the view is not BOTTOM,
            // giving a top window the status bar height; the other entries keep the caller's
            // values.
            if (sdkInt < Build.VERSION_CODES.P)
            {
                if (side != Side.BOTTOM)
                    safeArea[1] = GetStatusBarHeight(view);
            }
            else
            {
                Rect safeDrawingRect = GetSafeDrawingRectOnScreen(view);
                Rect drawingRect = GetDrawingRectOnScreen(view);

                // Margins are the gaps between the window bounds and the safe rect, so a window
                // top of 0 and a safe top of 120 give 120; a negative gap, where the safe rect
                // reaches past the window, is clamped to 0.
                safeArea[0] = safeDrawingRect.left - drawingRect.left;
                safeArea[1] = safeDrawingRect.top - drawingRect.top;
                safeArea[2] = drawingRect.right - safeDrawingRect.right;
                safeArea[3] = drawingRect.bottom - safeDrawingRect.bottom;

                if (safeArea[0] < 0)
                    safeArea[0] = 0;

                if (safeArea[1] < 0)
                    safeArea[1] = 0;

                if (safeArea[2] < 0)
                    safeArea[2] = 0;

                if (safeArea[3] < 0)
                    safeArea[3] = 0;
            }
        }
        else
        {
            // Outside split screen the cutout's safe insets are the margins, and without a cutout
            // false is returned.
            DisplayCutout displayCutout = GetDisplayCutout(view);
            if (displayCutout != null && sdkInt >= Build.VERSION_CODES.P)
            {
                safeArea[0] = displayCutout.getSafeInsetLeft();
                safeArea[1] = displayCutout.getSafeInsetTop();
                safeArea[2] = displayCutout.getSafeInsetRight();
                safeArea[3] = displayCutout.getSafeInsetBottom();
            }
            else
            {
                return false;
            }
        }

        return true;
    }
};
