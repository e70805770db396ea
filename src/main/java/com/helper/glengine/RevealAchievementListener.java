package com.helper.glengine;

/**
 * Reports a reveal outcome and sends owner.payload as the achievement id. c sends the failed event
 * and d sends the success event.
 */
public final class RevealAchievementListener implements z1.d_2, z1.e_2
{
	public final AchievementOrConsentTask owner;

	public RevealAchievementListener(AchievementOrConsentTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void c(Exception e)
	{
		GooglePlayGameServicePlugin plugin = GooglePlayGameServiceHelper.s_plugin;
		plugin.m_activity.renderer.SendEventOnEndUpdate(plugin.m_eventRevealAchievementsFailed, (String)owner.payload);
	}

	@Override
	public void d(Object arg0)
	{
		GooglePlayGameServicePlugin plugin = GooglePlayGameServiceHelper.s_plugin;
		plugin.m_activity.renderer.SendEventOnEndUpdate(plugin.m_eventRevealAchievementsSuccess, (String)owner.payload);
	}
}
