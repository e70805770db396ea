package adserror;

/** Stand-in for the ads SDK's AdError given when a full-screen ad fails to show. */
public class AdShowError {
    public final int code;
    public final String message;

    public AdShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
