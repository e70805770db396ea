package com.google.android.ump.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/** Stand-in for the UMP SDK's cleaner of the values it wrote into the app's default preferences. */
public final class StoredValues {
    public static void resetAll(Context context, Set<String> keys) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit();
        for (String key : keys)
            editor.remove(key);
        editor.commit();
    }
}
