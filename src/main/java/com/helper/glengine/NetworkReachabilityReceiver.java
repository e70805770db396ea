/*
 * BroadcastReceiver that re-checks connectivity with checkInternetConnection on every broadcast it
 * receives and queues the result as "App:NetworkAvailableChanged". Unlike
 * NetworkReachabilityCallback, it sends even when nothing changed and does not update
 * m_activeNetwork.
 */
package com.helper.glengine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NetworkReachabilityReceiver extends BroadcastReceiver {
    public final CNetworkReachability reachability;

    public NetworkReachabilityReceiver(CNetworkReachability reachability) {
        super();
        this.reachability = reachability;
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        long eventOnNetworkStateChanged = this.reachability.m_renderer.GetEventByName("App:NetworkAvailableChanged");
        boolean isConnected = this.reachability.checkInternetConnection();

        // The boolean is boxed into the event argument.
        this.reachability.m_renderer.SendEventOnEndUpdate(eventOnNetworkStateChanged, isConnected);
    }
}
