package configclient;

/** Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings. */
public class FetchSettings {
    public long fetchIntervalSeconds;
}
