package com.google.android.ump.internal;

/** Stand-in for the UMP SDK's form component holder: {@link #factory} is the form factory's wiring. */
public final class FormComponent {
    public final ConsentComponent factory;

    public FormComponent(ConsentComponent factory) {
        this.factory = factory;
    }
}
