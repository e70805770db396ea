package com.google.android.ump.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation.ConsentStatus;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener;

/**
 * Stand-in for the UMP SDK's consent form: a plain dialog, "Consent" or "Do not consent". Either
 * answer stores the status "obtained" (3).
 */
public final class ConsentFormImpl implements ConsentForm {
    private final Context context;
    private final FormConfiguration config;
    private final FormStore store;

    public ConsentFormImpl(Context context, FormConfiguration config, FormStore store) {
        this.context = context;
        this.config = config;
        this.store = store;
    }

    /** Loads on the main thread: keeps itself in the store as the loaded form. */
    public void load(OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure) {
        if (config == null) {
            failure.onConsentFormLoadFailure(new InternalFormError(FormError.ErrorCode.INVALID_OPERATION, "No available form can be built.").toFormError());
            return;
        }
        store.loadedForm.set(this);
        success.onConsentFormLoadSuccess(this);
    }

    /** Shows the form; the listener is told when it closes. */
    @Override
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        DialogInterface.OnClickListener answer = (dialog, which) -> context.getSharedPreferences(ConsentState.FILE, Context.MODE_PRIVATE).edit()
                .putInt("consent_status", ConsentStatus.OBTAINED)
                .putInt("consent_type", which == DialogInterface.BUTTON_POSITIVE ? 2 : 1)
                .commit();
        // Each call shows a new dialog; the UMP SDK's form can be shown only once.
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("Can this app use your data to personalise the ads you see?")
                .setPositiveButton("Consent", answer)
                .setNegativeButton("Do not consent", answer)
                .setCancelable(false)
                .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
                .show();
    }
}
