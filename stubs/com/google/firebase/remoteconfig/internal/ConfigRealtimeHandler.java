package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase Remote Config's real-time handler: once a listener is registered,
 * {@link #beginRealtime()} opens the stream, which watches the server once a second.
 */
public class ConfigRealtimeHandler {
    public final Set<ConfigUpdateListener> listeners = new LinkedHashSet<>();
    private final ScheduledExecutorService executor;
    private final Runnable stream;
    private boolean open;

    public ConfigRealtimeHandler(ScheduledExecutorService executor, Runnable stream) {
        this.executor = executor;
        this.stream = stream;
    }

    public synchronized void beginRealtime() {
        if (!open && !listeners.isEmpty()) {
            open = true;
            executor.scheduleWithFixedDelay(stream, 0, 1, TimeUnit.SECONDS);
        }
    }

    public synchronized void publish(Set<String> changedKeys) {
        ConfigUpdate configUpdate = ConfigUpdate.create(changedKeys);
        // Only onUpdate is ever called here; Firebase also reports real-time stream failures
        // through each listener's onError.
        for (ConfigUpdateListener listener : listeners)
            listener.onUpdate(configUpdate);
    }
}
