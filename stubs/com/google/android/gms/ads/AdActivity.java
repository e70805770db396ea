package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowInsets;
import android.widget.Button;

import com.google.android.gms.internal.ads.InterstitialAdImpl;

/**
 * Stand-in for the ads SDK's own ad activity, in which a full-screen ad shows over the app. It shows
 * the ad being shown (InterstitialAdImpl.s_shown) as one plain button with the word "Ad": shown and impression when
 * it is created, clicked from the button, dismissed when it is destroyed. Back closes it.
 */
public class AdActivity extends Activity {
    private InterstitialAdImpl ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = InterstitialAdImpl.s_shown;
        Button button = new Button(this);
        button.setText("Ad");
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.DKGRAY);
        button.setOnClickListener(v -> ad.fullScreenContentCallback().onAdClicked());
        setContentView(button);
        if (ad.immersive)
            getWindow().getInsetsController().hide(WindowInsets.Type.systemBars());
        ad.fullScreenContentCallback().onAdShowedFullScreenContent();
        ad.fullScreenContentCallback().onAdImpression();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ad.fullScreenContentCallback().onAdDismissedFullScreenContent();
    }
}
