/*
 * Reports a snapshot commit outcome to the plugin, sending the writer's eventKey with either event
 * so the receiver can match it to its save request.
 */
package com.helper.glengine;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SaveGameCommitListener implements OnSuccessListener, OnFailureListener
{
	public final SaveGameWriter owner;

	public SaveGameCommitListener(SaveGameWriter owner)
	{
		this.owner = owner;
	}

	@Override
	public void onFailure(Exception e)
	{
		EngineLog.d("Play Games", "Saved Games commit failed. Error message: " + e.getMessage());
		owner.plugin.SendEvent(owner.plugin.m_eventSaveGameCommitFailed, owner.eventKey);
	}

	@Override
	public void onSuccess(Object arg0)
	{
		owner.plugin.SendEvent(owner.plugin.m_eventSaveGameCommitSuccess, owner.eventKey);
	}
}
