package com.helper.glengine;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * owner.payload must be a GooglePlayServicePlugin. onFailure sends the make-available failed event
 * and onSuccess sends the success event.
 */
public final class SignInResultListener implements OnFailureListener, OnSuccessListener
{
	public final PluginHolder owner;

	public SignInResultListener(PluginHolder owner)
	{
		this.owner = owner;
	}

	@Override
	public void onFailure(Exception e)
	{
		GooglePlayServicePlugin plugin = (GooglePlayServicePlugin)owner.payload;
		plugin.SendEvent(GooglePlayServicePlugin.getMakeAvailableFailedEvent(plugin));
	}

	@Override
	public void onSuccess(Object arg0)
	{
		GooglePlayServicePlugin plugin = (GooglePlayServicePlugin)owner.payload;
		plugin.SendEvent(GooglePlayServicePlugin.getMakeAvailableSuccessEvent(plugin));
	}
}
