package com.google.firebase.remoteconfig;

import android.content.Context;

/** Stand-in for Firebase Remote Config's component: it holds the default FirebaseRemoteConfig. */
public class RemoteConfigComponent {
    private final FirebaseRemoteConfig client;

    public RemoteConfigComponent(Context context) {
        this.client = new FirebaseRemoteConfig(context);
    }

    public FirebaseRemoteConfig getDefault() {
        return client;
    }
}
