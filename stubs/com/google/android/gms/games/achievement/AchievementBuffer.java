package com.google.android.gms.games.achievement;

import com.google.android.gms.common.data.DataHolder;

/** Stand-in for the Play Games SDK's AchievementBuffer; {@link #mDataHolder} is its data, or null. */
public final class AchievementBuffer {
    public final DataHolder mDataHolder;

    public AchievementBuffer(DataHolder holder) {
        this.mDataHolder = holder;
    }
}
