package com.google.android.gms.games.internal;

/** Stand-in for the Play Games SDK's commit-snapshot request. */
public final class CommitSnapshotRequest {
    public final o1.b_2 snapshot;
    public final o1.d_2 change;

    public CommitSnapshotRequest(o1.b_2 snapshot, o1.d_2 change) {
        this.snapshot = snapshot;
        this.change = change;
    }
}
