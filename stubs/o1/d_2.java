package o1;

import android.net.Uri;

import com.google.android.gms.common.data.BitmapTeleporter;

/** Stand-in for the Play Games SDK's saved-game metadata change; a null value leaves that field as it was. */
public final class d_2 {
    public final String description;
    public final Long playedTime;
    public final BitmapTeleporter cover;
    public final Long progressValue;

    public d_2(String description, Long playedTime, BitmapTeleporter cover, Uri coverUri, Long progressValue) {
        this.description = description;
        this.playedTime = playedTime;
        this.cover = cover;
        this.progressValue = progressValue;
    }
}
