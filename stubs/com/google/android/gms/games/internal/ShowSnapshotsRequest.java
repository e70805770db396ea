package com.google.android.gms.games.internal;

/** Stand-in for the Play Games SDK's request for the saved-games picker screen. */
public final class ShowSnapshotsRequest {
    public final String title;
    public final boolean allowAdd;
    public final boolean allowDelete;
    public final int maxSnapshots;

    public ShowSnapshotsRequest(String title, boolean allowAdd, boolean allowDelete, int maxSnapshots) {
        this.title = title;
        this.allowAdd = allowAdd;
        this.allowDelete = allowDelete;
        this.maxSnapshots = maxSnapshots;
    }
}
