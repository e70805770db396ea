/*
 * Bridges GLSurfaceView callbacks to the native 2D engine library, which is loaded when the class
 * loads. The first surface size change initializes the platform, creates window events, notifies
 * plugins and starts the game; later size changes are forwarded as resizes. When fps is zero or
 * less, each frame updates, flushes queued events and renders; when fps is positive, frames only
 * render and a separate game-loop thread is used. Native calls here are serialized on
 * m_lockObjectUpdate, while events from other threads can be queued under m_lockObjectSendEvent
 * and flushed by ProcessEvents.
 */
package com.helper.glengine;

import android.app.Activity;
import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import hu.almevio.freecell.FreeCellActivity;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRenderer implements GLSurfaceView.Renderer
{
	static
    {
    	System.loadLibrary("glengine2d");
    }
    
    /**
     * Held around the native lifecycle, update, render and synchronized-event calls in this class,
     * so none of them overlaps a frame.
     */
    public static final Object m_lockObjectUpdate = new Object();
    /**
     * Guards only the m_cachedEvents queue, so queuing an event never waits for a frame to finish.
     */
    public static final Object m_lockObjectSendEvent = new Object();
    public RenderThread m_gameLoopThread = null;
	/**
	 * Time of the last self-timed update in System.nanoTime units. It is reset when the rate or
	 * the window changes, so the next delta does not include the gap.
	 */
	long m_prevTime = 0;
	private long m_gameID = 0;
    public boolean m_isInitialized = false;
    private boolean m_pauseRender = false;
    public boolean m_pauseUpdateOnPause = false;
    private boolean m_pauseUpdate = false;
    public float m_fps = 0;
    public boolean m_gameQuit = false;
    public boolean m_finished = false;
    public boolean m_destroyed = false;
    public long m_eventMultiWindowModeChanged = 0;
    public long m_eventGlobalLayoutChanged = 0;
    public long m_eventSafeAreaChanged = 0;
	private AssetManager m_assetManager = null;
    FreeCellActivity m_activity;
	/**
	 * Filled by SendEventOnEndUpdate and emptied by ProcessEvents.
	 */
	private ArrayList<NativeEventData> m_cachedEvents = new ArrayList<>();

    public GLRenderer(FreeCellActivity activity)
    {
        m_activity = activity;
    }

    public native void ChangeWindowSize(int facing, int rotation, int width, int height);
    public native void DestroyResources();
    public native void Init();
    public native void RecreateResources();
    public native void Update( float deltatimeSeconds );
    public native void Render();
	public native void PlatformInit(Activity activity, AssetManager assetManager, int x, int y, int width, int height, int version);
	public native long PlatformStart();
    public native void OnTouchEvent(int action, int pointerId, float x, float y, float deltaX, float deltaY);
    public native void OnOrientationEvent(float x, float y, float z, long timestamp);
    public native void OnAccelerometerEvent(float x, float y, float z, long timestamp);
    public native boolean OnKeyEvent(int keyCode, boolean down);
    public native void OnStartNative();
    public native void OnStopNative();
    public native void OnNativeResume();
    public native void OnNativePause();
    public native void OnRecreateGraphicsContext();
    public native void OnPictureLoad(boolean bundle, String url, int size);

    private native void SendEvent(long eventId, Object...params);
    private native void SendEventOneParam(long eventId, Object param);
    public native long CreateEvent(String eventName);
    public native long CreateEventContainer(String containerName, boolean localize);
    public native long CreateEventInEventContainer(long containerId, String eventName);
    public native void SetTextLabel(String textLabel, boolean confirmed);
    public native long AddEventListener(long eventId, INativeEventListener listener);
    public native long GetEventByName(String eventName);
    public native int GetEventListenerCount(long eventId);
    public native boolean AddPlugin(String className, String helperClassName);

    private native void Terminate();

    /**
     * Does nothing while rendering is paused. With a positive rate it creates the game-loop thread
     * only if none exists and switches the view to on-demand rendering. With a rate of zero or
     * less it drops any thread and renders continuously.
     */
    private void StartThread()
    {
        if (m_pauseRender)
            return;

    	if (m_fps > 0 && m_gameLoopThread == null)
    	{
    		// the game loop thread requests the frames itself
    		m_activity.glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    		RenderThread gameThread = new RenderThread();
    		gameThread.m_running = false;
			gameThread.m_renderer = null;
    		gameThread.setName("Engine GameLoop");
            gameThread.m_renderer = this;
    		m_gameLoopThread = gameThread;
    		m_gameLoopThread.setPriority(Thread.MAX_PRIORITY);
    		m_gameLoopThread.m_running = true;
    		m_gameLoopThread.m_lastFrameTime = System.nanoTime();
    		m_gameLoopThread.start();
    	}
    	else if (m_fps <= 0 )
    	{
    		StopThread();
    		m_activity.glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    	}
    }
    
    /**
     * Only clears the running flag and the reference; the thread is neither joined nor interrupted
     * here.
     */
    private void StopThread()
    {
    	if (m_gameLoopThread!= null)
    	{
    		m_gameLoopThread.m_running = false;
    		m_gameLoopThread.m_lastFrameTime = System.nanoTime();
    		m_gameLoopThread = null;
    	}
    }
    
    public long GetGameID()
    {
    	return m_gameID;
    }
    
    public boolean IsUpdatePaused()
    {
    	return m_pauseUpdate;
    }

    /**
     * Pausing updates is opt-in through m_pauseUpdateOnPause, and Resume always clears it.
     */
    public void Pause()
    {
        if (m_pauseUpdateOnPause)
            m_pauseUpdate = true;

        COpenGLHelper.IsMultiWindowed();

        synchronized (m_lockObjectUpdate) {
            OnNativePause();
        }
    }
    
    public void PauseUpdate()
    {
    	m_pauseUpdate = true;
    }

    /**
     * Copies and clears the queue under the send-event lock, then sends outside it, so other
     * threads can keep queuing during delivery. Events with one argument use the one-parameter
     * native call.
     */
    public void ProcessEvents()
    {
        if (m_cachedEvents.size() == 0)
            return;

        ArrayList<NativeEventData> events;
        synchronized (m_lockObjectSendEvent) {
            events = new ArrayList(m_cachedEvents);
            m_cachedEvents.clear();
        }

        for (NativeEventData data : events)
        {
            if (data.m_args.length == 1)
                data.m_renderer.SendEventOneParam(data.m_eventId, data.m_args[0]);
            else
                data.m_renderer.SendEvent(data.m_eventId, data.m_args);
        }
    }

    /**
     * Clears the update pause unconditionally, then restarts rendering. This recreates the
     * game-loop thread when fps is positive and the renderer is initialized.
     */
    public void Resume()
    {
        m_pauseUpdate = false;

        synchronized (m_lockObjectUpdate) {
            OnNativeResume();
        }

        StartRender();
    }
    
    public void ResumeUpdate()
    {
    	m_pauseUpdate = false;
    }

    /**
     * Returns false without queuing once destroyed or finished, or when nothing listens to the
     * event. Otherwise the event waits for the next ProcessEvents call, for example the next frame
     * when fps is zero or less.
     */
    public boolean SendEventOnEndUpdate(long eventId, Object... params)
    {
        if (m_destroyed)
            return false;

        if (m_finished)
            return false;

        if (this.GetEventListenerCount(eventId) <= 0)
            return false;

        synchronized (m_lockObjectSendEvent) {
            m_cachedEvents.add(new NativeEventData(this, eventId, params));
            return true;
        }
    }

    /**
     * Makes the same checks as SendEventOnEndUpdate but sends immediately, waiting for the update
     * lock so the send cannot interleave with a frame.
     */
    public boolean SendEventSynchronized(long eventId, Object... params)
    {
        if (m_destroyed)
            return false;

        if (m_finished)
            return false;

        if (this.GetEventListenerCount(eventId) <= 0)
            return false;

        synchronized (m_lockObjectUpdate) {
            if (params.length == 1)
                SendEventOneParam(eventId, params[0]);
            else
                SendEvent(eventId, params);
        }

        return true;
    }
    
    /**
     * Ignores an unchanged rate. Going from 30 to 0 stops the thread, and StartThread then
     * switches to continuous rendering; going from 0 to 30 starts a thread. Resetting m_prevTime
     * keeps the first self-timed update from counting time spent in the old mode.
     */
    public void SetFPS( float fps )
    {
    	if (m_fps == fps)
    		return;
    	
    	if (fps <= 0)
    	{
    		StopThread();
    	}

    	m_fps = fps;
        m_prevTime = System.nanoTime();

        StartThread();
    }

    public void StartRender()
    {
        m_pauseRender = false;
        if (m_isInitialized) {
            StartThread();
        }
    }

    /**
     * m_pauseRender stays set, so StartThread refuses to restart the thread until StartRender
     * clears it.
     */
    public void StopRender()
    {
        m_pauseRender = true;

        StopThread();
        m_activity.glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void onActivityDestroy()
    {
        m_destroyed = true;

        synchronized (m_lockObjectUpdate) {
            Terminate();
        }
    }

    /**
     * Once m_gameQuit is seen, the native side is terminated, m_finished blocks later frames and
     * events, and a task is posted to the main thread.
     */
    @Override
    public void onDrawFrame(GL10 gl)
    {
        if (m_finished)
            return;

        synchronized (m_lockObjectUpdate)
        {
            if (m_gameQuit)
            {
                m_finished = true;
                Terminate();
                new Handler(Looper.getMainLooper()).post(new PluginHolder(3,this));
                return;
            }

            if (m_fps <= 0 && !m_pauseUpdate) {
                long currentTime = System.nanoTime();
                // A gap of 16,666,667 ns gives an Update of about 0.0167 seconds.
                long diff = currentTime - m_prevTime;
                m_prevTime = currentTime;

                Update(diff / 1000000000.0f);

                ProcessEvents();
            }

            if (!m_pauseRender && !m_gameQuit)
                Render();

            // Cleared after each drawn frame, but not on the quitting frame, which returns
            // earlier.
            RenderThread.s_renderPending = false;
        }
    }
    
    /**
     * The first call does one-time setup in order: platform init before event creation, plugin
     * onMainInitialized after the window events exist, then PlatformStart and the thread. Later
     * calls forward the new size to the engine and to the plugins.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        synchronized (m_lockObjectUpdate)
        {
            if (m_isInitialized == false) {
                m_assetManager = m_activity.getAssets();

                PlatformInit(m_activity, m_assetManager, 0, 0, width, height, m_activity.eglVersion);
                m_isInitialized = true;

                m_eventMultiWindowModeChanged = CreateEvent("Window::OnMultiWindowModeChanged");
                m_eventGlobalLayoutChanged = CreateEvent("Window::OnGlobalLayoutChanged");
                m_eventSafeAreaChanged = CreateEvent("Window::OnSafeAreaChanged");


                for (IEngine2DPlugin plugin : m_activity.plugins) {
                    plugin.onMainInitialized();
                }

                m_gameID = PlatformStart();
                m_prevTime = System.nanoTime();
                
                StartThread();
            } else {
                ChangeWindowSize(0, 0, width, height);
                m_prevTime = System.nanoTime();

                for (IEngine2DPlugin plugin : m_activity.plugins) {
                    plugin.onChangeWindowSize(width, height);
                }
            }
        }
    }

    /**
     * Before initialization there is nothing to rebuild; afterwards a new surface comes with a new
     * GL context, so native graphics resources are recreated.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        synchronized (m_lockObjectUpdate)
        {
            if (m_isInitialized)
                OnRecreateGraphicsContext();
        }
    }

    public void onSurfaceDestroyed()
    {
    }
}
