package com.google.android.gms.games.snapshot;

import android.net.Uri;

import com.google.android.gms.common.data.BitmapTeleporter;

/** Stand-in for the Play Games SDK's SnapshotMetadataChangeEntity, a saved-game metadata change; a null value leaves that field as it was. */
public final class SnapshotMetadataChangeEntity {
    public final String description;
    public final Long playedTime;
    public final BitmapTeleporter cover;
    public final Long progressValue;

    public SnapshotMetadataChangeEntity(String description, Long playedTime, BitmapTeleporter cover, Uri coverUri, Long progressValue) {
        this.description = description;
        this.playedTime = playedTime;
        this.cover = cover;
        this.progressValue = progressValue;
    }
}
