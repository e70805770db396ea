package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for the ads SDK's AdRequest: the extras the request carries, and the load error codes. */
public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public final Bundle extras;

    public AdRequest(Bundle extras) {
        this.extras = extras;
    }
}
