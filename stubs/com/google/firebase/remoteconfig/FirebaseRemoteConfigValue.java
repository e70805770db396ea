package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue: a value and where it came from. */
public class FirebaseRemoteConfigValue {
    /** One of FirebaseRemoteConfig's VALUE_SOURCE_* constants. */
    private final int source;
    private final String value;

    FirebaseRemoteConfigValue(int source, String value) {
        this.source = source;
        this.value = value;
    }

    public int getSource() {
        return source;
    }

    public String asString() {
        return value;
    }

    /**
     * Static-source "" throws here; Firebase returns false.
     */
    public boolean asBoolean() {
        if (value.equals("true") || value.equals("1"))
            return true;
        if (value.equals("false") || value.equals("0"))
            return false;
        throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
    }
}
