/*
 * Thin static wrappers over API 33 platform calls for back callbacks and snapshot metadata.
 */
package compat;

import android.content.Intent;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

/**
 * Outlined calls of API 33 and later, kept apart so older levels never load them.
 */
public final class BackInvokeHelper {
    public static void register(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    /**
     * The typed getParcelableExtra overload exists only from API 33 and returns null when the
     * extra is missing.
     */
    public static SnapshotMetadata getSnapshotMetadata(Intent intent) {
        return intent.getParcelableExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA, SnapshotMetadata.class);
    }
}
