package com.helper.glengine;

/**
 * Kind 0 routes the finished task to handleSilentSignInResult. Every other kind routes it to
 * handleSignInResult.
 */
public final class PluginResultCallback implements z1.c_2
{
	public final GooglePlayGameServicePlugin plugin;
	public final int kind;

	public PluginResultCallback(GooglePlayGameServicePlugin plugin, int kind)
	{
		this.kind = kind;
		this.plugin = plugin;
	}

	@Override
	public final void h(z1.h_2 task)
	{
		switch (kind)
		{
			case 0:
				GooglePlayGameServicePlugin.handleSilentSignInResult(plugin, task);
				break;
			default:
				GooglePlayGameServicePlugin.handleSignInResult(plugin, task);
		}
	}
}
