package C;

import com.google.android.ump.FormError;
import com.google.android.ump.internal.ConsentInfoImpl;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;

/**
 * Stand-in for a merged SDK helper class that plays two roles: a plain holder (field {@link #i}:
 * the games client, or the insets-controller view holder) and, built with a ConsentInfoImpl, the
 * consent-info retry's failure callback, which clears the retry flag.
 */
public class t implements OnConsentInfoUpdateFailureListener {
    public Object i;
    private final ConsentInfoImpl info;

    public t() {
        this.info = null;
    }

    public t(ConsentInfoImpl info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        if (info != null)
            info.setRetryRequestInProgress(false);
    }
}
