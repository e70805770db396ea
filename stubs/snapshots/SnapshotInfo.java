package snapshots;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play Games SDK's saved-game metadata. */
public final class SnapshotInfo implements Parcelable {
    public static final Creator<SnapshotInfo> CREATOR = new Creator<SnapshotInfo>() {
        @Override
        public SnapshotInfo createFromParcel(Parcel in) {
            return new SnapshotInfo(in.readString(), in.readString(), in.readLong(), in.readLong(), in.readLong());
        }

        @Override
        public SnapshotInfo[] newArray(int size) {
            return new SnapshotInfo[size];
        }
    };

    private final String uniqueName;
    private final String description;
    private final long playedTime;
    private final long progressValue;
    private final long lastModified;

    public SnapshotInfo(String uniqueName, String description, long playedTime, long progressValue, long lastModified) {
        this.uniqueName = uniqueName;
        this.description = description;
        this.playedTime = playedTime;
        this.progressValue = progressValue;
        this.lastModified = lastModified;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uniqueName);
        out.writeString(description);
        out.writeLong(playedTime);
        out.writeLong(progressValue);
        out.writeLong(lastModified);
    }

    @Override
    public String toString() {
        return "SnapshotInfo{" + uniqueName + ", " + description + ", " + playedTime + ", " + progressValue + "}";
    }
}
