package z1;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services Tasks API's Task implementation. It completes once, through
 * tasks.GmsTaskSource; a listener added after completion still runs, once.
 */
public final class r_2 extends h_2 {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    /** Adds a success listener, run on the given executor. */
    public r_2 f(Executor executor, e_2 listener) {
        whenComplete(() -> executor.execute(() -> {
            if (exception == null)
                listener.d(result);
        }));
        return this;
    }

    @Override
    public r_2 e(d_2 listener) {
        whenComplete(() -> j_2.a.execute(() -> {
            if (exception != null)
                listener.c(exception);
        }));
        return this;
    }

    @Override
    public r_2 addOnCompleteListener(c_2 listener) {
        whenComplete(() -> j_2.a.execute(() -> listener.h(this)));
        return this;
    }

    @Override
    public r_2 addCompletionListener(Activity activity, c_2 listener) {
        whenComplete(() -> j_2.a.execute(() -> {
            if (!activity.isDestroyed())
                listener.h(this);
        }));
        return this;
    }

    @Override
    public boolean k() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public Object i() {
        synchronized (lock) {
            if (!complete)
                throw new IllegalStateException("Task is not yet complete");
            if (exception != null)
                throw new IllegalStateException("Task failed", exception);
            return result;
        }
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    /** Completes the task with a result; used by tasks.GmsTaskSource. */
    public void setResult(Object value) {
        complete(value, null);
    }

    /** Fails the task; used by tasks.GmsTaskSource. */
    public void setException(Exception error) {
        complete(null, error);
    }

    private void complete(Object value, Exception error) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete)
                throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun)
            r.run();
    }

    private void whenComplete(Runnable r) {
        synchronized (lock) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        r.run();
    }
}
