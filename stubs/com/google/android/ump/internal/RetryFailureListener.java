package com.google.android.ump.internal;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.FormError;

/** Stand-in for the UMP SDK's failure callback of the consent-info retry, which clears the retry flag. */
public final class RetryFailureListener implements OnConsentInfoUpdateFailureListener {
    private final ConsentInfoImpl info;

    public RetryFailureListener(ConsentInfoImpl info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        info.setRetryRequestInProgress(false);
    }
}
