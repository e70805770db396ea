package consentstore;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import u1.b_2;
import u1.m_2;

/**
 * Stand-in for the UMP SDK's ConsentInformation implementation: statuses read from the stored
 * state, and the flags of the request and of its retry.
 */
public class ConsentInfoImpl implements ConsentInformation {
    public final Object lock = new Object();
    public boolean requestFlag;
    public ConsentRequestParameters requestParams;
    public final b_2 component;
    public final m_2 requestParametersHolder;
    public final ConsentState state;
    /** A retry of the request is running. */
    public boolean g;

    public ConsentInfoImpl(Context context, b_2 component, m_2 requestParametersHolder) {
        this.component = component;
        this.requestParametersHolder = requestParametersHolder;
        this.state = new ConsentState(context);
    }

    public boolean hasStoredState() {
        return state.preferences.contains("stored_info");
    }

    @Override
    public int getConsentStatus() {
        return hasStoredState() ? state.preferences.getInt("consent_status", 0) : 0;
    }

    /** 1 = the privacy options entry point is required, 2 = not required, 0 = unknown. */
    public int getPrivacyOptionsStatus() {
        return hasStoredState() ? state.preferences.getInt("privacy_options_requirement_status", 0) : 0;
    }

    /** Whether consent info was requested. */
    public boolean d() {
        synchronized (lock) {
            return requestFlag;
        }
    }

    /** Whether a retry is running. */
    public boolean e() {
        synchronized (lock) {
            return g;
        }
    }

    public void c(boolean retrying) {
        synchronized (lock) {
            g = retrying;
        }
    }
}
