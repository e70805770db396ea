package availability;

/** Stand-in for Play services' version constants: the lowest Play services version the client accepts. */
public final class ServicesVersion {
    public static final int minimum = ServicesAvailabilityLight.versionCode;
}
