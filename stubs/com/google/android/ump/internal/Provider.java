package com.google.android.ump.internal;

/** Stand-in for the UMP SDK's dependency provider: {@link #get()} gives the provided object. */
public abstract class Provider {
    public abstract Object get();

    /** A provider that asks p once and then keeps its answer. */
    public static Provider cached(Provider p) {
        return new Provider() {
            private boolean done;
            private Object value;

            @Override
            public synchronized Object get() {
                if (!done) {
                    value = p.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
