package u1;

import com.google.android.ump.FormError;

/** Stand-in for the UMP SDK's internal error, turned into a form error by {@link #a()}. */
public final class P_2 {
    private final int code;
    private final String message;

    public P_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError a() {
        return new FormError(code, message);
    }
}
