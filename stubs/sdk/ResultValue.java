package sdk;

/** Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue: a value and where it came from. */
public class ResultValue {
    /** 0 = static (no value), 1 = default, 2 = remote (active). */
    public final int source;
    private final String value;

    public ResultValue(int source, String value) {
        this.source = source;
        this.value = value;
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        if (value.equals("true") || value.equals("1"))
            return true;
        if (value.equals("false") || value.equals("0"))
            return false;
        throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
    }
}
