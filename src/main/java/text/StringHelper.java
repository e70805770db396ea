package text;

/**
 * String helpers for the plugins.
 */
public final class StringHelper {
    public static String concat(String a, String b) {
        // A null argument becomes the text "null".
        return a + b;
    }
}
