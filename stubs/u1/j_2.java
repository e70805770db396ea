package u1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.ump.ConsentForm;
import consentstore.ConsentState;
import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener;

/**
 * Stand-in for the UMP SDK's consent form: a plain dialog, "Consent" or "Do not consent". Either
 * answer stores the status "obtained" (3).
 */
public final class j_2 implements ConsentForm {
    private final Context context;
    private final n_2 config;
    private final m_2 store;

    public j_2(Context context, n_2 config, m_2 store) {
        this.context = context;
        this.config = config;
        this.store = store;
    }

    /** Loads on the main thread: keeps itself in the store as the loaded form. */
    public void b(OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure) {
        if (config == null) {
            failure.onConsentFormLoadFailure(new P_2(3, "No available form can be built.").a());
            return;
        }
        store.d.set(this);
        success.onConsentFormLoadSuccess(this);
    }

    /** Shows the form; the callback is told when it closes. */
    @Override
    public void show(Activity activity, OnConsentFormDismissedListener callback) {
        DialogInterface.OnClickListener answer = (dialog, which) -> context.getSharedPreferences(ConsentState.FILE, Context.MODE_PRIVATE).edit()
                .putInt("consent_status", 3)
                .putInt("consent_type", which == DialogInterface.BUTTON_POSITIVE ? 2 : 1)
                .commit();
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("Can this app use your data to personalise the ads you see?")
                .setPositiveButton("Consent", answer)
                .setNegativeButton("Do not consent", answer)
                .setCancelable(false)
                .setOnDismissListener(dialog -> callback.onConsentFormDismissed(null))
                .show();
    }
}
