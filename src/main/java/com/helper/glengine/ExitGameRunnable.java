/*
 * Runs one of three actions chosen by kind: 0 loads the achievement list, 1 opens the achievements
 * screen, and any other value sets the renderer's quit flag. The load and show paths pass their
 * results to PlayGamesResultListener kinds, which turn them into engine events or an activity
 * start.
 */
package com.helper.glengine;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.internal.AchievementsRequest;
import hu.almevio.freecell.FreeCellActivity;

public final class ExitGameRunnable implements Runnable
{
	public final int kind;

	public ExitGameRunnable(int kind)
	{
		this.kind = kind;
	}

	private void ExitGame()
	{
		COpenGLHelper.GetActivity().renderer.m_gameQuit = true;
	}

	private void LoadAchievementsInternal()
	{
		try
		{
			FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
			AchievementsClient achievementsClient = PlayGames.getAchievementsClient(activity);
			Task task = achievementsClient.api.submit(new AchievementsRequest(25));

			// Kind 3 turns the loaded buffer into the success event, and kind 2 sends the
			// load-failed event.
			PlayGamesResultListener onSuccessListener = new PlayGamesResultListener(3);
			PlayGamesResultListener onFailureListener = new PlayGamesResultListener(2);
			task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
			task.addOnFailureListener(onFailureListener);
		}
		catch (Exception e)
		{
			EngineLog.d("GPGS LoadAchievements", e.getMessage());
		}
	}

	private void ShowAchievementsInternal()
	{
		FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
		AchievementsClient achievementsClient = PlayGames.getAchievementsClient(activity);
		Task task = achievementsClient.api.submit(AchievementsRequest.SHOW_SCREEN);

		// Kind 4 reaches the default branch of PlayGamesResultListener.onSuccess, which starts the
		// returned intent with REQUEST_GMS_ACHIEVEMENTS.
		PlayGamesResultListener onSuccessListener = new PlayGamesResultListener(4);
		task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
	}

	@Override public void run()
	{
		switch (kind)
		{
			case 0:
				LoadAchievementsInternal();
				break;
			case 1:
				ShowAchievementsInternal();
				break;
			default:
				ExitGame();
				break;
		}
	}
}
