/*
 * Starts FreeCellActivity through Engine.launch and then drives lifecycle transitions, GL frames,
 * touches, keys, back gestures and sensors through the activity and its renderer. Each test
 * compares the engine lines captured by the Engine rule with expected lists, so both the order and
 * the number of engine calls matter. Engine.clear is called after setup, so only the lines of the
 * step under test are compared. Settings made through COpenGLHelper are static, and each test sets
 * the ones it relies on.
 */
package hu.almevio.freecell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.window.WindowOnBackInvokedDispatcher;

import com.helper.glengine.COpenGLHelper;
import com.helper.glengine.GLRenderer;
import com.helper.glengine.IEngine2DPlugin;
import com.helper.glengine.RenderThread;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.List;

/** Start and lifecycle, frames and input, through the activity and the renderer. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    @Rule public Engine engine = new Engine();

    @Test
    public void firstSurfaceInitsThePlatformAndLaterSizesResize() {
        FreeCellActivity activity = Engine.launch().get();
        List<String> lines = engine.lines();
        // Launch is expected to register five plugins.
        assertEquals(5, engine.count("AddPlugin("));
        int init = lines.indexOf("PlatformInit(0, 0, 1080x1920, version 2)");
        int start = lines.indexOf("PlatformStart()");
        // indexOf gives -1 for a missing line, so this check requires both lines to be present and
        // PlatformInit to come first.
        assertTrue(init >= 0 && init < start);
        // The safe-area event must be created between init and start, before the platform starts
        // running.
        assertTrue(lines.subList(init, start).stream().anyMatch(l -> l.startsWith("CreateEvent(Window::OnSafeAreaChanged)")));

        engine.clear();
        // A second surface no longer re-initialises the platform; it only recreates the graphics
        // context and resizes, here to 1920x1080.
        activity.renderer.onSurfaceCreated(null, null);
        activity.renderer.onSurfaceChanged(null, 1920, 1080);
        assertEquals(List.of("OnRecreateGraphicsContext()", "ChangeWindowSize(0, 0, 1920x1080)"), engine.lines());
    }

    @Test
    public void lifecycleReachesTheEngineOncePerTransition() {
        ActivityController<FreeCellActivity> app = Engine.launch();
        // With this set, the stop and restart below are expected to include DestroyResources and
        // RecreateResources.
        COpenGLHelper.SetDestroyResourcesOnPause(true);
        engine.clear();
        // Losing top focus both before and after pause must still yield a single OnNativePause,
        // and likewise resume plus regaining focus a single OnNativeResume.
        app.get().onTopResumedActivityChanged(false);
        app.pause();
        app.get().onTopResumedActivityChanged(false);
        assertEquals(1, engine.count("OnNativePause()"));
        app.resume();
        app.get().onTopResumedActivityChanged(true);
        assertEquals(1, engine.count("OnNativeResume()"));

        engine.clear();
        app.pause().stop();
        app.restart();
        // Restart does not resume, so the list ends at OnStartNative with no OnNativeResume.
        assertEquals(List.of("OnNativePause()", "DestroyResources()", "OnStopNative()", "RecreateResources()", "OnStartNative()"), engine.lines());
        app.resume().pause().stop().destroy();
        assertEquals("Terminate()", engine.lines().get(engine.lines().size() - 1));
    }

    @Test
    public void destroyWaitsForTheFrameInProgress() throws InterruptedException {
        FreeCellActivity activity = Engine.launch().get();
        engine.clear();
        // Destroy runs on a second thread while the test holds the update lock, as the GL thread
        // does during a frame.
        Thread destroy = new Thread(activity.renderer::onActivityDestroy);
        synchronized (GLRenderer.m_lockObjectUpdate) { // the GL thread inside a frame
            destroy.start();
            // The loop spins until the destroy thread blocks on the lock. If that thread instead
            // ended early, its printed Terminate would fail the empty check.
            while (destroy.isAlive() && destroy.getState() != Thread.State.BLOCKED)
                Thread.sleep(1);
            assertTrue(engine.lines().isEmpty());
        }
        // Once the lock is released, destroy completes and prints only Terminate.
        destroy.join();
        assertEquals(List.of("Terminate()"), engine.lines());
    }

    @Test
    public void exitGameFinishesAfterTheNextFrame() {
        FreeCellActivity activity = Engine.launch().get();
        engine.clear();
        // Exit is not carried out by the main looper alone; the Terminate and the finish happen
        // during the next GL frame.
        COpenGLHelper.ExitGame();
        Engine.idle();
        assertFalse(activity.isFinishing());
        Engine.frame(activity);
        assertEquals(List.of("Terminate()"), engine.lines());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void framesFlushOnlyListenedEventsAndSetFpsPacesALoopThread() {
        FreeCellActivity activity = Engine.launch().get();
        long heard = Engine.listen(activity, "Window::OnSafeAreaChanged");
        long deaf = activity.renderer.GetEventByName("Window::OnGlobalLayoutChanged");
        engine.clear();
        // SendEventOnEndUpdate returns true only for a listened event. Neither event prints until
        // a frame, which then flushes the listened one with its arguments 1 and a.
        assertTrue(activity.renderer.SendEventOnEndUpdate(heard, 1, "a"));
        assertFalse(activity.renderer.SendEventOnEndUpdate(deaf, 2));
        assertTrue(engine.lines().isEmpty());
        Engine.frame(activity);
        assertEquals(List.of("SendEvent(Window::OnSafeAreaChanged, [1, a])"), engine.lines());

        // At 30 FPS a loop thread is started and the view switches to rendering only when dirty.
        COpenGLHelper.SetFPS(30);
        RenderThread loop = activity.renderer.m_gameLoopThread;
        assertTrue(loop.isAlive());
        assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, activity.glView.getRenderMode());
        // At 0 the loop is told to stop, its field is cleared and continuous rendering returns.
        COpenGLHelper.SetFPS(0);
        assertFalse(loop.m_running);
        loop.interrupt(); // a stop that lands mid-frame leaves the loop asleep for 1000 / 0 ms
        assertNull(activity.renderer.m_gameLoopThread);
        assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, activity.glView.getRenderMode());
    }

    /**
     * Builds an event with one pointer per x,y pair, with ids 0, 1 and so on. For example, 110,
     * 190, 300, 420 gives pointer 0 at (110, 190) and pointer 1 at (300, 420).
     */
    private static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void touchesReachTheEnginePerPointerWithDeltas() {
        FreeCellActivity activity = Engine.launch().get();
        // An input rate of 0 means no sleep between touches; at 60 below it becomes 1000 / 60 = 16
        // ms in integer division.
        COpenGLHelper.SetInputFPS(0);
        assertEquals(0, activity.touchSleepMillis);
        engine.clear();
        activity.glView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 200));
        // The pointer index 1 sits in the action's index bits, so only the new pointer 1 is
        // reported, with action 5 (ACTION_POINTER_DOWN).
        activity.glView.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 300, 400));
        activity.glView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 110, 190, 300, 420));
        // Moves carry per-pointer deltas from the last position: pointer 0 gives 110 - 100 = 10
        // and 190 - 200 = -10, pointer 1 gives 0 and 420 - 400 = 20.
        assertEquals(List.of("OnTouchEvent(0, 0, 100.0, 200.0, 0.0, 0.0)", "OnTouchEvent(5, 1, 300.0, 400.0, 0.0, 0.0)",
                "OnTouchEvent(2, 0, 110.0, 190.0, 10.0, -10.0)", "OnTouchEvent(2, 1, 300.0, 420.0, 0.0, 20.0)"), engine.lines());
        COpenGLHelper.SetInputFPS(60);
        assertEquals(16, activity.touchSleepMillis);
    }

    @Test
    public void keysGoToTheEngineButVolumeAndBackToTheFramework() {
        FreeCellActivity activity = Engine.launch().get();
        engine.clear();
        for (int key : new int[] {KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_BACK}) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        // Only A (key code 29) reaches the engine, once down and once up; volume and back produce
        // no lines.
        assertEquals(List.of("OnKeyEvent(29, true)", "OnKeyEvent(29, false)"), engine.lines());
    }

    @Test
    public void backGoesToThePluginsFirstThenToTheEngine() {
        // the manifest's android:enableOnBackInvokedCallback="true", which Debian's aapt cannot encode
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        FreeCellActivity activity = Engine.launch().get();
        boolean[] consume = {true};
        // Placed first in the list, this plugin consumes back while consume[0] is true, and then
        // nothing reaches the engine.
        activity.plugins.add(0, new IEngine2DPlugin() {
            @Override public String GetHelperClassName() { return ""; }
            @Override public String GetName() { return ""; }
            @Override public boolean onBackPressed() { return consume[0]; }
        });
        // With the back-invoked callback enabled, back arrives through the top callback of the
        // window's dispatcher rather than as a key event.
        WindowOnBackInvokedDispatcher dispatcher = activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
        engine.clear();
        dispatcher.getTopCallback().onBackInvoked();
        assertTrue(engine.lines().isEmpty());
        consume[0] = false;
        dispatcher.getTopCallback().onBackInvoked();
        // Once the plugin declines, back reaches the engine as a single key-down of code 4
        // (KEYCODE_BACK).
        assertEquals(List.of("OnKeyEvent(4, true)"), engine.lines());
    }

    @Test
    public void sensorsGiveAccelerometerAndOrientationUntilDisabled() {
        FreeCellActivity activity = Engine.launch().get();
        ShadowSensorManager sensors = shadowOf(activity.sensorManager);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetic);
        // Both sensors are added to the shadow manager before enabling, so that they can be found
        // when the listener is registered.
        COpenGLHelper.EnableSensor(0);
        engine.clear();
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {0, 0, 9.8f}).setTimestamp(5).build(), accelerometer);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic)
                .setValues(new float[] {20, 0, -40}).setTimestamp(6).build(), magnetic);
        // The accelerometer reading at timestamp 5 gives an orientation line before its own line,
        // and the magnetic reading at 6 gives only an orientation line, whose first value is
        // -1.571. All values are printed with three decimals.
        assertEquals(List.of("OnOrientationEvent(0.000, -0.000, -0.000, 5)", "OnAccelerometerEvent(0.000, 0.000, 9.800, 5)",
                "OnOrientationEvent(-1.571, -0.000, -0.000, 6)"), engine.lines());

        COpenGLHelper.DisableSensor(0);
        // Disabling removes the activity as a listener and clears its accelerometer field.
        assertFalse(sensors.hasListener(activity));
        assertNull(activity.accelerometer);
    }
}
