/*
 * Reports the result of an incremental achievement update to the engine, tagged with owner.m_id
 * from the GpgsTask that submitted it.
 */
package com.helper.glengine;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class IncrementAchievementListener implements OnFailureListener, OnSuccessListener
{
	public final GpgsTask owner;

	public IncrementAchievementListener(GpgsTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void onFailure(Exception e)
	{
		GooglePlayGameServicePlugin plugin = GooglePlayGameServiceHelper.s_plugin;
		plugin.m_activity.renderer.SendEventOnEndUpdate(plugin.m_eventIncrementAchievementsFailed, owner.m_id);
	}

	@Override
	public void onSuccess(Object arg0)
	{
		GooglePlayGameServicePlugin plugin = GooglePlayGameServiceHelper.s_plugin;
		// The task result is cast to Boolean and sent after the id, so a result of any other type
		// throws here.
		plugin.m_activity.renderer.SendEventOnEndUpdate(plugin.m_eventIncrementAchievementsSuccess, owner.m_id, (Boolean)arg0);
	}
}
