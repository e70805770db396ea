/*
 * Reports the outcome of a leaderboard submission by sending the success or failure event of
 * GooglePlayGameServiceHelper.s_plugin with the stored score map.
 */
package com.helper.glengine;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

public final class ScoreSubmitCallback implements OnFailureListener, OnSuccessListener {
    public final HashMap scoreData;

    public ScoreSubmitCallback(HashMap scoreData) {
        this.scoreData = scoreData;
    }

    @Override
    public final void onFailure(Exception e) {
        GooglePlayGameServicePlugin googlePlayGameServicePlugin = GooglePlayGameServiceHelper.s_plugin;
        googlePlayGameServicePlugin.m_activity.renderer.SendEventOnEndUpdate(googlePlayGameServicePlugin.m_eventSubmitScoreFailed, this.scoreData);
    }

    @Override
    public final void onSuccess(Object obj) {
        GooglePlayGameServicePlugin googlePlayGameServicePlugin = GooglePlayGameServiceHelper.s_plugin;
        googlePlayGameServicePlugin.m_activity.renderer.SendEventOnEndUpdate(googlePlayGameServicePlugin.m_eventSubmitScoreSuccess, this.scoreData);
    }
}
