package com.google.android.gms.games;

import android.app.Application;
import android.content.Context;

/** Stand-in for the Play Games SDK's initializer: {@link #application} holds the application once initialized. */
public final class PlayGamesSdk {
    public static Application application;

    public static void initialize(Context context) {
        application = (Application) context.getApplicationContext();
    }

    public static Application getApplication() {
        return application;
    }
}
