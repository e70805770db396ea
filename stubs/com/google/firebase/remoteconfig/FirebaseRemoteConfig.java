package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler;

/**
 * Stand-in for FirebaseRemoteConfig. Its server is the properties file remote_config.properties in
 * the app's files directory, read at each fetch (absent: no values); activation copies the fetched
 * values into the active ones. While update listeners are registered, the server is watched once
 * a second and the listeners are told the keys that changed there.
 */
public class FirebaseRemoteConfig {
    /** No value: the key is neither active nor a default. */
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "remote-config");
        t.setDaemon(true);
        return t;
    });
    public final Executor executor = thread;
    public final ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler();
    public final ConfigRealtimeHandler configRealtimeHandler = new ConfigRealtimeHandler(thread, this::watch);
    long minimumFetchIntervalInSeconds;

    private final File server;
    /** The server's values as last read; used on the executor only. */
    private Map<String, String> seen = new HashMap<>();

    FirebaseRemoteConfig(Context context) {
        this.server = new File(context.getFilesDir(), "remote_config.properties");
    }

    /** Completes with Boolean: whether the activated values differ from the previous ones. */
    public Task fetchAndActivate() {
        // Reads the server on every call, ignoring minimumFetchIntervalInSeconds, which Firebase
        // honours by serving cached values.
        TaskCompletionSource source = new TaskCompletionSource();
        executor.execute(() -> {
            try {
                ConfigContainer fetched = new ConfigContainer(fetch());
                ConfigContainer previous = getHandler.activeCache.getAndSet(fetched);
                source.setResult(!fetched.values.equals(previous == null ? Map.of() : previous.values));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** The active value (remote source), else the default, else "" (static source). */
    public FirebaseRemoteConfigValue getValue(String key) {
        ConfigContainer active = getHandler.activeCache.get();
        if (active != null && active.values.containsKey(key))
            return new FirebaseRemoteConfigValue(VALUE_SOURCE_REMOTE, active.values.get(key));
        ConfigContainer defaults = getHandler.defaultsCache.get();
        if (defaults.values.containsKey(key))
            return new FirebaseRemoteConfigValue(VALUE_SOURCE_DEFAULT, defaults.values.get(key));
        return new FirebaseRemoteConfigValue(VALUE_SOURCE_STATIC, "");
    }

    private Map<String, String> fetch() throws IOException {
        Map<String, String> values = new HashMap<>();
        if (server.exists()) {
            Properties properties = new Properties();
            try (Reader reader = new InputStreamReader(new FileInputStream(server), StandardCharsets.UTF_8)) {
                properties.load(reader);
            }
            for (String key : properties.stringPropertyNames())
                values.put(key, properties.getProperty(key));
        }
        seen = values;
        return values;
    }

    /** The real-time stream: tells the listeners the keys whose server value changed since last read. */
    private void watch() {
        Map<String, String> before = seen;
        try {
            fetch();
        } catch (IOException e) {
            // Read errors are dropped here; Firebase reports stream errors to each listener's
            // onError.
            return;
        }
        Set<String> changed = new HashSet<>(before.keySet());
        changed.addAll(seen.keySet());
        changed.removeIf(key -> Objects.equals(before.get(key), seen.get(key)));
        if (!changed.isEmpty())
            configRealtimeHandler.publish(changed);
    }
}
