/*
 * Forwards a completed sign-in task, together with the plugin it was created for, to one of the
 * plugin's static result handlers.
 */
package com.helper.glengine;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 0 routes the finished task to handleSilentSignInResult. Every other kind routes it to
 * handleSignInResult.
 */
public final class PluginResultCallback implements OnCompleteListener
{
	public final GooglePlayGameServicePlugin plugin;
	public final int kind;

	public PluginResultCallback(GooglePlayGameServicePlugin plugin, int kind)
	{
		this.kind = kind;
		this.plugin = plugin;
	}

	@Override
	public final void onComplete(Task task)
	{
		switch (kind)
		{
			case 0:
				// The handlers are static, so the plugin reference stored here is what ties the
				// result to its instance.
				GooglePlayGameServicePlugin.handleSilentSignInResult(plugin, task);
				break;
			default:
				GooglePlayGameServicePlugin.handleSignInResult(plugin, task);
		}
	}
}
