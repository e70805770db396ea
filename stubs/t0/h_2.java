package t0;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import adsdk.AdEventListener;
import adsdk.AdService;

/**
 * Stand-in for the ads SDK's AdView (banner). b loads an ad from the plain ad service; the answer
 * is posted, and once loaded the view shows a solid placeholder of the ad size with the word "Ad".
 */
public class h_2 extends FrameLayout {
    private g_2 adSize;
    private String adUnitId;
    private AdEventListener listener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdEventListener adListener) {
        listener = adListener;
    }

    /** Load. */
    public void b(f_2 request) {
        AdService.load(getContext(), error -> {
            if (listener == null)
                return;
            if (error != null) {
                listener.onAdFailedToLoad(error);
                return;
            }
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(Color.DKGRAY);
            addView(placeholder, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
            listener.onAdLoaded();
        });
    }

    /** Destroy: no answer reaches the listener after this. */
    public void a() {
        listener = null;
        removeAllViews();
    }

    /** Pause: this stand-in has no refresh timer to stop. */
    public void c() {
    }

    /** Resume. */
    public void d() {
    }
}
