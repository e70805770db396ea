package com.google.android.gms.games.internal;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;

/** Stand-in for the Play Games SDK's commit-snapshot request. */
public final class CommitSnapshotRequest {
    public final Snapshot snapshot;
    public final SnapshotMetadataChangeEntity change;

    public CommitSnapshotRequest(Snapshot snapshot, SnapshotMetadataChangeEntity change) {
        this.snapshot = snapshot;
        this.change = change;
    }
}
