package com.google.android.gms.games.leaderboard;

/** Stand-in for the Play Games SDK's submit-score result; callers read nothing from it. */
public final class ScoreSubmissionData {
}
