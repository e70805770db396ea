package sdk;

import consentapi.ConsentFormInstance;

/** Stand-in for the UMP SDK's OnConsentFormLoadSuccessListener. */
public interface FormLoadSuccessCallback {
    void onLoaded(ConsentFormInstance form);
}
