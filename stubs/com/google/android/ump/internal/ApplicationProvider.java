package com.google.android.ump.internal;

/** Stand-in for the UMP SDK's provider of a fixed dependency: the application. */
public final class ApplicationProvider extends InstanceProvider {
    public ApplicationProvider(Object value) {
        super(value);
    }
}
