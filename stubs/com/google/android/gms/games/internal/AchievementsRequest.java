package com.google.android.gms.games.internal;

/** Stand-in for the Play Games SDK's achievements requests: kind 25 loads them, {@link #SHOW_SCREEN} asks for their screen. */
public final class AchievementsRequest {
    public static final AchievementsRequest SHOW_SCREEN = new AchievementsRequest(0);
    public final int kind;

    public AchievementsRequest(int kind) {
        this.kind = kind;
    }
}
