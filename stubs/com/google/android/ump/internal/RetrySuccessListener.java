package com.google.android.ump.internal;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;

/** Stand-in for the UMP SDK's success callback of the consent-info retry, which clears the retry flag. */
public final class RetrySuccessListener implements OnConsentInfoUpdateSuccessListener {
    private final ConsentInfoImpl info;

    public RetrySuccessListener(ConsentInfoImpl info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        info.setRetryRequestInProgress(false);
    }
}
