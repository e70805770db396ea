package com.google.android.gms.games;

import com.google.android.gms.games.internal.GamesClientBase;
import com.google.android.gms.games.internal.GamesRequestClient;
import com.google.android.gms.games.snapshot.Snapshot;

/**
 * Stand-in for the Play Games SDK's SnapshotsClient; {@link #api} runs its requests. An open
 * answers with a {@link DataOrConflict}; the saved-games picker answers with one of the extras.
 */
public final class SnapshotsClient extends GamesClientBase {
    public static final String EXTRA_SNAPSHOT_METADATA = "com.google.android.gms.games.SNAPSHOT_METADATA";
    public static final String EXTRA_SNAPSHOT_NEW = "com.google.android.gms.games.SNAPSHOT_NEW";

    public SnapshotsClient(GamesRequestClient api) {
        super(api);
    }

    /** The open-snapshot result: the snapshot, or a conflict (never locally). */
    public static final class DataOrConflict {
        private final Snapshot data;
        private final SnapshotConflict conflict;

        public DataOrConflict(Snapshot data, SnapshotConflict conflict) {
            this.data = data;
            this.conflict = conflict;
        }

        public Snapshot getData() {
            return data;
        }

        public SnapshotConflict getConflict() {
            return conflict;
        }
    }

    /** A conflict between the saved snapshot and a local change to it. */
    public static final class SnapshotConflict {
        private final Snapshot conflictingSnapshot;

        public SnapshotConflict(Snapshot conflictingSnapshot) {
            this.conflictingSnapshot = conflictingSnapshot;
        }

        public Snapshot getConflictingSnapshot() {
            return conflictingSnapshot;
        }
    }
}
