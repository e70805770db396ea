package com.google.android.ump.internal;

import com.google.android.ump.FormError;

/** Stand-in for the UMP SDK's internal error, turned into a form error by {@link #toFormError()}. */
public final class InternalFormError {
    private final int code;
    private final String message;

    public InternalFormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError toFormError() {
        return new FormError(code, message);
    }
}
