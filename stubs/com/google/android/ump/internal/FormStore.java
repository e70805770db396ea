package com.google.android.ump.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.ump.ConsentForm;

/** Stand-in for the UMP SDK's form store: the form configuration and the loaded form. */
public final class FormStore {
    /** Provides the FormComponent. */
    public Provider formComponentProvider;
    public Executor executor;
    public final AtomicReference<FormConfiguration> formConfig = new AtomicReference<>();
    public final AtomicReference<ConsentForm> loadedForm = new AtomicReference<>();
}
