/*
 * Handles a successful consent form load. It stores the form on the plugin, marks the load as
 * succeeded, decides from the current consent status whether the form still has to be shown, and
 * then sends the success event. The plugin is taken from the holder's payload each time the
 * listener is called.
 */
package com.helper.glengine;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation.ConsentStatus;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener;

public final class ConsentFormLoadSuccessListener implements OnConsentFormLoadSuccessListener {
    public final PluginHolder m_pluginHolder;

    public ConsentFormLoadSuccessListener(PluginHolder pluginHolder) {
        m_pluginHolder = pluginHolder;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        FundingChoicesConsentSDKPlugin plugin = (FundingChoicesConsentSDKPlugin) m_pluginHolder.payload;

        FundingChoicesConsentSDKPlugin.setConsentForm(plugin, consentForm);

        plugin.m_loadStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.FINISHED_SUCCESS;

        // Only REQUIRED sets the show flag; UNKNOWN, NOT_REQUIRED and OBTAINED all clear it. The
        // helper's ShowFundingChoicesConsentForm reads this flag when no reload is requested.
        int status = plugin.m_consentInformation.getConsentStatus();

        if (status == ConsentStatus.REQUIRED) plugin.m_needShowConsent = true;
        else plugin.m_needShowConsent = false;

        // Sent last, after the form, the status and the flag are all in place.
        plugin.SendEvent(plugin.m_eventOnFormLoadSuccess);
    }
}
