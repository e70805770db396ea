package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services Tasks API: a Task, an operation that completes once, through
 * {@link TaskCompletionSource}; a listener added after completion still runs, once.
 */
public class Task {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    Task() {
    }

    /** Adds a success listener, run on the given executor. */
    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        whenComplete(() -> executor.execute(() -> {
            if (exception == null)
                listener.onSuccess(result);
        }));
        return this;
    }

    /** Adds a failure listener, run on the main looper. */
    public Task addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> TaskExecutors.MAIN_THREAD.execute(() -> {
            if (exception != null)
                listener.onFailure(exception);
        }));
        return this;
    }

    /** Adds a completion listener, run on the main looper. */
    public Task addOnCompleteListener(OnCompleteListener listener) {
        whenComplete(() -> TaskExecutors.MAIN_THREAD.execute(() -> listener.onComplete(this)));
        return this;
    }

    /** Adds a completion listener that is dropped once the activity is destroyed. */
    public Task addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        whenComplete(() -> TaskExecutors.MAIN_THREAD.execute(() -> {
            // Kept until the activity is destroyed; the Tasks API drops it at onStop.
            if (!activity.isDestroyed())
                listener.onComplete(this);
        }));
        return this;
    }

    /** Whether the task completed successfully. */
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** The result of a successful task; throws for a task that is not done or failed. */
    public Object getResult() {
        synchronized (lock) {
            if (!complete)
                throw new IllegalStateException("Task is not yet complete");
            // A failed task throws IllegalStateException here; the Tasks API throws
            // RuntimeExecutionException.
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

    /** Completes the task with a result; used by TaskCompletionSource. */
    void setResult(Object value) {
        complete(value, null);
    }

    /** Fails the task; used by TaskCompletionSource. */
    void setException(Exception error) {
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
