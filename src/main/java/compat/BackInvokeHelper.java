package compat;

import android.content.Intent;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import snapshots.SnapshotInfo;

/**
 * Outlined calls of API 33 and later, kept apart so older levels never load them.
 */
public final class BackInvokeHelper {
    public static void register(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static SnapshotInfo getSnapshotMetadata(Intent intent) {
        return intent.getParcelableExtra("com.google.android.gms.games.SNAPSHOT_METADATA", SnapshotInfo.class);
    }
}
