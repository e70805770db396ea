/*
 * Static @Keep entry points over the consent plugin stored by InitFundingChoicesConsentSDKHelper,
 * returning UMP state as ints and booleans. Some methods forward to the plugin. Others read the
 * plugin's ConsentInfoImpl directly: its stored preferences, its form store and its request lock.
 * Every method dereferences s_plugin, so the init call must come before any other.
 */
package com.helper.glengine;

import android.content.SharedPreferences;

import androidx.annotation.Keep;

import java.util.HashSet;

import com.google.android.ump.ConsentInformation.ConsentStatus;
import com.google.android.ump.internal.ConsentInfoImpl;
import com.google.android.ump.internal.ConsentState;
import com.google.android.ump.internal.StatusCodes;
import com.google.android.ump.internal.StoredValues;

@Keep
@SuppressWarnings("unused")
public class FundingChoicesConsentSDKHelper {

    /**
     * Ordinals 0 to 3 are what GetConsentInfoRequestStatus and GetConsentFormLoadStatus return, so
     * reordering these constants changes the values callers see.
     */
    public enum UpdateThreadStatus {
        STOPPED,
        RUNNING,
        FINISHED_SUCCESS,
        FINISHED_FAILED,
    }

    public enum AdConsentType {
        NONE,
        LIMITED_ADS,
        NON_PERSONALIZED,
        PERSONALIZED
    }

    static FundingChoicesConsentSDKPlugin s_plugin = null;

    @Keep
    public static void InitFundingChoicesConsentSDKHelper(FundingChoicesConsentSDKPlugin plugin) {
        s_plugin = plugin;
    }

    @Keep
    public static boolean RequestConsentInfo() {
        return s_plugin.GetConsent();
    }

    @Keep
    public static boolean LoadConsentForm(boolean isFatalReload) {
        return s_plugin.LoadForm(isFatalReload);
    }

    @Keep
    public static boolean ShowFundingChoicesConsentForm(boolean needLoadForm,boolean allowExternalRequest) {
        // With no load requested and no pending need to show, it returns false without calling the
        // plugin.
        if (needLoadForm || s_plugin.m_needShowConsent)
            return s_plugin.ShowForm(needLoadForm,allowExternalRequest);
        return false;
    }

    @Keep
    public static int GetFundingChoicesConsentStatus() {
        if (s_plugin.m_consentInformation == null) return 0;

        // Maps UNKNOWN 0, NOT_REQUIRED 1, REQUIRED 2 and OBTAINED 3; any other value falls through
        // to 0.
        switch (s_plugin.m_consentInformation.getConsentStatus())
        {
            case ConsentStatus.UNKNOWN:
                return 0;
            case ConsentStatus.NOT_REQUIRED:
                return 1;
            case ConsentStatus.REQUIRED:
                return 2;
            case ConsentStatus.OBTAINED:
                return 3;
        }

        return 0;
    }

    @Keep
    public static int GetConsentInfoRequestStatus() {
        return s_plugin.m_consentInfoRequestStatus.ordinal();
    }

    @Keep
    public static int GetConsentFormLoadStatus() {
        return s_plugin.m_loadStatus.ordinal();
    }

    @Keep
    public static boolean ConsentFormIsVisible() {
        return s_plugin.ConsentFormIsVisible();
    }

    @Keep
    public static boolean CanRequestAds() {
        if (s_plugin.m_consentInformation != null) {
            ConsentInfoImpl consentInformation = (ConsentInfoImpl) s_plugin.m_consentInformation;

            ConsentState consentState = consentInformation.state;

            // A stored misconfiguration flag allows ads whatever the consent status is.
            if (consentState.preferences.getBoolean("is_pub_misconfigured", false)) {
                return true;
            } else {
                // The stored status is read only when state has been stored, otherwise UNKNOWN. A
                // stored OBTAINED gives true; REQUIRED or UNKNOWN gives false.
                int internalStatus = consentInformation.hasStoredState() ? consentState.preferences.getInt("consent_status", ConsentStatus.UNKNOWN) : ConsentStatus.UNKNOWN;

                return internalStatus == ConsentStatus.NOT_REQUIRED || internalStatus == ConsentStatus.OBTAINED;
            }
        }
        return false;
    }

    @Keep
    public static int GetConsentButtonRequiredStatus() {
        if (s_plugin.m_consentInformation != null) {
            // The two codes are swapped: 1 returns 2, 2 returns 1, and any other code, or no
            // consent information, returns 0.
            int result = StatusCodes.of(((ConsentInfoImpl) s_plugin.m_consentInformation).getPrivacyOptionsStatus());
            if (result == 1) {
                return 2;
            }
            else if (result == 2) {
                return 1;
            }
        }
        return 0;
    }

    @Keep
    public static boolean ResetFundingChoicesConsentStatus() {
        // Without consent information nothing is reset and false is returned.
        if (s_plugin.m_consentInformation == null) return false;

        ConsentInfoImpl consentInformation = (ConsentInfoImpl) s_plugin.m_consentInformation;

        // Clearing the form configuration stops the success listener from auto-loading the form.
        consentInformation.formStore.formConfig.set(null);

        ConsentState consentState = consentInformation.state;

        SharedPreferences sharedPreferences = consentState.preferences;

        HashSet resettables = consentState.resettables;

        // Runs before resettables.clear() because it reads that set; clearing first would leave
        // nothing to reset.
        StoredValues.resetAll(consentState.context, resettables);

        resettables.clear();

        // commit is synchronous, so the keys are gone before requestStarted is cleared.
        sharedPreferences.edit().remove("stored_info").remove("consent_status").remove("consent_type").remove("privacy_options_requirement_status").remove("is_pub_misconfigured").remove("written_values").commit();

        // requestStarted is cleared while holding consentInformation.lock, and true is returned
        // once the whole reset is done.
        synchronized (consentInformation.lock)
        {
            consentInformation.requestStarted = false;
            return true;
        }
    }
}
