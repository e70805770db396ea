package androidx.fragment.app;

/** Stand-in for an androidx helper that passes an SDK status code through unchanged. */
public final class f_2 {
    public static int c(int value) {
        return value;
    }
}
