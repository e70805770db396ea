package sdk;

/** Stand-in for the UMP SDK's OnConsentInfoUpdateSuccessListener. */
public interface InfoUpdateSuccessCallback {
    void onSuccess();
}
