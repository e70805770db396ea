package consentapi;

/** Stand-in for the UMP SDK's FormError: an error code and its message. */
public class ConsentFormError {
    public final int errorCode;
    public final String message;

    public ConsentFormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
