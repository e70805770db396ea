package com.helper.glengine;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import android.content.Intent;

/**
 * One callback object serves two plugins, and each callback casts plugin to a different type.
 * Construct it with a FirebaseRemoteConfigSDKPlugin when onComplete is used and with a
 * GooglePlayGameServicePlugin when onSuccess is used, or the cast throws ClassCastException.
 */
public final class PluginResultDispatcher implements OnCompleteListener, OnSuccessListener
{
    public final IEngine2DPlugin plugin;

    public PluginResultDispatcher( IEngine2DPlugin _plugin ) {
        plugin = _plugin;
    }

    @Override
	public void onComplete( Task task ) {
    	FirebaseRemoteConfigSDKPlugin remoteConfigSDKPlugin = ( FirebaseRemoteConfigSDKPlugin ) plugin;
    	if( task.isSuccessful() ) {
    		// On success the task result is unboxed as Boolean and forwarded as the activated
    		// flag. Events are sent only when at least one listener is registered.
    		boolean activated = ( Boolean ) task.getResult();
    		if( remoteConfigSDKPlugin.m_activity.renderer.GetEventListenerCount( remoteConfigSDKPlugin.m_eventOnFetchAndActivateSuccess ) > 0 ) {
    			remoteConfigSDKPlugin.m_activity.renderer.SendEventOnEndUpdate( remoteConfigSDKPlugin.m_eventOnFetchAndActivateSuccess, activated );
    		}
    	}
    	else {
    		if( remoteConfigSDKPlugin.m_activity.renderer.GetEventListenerCount( remoteConfigSDKPlugin.m_eventOnFetchAndActivateFailed ) > 0 ) {
    			remoteConfigSDKPlugin.m_activity.renderer.SendEventOnEndUpdate( remoteConfigSDKPlugin.m_eventOnFetchAndActivateFailed );
    		}
    	}
	}

    @Override
    public void onSuccess(Object object) {
        GooglePlayGameServicePlugin gPlayPlugin = ( GooglePlayGameServicePlugin ) plugin;
        Intent savedGameIntent = (Intent) object;
        // The request code must match the one the Google Play plugin checks for in its activity
        // result handling.
        gPlayPlugin.m_activity.startActivityForResult(savedGameIntent, GooglePlayGameServicePlugin.getSavedGamesRequestCode());
    }
}
