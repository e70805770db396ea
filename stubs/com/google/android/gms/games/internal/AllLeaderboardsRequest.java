package com.google.android.gms.games.internal;

/** Stand-in for the Play Games SDK's request for the all-leaderboards screen, its one {@link #INSTANCE}. */
public class AllLeaderboardsRequest {
    public static final AllLeaderboardsRequest INSTANCE = new AllLeaderboardsRequest();
}
