package com.google.android.ump.internal;

import android.content.Context;

/** Stand-in for the UMP SDK's provider of the application context, from a context provider. */
public final class ApplicationContextProvider extends Provider {
    private final InstanceProvider context;

    public ApplicationContextProvider(InstanceProvider context, int kind) {
        this.context = context;
    }

    @Override
    public Object get() {
        return ((Context) context.get()).getApplicationContext();
    }
}
