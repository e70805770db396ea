package com.helper.glengine;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * Real-time remote config listener: a change on the server starts a new fetch-and-activate, whose
 * result reaches the engine as after onCreate.
 */
public final class RemoteConfigFetchListener implements ConfigUpdateListener {
    public final FirebaseRemoteConfigSDKPlugin plugin;

    public RemoteConfigFetchListener(FirebaseRemoteConfigSDKPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onUpdate(ConfigUpdate configUpdate) {
        // The listener is bound to the activity, so the platform drops it when the activity stops.
        // Results go through the same PluginResultDispatcher.
        plugin.mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(plugin.m_activity, new PluginResultDispatcher(plugin));
    }

    /** A stream error leaves the active values as they are. */
    @Override
    public void onError(FirebaseRemoteConfigException error) {
    }
}
