package com.helper.glengine;

/**
 * Reports an unlock outcome and sends owner.payload as the achievement id. c sends the failed
 * event and d sends the success event.
 */
public final class UnlockAchievementListener implements z1.d_2, z1.e_2
{
	public final AchievementOrConsentTask owner;

	public UnlockAchievementListener(AchievementOrConsentTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void c(Exception e)
	{
		GooglePlayGameServicePlugin plugin = GooglePlayGameServiceHelper.s_plugin;
		plugin.m_activity.renderer.SendEventOnEndUpdate(plugin.m_eventUnlockAchievementsFailed, (String)owner.payload);
	}

	@Override
	public void d(Object arg0)
	{
		GooglePlayGameServicePlugin plugin = GooglePlayGameServiceHelper.s_plugin;
		plugin.m_activity.renderer.SendEventOnEndUpdate(plugin.m_eventUnlockAchievementsSuccess, (String)owner.payload);
	}
}
