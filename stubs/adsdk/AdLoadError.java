package adsdk;

/** Stand-in for the ads SDK's LoadAdError: an error code and its message. */
public class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
