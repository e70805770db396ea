package com.helper.glengine;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Reports an unlock outcome and sends owner.payload as the achievement id. onFailure sends the
 * failed event and onSuccess sends the success event.
 */
public final class UnlockAchievementListener implements OnFailureListener, OnSuccessListener
{
	public final AchievementOrConsentTask owner;

	public UnlockAchievementListener(AchievementOrConsentTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void onFailure(Exception e)
	{
		GooglePlayGameServicePlugin plugin = GooglePlayGameServiceHelper.s_plugin;
		plugin.m_activity.renderer.SendEventOnEndUpdate(plugin.m_eventUnlockAchievementsFailed, (String)owner.payload);
	}

	@Override
	public void onSuccess(Object arg0)
	{
		GooglePlayGameServicePlugin plugin = GooglePlayGameServiceHelper.s_plugin;
		plugin.m_activity.renderer.SendEventOnEndUpdate(plugin.m_eventUnlockAchievementsSuccess, (String)owner.payload);
	}
}
