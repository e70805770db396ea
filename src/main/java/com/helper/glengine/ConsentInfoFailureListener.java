/*
 * Handles a failed consent information update: it marks the request as failed, logs the error and
 * sends the update-failed event. It holds the plugin directly, where the form listeners go through
 * a PluginHolder.
 */
package com.helper.glengine;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;
import com.google.android.ump.FormError;

public final class ConsentInfoFailureListener implements OnConsentInfoUpdateFailureListener {
    public final FundingChoicesConsentSDKPlugin m_plugin;

    public ConsentInfoFailureListener(FundingChoicesConsentSDKPlugin m_plugin) {
        this.m_plugin = m_plugin;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        FundingChoicesConsentSDKPlugin plugin = m_plugin;

        // Set before the event, so GetConsentInfoRequestStatus returns 3 (FINISHED_FAILED) from
        // then on.
        plugin.m_consentInfoRequestStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.FINISHED_FAILED;

        EngineLog.e("Funding Choices",formError.getMessage());

        plugin.SendEvent(plugin.m_eventOnUpdateConsentFailed);
    }
}
