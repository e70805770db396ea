package com.helper.glengine;

/**
 * Update loop that waits for each frame to be rendered before stepping again, and caps updates at
 * m_fps.
 */
public final class RenderThread extends Thread {
    public static volatile boolean s_renderPending;
    public long m_lastFrameTime;
    public boolean m_running;
    public GLRenderer m_renderer;

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        while (this.m_running) {
            // s_renderPending is set here; while it is true the thread polls every 2 ms instead of
            // updating.
            if (!s_renderPending) {
                synchronized (GLRenderer.m_lockObjectUpdate) {
                    long nanoTime = System.nanoTime();
                    long j = nanoTime - this.m_lastFrameTime;
                    this.m_lastFrameTime = nanoTime;
                    GLRenderer gLRenderer = this.m_renderer;
                    if (!gLRenderer.m_finished && !gLRenderer.IsUpdatePaused()) {
                        // Delta time in seconds, e.g. 16,666,667 ns gives about 0.0167.
                        this.m_renderer.Update(((float) j) / 1.0E9f);
                        this.m_renderer.ProcessEvents();
                    }
                }
                s_renderPending = true;
                this.m_renderer.m_activity.glView.requestRender();
                long nanoTime2 = System.nanoTime();
                long j2 = (long) (1000.0f / this.m_renderer.m_fps);
                long j3 = nanoTime2 - this.m_lastFrameTime;
                // Sleeps for the rest of the frame budget. At 60 fps the budget is 16 ms; after 10
                // ms of work it sleeps 6 ms, and it never sleeps when work overruns.
                long j4 = j2 - ((long) (((float) j3) / 1000000.0f));
                if (j4 > 0) {
                    try {
                        sleep(j4);
                    } catch (Exception unused) {
                    }
                }
            } else {
                try {
                    sleep(2L);
                } catch (Exception unused2) {
                }
            }
        }
    }
}
