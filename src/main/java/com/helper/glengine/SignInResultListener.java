package com.helper.glengine;

/**
 * owner.payload must be a GooglePlayServicePlugin. c sends the make-available failed event and d
 * sends the success event.
 */
public final class SignInResultListener implements z1.d_2, z1.e_2
{
	public final PluginHolder owner;

	public SignInResultListener(PluginHolder owner)
	{
		this.owner = owner;
	}

	@Override
	public void c(Exception e)
	{
		GooglePlayServicePlugin plugin = (GooglePlayServicePlugin)owner.payload;
		plugin.SendEvent(GooglePlayServicePlugin.getMakeAvailableFailedEvent(plugin));
	}

	@Override
	public void d(Object arg0)
	{
		GooglePlayServicePlugin plugin = (GooglePlayServicePlugin)owner.payload;
		plugin.SendEvent(GooglePlayServicePlugin.getMakeAvailableSuccessEvent(plugin));
	}
}
