package u1;

import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;

/** Stand-in for the UMP SDK's task that tells a dismiss callback why no form was shown. */
public final class k_2 implements Runnable {
    private static final String[] MESSAGES = {
            "No consent information. Request it first.",
            "No form configuration yet. Request consent information first.",
            "Consent form is not required.",
            "No loaded form. Load a form first."
    };
    private final OnConsentFormDismissedListener callback;
    private final int code;

    public k_2(OnConsentFormDismissedListener callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onConsentFormDismissed(new P_2(code, MESSAGES[code]).a());
    }
}
