package com.google.android.ump.internal;

/** Stand-in for the UMP SDK's delegating provider: its target {@link #delegate} is set once, later. */
public final class DelegatingProvider extends Provider {
    public Provider delegate;

    @Override
    public Object get() {
        return delegate.get();
    }
}
