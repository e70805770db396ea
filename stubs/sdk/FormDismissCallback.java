package sdk;

import consentapi.ConsentFormError;

/** Stand-in for the UMP SDK's OnConsentFormDismissedListener: the error is null when the form was answered. */
public interface FormDismissCallback {
    void onFormDismissed(ConsentFormError error);
}
