/*
 * Turns a failed snapshot task into a plugin event carrying eventArg: kind 0 means the saved-games
 * UI failed to open, and any other kind means opening a snapshot failed.
 */
package com.helper.glengine;

import com.google.android.gms.tasks.OnFailureListener;

public final class SnapshotFailureListener implements OnFailureListener
{
	public final String eventArg;
	public final GooglePlayGameServicePlugin plugin;
	public final int kind;

	public SnapshotFailureListener(GooglePlayGameServicePlugin plugin, String eventArg, int kind)
	{
		this.kind = kind;
		this.plugin = plugin;
		this.eventArg = eventArg;
	}

	@Override
	public final void onFailure(Exception e)
	{
		switch (kind)
		{
			case 0:
			{
				EngineLog.d("Play Games", "Snapshot UI open failed. Error message: " + e.getMessage());
				plugin.SendEvent(plugin.m_eventSaveGameUIShowFailed, eventArg);
				break;
			} default:
			{
				EngineLog.d("Play Games", "Snapshot open failed. Error message: " + e.getMessage());
				// Open failures reuse the commit-failed event, so only the log line tells them
				// apart from commit failures.
				plugin.SendEvent(plugin.m_eventSaveGameCommitFailed, eventArg);
				break;
			}
		}
	}
}
