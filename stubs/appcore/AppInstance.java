package appcore;

import android.app.ActivityThread;
import android.app.Application;

import configclient.RemoteConfigProvider;

/** Stand-in for FirebaseApp: the default app of the running application and its components. */
public class AppInstance {
    private static AppInstance instance;

    private final Application application;
    public final Components components;

    private AppInstance(Application application) {
        this.application = application;
        this.components = new Components(new RemoteConfigProvider(application));
    }

    public static synchronized AppInstance getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.application != application)
            instance = new AppInstance(application);
        return instance;
    }

    /** The default app is never deleted here, so this never throws. */
    public void ensureActive() {
    }

    /** The app's component registry: it holds the remote config provider. */
    public static final class Components {
        private final RemoteConfigProvider remoteConfig;

        Components(RemoteConfigProvider remoteConfig) {
            this.remoteConfig = remoteConfig;
        }

        public <T> T get(Class<T> type) {
            return type.cast(remoteConfig);
        }
    }
}
