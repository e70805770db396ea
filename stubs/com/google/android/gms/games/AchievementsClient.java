package com.google.android.gms.games;

import com.google.android.gms.games.internal.GamesClientBase;
import com.google.android.gms.games.internal.GamesRequestClient;

/** Stand-in for the Play Games SDK's AchievementsClient; {@link #api} runs its requests. */
public final class AchievementsClient extends GamesClientBase {
    public AchievementsClient(GamesRequestClient api) {
        super(api);
    }
}
