package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.games.internal.GamesRequestClient;
import com.google.android.gms.games.internal.PlayGamesFacade;

/** Stand-in for the Play Games SDK's client getters; every client shares the application's client manager. */
public final class PlayGames {
    public static AchievementsClient getAchievementsClient(Activity activity) {
        return new AchievementsClient(client());
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
        return new LeaderboardsClient(client());
    }

    private static GamesRequestClient client() {
        return new GamesRequestClient(PlayGamesFacade.getClientManager(PlayGamesSdk.getApplication()));
    }
}
