package com.google.firebase.remoteconfig;

import java.util.Set;

/** Stand-in for Firebase Remote Config's ConfigUpdate: the keys that changed on the server. */
public class ConfigUpdate {
    private final Set<String> updatedKeys;

    private ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }

    public static ConfigUpdate create(Set<String> updatedKeys) {
        return new ConfigUpdate(updatedKeys);
    }

    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }
}
