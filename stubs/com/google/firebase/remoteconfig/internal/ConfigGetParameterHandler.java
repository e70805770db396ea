package com.google.firebase.remoteconfig.internal;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Firebase Remote Config's ConfigGetParameterHandler: the active values (null until the first activation) and the defaults. */
public class ConfigGetParameterHandler {
    public final AtomicReference<ConfigContainer> activeCache = new AtomicReference<>();
    public final AtomicReference<ConfigContainer> defaultsCache = new AtomicReference<>(new ConfigContainer(Map.of()));

    public static Set<String> getKeysByPrefix(String prefix, ConfigContainer container) {
        Set<String> keys = new TreeSet<>();
        for (String key : container.values.keySet())
            if (key.startsWith(prefix))
                keys.add(key);
        return keys;
    }
}
