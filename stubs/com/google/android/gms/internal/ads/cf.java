package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Locale;
import java.util.Set;

import com.google.android.ump.ConsentRequestParameters;
import consentstore.ConsentInfoImpl;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import u1.L;
import u1.P_2;
import u1.b_2;
import u1.n_2;
import u1.y_2;

/**
 * Stand-in for the UMP SDK's consent info update, run on the background executor. Consent is
 * required (2) on a device whose country is in the EEA, the UK or Switzerland, else not required
 * (1); a stored answer is kept. The callbacks are told on the main thread.
 */
public final class cf implements Runnable {
    private static final Set<String> REGULATED = Set.of(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
            "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH");

    private final b_2 component;
    private final Activity activity;
    private final OnConsentInfoUpdateSuccessListener success;
    private final OnConsentInfoUpdateFailureListener failure;

    public cf(b_2 component, Activity activity, ConsentRequestParameters params,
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
                y_2.a.post(() -> failure.onConsentInfoUpdateFailure(new P_2(3, "The activity is finishing.").a()));
                return;
            }
            ConsentInfoImpl info = (ConsentInfoImpl) ((L) component.o).a_4();
            String country = Locale.getDefault().getCountry();
            boolean required = REGULATED.contains(country);
            SharedPreferences preferences = info.state.preferences;
            SharedPreferences.Editor editor = preferences.edit().putString("stored_info", country);
            if (!preferences.contains("consent_status"))
                editor.putInt("consent_status", required ? 2 : 1);
            editor.putInt("privacy_options_requirement_status", required ? 1 : 2).commit();
            info.requestParametersHolder.parameters.set(new n_2());
            y_2.a.post(success::onConsentInfoUpdateSuccess);
        } catch (RuntimeException e) {
            y_2.a.post(() -> failure.onConsentInfoUpdateFailure(new P_2(1, e.toString()).a()));
        }
    }
}
