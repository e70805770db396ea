package com.google.android.gms.games.achievement;

import com.google.android.gms.common.data.DataHolder;

/** Stand-in for the Play Games SDK's AchievementRef, the achievement view of one row of a DataHolder. */
public final class AchievementRef {
    private final DataHolder holder;
    private final int row;

    public AchievementRef(DataHolder holder, int row) {
        this.holder = holder;
        this.row = row;
    }

    public String getString(String column) {
        return (String) holder.get(column, row);
    }

    public int getInteger(String column) {
        return (Integer) holder.get(column, row);
    }

    public int getCurrentSteps() {
        return getInteger("current_steps");
    }

    public int getTotalSteps() {
        return getInteger("total_steps");
    }
}
