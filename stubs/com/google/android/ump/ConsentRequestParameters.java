package com.google.android.ump;

/** Stand-in for the UMP SDK's ConsentRequestParameters: the options of a consent info request. */
public class ConsentRequestParameters {
    public final int kind;
    public final boolean tagForUnderAgeOfConsent;

    public ConsentRequestParameters(int kind, boolean tagForUnderAgeOfConsent) {
        this.kind = kind;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }
}
