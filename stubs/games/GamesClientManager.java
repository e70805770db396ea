package games;

import android.content.Context;
import android.content.SharedPreferences;

import gamesimpl.ConnectAction;
import playgames.SignInResult;
import tasks.GmsTaskSource;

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
    public final AtomicReference<Object> signInTask = new AtomicReference<>();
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
    public z1.h_2 submit(Callable<Object> work) {
        GmsTaskSource source = new GmsTaskSource();
        worker.execute(() -> complete(source, work));
        return source.getTask();
    }

    private static void complete(GmsTaskSource source, Callable<Object> work) {
        Object result;
        try {
            result = work.call();
        } catch (Exception e) {
            source.setException(e);
            return;
        }
        source.setResult(result);
    }

    public static z1.h_2 execute(ConnectAction action) {
        GamesClientManager manager = action.manager;
        return manager.submit(() -> {
            if (action.kind == 6)
                manager.prefs.edit().putBoolean("signed_in", true).commit();
            return new SignInResult(manager.isSignedIn());
        });
    }

    /** Silent sign-in: answers whether the player is signed in, through src while it is pending. */
    public static z1.h_2 getSignInTask(Object gamesOptions, GmsTaskSource src) {
        GamesClientManager manager = PlayGamesFacade.getClientManager(PlayGamesSdkHolder.getApplication());
        if (src != null && !src.getTask().isComplete())
            return src.getTask();
        GmsTaskSource source = new GmsTaskSource();
        manager.signInTask.set(source);
        worker.execute(() -> {
            manager.signInTask.compareAndSet(source, null);
            complete(source, () -> new SignInResult(manager.isSignedIn()));
        });
        return source.getTask();
    }
}
