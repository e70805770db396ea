package com.helper.glengine;

/**
 * Both outcomes send owner.eventKey so the event can be matched to its save request.
 */
public final class SaveGameCommitListener implements z1.e_2, z1.d_2
{
	public final SaveGameWriter owner;

	public SaveGameCommitListener(SaveGameWriter owner)
	{
		this.owner = owner;
	}

	@Override
	public void c(Exception e)
	{
		EngineLog.d("Play Games", "Saved Games commit failed. Error message: " + e.getMessage());
		owner.plugin.SendEvent(owner.plugin.m_eventSaveGameCommitFailed, owner.eventKey);
	}

	@Override
	public void d(Object arg0)
	{
		owner.plugin.SendEvent(owner.plugin.m_eventSaveGameCommitSuccess, owner.eventKey);
	}
}
