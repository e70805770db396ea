/*
 * Hosts a full-screen GLSurfaceView driven by a GLRenderer and relays Android lifecycle callbacks,
 * key, touch, back and sensor input to that renderer and to every registered IEngine2DPlugin, in
 * registration order. onCreate builds the renderer first, so registerPlugin and the other renderer
 * calls depend on it running beforehand. The paused flag is shared by pauseEngine and
 * resumeEngine, and by onStart, which checks it to rebuild resources that onStop released. The
 * lastX and lastY arrays hold the previous position of each touch pointer so that onTouch can
 * report per-pointer movement deltas.
 */
package hu.almevio.freecell;

import viewcompat.ViewInsetsHelper;

import compat.BackInvokeHelper;

import insetsanim.InsetsAnimationCallback;

import ui.BackInvokeCallback;
import ui.SafeAreaInsetsListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.helper.glengine.CNetworkReachability;
import com.helper.glengine.COpenGLHelper;
import com.helper.glengine.CScreenController;
import com.helper.glengine.EngineConfig;
import com.helper.glengine.GLRenderer;
import com.helper.glengine.IEngine2DPlugin;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class FreeCellActivity extends Activity implements View.OnTouchListener, SensorEventListener {

	public static final int     DEFAULT_VALUE           = 0;

	public GLSurfaceView        glView                  = null;
	public GLRenderer           renderer                = null;
	/**
	 * When true, pausing also pauses the GL view, and onStop releases renderer resources that
	 * onStart recreates.
	 */
	public boolean              destroyResourcesOnPause = false;

	/**
	 * Last position for each pointer id from 0 to 9; -1 means there is no earlier sample, so the
	 * next delta is reported as 0.
	 */
	public final float          lastX[]                 = new float[10];
	public final float          lastY[]                 = new float[10];
	public boolean              paused                  = false;
	public int                  eglVersion;

	/**
	 * How long onTouch blocks the UI thread after each event it forwards; 0 or less turns the
	 * pause off.
	 */
	public long                 touchSleepMillis        = 16;

	public SensorManager        sensorManager           = null;
	public Sensor               accelerometer           = null;
	public Sensor               magneticSensor          = null;
	public RelativeLayout       layout                  = null;

	public final ArrayList<IEngine2DPlugin> plugins     = new ArrayList<>();

	/**
	 * Latest accelerometer and magnetic readings, kept so that each sensor event can be combined
	 * with the most recent reading from the other sensor.
	 */
	public final float          accelerometerValues[]   = new float[3];
	public final float          magneticValues[]        = new float[3];

	///////////////////////////////////////////////////
	public final void registerPlugin(IEngine2DPlugin plugin) {
		// renderer must already exist, so this can only be called after onCreate has built it. The
		// helper path is slash-separated: a helper named "X" becomes "com/helper/glengine/X".
		plugins.add(plugin);
		renderer.AddPlugin(plugin.GetName(), "com/helper/glengine/" + plugin.GetHelperClassName());
		plugin.Init(this);
	}
	///////////////////////////////////////////////////
	public final boolean handleBackPressed() {
		// Plugins are asked in registration order, and the first that consumes back stops the
		// search.
		for (IEngine2DPlugin plugin : plugins) {
			if(plugin.onBackPressed())
				return true;
		}
		if (renderer != null) {
			// With a renderer present, back is always consumed and passed on as a key-down, so the
			// caller falls back to default handling only when there is no renderer.
			renderer.OnKeyEvent(KeyEvent.KEYCODE_BACK, true);
			return true;
		}
		return false;
	}
	///////////////////////////////////////////////////
	public final void pauseEngine() {
		// The flag makes repeated calls harmless; onPause and onTopResumedActivityChanged can both
		// arrive for the same transition.
		if (paused)
			return;

		CNetworkReachability networkReachability = COpenGLHelper.s_networkReachability;
		if (networkReachability != null) {
			networkReachability.OnPause();
		}
		if (renderer != null) {
			renderer.Pause();
		}
		if (destroyResourcesOnPause) {
			glView.onPause();
		}

		for (IEngine2DPlugin plugin : plugins) {
			plugin.onPause();
		}

		// Sensors are dropped while paused and registered again in resumeEngine.
		sensorManager.unregisterListener(this);
		paused = true;
	}
	///////////////////////////////////////////////////
	public final void resumeEngine() {
		if (!paused)
			return;
		// Makes hardware volume keys adjust music volume, and onKeyDown leaves those keys to the
		// system for this reason.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		for (IEngine2DPlugin plugin : plugins) {
			plugin.onResume();
		}
		if (destroyResourcesOnPause)
			glView.onResume();

		if (renderer != null && paused) {
			renderer.Resume();
		}
		// Each sensor is registered only if it is set, so a device without one still resumes.
		if (accelerometer != null) {
			sensorManager.registerListener(
					this, accelerometer,
					SensorManager.SENSOR_DELAY_GAME);
		}
		if (magneticSensor != null) {
			sensorManager.registerListener(
					this, magneticSensor,
					SensorManager.SENSOR_DELAY_GAME);
		}
		paused = false;

		// Fullscreen is applied again on resume, since the window can leave it while in the
		// background.
		CScreenController.SetWindowFullscreen(getWindow(), true);

		CNetworkReachability networkReachability = COpenGLHelper.s_networkReachability;
		if (networkReachability != null) {
			networkReachability.OnResume();
		}
	}
	///////////////////////////////////////////////////
	public final void dispatchPluginEvent(String eventName, Object... args) {
		for (IEngine2DPlugin plugin : plugins) {
			plugin.PluginEventHandler(eventName, args);
		}
	}
	///////////////////////////////////////////////////
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		for (IEngine2DPlugin plugin : plugins) {
			plugin.onActivityResult(requestCode, resultCode, data);
		}
	}
	///////////////////////////////////////////////////
	@Override
	public final void onBackPressed() {
		// On API 33 and later, the back callback registered with the dispatcher in onCreate takes
		// over, so this legacy path does nothing there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			return;
		}

		if (handleBackPressed()) {
			return;
		}
		super.onBackPressed();
	}
	///////////////////////////////////////////////////
	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		CScreenController.SetWindowFullscreen(getWindow(), true);

		for (IEngine2DPlugin plugin : plugins) {
			plugin.onConfigurationChanged(newConfig);
		}
	}
	///////////////////////////////////////////////////
	@SuppressLint("InlinedApi")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content view is set, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		paused = false;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU /*33*/) {
			BackInvokeHelper.register(getOnBackInvokedDispatcher(), new BackInvokeCallback(this));
		}

		// The renderer is created and initialised before anything below that uses it, including
		// plugins and the GL view.
		renderer = new GLRenderer(this);
		new COpenGLHelper(this);
		renderer.Init();

		// Every pointer slot starts with no previous sample.
		for (int i = 0; i < lastX.length; i++) {
			lastX[i] = -1;
			lastY[i] = -1;
		}

		// Any orientation other than portrait or landscape leaves the system default in place.
		switch(EngineConfig.Screen.screenOrientation) {
		case PORTRAIT   : setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); break;
		case LANDSCAPE  : setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); break;
		default         : break;
		}

		glView = new GLSurfaceView(this);
		eglVersion = EngineConfig.Renderer.openGLVersion;
		// The context version must be set before setRenderer, which starts the GL thread.
		glView.setEGLContextClientVersion(EngineConfig.Renderer.openGLVersion);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		glView.setOnTouchListener(this);
		layout = new RelativeLayout(this);

		layout.addView(glView);
		
		// The boolean selects whether the chosen EGL config must include a depth buffer.
		glView.setEGLConfigChooser(EngineConfig.Renderer.needDepth);

		glView.setRenderer(renderer);
		glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

		setContentView(layout);
		getWindow().getDecorView().setBackgroundColor(Color.BLACK);
		CScreenController.SetDisplayCutout(getWindow());
		CScreenController.SetWindowFullscreen(getWindow(), true);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		for (IEngine2DPlugin plugin : plugins) {
			plugin.onCreate();
		}
		// From API 29 an insets animation callback is installed on the view; older versions fall
		// back to a plain insets listener.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			InsetsAnimationCallback insetsCallback = new InsetsAnimationCallback(16, false);
			// Reads the cached field before installing the insets callback
			Field cachedField = androidx.core.view.InsetsFieldCache.cachedField;
			ViewInsetsHelper.setInsetsCallback(glView, insetsCallback);
		} else {
			glView.setOnApplyWindowInsetsListener(new SafeAreaInsetsListener());
		}
	}
	///////////////////////////////////////////////////
	@Override
	public final void onDestroy() {
		// The renderer is torn down before the plugins, and the list is then cleared so no plugin
		// receives later callbacks.
		if (renderer != null) {
			renderer.onActivityDestroy();
		}
		for (IEngine2DPlugin plugin : plugins) {
			plugin.onDestroy();
		}
		plugins.clear();

		super.onDestroy();
	}
	///////////////////////////////////////////////////
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and volume keys go to the Activity: volume follows the music stream set earlier,
		// and back reaches onBackPressed through the default key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK ||
				keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
				keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
				keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
			return super.onKeyDown(keyCode, event);
		}

		if (renderer != null) {
			// Every other key is consumed and passed on as a press, with true meaning down.
			renderer.OnKeyEvent(keyCode, true);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	///////////////////////////////////////////////////
	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK ||
				keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
				keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
				keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
			return super.onKeyUp(keyCode, event);
		}

		if (renderer != null) {
			// Release counterpart of onKeyDown, sending the same key code with false.
			renderer.OnKeyEvent(keyCode, false);
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}
	///////////////////////////////////////////////////
	@Override
	public final void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
		// From API 26 the two-argument overload does this work, and its super call invokes this
		// method, so the guard stops the mode change from being handled twice.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			super.onMultiWindowModeChanged(isInMultiWindowMode);

			// The window leaves fullscreen while sharing the screen and goes back to fullscreen
			// when it has the whole display.
			if (isInMultiWindowMode == true) {
				CScreenController.SetWindowFullscreen(getWindow(), false);
			} else {
				CScreenController.SetWindowFullscreen(getWindow(), true);
			}

			renderer.SendEventSynchronized(renderer.m_eventMultiWindowModeChanged);
			for (IEngine2DPlugin plugin : plugins) {
				plugin.onMultiWindowModeChanged(isInMultiWindowMode);
			}
		}
	}
	///////////////////////////////////////////////////
	@Override
	public final void onPause() {
		super.onPause();
		pauseEngine();
	}
	///////////////////////////////////////////////////
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		for (IEngine2DPlugin plugin : plugins) {
			plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
	///////////////////////////////////////////////////
	@Override
	public final void onResume() {
		super.onResume();
		resumeEngine();
	}
	///////////////////////////////////////////////////
	@Override
	public final void onSensorChanged(SensorEvent event) {
		// Only the latest three axis values are kept for each sensor type.
		if (event.values == null)
			return;

		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			accelerometerValues[0] = event.values[0];
			accelerometerValues[1] = event.values[1];
			accelerometerValues[2] = event.values[2];
		}
		if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
			magneticValues[0] = event.values[0];
			magneticValues[1] = event.values[1];
			magneticValues[2] = event.values[2];
		}

		if (accelerometerValues != null && magneticValues != null) {
			float R[] = new float[9];
			// The last accelerometer and magnetic readings are combined into a 3x3 rotation
			// matrix. getOrientation then gives azimuth, pitch and roll in radians.
			SensorManager.getRotationMatrix(R, null,
											accelerometerValues,
											magneticValues);
			float orientation[] = new float[3];
			SensorManager.getOrientation(R, orientation);
			float azimuth = orientation[0];
			float pitch = orientation[1];
			float roll = orientation[2];

			if (renderer != null) {
				renderer.OnOrientationEvent(azimuth, pitch, roll, event.timestamp);
			}
		}

		// Raw acceleration is forwarded only for accelerometer samples, not for magnetic ones.
		if (renderer != null && accelerometerValues != null &&
				event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			renderer.OnAccelerometerEvent(accelerometerValues[0],
										  accelerometerValues[1],
										  accelerometerValues[2],
										  event.timestamp);
		}
	}
	///////////////////////////////////////////////////
	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {

	}
	///////////////////////////////////////////////////
	@Override
	public final void onStart() {
		super.onStart();
		if (renderer != null) {
			// Resources are rebuilt only if onStop released them, which happens under
			// destroyResourcesOnPause after the activity has been paused.
			if (destroyResourcesOnPause && paused) {
				renderer.RecreateResources();
			}
			renderer.OnStartNative();
			renderer.StartRender();
		}

		for (IEngine2DPlugin plugin : plugins) {
			plugin.onStart();
		}
	}
	///////////////////////////////////////////////////
	@Override
	public final void onStop() {
		super.onStop();
		if (renderer != null) {
			// Rendering stops before resources are destroyed, so the GL thread does not draw with
			// released resources.
			renderer.StopRender();
			// Resources are released only under destroyResourcesOnPause, matching the rebuild in
			// onStart.
			if (destroyResourcesOnPause) {
				renderer.DestroyResources();
			}
			renderer.OnStopNative();
		}

		for (IEngine2DPlugin plugin : plugins) {
			plugin.onStop();
		}
	}
	///////////////////////////////////////////////////
	@Override
	public final void onTopResumedActivityChanged(boolean isTopResumedActivity) {
		// In multi-resume mode, losing top position pauses the engine even while the activity
		// stays resumed; the paused flag absorbs the repeated calls from onPause and onResume.
		if (isTopResumedActivity) {
			resumeEngine();
		} else {
			pauseEngine();
		}
		super.onTopResumedActivityChanged(isTopResumedActivity);
	}
	///////////////////////////////////////////////////
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		// Events are consumed but dropped until the renderer reports that it is initialised.
		if (renderer == null)
			return true;

		if (!renderer.m_isInitialized)
			return true;

		int action              = motionEvent.getActionMasked();
		int pointerCount        = motionEvent.getPointerCount();
		int pointerIndex        = motionEvent.getActionIndex();
		int pointerId           = 0;

		float x;
		float y;
		float diffX;
		float diffY;

		// A move event carries every active pointer, so each one is reported. Other actions
		// concern only the pointer at getActionIndex.
		if (action == MotionEvent.ACTION_MOVE) {
			for (int i = 0; i < pointerCount; ++i) {
				pointerId = motionEvent.getPointerId(i);
				// Ids outside 0 to 9 fall back to slot 0, so they share history with pointer 0.
				if (pointerId < 0 || pointerId > 9)
					pointerId = 0;

				x = motionEvent.getX(i);
				y = motionEvent.getY(i);
				// First move after a down at x=100 with slot -1 gives diffX 0; a following move to
				// 130 gives 30.
				diffX = (lastX[pointerId] < 0) ? 0 : (x - lastX[pointerId]);
				diffY = (lastY[pointerId] < 0) ? 0 : (y - lastY[pointerId]);
				renderer.OnTouchEvent(action, pointerId, x, y, diffX, diffY);

				lastX[pointerId] = x;
				lastY[pointerId] = y;
			}
		} else {
			// Down events also record the position here, so the first move after a down reports a
			// delta measured from the down point.
			pointerId = motionEvent.getPointerId(pointerIndex);
			if (pointerId < 0 || pointerId > 9)
				pointerId = 0;

			x = motionEvent.getX(pointerIndex);
			y = motionEvent.getY(pointerIndex);
			diffX = (lastX[pointerId] < 0) ? 0 : (x - lastX[pointerId]);
			diffY = (lastY[pointerId] < 0) ? 0 : (y - lastY[pointerId]);
			renderer.OnTouchEvent(action, pointerId, x, y, diffX, diffY);

			lastX[pointerId] = x;
			lastY[pointerId] = y;
			// A lifted pointer has no earlier sample for its next down.
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
				lastX[pointerId] = -1;
				lastY[pointerId] = -1;
			}
		}

		// The sleep blocks the UI thread, which limits how often touch events are handled; with
		// the default of 16, each event is followed by about 16 ms of waiting.
		if (touchSleepMillis > 0) {
			try {
				Thread.sleep(touchSleepMillis);
			} catch(InterruptedException e) {
			}
		}
		return true;
	}
	///////////////////////////////////////////////////
	@Override
	public final void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
		// Called from API 26. The base implementation also calls the one-argument overload, which
		// is guarded to do nothing there.
		super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);

		if (isInMultiWindowMode == true) {
			CScreenController.SetWindowFullscreen(getWindow(), false);
		} else {
			CScreenController.SetWindowFullscreen(getWindow(), true);
		}

		// The renderer gets the mode change before the plugins are notified.
		renderer.SendEventSynchronized(renderer.m_eventMultiWindowModeChanged);
		for (IEngine2DPlugin plugin : plugins) {
			plugin.onMultiWindowModeChanged(isInMultiWindowMode);
		}
	}
}
