package com.google.android.gms.internal.ads;

/** Stand-in for the Play Games SDK's submit-score request. */
public final class Fv {
    public final int a;
    public final String b;

    public Fv(int score, String leaderboardId) {
        this.a = score;
        this.b = leaderboardId;
    }
}
