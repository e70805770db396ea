package com.helper.glengine;

import java.util.Set;

import listeners.ConfigUpdateListener;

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
    public void onUpdate(Set<String> updatedKeys) {
        plugin.mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(plugin.m_activity, new PluginResultDispatcher(plugin));
    }
}
