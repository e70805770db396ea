package com.google.android.gms.games.internal;

/** Stand-in for the Play Games SDK's request that adds steps to an achievement. */
public final class IncrementAchievementRequest {
    public final String id;
    public final int steps;

    public IncrementAchievementRequest(String id, int steps) {
        this.id = id;
        this.steps = steps;
    }
}
