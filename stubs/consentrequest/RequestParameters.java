package consentrequest;

/** Stand-in for the UMP SDK's ConsentRequestParameters: the options of a consent info request. */
public class RequestParameters {
    public final int kind;
    public final boolean underAgeOfConsent;

    public RequestParameters(int kind, boolean underAgeOfConsent) {
        this.kind = kind;
        this.underAgeOfConsent = underAgeOfConsent;
    }
}
