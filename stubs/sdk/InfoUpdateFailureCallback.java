package sdk;

import consentapi.ConsentFormError;

/** Stand-in for the UMP SDK's OnConsentInfoUpdateFailureListener. */
public interface InfoUpdateFailureCallback {
    void onFailure(ConsentFormError error);
}
