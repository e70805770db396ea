package com.google.android.gms.common.data;

import android.graphics.Bitmap;

/** Stand-in for Play services' BitmapTeleporter: carries a bitmap to the service. */
public final class BitmapTeleporter {
    public final Bitmap bitmap;

    public BitmapTeleporter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
