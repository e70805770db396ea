/*
 * Exercises the saved-games calls of GooglePlayGameServiceHelper against a signed-in
 * FreeCellActivity, and checks the engine events and OnLoadSavedGames lines they produce. signedIn
 * is given the names of the events each test waits for. awaitLine then blocks until the named
 * SendEvent line has been printed. Assertions read the lines that the Engine rule captures from
 * standard output.
 */
package com.helper.glengine;

import static com.helper.glengine.PlayGamesTest.awaitLine;
import static com.helper.glengine.PlayGamesTest.awaitStarted;
import static com.helper.glengine.PlayGamesTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import hu.almevio.freecell.Engine;
import hu.almevio.freecell.FreeCellActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import com.google.android.gms.games.snapshot.SnapshotMetadata;

@RunWith(RobolectricTestRunner.class)
public class SavedGamesTest {
    /**
     * Redirects System.out into a buffer before each test and restores it after, so line counts
     * see only this test's output.
     */
    @Rule
    public Engine engine = new Engine();

    @Test
    public void pickerStartsAndItsAnswerAsksToCreateOrLoad() throws Exception {
        FreeCellActivity activity = signedIn(engine, "GPGS::SnapshotCreateRequest", "GPGS::SnapshotLoadRequest");
        // A true return is expected here, and the picker must then appear as an activity started
        // for a result.
        assertTrue(GooglePlayGameServiceHelper.ShowSavedGamesUI("Saves", true, true, 5));
        IntentForResult picker = awaitStarted(activity);
        // The picker's answers below come back to the activity under this request code.
        assertEquals(948454, picker.requestCode);

        // A result flagged as a new snapshot turns into a create request whose name is generated,
        // so only its savedGame- prefix is matched.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.google.android.gms.games.SNAPSHOT_NEW", true));
        awaitLine(engine, activity, "SendEvent(GPGS::SnapshotCreateRequest, [savedGame-");
        // The same started picker is answered a second time, now with metadata named slot, which
        // becomes a load request for that name.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra("com.google.android.gms.games.SNAPSHOT_METADATA", new SnapshotMetadata("slot", "", 0, 0, 0)));
        awaitLine(engine, activity, "SendEvent(GPGS::SnapshotLoadRequest, [slot])");
    }

    @Test
    public void saveThenLoadHandsTheBytesToTheEngine() throws Exception {
        FreeCellActivity activity = signedIn(engine, "GPGS::SnapshotCommitSuccess", "GPGS::SnapshotLoadSuccess");
        assertTrue(GooglePlayGameServiceHelper.SaveGame("slot", new byte[] {1, 2, 3}, "", "Day 2", 60000L, 3L, 0));
        awaitLine(engine, activity, "SendEvent(GPGS::SnapshotCommitSuccess, [slot])");

        // The last argument, 7, reappears as the last field of the OnLoadSavedGames line below.
        assertTrue(GooglePlayGameServiceHelper.LoadGame("slot", false, 0, 7));
        awaitLine(engine, activity, "SendEvent(GPGS::SnapshotLoadSuccess, [slot])");
        // The saved metadata echoes the save call: name slot, description Day 2, 60000 and 3, and
        // true marks a successful load.
        assertEquals(1, engine.count("OnLoadSavedGames(slot, [1, 2, 3], SnapshotMetadata{slot, Day 2, 60000, 3}, true, 7)"));
    }

    @Test
    public void missingSaveFailedCommitAndMissingCover() throws Exception {
        FreeCellActivity activity = signedIn(engine, "GPGS::SnapshotLoadFailed", "GPGS::SnapshotCommitFailed");
        // Loading a name never saved still reaches the engine, with empty bytes, null metadata,
        // false and the passed 8.
        GooglePlayGameServiceHelper.LoadGame("none", false, 0, 8);
        awaitLine(engine, activity, "SendEvent(GPGS::SnapshotLoadFailed, [none])");
        assertEquals(1, engine.count("OnLoadSavedGames(none, [], null, false, 8)"));

        // No contents to write: the commit fails and reports the name.
        assertTrue(GooglePlayGameServiceHelper.SaveGame("slot", null, "", "", 0L, 0L, 0));
        awaitLine(engine, activity, "SendEvent(GPGS::SnapshotCommitFailed, [slot])");

        // With a cover path of missing.png, the failure comes back as a false return from the call
        // itself, so no event is awaited.
        assertFalse(GooglePlayGameServiceHelper.SaveGame("slot", new byte[] {1}, "missing.png", "", 0L, 0L, 0));
    }
}
