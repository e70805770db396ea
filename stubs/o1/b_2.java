package o1;

import snapshots.SnapshotContents;
import snapshots.SnapshotInfo;

/** Stand-in for the Play Games SDK's opened saved game: its metadata and contents. */
public final class b_2 {
    private final SnapshotInfo metadata;
    private final SnapshotContents contents;

    public b_2(SnapshotInfo metadata, SnapshotContents contents) {
        this.metadata = metadata;
        this.contents = contents;
    }

    public SnapshotContents Z() {
        return contents;
    }

    public SnapshotInfo getMetadata() {
        return metadata;
    }
}
