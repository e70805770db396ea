package com.google.android.ump.internal;

/** Stand-in for the UMP SDK's provider of a fixed instance. */
public class InstanceProvider extends Provider {
    private final Object value;

    public InstanceProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
