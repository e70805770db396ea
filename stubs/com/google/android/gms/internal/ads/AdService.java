package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

/**
 * Stand-in for the ad server behind the ads SDK. It serves a plain ad when the device has an
 * active network, else fails with code 2 (AdRequest.ERROR_CODE_NETWORK_ERROR). The answer (null for
 * an ad, or the error) is posted to the main looper.
 */
public final class AdService {
    public static void load(Context context, Consumer<LoadAdError> answer) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        LoadAdError error = cm != null && cm.getActiveNetwork() != null ? null : new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network error.");
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(error));
    }
}
