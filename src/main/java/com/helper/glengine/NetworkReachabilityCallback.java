/*
 * ConnectivityManager callback that keeps the active network in the shared CNetworkReachability
 * and queues "App:NetworkAvailableChanged" through its renderer on transitions. It sends true when
 * a network appears after there was none, and false when losing a network leaves none active.
 * Events go through SendEventOnEndUpdate, so they are queued rather than sent at once.
 */
package com.helper.glengine;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkReachabilityCallback extends ConnectivityManager.NetworkCallback {
    public final CNetworkReachability reachability;
    public final ConnectivityManager connectivityManager;

    public NetworkReachabilityCallback(CNetworkReachability reachability, ConnectivityManager connectivityManager) {
        super();
        this.reachability = reachability;
        this.connectivityManager = connectivityManager;
    }


    // from NetworkCallback
    @Override
    public final void onAvailable(Network network) {
        // Compares the stored previous network with the current one. For example, going from none
        // to one network sends true, while a second network appearing beside an active one sends
        // nothing.
        if (this.reachability.m_activeNetwork == null && this.connectivityManager.getActiveNetwork() != null) {
            long eventOnNetworkStateChanged = this.reachability.m_renderer.GetEventByName("App:NetworkAvailableChanged");
            this.reachability.m_renderer.SendEventOnEndUpdate(eventOnNetworkStateChanged, Boolean.TRUE);
        }

        // Stored after the check, so the check above always sees the previous value.
        this.reachability.m_activeNetwork = this.connectivityManager.getActiveNetwork();
    }

    // from NetworkCallback
    @Override
    public final void onLost(Network network) {
        // The active network is queried again rather than cleared, since losing one network may
        // leave another active.
        this.reachability.m_activeNetwork = this.connectivityManager.getActiveNetwork();
        if (this.reachability.m_activeNetwork == null) {
            long eventOnNetworkStateChanged = this.reachability.m_renderer.GetEventByName("App:NetworkAvailableChanged");
            this.reachability.m_renderer.SendEventOnEndUpdate(eventOnNetworkStateChanged, Boolean.FALSE);
        }
    }
}
