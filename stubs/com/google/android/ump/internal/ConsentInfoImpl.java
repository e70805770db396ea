package com.google.android.ump.internal;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/**
 * Stand-in for the UMP SDK's ConsentInformation implementation: statuses read from the stored
 * state, and the flags of the request and of its retry.
 */
public class ConsentInfoImpl implements ConsentInformation {
    public final Object lock = new Object();
    public boolean requestStarted;
    public ConsentRequestParameters requestParams;
    public final ConsentComponent component;
    public final FormStore formStore;
    public final ConsentState state;
    /** A retry of the request is running. */
    public boolean retryRequestInProgress;

    public ConsentInfoImpl(Context context, ConsentComponent component, FormStore formStore) {
        this.component = component;
        this.formStore = formStore;
        this.state = new ConsentState(context);
    }

    public boolean hasStoredState() {
        return state.preferences.contains("stored_info");
    }

    @Override
    public int getConsentStatus() {
        return hasStoredState() ? state.preferences.getInt("consent_status", ConsentStatus.UNKNOWN) : ConsentStatus.UNKNOWN;
    }

    /** 1 = the privacy options entry point is required, 2 = not required, 0 = unknown. */
    public int getPrivacyOptionsStatus() {
        return hasStoredState() ? state.preferences.getInt("privacy_options_requirement_status", 0) : 0;
    }

    /** Whether consent info was requested. */
    public boolean consentInfoUpdateHasBeenCalled() {
        synchronized (lock) {
            return requestStarted;
        }
    }

    /** Whether a retry is running. */
    public boolean retryRequestIsInProgress() {
        synchronized (lock) {
            return retryRequestInProgress;
        }
    }

    public void setRetryRequestInProgress(boolean retrying) {
        synchronized (lock) {
            retryRequestInProgress = retrying;
        }
    }
}
