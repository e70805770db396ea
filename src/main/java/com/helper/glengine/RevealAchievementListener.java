package com.helper.glengine;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Reports a reveal outcome and sends owner.payload as the achievement id. onFailure sends the
 * failed event and onSuccess sends the success event.
 */
public final class RevealAchievementListener implements OnFailureListener, OnSuccessListener
{
	public final AchievementOrConsentTask owner;

	public RevealAchievementListener(AchievementOrConsentTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void onFailure(Exception e)
	{
		GooglePlayGameServicePlugin plugin = GooglePlayGameServiceHelper.s_plugin;
		plugin.m_activity.renderer.SendEventOnEndUpdate(plugin.m_eventRevealAchievementsFailed, (String)owner.payload);
	}

	@Override
	public void onSuccess(Object arg0)
	{
		GooglePlayGameServicePlugin plugin = GooglePlayGameServiceHelper.s_plugin;
		plugin.m_activity.renderer.SendEventOnEndUpdate(plugin.m_eventRevealAchievementsSuccess, (String)owner.payload);
	}
}
