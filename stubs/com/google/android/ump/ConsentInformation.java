package com.google.android.ump;

/** Stand-in for the UMP SDK's ConsentInformation: the consent state of this app on the device. */
public interface ConsentInformation {
    @ConsentStatus
    int getConsentStatus();

    /** Consent status values. */
    @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
