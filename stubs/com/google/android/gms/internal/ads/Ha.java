package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.WindowInsets;
import android.widget.Button;

import adsdk.FullScreenAdCallback;
import adsremote.RemoteFullScreenCallbackAdapter;
import adsremote.RemoteInterstitialAd;

/**
 * Stand-in for the ads SDK's interstitial implementation. b shows the plain ad as a full-screen
 * dialog with one button: shown and impression when it shows, clicked from the button, dismissed
 * when it closes, all reported through the callback set on the remote ad c.
 */
public final class Ha extends F0.a_2 {
    public adsremote.RemoteInterstitialAd c = new RemoteInterstitialAd() {
        @Override
        public void setImmersiveMode(boolean on) {
            immersive = on;
        }

        @Override
        public void setFullScreenContentCallback(RemoteFullScreenCallbackAdapter adapter) {
            callback = adapter;
        }
    };

    private boolean immersive = false;
    private RemoteFullScreenCallbackAdapter callback;

    @Override
    public void b(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Button button = new Button(activity);
        button.setText("Ad");
        button.setBackgroundColor(Color.DKGRAY);
        button.setOnClickListener(v -> report().onAdClicked());
        dialog.setContentView(button);
        dialog.setOnShowListener(d -> {
            report().onAdShown();
            report().onAdImpression();
        });
        dialog.setOnDismissListener(d -> report().onAdDismissed());
        dialog.show();
        if (immersive)
            dialog.getWindow().getInsetsController().hide(WindowInsets.Type.systemBars());
    }

    private FullScreenAdCallback report() {
        return callback != null ? callback.callback : new FullScreenAdCallback() { };
    }
}
