package com.google.android.ump.internal;

import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;

/** Stand-in for the UMP SDK's task that tells a dismiss listener why no form was shown. */
public final class FormNotShownTask implements Runnable {
    private static final String[] MESSAGES = {
            "No consent information. Request it first.",
            "No form configuration yet. Request consent information first.",
            "Consent form is not required.",
            "No loaded form. Load a form first."
    };
    private final OnConsentFormDismissedListener listener;
    private final int code;

    public FormNotShownTask(OnConsentFormDismissedListener listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        listener.onConsentFormDismissed(new InternalFormError(code, MESSAGES[code]).toFormError());
    }
}
