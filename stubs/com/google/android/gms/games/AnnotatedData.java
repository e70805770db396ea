package com.google.android.gms.games;

import com.google.android.gms.games.achievement.AchievementBuffer;

/** Stand-in for the Play Games SDK's AnnotatedData, here the load-achievements result. */
public final class AnnotatedData {
    private final AchievementBuffer data;

    public AnnotatedData(AchievementBuffer data) {
        this.data = data;
    }

    public AchievementBuffer get() {
        return data;
    }
}
