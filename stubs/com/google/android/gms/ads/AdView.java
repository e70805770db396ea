package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.AdService;

/**
 * Stand-in for the ads SDK's AdView (banner). loadAd loads an ad from the plain ad service; the answer
 * is posted, and once loaded the view shows a solid placeholder of the ad size with the word "Ad".
 */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdService.load(getContext(), error -> {
            // With no listener nothing is shown here; the SDK's AdView shows a loaded ad
            // regardless.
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
            addView(placeholder, new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
            listener.onAdLoaded();
        });
    }

    /** No answer reaches the listener after this. */
    public void destroy() {
        listener = null;
        removeAllViews();
    }

    /** This stand-in has no refresh timer to stop. */
    public void pause() {
    }

    public void resume() {
    }
}
