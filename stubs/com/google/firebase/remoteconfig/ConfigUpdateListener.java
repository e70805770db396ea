package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's ConfigUpdateListener: told the keys that changed on the server. */
public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
