package snapshots;

/** Stand-in for the Play Games SDK's saved-game contents: the bytes read at open, replaced by a0. */
public final class SnapshotContents {
    private byte[] bytes;

    public SnapshotContents(byte[] bytes) {
        this.bytes = bytes;
    }

    public void a0(byte[] content) {
        bytes = content.clone();
    }

    public byte[] readFully() {
        return bytes.clone();
    }
}
