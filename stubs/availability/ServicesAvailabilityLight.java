package availability;

/** Stand-in for Play services' availability constants: the client library's version code. */
public final class ServicesAvailabilityLight {
    public static final int versionCode = 12451000;
}
