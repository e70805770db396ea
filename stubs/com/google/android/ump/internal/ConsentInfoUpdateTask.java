/*
 * Decides consent from the default locale's country rather than asking a server, then records that
 * country, the status and the privacy-options requirement in the consent preferences before
 * posting success.
 */
package com.google.android.ump.internal;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Locale;
import java.util.Set;

import com.google.android.ump.ConsentInformation.ConsentStatus;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;

/**
 * Stand-in for the UMP SDK's consent info update, run on the background executor. Consent is
 * required (2) on a device whose country is in the EEA, the UK or Switzerland, else not required
 * (1); a stored answer is kept. The listeners are told on the main thread.
 */
public final class ConsentInfoUpdateTask implements Runnable {
    private static final Set<String> REGULATED = Set.of(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
            "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH");

    private final ConsentComponent component;
    private final Activity activity;
    private final OnConsentInfoUpdateSuccessListener success;
    private final OnConsentInfoUpdateFailureListener failure;

    /**
     * The request parameters are dropped here, so under-age tagging has no effect, unlike the UMP
     * SDK, which sends it with the consent info request.
     */
    public ConsentInfoUpdateTask(ConsentComponent component, Activity activity, ConsentRequestParameters params,
                                 OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        this.component = component;
        this.activity = activity;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        try {
            if (activity.isFinishing()) {
                MainThread.handler.post(() -> failure.onConsentInfoUpdateFailure(new InternalFormError(FormError.ErrorCode.INVALID_OPERATION, "The activity is finishing.").toFormError()));
                return;
            }
            ConsentInfoImpl info = (ConsentInfoImpl) component.consentInfoProvider.get();
            String country = Locale.getDefault().getCountry();
            boolean required = REGULATED.contains(country);
            SharedPreferences preferences = info.state.preferences;
            SharedPreferences.Editor editor = preferences.edit().putString("stored_info", country);
            if (!preferences.contains("consent_status"))
                editor.putInt("consent_status", required ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED);
            editor.putInt("privacy_options_requirement_status", required ? 1 : 2).commit();
            info.formStore.formConfig.set(new FormConfiguration());
            MainThread.handler.post(success::onConsentInfoUpdateSuccess);
        } catch (RuntimeException e) {
            MainThread.handler.post(() -> failure.onConsentInfoUpdateFailure(new InternalFormError(FormError.ErrorCode.INTERNAL_ERROR, e.toString()).toFormError()));
        }
    }
}
