package com.google.android.gms.games;

import com.google.android.gms.games.internal.GamesClientBase;
import com.google.android.gms.games.internal.GamesRequestClient;

/** Stand-in for the Play Games SDK's SnapshotsClient; {@link #api} runs its requests. */
public final class SnapshotsClient extends GamesClientBase {
    public SnapshotsClient(GamesRequestClient api) {
        super(api);
    }
}
