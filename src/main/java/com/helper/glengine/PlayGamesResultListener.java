/*
 * Turns completed Play Games tasks into engine actions. Intents for the leaderboard or achievement
 * screens are started on the activity, and a loaded achievement buffer becomes a list of maps sent
 * as the load-success event. A failure sends the load-failed event only for kind 2. Callers pick
 * the behavior by the kind they construct, so each kind has to match the listener role it is
 * registered for; onComplete only logs.
 */
package com.helper.glengine;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.AchievementRef;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

// Success, failure and completion listener for Play Games tasks; kind selects the action.
public final class PlayGamesResultListener implements OnSuccessListener, OnFailureListener, OnCompleteListener
{
	/**
	 * Values used by the shown callers: 0 all leaderboards, 1 one leaderboard, 2 load failure, 3
	 * load success, 4 achievements screen, 6 a failure listener with no action; 5 silences
	 * onComplete.
	 */
	public final int kind;

	public PlayGamesResultListener(int kind)
	{
		this.kind = kind;
	}

	private void onSnapshotOpened(Task task)
	{
	}

	private void onError(java.lang.Exception e)
	{
	}

	@Override public void onFailure(Exception e)
	{
		switch (kind)
		{
			case 2:
			{
				GooglePlayGameServicePlugin plugin = GooglePlayGameServiceHelper.s_plugin;
				plugin.m_activity.renderer.SendEventOnEndUpdate(plugin.m_eventLoadAchievementsFailed);
				break;
			}
			default:
				break;
		}
	}

	@Override public void onSuccess(Object arg0)
	{
		switch (kind)
		{
			case 0:
			{
				Intent intent = (Intent)arg0;
				try
				{
					// Both leaderboard kinds use REQUEST_GMS_LEADERBOARD, so the activity result
					// cannot tell them apart; launch errors are logged, not rethrown.
					GooglePlayGameServiceHelper.s_plugin.m_activity.startActivityForResult(intent, GooglePlayGameServiceHelper.REQUEST_GMS_LEADERBOARD);
				}
				catch (Exception e)
				{
					EngineLog.d("GPGS ShowLeaderboardAll", e.getMessage());
				}
				break;
			}
			case 1:
			{
				Intent intent2 = (Intent)arg0;
				try
				{
					GooglePlayGameServiceHelper.s_plugin.m_activity.startActivityForResult(intent2, GooglePlayGameServiceHelper.REQUEST_GMS_LEADERBOARD);
				}
				catch (Exception e)
				{
					EngineLog.d("GPGS ShowLeaderboard", e.getMessage());
				}
				break;
			}
			case 3:
			{
				AchievementBuffer buffer = ((AnnotatedData)arg0).get();
				ArrayList<HashMap<String, Object>> resultList = new ArrayList<HashMap<String, Object>>();
				// The count is re-read on each pass; a null data holder gives zero passes, so an
				// empty array is still sent as success.
				for (int i = 0; i < (buffer.mDataHolder == null ? 0 : buffer.mDataHolder.getCount()); i++)
				{
					AchievementRef achievement = new AchievementRef(buffer.mDataHolder, i);
					String id = achievement.getString("external_achievement_id");
					String name = achievement.getString("name");
					String status = "";
					if (achievement.getInteger("state") == Achievement.STATE_UNLOCKED)
					{
						status = "unlocked";
					}
					else if (achievement.getInteger("state") == Achievement.STATE_REVEALED)
					{
						status = "revealed";
					}
					else if (achievement.getInteger("state") == Achievement.STATE_HIDDEN)
					{
						status = "hidden";
					}
					else
					{
						status = "unknown";
					}
					String type = "";
					int currentSteps = 0;
					int totalSteps = 0;
					// Standard achievements get steps derived from their state: unlocked gives 1
					// of 1, anything else 0 of 1. Incremental and unknown types take the counts
					// stored in the row.
					if (achievement.getInteger("type") == Achievement.TYPE_INCREMENTAL)
					{
						type = "incremental";
						currentSteps = achievement.getCurrentSteps();
						totalSteps = achievement.getTotalSteps();
					}
					else if (achievement.getInteger("type") == Achievement.TYPE_STANDARD)
					{
						type = "standard";
						if (achievement.getInteger("state") == Achievement.STATE_UNLOCKED)
						{
							currentSteps = 1;
						}
						else
						{
							currentSteps = 0;
						}
						totalSteps = 1;
					}
					else
					{
						type = "unknown";
						currentSteps = achievement.getCurrentSteps();
						totalSteps = achievement.getTotalSteps();
					}

					HashMap<String, Object> resultMap = new HashMap<String, Object>();
					resultMap.put("id", id);
					resultMap.put("name", name);
					resultMap.put("type", type);
					resultMap.put("status", status);
					resultMap.put("currentSteps", currentSteps);
					resultMap.put("totalSteps", totalSteps);
					resultList.add(resultMap);
				}

				// Closed after the loop because each AchievementRef reads straight from this
				// holder; nothing may read the refs after this point.
				if (buffer.mDataHolder != null)
				{
					buffer.mDataHolder.close();
				}

				GooglePlayGameServicePlugin plugin = GooglePlayGameServiceHelper.s_plugin;
				// The list is sent as an Object array whose elements are the maps with the keys
				// id, name, type, status, currentSteps and totalSteps.
				plugin.m_activity.renderer.SendEventOnEndUpdate(plugin.m_eventLoadAchievementsSuccess, resultList.toArray());
				break;
			}
			default:
			{
				// Kind 4 and any other unlisted kind land here and treat the result as the
				// achievements intent.
				Intent intent3 = (Intent)arg0;
				try
				{
					GooglePlayGameServiceHelper.s_plugin.m_activity.startActivityForResult(intent3, GooglePlayGameServiceHelper.REQUEST_GMS_ACHIEVEMENTS);
				}
				catch (Exception e)
				{
					EngineLog.d("GPGS ShowAchievements", e.getMessage());
				}
				break;
			}
		}
	}

	@Override public void onComplete(Task task)
	{
		switch (kind)
		{
			case 5:
				break;
			default:
				EngineLog.d("Play Games", "Snapshot open completed.");
				break;
		}
	}
}
