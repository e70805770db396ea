package com.google.android.gms.games.internal;

/** Stand-in for the Play Games SDK's request that opens a saved game by name. */
public final class OpenSnapshotRequest {
    public final String name;
    public final int conflictPolicy;
    public final boolean create;

    public OpenSnapshotRequest(String name, int conflictPolicy, boolean create) {
        this.name = name;
        this.conflictPolicy = conflictPolicy;
        this.create = create;
    }
}
