package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

/** Stand-in for FirebaseApp: the default app of the running application and its components. */
public class FirebaseApp {
    private static FirebaseApp instance;

    private final Application application;
    /** The app's components: here only the remote config component. */
    private final RemoteConfigComponent remoteConfigComponent;

    private FirebaseApp(Application application) {
        this.application = application;
        this.remoteConfigComponent = new RemoteConfigComponent(application);
    }

    /**
     * Creates the app when absent; Firebase throws if uninitialized.
     */
    public static synchronized FirebaseApp getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application)
            instance = new FirebaseApp(application);
        return instance;
    }

    /** The default app is never deleted here, so this never throws. */
    public void checkNotDeleted() {
    }

    public <T> T get(Class<T> type) {
        return type.cast(remoteConfigComponent);
    }
}
