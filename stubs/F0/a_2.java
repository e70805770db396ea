package F0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.AdService;
import com.google.android.gms.internal.ads.Ha;

import adsinterstitial.InterstitialLoadCallback;

/** Stand-in for the ads SDK's InterstitialAd: a loads one from the plain ad service, b shows it. */
public abstract class a_2 {
    public static void a(Context context, String unitId, AdRequest request, InterstitialLoadCallback callback) {
        AdService.load(context, error -> {
            if (error == null)
                callback.onAdLoaded(new Ha());
            else
                callback.onAdFailedToLoad(error);
        });
    }

    public abstract void b(Activity activity);
}
