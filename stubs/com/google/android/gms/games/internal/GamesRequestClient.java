package com.google.android.gms.games.internal;

import com.google.android.gms.tasks.Task;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stand-in for the Play Games SDK's request client, serving the games service from local state:
 * SharedPreferences "gpgs_local" keeps each leaderboard's best score ("board.ID") and each
 * achievement as "state,type,current,total" ("ach.ID"; state 0 unlocked, 1 revealed, 2 hidden; type
 * 0 standard, 1 incremental); saved games are files in filesDir/gpgs_snapshots with their metadata
 * in the preferences ("snap.NAME."). Screens answer with an Intent. A player who is not signed in
 * gets a failed task.
 */
public final class GamesRequestClient {
    private final GamesClientManager manager;
    private final SharedPreferences prefs;

    public GamesRequestClient(GamesClientManager manager) {
        this.manager = manager;
        this.prefs = manager.prefs;
    }

    public Task submit(Object request) {
        return manager.submit(() -> {
            if (!manager.isSignedIn())
                throw new IllegalStateException("Not signed in to Play Games");
            return serve(request);
        });
    }

    private Object serve(Object request) throws IOException {
        if (request instanceof SubmitScoreRequest score) {
            String key = "board." + score.leaderboardId;
            // The higher score is always kept, whereas a Play Games leaderboard can be set so that
            // lower scores rank better.
            prefs.edit().putLong(key, Math.max(prefs.getLong(key, Long.MIN_VALUE), score.score)).commit();
            return new ScoreSubmissionData();
        }
        if (request instanceof IncrementAchievementRequest increment)
            return increment(increment.id, increment.steps);
        if (request instanceof AchievementOrLeaderboardRequest byId)
            return byId.kind == 3 ? unlock(byId.id) : screen("LEADERBOARD").putExtra("leaderboardId", byId.id);
        if (request instanceof RevealAchievementRequest reveal)
            return reveal(reveal.id);
        if (request == AchievementsRequest.SHOW_SCREEN)
            return screen("ACHIEVEMENTS");
        if (request instanceof AchievementsRequest)
            return loadAchievements();
        if (request == AllLeaderboardsRequest.INSTANCE)
            return screen("ALL_LEADERBOARDS");
        if (request instanceof ShowSnapshotsRequest show)
            return screen("SAVED_GAMES").putExtra("title", show.title).putExtra("allowAdd", show.allowAdd)
                    .putExtra("allowDelete", show.allowDelete).putExtra("maxSnapshots", show.maxSnapshots);
        if (request instanceof OpenSnapshotRequest open)
            return open(open.name, open.create);
        if (request instanceof CommitSnapshotRequest commit)
            return commit(commit.snapshot, commit.change);
        throw new IllegalArgumentException("Unknown request " + request);
    }

    private Intent screen(String name) {
        String pkg = manager.context.getPackageName();
        // Screen intents are for this app's own package, which must handle them; the library's
        // intents open the Play Games screens.
        return new Intent(pkg + ".gpgs.SHOW_" + name).setPackage(pkg);
    }

    /** {state, type, current, total}; an id not stored yet is revealed and of the given type. */
    private int[] achievement(String id, int type) {
        // Any id is accepted and stored on first use, whereas the games service fails for an
        // achievement not defined for the game.
        String[] values = prefs.getString("ach." + id, "1," + type + ",0,0").split(",");
        int[] a = new int[4];
        for (int i = 0; i < 4; i++)
            a[i] = Integer.parseInt(values[i]);
        return a;
    }

    private void store(String id, int[] a) {
        prefs.edit().putString("ach." + id, a[0] + "," + a[1] + "," + a[2] + "," + a[3]).commit();
    }

    private Object unlock(String id) {
        int[] a = achievement(id, 0);
        a[0] = 0;
        if (a[1] == 1)
            a[2] = a[3];
        store(id, a);
        return null;
    }

    private Object reveal(String id) {
        int[] a = achievement(id, 0);
        if (a[0] != 0)
            a[0] = 1;
        store(id, a);
        return null;
    }

    /** Answers whether this call unlocked the achievement. */
    private Boolean increment(String id, int steps) {
        int[] a = achievement(id, 1);
        a[2] += steps;
        boolean unlocked = false;
        // Without a stored total, which starts at 0, increments only add up and never unlock; the
        // service takes the total from the game's setup.
        if (a[3] > 0) {
            a[2] = Math.min(a[2], a[3]);
            unlocked = a[2] == a[3] && a[0] != 0;
            if (unlocked)
                a[0] = 0;
        }
        store(id, a);
        return unlocked;
    }

    private AnnotatedData loadAchievements() {
        List<Map<String, Object>> rows = new ArrayList<>();
        // Only stored achievements are listed, sorted by id; the service lists every achievement
        // of the game.
        for (String key : new TreeSet<>(prefs.getAll().keySet())) {
            if (!key.startsWith("ach."))
                continue;
            String id = key.substring(4);
            int[] a = achievement(id, 0);
            Map<String, Object> row = new HashMap<>();
            row.put("external_achievement_id", id);
            // The id doubles as the name; the service gives the name set for the game.
            row.put("name", id);
            row.put("state", a[0]);
            row.put("type", a[1]);
            row.put("current_steps", a[2]);
            row.put("total_steps", a[3]);
            rows.add(row);
        }
        return new AnnotatedData(new AchievementBuffer(new DataHolder(rows)));
    }

    private File file(String name, String extension) {
        return new File(new File(manager.context.getFilesDir(), "gpgs_snapshots"), name + extension);
    }

    private SnapshotMetadata metadata(String name) {
        String key = "snap." + name + ".";
        return new SnapshotMetadata(name, prefs.getString(key + "description", ""), prefs.getLong(key + "played", -1),
                prefs.getLong(key + "progress", -1), file(name, ".bin").lastModified());
    }

    private SnapshotsClient.DataOrConflict open(String name, boolean create) throws IOException {
        File data = file(name, ".bin");
        if (!data.exists()) {
            if (!create)
                throw new FileNotFoundException("Snapshot not found: " + name);
            data.getParentFile().mkdirs();
            Files.write(data.toPath(), new byte[0]);
        }
        return new SnapshotsClient.DataOrConflict(new Snapshot(metadata(name), new SnapshotContents(Files.readAllBytes(data.toPath()))), null);
    }

    private SnapshotMetadata commit(Snapshot snapshot, SnapshotMetadataChangeEntity change) throws IOException {
        String name = snapshot.getMetadata().getUniqueName();
        Files.write(file(name, ".bin").toPath(), snapshot.getSnapshotContents().readFully());
        String key = "snap." + name + ".";
        SharedPreferences.Editor edit = prefs.edit();
        if (change.description != null)
            edit.putString(key + "description", change.description);
        if (change.playedTime != null)
            edit.putLong(key + "played", change.playedTime);
        if (change.progressValue != null)
            edit.putLong(key + "progress", change.progressValue);
        edit.commit();
        if (change.cover != null) {
            try (OutputStream out = new FileOutputStream(file(name, ".png"))) {
                change.cover.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return metadata(name);
    }
}
