/*
 * Static entry points into the Play Games plugin stored by InitHelper, which must run before the
 * calls that dereference it. Calls that need a signed-in player return false otherwise. Accepted
 * calls post a task to the main thread and return true without waiting for the outcome. Saved-game
 * loading and saving go straight to the plugin; the second SaveGame overload first loads the cover
 * image from the app assets.
 */
package com.helper.glengine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class GooglePlayGameServiceHelper
{
	
	public static int REQUEST_GMS_ACHIEVEMENTS = 1002;
	public static int REQUEST_GMS_LEADERBOARD = 1001;

	static GooglePlayGameServicePlugin s_plugin;
	
	public static void EnablePopup(int gravity, int rect)
	{
	}

	public static void InitHelper(GooglePlayGameServicePlugin argPlugin)
	{
		s_plugin = argPlugin;
	}

    public static boolean LoadGame(String gameId, boolean openIfNotExists, int conflictPolicy, int eventId)
    {
        return s_plugin.LoadGame(gameId, openIfNotExists, conflictPolicy, eventId);
    }

	public static boolean SaveGame(
	        final String gameId,
            final byte[] jsonBinary,
			final Bitmap coverImage,
            final String description,
            final long playedTimeMillis,
            final long progressValue,
			final int eventId)
	{
        return s_plugin.SaveGame(gameId, jsonBinary, coverImage, description, playedTimeMillis, progressValue, eventId);
	}
	
	public static boolean SaveGame(
	        final String gameId,
            final byte[] jsonBinary,
			final String coverImage,
            final String description,
            final long playedTimeMillis,
            final long progressValue,
			final int eventId)
	{
	    // An empty cover path saves without an image. A path that cannot be opened makes the save
	    // return false, a failed close is ignored, and an image that cannot be decoded passes a
	    // null bitmap.
	    Bitmap bitmap = null;
	    if (!coverImage.equals(""))
        {
            InputStream istr;
            try
            {
                istr = s_plugin.m_activity.getAssets().open(coverImage);
            }
            catch (IOException e)
            {
                return false;
            }
            bitmap = BitmapFactory.decodeStream(istr);
            try
            {
                istr.close();
            }
            catch (IOException e)
            {
            }
        }

        return SaveGame(gameId, jsonBinary, bitmap, description, playedTimeMillis, progressValue, eventId);
	}

    public static native boolean OnLoadSavedGames(String gameId, byte[] binaryData, Object metaData, boolean success, int eventId);

	public static boolean ShowSavedGamesUI(final String title, final boolean newSaveGame, final boolean deleteSaveGame, final int maxSelectedGame)
	{
	    return s_plugin.ShowSavedGamesUI(title, newSaveGame, deleteSaveGame, maxSelectedGame);
	}
	
	/**
	 * oauth set to true takes the silent sign-in path; false calls the plugin's SignIn.
	 */
	public static void SignIn(boolean oauth)
	{
	    if (oauth)
            s_plugin.signInSilently();
        else
            s_plugin.SignIn();
    }

    /**
     * Reads the plugin's flag directly, so the result is whatever state the plugin last recorded.
     */
    public static boolean IsSignedIn()
    {
        return s_plugin.m_isSignedIn;
    }

    public static boolean SubmitScore(final String board, final int score, final boolean immediate)
    {
        if (!IsSignedIn())
            return false;

        // GpgsTask is shared with IncrementAchievement, which passes 1 where this passes 0.
        new Handler(Looper.getMainLooper()).post(new GpgsTask(board, score, 0, immediate));

        return true;
    }

    public static boolean IncrementAchievement(final String id, final int incrementCount,
                                               final boolean immediate)
    {
        if (!IsSignedIn())
            return false;

        new Handler(Looper.getMainLooper()).post(new GpgsTask(id, incrementCount, 1, immediate));
        return true;
    }

    public static boolean ShowLeaderboard(final String board)
    {
        if (!IsSignedIn())
            return false;

        new Handler(Looper.getMainLooper()).post(new PluginHolder(4, board));

        return true;
    }

    public static boolean LoadAchievements()
    {
        if (!IsSignedIn())
            return false;

        // ExitGameRunnable is built with 0 here and with 1 in ShowAchievements.
        new Handler(Looper.getMainLooper()).post(new ExitGameRunnable(0));

        return true;
    }

    public static boolean ShowAchievements()
    {
        if (!IsSignedIn())
            return false;

        new Handler(Looper.getMainLooper()).post(new ExitGameRunnable(1));

        return true;
    }

    public static boolean UnlockAchievement(final String id, final boolean immediate)
    {
        if (!IsSignedIn())
            return false;

        // Built with an id and 1 here, and with 0 in RevealAchievement; the same class shows the
        // consent form when it is built with the consent plugin.
        new Handler(Looper.getMainLooper()).post(new AchievementOrConsentTask(id, 1, immediate));
        return true;
    }

    public static boolean RevealAchievement(final String id, final boolean immediate)
    {
        if (!IsSignedIn())
            return false;

        new Handler(Looper.getMainLooper()).post(new AchievementOrConsentTask(id, 0, immediate));
        return true;
    }
}
