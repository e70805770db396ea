package com.helper.glengine;

import com.google.android.gms.internal.ads.Fv;

import core.LeaderboardsHolder;
import games.GamesHolder;
import games.GamesRequestClient;
import hu.almevio.freecell.FreeCellActivity;
import playgames.GamesClients;
import requests.IncrementAchievementRequest;
import tasks.GmsExecutors;
import tasks.GmsTask;
import tasks.GmsTaskImpl;

import java.util.HashMap;

/**
 * Runnable for a leaderboard submit (operation 0) or an achievement increment (any other
 * operation). Errors thrown while setting up are logged, not propagated.
 */
public final class GpgsTask implements Runnable {
    public final int m_operation;
    public final boolean m_withCallback;
    public final String m_id;
    public final int m_value;

    public GpgsTask(String id, int value, int operation, boolean withCallback) {
        this.m_operation = operation;
        this.m_withCallback = withCallback;
        this.m_id = id;
        this.m_value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.m_operation) {
            case 0:
                try {
                    boolean withCallback = this.m_withCallback;
                    int value = this.m_value;
                    String id = this.m_id;
                    // Only with a callback are result events sent. Otherwise the request is
                    // fire-and-forget.
                    if (withCallback) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("leaderboardID", id);
                        hashMap.put("score", Integer.valueOf(value));
                        FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
                        LeaderboardsHolder holder = GamesClients.getLeaderboardHolder();
                        Fv fv = new Fv(value, id);
                        GmsTask task = ((GamesRequestClient) holder.client).submit(fv);
                        ScoreSubmitCallback onSuccess = new ScoreSubmitCallback(hashMap);
                        GmsTaskImpl taskImpl = (GmsTaskImpl) task;
                        taskImpl.addOnSuccessListener(GmsExecutors.MAIN, onSuccess);
                        taskImpl.addOnFailureListener(new ScoreSubmitCallback(hashMap));
                    } else {
                        FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
                        LeaderboardsHolder holder = GamesClients.getLeaderboardHolder();
                        Fv fv = new Fv(value, id);
                        ((GamesRequestClient) holder.client).submit(fv);
                    }
                    return;
                } catch (Exception e) {
                    EngineLog.d("GPGS SubmitScore", e.getMessage());
                    return;
                }
            default:
                try {
                    boolean withCallback = this.m_withCallback;
                    int value = this.m_value;
                    String id = this.m_id;
                    if (withCallback) {
                        FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
                        GamesHolder gamesHolder = GamesClients.getAchievementsHolder();
                        IncrementAchievementRequest request = new IncrementAchievementRequest(id, value);
                        GmsTask task = gamesHolder.client.submit(request);
                        AchievementIncrementCallback onSuccess = new AchievementIncrementCallback(this);
                        GmsTaskImpl taskImpl = (GmsTaskImpl) task;
                        taskImpl.addOnSuccessListener(GmsExecutors.MAIN, onSuccess);
                        taskImpl.addOnFailureListener(new AchievementIncrementCallback(this));
                    } else {
                        FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
                        GamesHolder gamesHolder = GamesClients.getAchievementsHolder();
                        IncrementAchievementRequest request = new IncrementAchievementRequest(id, value);
                        gamesHolder.client.submit(request);
                    }
                    return;
                } catch (Exception e) {
                    EngineLog.d("GPGS IncrementAchieve", e.getMessage());
                    return;
                }
        }
    }
}
