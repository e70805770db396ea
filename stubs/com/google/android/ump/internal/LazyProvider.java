package com.google.android.ump.internal;

/** Stand-in for the UMP SDK's lazy provider: asks its source once. */
public final class LazyProvider extends Provider {
    private final Provider source;

    public LazyProvider(Provider scope, Provider source, int kind, boolean eager) {
        this.source = Provider.cached(source);
    }

    @Override
    public Object get() {
        return source.get();
    }
}
