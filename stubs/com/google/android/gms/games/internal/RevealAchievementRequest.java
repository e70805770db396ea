package com.google.android.gms.games.internal;

/** Stand-in for the Play Games SDK's reveal-achievement request (kind 4). */
public final class RevealAchievementRequest {
    public final String id;
    public final int kind;

    public RevealAchievementRequest(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }
}
