package com.google.android.gms.games.snapshot;

/** Stand-in for the Play Games SDK's saved-game contents: the bytes read at open, replaced by writeBytes. */
public final class SnapshotContents {
    private byte[] bytes;

    public SnapshotContents(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean writeBytes(byte[] content) {
        bytes = content.clone();
        // Always true; the SDK returns false when the write fails.
        return true;
    }

    public byte[] readFully() {
        return bytes.clone();
    }
}
