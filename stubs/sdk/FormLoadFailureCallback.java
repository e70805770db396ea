package sdk;

import consentapi.ConsentFormError;

/** Stand-in for the UMP SDK's OnConsentFormLoadFailureListener. */
public interface FormLoadFailureCallback {
    void onLoadFailed(ConsentFormError error);
}
