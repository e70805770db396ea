package com.google.android.gms.games.internal;

/** Stand-in for the Play Games SDK's submit-score request. */
public final class SubmitScoreRequest {
    public final int score;
    public final String leaderboardId;

    public SubmitScoreRequest(int score, String leaderboardId) {
        this.score = score;
        this.leaderboardId = leaderboardId;
    }
}
