package com.google.android.ump.internal;

import android.content.Context;

/**
 * Stand-in for the UMP SDK's form factory provider: kind 3 builds the consent form from the
 * context, the form store and the form configuration; kind 4 gives what its delegate provides.
 * The application and the two other providers are taken and not used.
 */
public final class ConsentFormFactory extends Provider {
    private final Provider store, context, configurationOrDelegate;
    private final int kind;

    public ConsentFormFactory(Provider application, Provider store, Provider context, Provider other,
                              Provider configurationOrDelegate, Provider more, int kind) {
        this.store = store;
        this.context = context;
        this.configurationOrDelegate = configurationOrDelegate;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 3)
            return new ConsentFormImpl((Context) context.get(), (FormConfiguration) configurationOrDelegate.get(), (FormStore) store.get());
        return configurationOrDelegate.get();
    }
}
