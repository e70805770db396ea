package adsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Stand-in for the ad server behind the ads SDK. It serves a plain ad when the device has an
 * active network, else fails with code 2 (network error). The answer (null for an ad, or the
 * error) is posted to the main looper.
 */
public final class AdService {
    public static void load(Context context, Consumer<AdLoadError> answer) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        AdLoadError error = cm != null && cm.getActiveNetwork() != null ? null : new AdLoadError(2, "Network error.");
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(error));
    }
}
