/*
 * Drives the games service helper's sign-in, scores, achievements and screens. Their answers
 * arrive from a background thread as engine events recorded by the Engine rule. await plays frames
 * between short sleeps until a condition holds, and awaitLine and awaitStarted wrap it for a
 * recorded line or a started activity. signedIn launches the app, listens for the sign-in event
 * and any extra events a test names, signs in interactively and waits for success before the test
 * goes on.
 */
package com.helper.glengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import hu.almevio.freecell.Engine;
import hu.almevio.freecell.FreeCellActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    @Rule
    public Engine engine = new Engine();

    /** Plays frames until done holds: the games service answers from a background thread. */
    static void await(FreeCellActivity activity, BooleanSupplier done) throws InterruptedException {
        // Checked before the first sleep, so a condition that already holds returns at once; 500
        // rounds of 10 ms bound the wait at about five seconds plus frame time.
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 500 && !ok; i++) {
            Thread.sleep(10);
            // Each frame lets events posted from the service's thread reach the engine and be
            // recorded.
            Engine.frame(activity);
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    static void awaitLine(Engine engine, FreeCellActivity activity, String prefix) throws InterruptedException {
        // Goes through count with the given text as a prefix, so a recorded line only needs to
        // start with it.
        await(activity, () -> engine.count(prefix) > 0);
    }

    static IntentForResult awaitStarted(FreeCellActivity activity) throws InterruptedException {
        // A one-element array holds the result because the lambda cannot assign a local;
        // getNextStartedActivityForResult also removes what it returns, so each call sees a new
        // start.
        IntentForResult[] started = new IntentForResult[1];
        await(activity, () -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return started[0];
    }

    /** Launches the app and signs in interactively, as the engine does. */
    static FreeCellActivity signedIn(Engine engine, String... events) throws InterruptedException {
        FreeCellActivity activity = Engine.launch().get();
        Engine.listen(activity, "GPAS::SignInSuccess");
        for (String event : events)
            Engine.listen(activity, event);
        GooglePlayGameServiceHelper.SignIn(false);
        awaitLine(engine, activity, "SendEvent(GPAS::SignInSuccess, [{isSilent=false}])");
        return activity;
    }

    @Test
    public void signInInteractiveSilentAndOnResume() throws Exception {
        FreeCellActivity activity = Engine.launch().get();
        Engine.listen(activity, "GPAS::SignInFailed");
        // Before any sign-in, the score, achievement and leaderboard calls return false.
        assertFalse(GooglePlayGameServiceHelper.SubmitScore("board", 1, true));
        assertFalse(GooglePlayGameServiceHelper.UnlockAchievement("a", true));
        assertFalse(GooglePlayGameServiceHelper.ShowLeaderboard(""));
        // A silent sign-in on a fresh launch fails and is reported with isSilent=true.
        GooglePlayGameServiceHelper.SignIn(true);
        awaitLine(engine, activity, "SendEvent(GPAS::SignInFailed, [{isSilent=true}])");
        assertFalse(GooglePlayGameServiceHelper.IsSignedIn());

        signedIn(engine);
        assertTrue(GooglePlayGameServiceHelper.IsSignedIn());
        // After sign-in the ad plugin's m_restrictBanner flag is expected to be set.
        assertTrue(AdmobHelper.s_plugin.m_restrictBanner);

        // The next start signs in silently once resumed with the engine ready.
        ActivityController<FreeCellActivity> next = Engine.launch();
        // The sign-in listener is registered again on the new activity before the pause and
        // resume.
        Engine.listen(next.get(), "GPAS::SignInSuccess");
        next.pause().resume();
        awaitLine(engine, next.get(), "SendEvent(GPAS::SignInSuccess, [{isSilent=true}])");
    }

    @Test
    public void scoresAndAchievements() throws Exception {
        FreeCellActivity activity = signedIn(engine, "GPGS::SubmitScoreSuccess", "GPGS::UnlockAchievementsSuccess",
                "GPGS::RevealAchievementsSuccess", "GPGS::IncrementAchievementsSuccess", "GPGS::LoadAchievementsSuccess");
        assertTrue(GooglePlayGameServiceHelper.SubmitScore("board", 70, true));
        awaitLine(engine, activity, "SendEvent(GPGS::SubmitScoreSuccess, [{score=70, leaderboardID=board}])");
        // The lower score 50 is also reported as submitted, but the locally kept value under
        // board.board stays 70.
        GooglePlayGameServiceHelper.SubmitScore("board", 50, true);
        awaitLine(engine, activity, "SendEvent(GPGS::SubmitScoreSuccess, [{score=50, leaderboardID=board}])");
        assertEquals(70, activity.getSharedPreferences("gpgs_local", Context.MODE_PRIVATE).getLong("board.board", 0));

        assertTrue(GooglePlayGameServiceHelper.UnlockAchievement("a1", true));
        assertTrue(GooglePlayGameServiceHelper.RevealAchievement("a2", true));
        assertTrue(GooglePlayGameServiceHelper.IncrementAchievement("a3", 2, true));
        // All three calls are made before waiting, and each answer is awaited by its own line, so
        // their order of arrival does not matter.
        awaitLine(engine, activity, "SendEvent(GPGS::UnlockAchievementsSuccess, [a1])");
        awaitLine(engine, activity, "SendEvent(GPGS::RevealAchievementsSuccess, [a2])");
        awaitLine(engine, activity, "SendEvent(GPGS::IncrementAchievementsSuccess, [a3, false])");

        assertTrue(GooglePlayGameServiceHelper.LoadAchievements());
        // The loaded list reflects the three calls: a1 unlocked at 1 of 1 step, a2 revealed, and
        // a3 incremental with 2 current steps.
        awaitLine(engine, activity, "SendEvent(GPGS::LoadAchievementsSuccess, ["
                + "{name=a1, totalSteps=1, currentSteps=1, id=a1, type=standard, status=unlocked}, "
                + "{name=a2, totalSteps=1, currentSteps=0, id=a2, type=standard, status=revealed}, "
                + "{name=a3, totalSteps=0, currentSteps=2, id=a3, type=incremental, status=revealed}])");
    }

    @Test
    public void screensStartForResult() throws Exception {
        FreeCellActivity activity = signedIn(engine);
        assertTrue(GooglePlayGameServiceHelper.ShowAchievements());
        IntentForResult achievements = awaitStarted(activity);
        // Achievements use request code 1002 and leaderboards use 1001.
        assertEquals(1002, achievements.requestCode);
        assertEquals("hu.almevio.freecell.gpgs.SHOW_ACHIEVEMENTS", achievements.intent.getAction());

        GooglePlayGameServiceHelper.ShowLeaderboard("board");
        IntentForResult board = awaitStarted(activity);
        assertEquals(1001, board.requestCode);
        assertEquals("board", board.intent.getStringExtra("leaderboardId"));

        // An empty leaderboard ID starts the all-leaderboards screen instead of one board's
        // screen, under the same request code.
        GooglePlayGameServiceHelper.ShowLeaderboard("");
        IntentForResult all = awaitStarted(activity);
        assertEquals(1001, all.requestCode);
        assertEquals("hu.almevio.freecell.gpgs.SHOW_ALL_LEADERBOARDS", all.intent.getAction());
    }
}
