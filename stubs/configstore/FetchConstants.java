package configstore;

/** Stand-in for Firebase Remote Config's fetch constants: the fetch back-off intervals, unused here. */
public final class FetchConstants {
    public static final int[] intervals = {};
}
