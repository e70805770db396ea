/*
 * Runnable that performs one Play Games call: operation 0 submits a leaderboard score, and any
 * other operation increments an achievement by m_value. The client comes from the activity of
 * GooglePlayGameServiceHelper.s_plugin, so the helper must be initialized before run. With
 * m_withCallback set, outcome listeners are attached to the returned Task; without it, the request
 * is sent and its result ignored.
 */
package com.helper.glengine;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.internal.IncrementAchievementRequest;
import com.google.android.gms.games.internal.SubmitScoreRequest;

import hu.almevio.freecell.FreeCellActivity;

import java.util.HashMap;

public final class GpgsTask implements Runnable {
    public final int m_operation;
    public final boolean m_withCallback;
    public final String m_id;
    public final int m_value;

    /**
     * The constructor's argument order (id, value, operation, withCallback) differs from the field
     * order. value is the score for operation 0 and the increment step otherwise.
     */
    public GpgsTask(String id, int value, int operation, boolean withCallback) {
        this.m_operation = operation;
        this.m_withCallback = withCallback;
        this.m_id = id;
        this.m_value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Exceptions thrown while building or submitting a request are caught and logged under a
        // per-operation tag. Failures that the Task reports later reach listeners only when
        // m_withCallback is true.
        switch (this.m_operation) {
            case 0:
                try {
                    boolean withCallback = this.m_withCallback;
                    int value = this.m_value;
                    String id = this.m_id;
                    if (withCallback) {
                        // The same map goes to both listeners, so either event carries
                        // leaderboardID and score, for example {leaderboardID=id, score=1200}.
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("leaderboardID", id);
                        hashMap.put("score", Integer.valueOf(value));
                        FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
                        LeaderboardsClient leaderboardsClient = PlayGames.getLeaderboardsClient(activity);
                        SubmitScoreRequest request = new SubmitScoreRequest(value, id);
                        Task task = leaderboardsClient.api.submit(request);
                        ScoreSubmitCallback onSuccess = new ScoreSubmitCallback(hashMap);
                        // Success is delivered on the main thread; the failure listener is added
                        // without an executor.
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccess);
                        task.addOnFailureListener(new ScoreSubmitCallback(hashMap));
                    } else {
                        FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
                        LeaderboardsClient leaderboardsClient = PlayGames.getLeaderboardsClient(activity);
                        SubmitScoreRequest request = new SubmitScoreRequest(value, id);
                        leaderboardsClient.api.submit(request);
                    }
                    return;
                } catch (Exception e) {
                    EngineLog.d("GPGS SubmitScore", e.getMessage());
                    return;
                }
            // Every operation value other than 0 lands here, so an unrecognised code is treated as
            // an achievement increment.
            default:
                try {
                    boolean withCallback = this.m_withCallback;
                    int value = this.m_value;
                    String id = this.m_id;
                    if (withCallback) {
                        FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
                        AchievementsClient achievementsClient = PlayGames.getAchievementsClient(activity);
                        IncrementAchievementRequest request = new IncrementAchievementRequest(id, value);
                        Task task = achievementsClient.api.submit(request);
                        // The increment listeners receive this task object, which gives them its
                        // public m_id and m_value.
                        IncrementAchievementListener onSuccess = new IncrementAchievementListener(this);
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccess);
                        task.addOnFailureListener(new IncrementAchievementListener(this));
                    } else {
                        FreeCellActivity activity = GooglePlayGameServiceHelper.s_plugin.m_activity;
                        AchievementsClient achievementsClient = PlayGames.getAchievementsClient(activity);
                        IncrementAchievementRequest request = new IncrementAchievementRequest(id, value);
                        achievementsClient.api.submit(request);
                    }
                    return;
                } catch (Exception e) {
                    EngineLog.d("GPGS IncrementAchieve", e.getMessage());
                    return;
                }
        }
    }
}
