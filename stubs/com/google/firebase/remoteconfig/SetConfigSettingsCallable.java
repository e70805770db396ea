package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

/** Stand-in for Firebase Remote Config's task of setConfigSettingsAsync: it applies the settings to a client. */
public class SetConfigSettingsCallable implements Callable<Void> {
    private final FirebaseRemoteConfig client;
    private final FirebaseRemoteConfigSettings settings;

    public SetConfigSettingsCallable(FirebaseRemoteConfig client, FirebaseRemoteConfigSettings settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.minimumFetchIntervalInSeconds = settings.getMinimumFetchIntervalInSeconds();
        return null;
    }
}
