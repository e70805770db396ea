package games;

import android.app.Application;
import android.content.Context;

/** Stand-in for the Play Games SDK's initializer: {@link #sdk} holds the application once initialized. */
public final class PlayGamesSdkHolder {
    public static Object sdk;

    public static void initialize(Context context) {
        sdk = context.getApplicationContext();
    }

    public static Application getApplication() {
        return (Application) sdk;
    }
}
