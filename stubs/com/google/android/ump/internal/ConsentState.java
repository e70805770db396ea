package com.google.android.ump.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

/** Stand-in for the UMP SDK's consent store: its private preferences file and the keys it wrote for others. */
public class ConsentState {
    public static final String FILE = "consent_info";

    public final Context context;
    public final SharedPreferences preferences;
    public final HashSet<String> resettables;

    public ConsentState(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        this.resettables = new HashSet<>(preferences.getStringSet("written_values", new HashSet<>()));
    }
}
