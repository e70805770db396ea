package com.google.android.gms.games.internal;

/** Stand-in for a Play Games SDK request by id: kind 3 unlocks an achievement, kind 5 asks for a leaderboard's screen. */
public final class AchievementOrLeaderboardRequest {
    public final String id;
    public final int kind;

    public AchievementOrLeaderboardRequest(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }
}
