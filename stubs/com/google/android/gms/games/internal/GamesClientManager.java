package com.google.android.gms.games.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.PlayGamesSdk;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the Play Games SDK's client manager, serving the games service locally: the player
 * is signed in once an interactive sign-in ran (SharedPreferences "gpgs_local", key "signed_in"),
 * and every request runs on one background thread and completes a task.
 */
public class GamesClientManager {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** The task source of a pending silent sign-in, or null. */
    public final AtomicReference<TaskCompletionSource> signInTask = new AtomicReference<>();
    public Object gamesOptions;
    public final Context context;
    public final SharedPreferences prefs;

    GamesClientManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("gpgs_local", Context.MODE_PRIVATE);
    }

    public boolean isSignedIn() {
        return prefs.getBoolean("signed_in", false);
    }

    /** Runs the work on the background thread; the task gets its result or its exception. */
    public Task submit(Callable<Object> work) {
        TaskCompletionSource source = new TaskCompletionSource();
        worker.execute(() -> complete(source, work));
        return source.getTask();
    }

    private static void complete(TaskCompletionSource source, Callable<Object> work) {
        Object result;
        try {
            result = work.call();
        } catch (Exception e) {
            source.setException(e);
            return;
        }
        source.setResult(result);
    }

    public static Task execute(ConnectAction action) {
        GamesClientManager manager = action.manager;
        return manager.submit(() -> {
            if (action.kind == 6)
                manager.prefs.edit().putBoolean("signed_in", true).commit();
            return new AuthenticationResult(manager.isSignedIn());
        });
    }

    /** Silent sign-in: answers whether the player is signed in, through src while it is pending. */
    public static Task getSignInTask(Object gamesOptions, TaskCompletionSource src) {
        GamesClientManager manager = PlayGamesFacade.getClientManager(PlayGamesSdk.getApplication());
        if (src != null && !src.getTask().isComplete())
            return src.getTask();
        TaskCompletionSource source = new TaskCompletionSource();
        manager.signInTask.set(source);
        worker.execute(() -> {
            manager.signInTask.compareAndSet(source, null);
            complete(source, () -> new AuthenticationResult(manager.isSignedIn()));
        });
        return source.getTask();
    }
}
