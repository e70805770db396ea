package com.google.firebase.remoteconfig.internal;

import java.util.Map;

/** Stand-in for Firebase Remote Config's ConfigContainer: a set of key/value pairs. */
public class ConfigContainer {
    public final Map<String, String> values;

    public ConfigContainer(Map<String, String> values) {
        this.values = values;
    }
}
