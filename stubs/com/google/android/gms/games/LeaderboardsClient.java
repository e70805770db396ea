package com.google.android.gms.games;

import com.google.android.gms.games.internal.GamesClientBase;
import com.google.android.gms.games.internal.GamesRequestClient;

/** Stand-in for the Play Games SDK's LeaderboardsClient; {@link #api} runs its requests. */
public final class LeaderboardsClient extends GamesClientBase {
    public LeaderboardsClient(GamesRequestClient api) {
        super(api);
    }
}
