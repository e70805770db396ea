/*
 * Render-loop thread. While m_running is true, it updates the renderer and processes events under
 * GLRenderer.m_lockObjectUpdate, requests a frame, then sleeps for the rest of the frame budget.
 * While s_renderPending is set, it only polls every 2 ms.
 */
package com.helper.glengine;

public final class RenderThread extends Thread {
    public static volatile boolean s_renderPending;
    public long m_lastFrameTime;
    public boolean m_running;
    public GLRenderer m_renderer;

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        while (this.m_running) {
            if (!s_renderPending) {
                synchronized (GLRenderer.m_lockObjectUpdate) {
                    long nanoTime = System.nanoTime();
                    long elapsedNanos = nanoTime - this.m_lastFrameTime;
                    this.m_lastFrameTime = nanoTime;
                    if (!this.m_renderer.m_finished && !this.m_renderer.IsUpdatePaused()) {
                        // Elapsed time is passed in seconds. The clock advances even while updates
                        // are paused, so resuming does not produce one large time step.
                        this.m_renderer.Update(elapsedNanos / 1.0E9f);
                        this.m_renderer.ProcessEvents();
                    }
                }
                s_renderPending = true;
                this.m_renderer.m_activity.glView.requestRender();
                long now = System.nanoTime();
                long frameMillis = (long) (1000.0f / this.m_renderer.m_fps);
                long workNanos = now - this.m_lastFrameTime;
                // Work time is measured from the update start to now. At an m_fps of 60,
                // frameMillis is 16, so 5 ms of work gives an 11 ms sleep and 20 ms of work gives
                // none.
                long sleepMillis = frameMillis - ((long) (workNanos / 1000000.0f));
                if (sleepMillis > 0) {
                    try {
                        sleep(sleepMillis);
                    } catch (Exception unused) {
                    }
                }
            } else {
                try {
                    sleep(2L);
                } catch (Exception unused) {
                }
            }
        }
    }
}
