package com.google.android.ump;

import android.app.Activity;

/** Stand-in for the UMP SDK's ConsentForm: a loaded form that can be shown once. */
public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    /** The error is null when the form was answered. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
