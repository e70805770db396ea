/*
 * Drives CScreenController's static fullscreen, display-cutout and safe-area calls on a launched
 * activity's window. Results are read back through the controller's bar queries, the window insets
 * controller's behaviour and COpenGLHelper.GetDisplaySafeArea. Several tests change shared state:
 * the static m_useOldController, the application's target SDK, and in one case
 * Build.VERSION.SDK_INT. Bar changes made through the newer path are asserted only after
 * Engine.idle has run the main looper.
 */
package com.helper.glengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import hu.almevio.freecell.Engine;
import hu.almevio.freecell.FreeCellActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Fullscreen, cutout and safe area through CScreenController. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    /**
     * Captures printed lines so engine events can be counted.
     */
    @Rule public Engine engine = new Engine();

    /**
     * m_useOldController is static and would otherwise carry into later tests.
     */
    @After
    public void newController() {
        CScreenController.m_useOldController = false;
    }

    /**
     * Every check also asserts that the status and navigation bars are reported visible together
     * and that fullscreen is exactly their opposite.
     */
    private static boolean barsVisible() {
        assertEquals(CScreenController.IsStatusBarVisible(), CScreenController.IsNavigationBarVisible());
        assertEquals(!CScreenController.IsStatusBarVisible(), CScreenController.IsFullscreen());
        return CScreenController.IsStatusBarVisible();
    }

    @Test
    public void fullscreenHidesTheSystemBarsAlsoOnTarget36() {
        FreeCellActivity activity = Engine.launch().get();
        Window window = activity.getWindow();
        assertFalse(barsVisible());
        // After launch the activity is fullscreen, with bars shown by a swipe hiding again by
        // themselves.
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, window.getInsetsController().getSystemBarsBehavior());

        // The target SDK is raised to 36 before the call. Leaving fullscreen on this target also
        // switches the behaviour back to BEHAVIOR_DEFAULT.
        activity.getApplicationInfo().targetSdkVersion = 36;
        CScreenController.SetWindowFullscreen(window, false);
        Engine.idle();
        assertTrue(barsVisible());
        assertEquals(WindowInsetsController.BEHAVIOR_DEFAULT, window.getInsetsController().getSystemBarsBehavior());
        CScreenController.SetWindowFullscreen(window, true);
        Engine.idle();
        assertFalse(barsVisible());
    }

    @Test
    public void multiWindowShowsTheBarsAndTellsTheEngine() {
        FreeCellActivity activity = Engine.launch().get();
        // The listener is needed for the event to be delivered and printed; the clear drops the
        // lines printed before it.
        Engine.listen(activity, "Window::OnMultiWindowModeChanged");
        engine.clear();
        // The shadow must report multi-window mode before the callback is invoked directly, since
        // that is what the activity sees.
        shadowOf(activity).setInMultiWindowMode(true);
        activity.onMultiWindowModeChanged(true, activity.getResources().getConfiguration());
        Engine.idle();
        assertTrue(barsVisible());
        assertEquals(1, engine.count("SendEvent(Window::OnMultiWindowModeChanged, [])"));
    }

    @Test
    public void legacyFlagsHideAndShowTheSystemBarsBelowApi28() {
        Window window = Engine.launch().get().getWindow();
        // With SDK_INT at 27, the bars are hidden and shown through system UI flags, and the
        // result is visible without idling the looper.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            CScreenController.SetWindowFullscreen(window, true);
            assertFalse(barsVisible());
            CScreenController.SetWindowFullscreen(window, false);
            assertTrue(barsVisible());
        } finally {
            // Restored in finally so that a failed assertion does not leave later tests at API 27.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void displayCutoutModeIsSetOnEveryPath() {
        Window window = Engine.launch().get().getWindow();
        // Covers all four combinations of target 35 or 36 and the old or new controller.
        for (int target : new int[] {35, 36}) {
            for (boolean old : new boolean[] {false, true}) {
                window.getContext().getApplicationInfo().targetSdkVersion = target;
                CScreenController.m_useOldController = old;
                // The mode is reset to DEFAULT before each pass, so every pass must set ALWAYS
                // itself.
                window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                CScreenController.SetDisplayCutout(window);
                assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, window.getAttributes().layoutInDisplayCutoutMode);
            }
        }
    }

    @Test
    public void oldControllerHidesTheSystemBars() {
        FreeCellActivity activity = Engine.launch().get();
        activity.getApplicationInfo().targetSdkVersion = 36;
        // The bars are shown first with the new controller, so the old controller's hide and show
        // below each start from the opposite state.
        CScreenController.SetWindowFullscreen(activity.getWindow(), false);
        Engine.idle();
        assertTrue(barsVisible());
        CScreenController.m_useOldController = true;
        CScreenController.SetWindowFullscreen(activity.getWindow(), true);
        Engine.idle();
        assertFalse(barsVisible());
        CScreenController.SetWindowFullscreen(activity.getWindow(), false);
        Engine.idle();
        assertTrue(barsVisible());
    }

    @Test
    public void insetsReachingTheViewSetTheSafeAreaOncePerChange() {
        FreeCellActivity activity = Engine.launch().get();
        Engine.listen(activity, "Window::OnSafeAreaChanged");
        engine.clear();
        // Status bars take 81 at the top and navigation bars 121 at the bottom, in Insets.of's
        // left, top, right, bottom order.
        WindowInsets insets = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 81, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 121)).build();
        activity.glView.dispatchApplyWindowInsets(insets);
        // The same insets are dispatched twice, and only one OnSafeAreaChanged event is expected,
        // so an unchanged area sends nothing.
        activity.glView.dispatchApplyWindowInsets(insets);
        assertEquals(1, engine.count("SendEvent(Window::OnSafeAreaChanged, [])"));
        int[] area = new int[4];
        assertTrue(COpenGLHelper.GetDisplaySafeArea(area));
        // The area uses the same left, top, right, bottom order: top 81 from the status bar,
        // bottom 121 from the navigation bar.
        assertArrayEquals(new int[] {0, 81, 0, 121}, area);
    }

    @Test
    public void barInsetsCountOnlyWhileTheBarsShowAndCutoutsRaiseEdges() {
        FreeCellActivity activity = Engine.launch().get();
        // Bars take 10, 80, 10 and 120, and the cutout takes 100 at the top.
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 80, 10, 120))
                .setDisplayCutout(new DisplayCutout(Insets.of(0, 100, 0, 0), null, null, null, null)).build();
        int[] area = new int[4];
        CScreenController.SetSafeArea(insets);
        COpenGLHelper.GetDisplaySafeArea(area);
        // While fullscreen from launch, the bar insets are ignored and only the cutout's top 100
        // counts.
        assertArrayEquals(new int[] {0, 100, 0, 0}, area);

        activity.getApplicationInfo().targetSdkVersion = 36;
        CScreenController.SetWindowFullscreen(activity.getWindow(), false);
        Engine.idle();
        CScreenController.SetSafeArea(insets);
        COpenGLHelper.GetDisplaySafeArea(area);
        // With the bars shown, the sides 10 and bottom 120 come from the bars, and the top is 100
        // rather than 80, the larger of bar and cutout.
        assertArrayEquals(new int[] {10, 100, 10, 120}, area);
    }
}
