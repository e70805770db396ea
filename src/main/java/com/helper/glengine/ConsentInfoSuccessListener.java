/*
 * Handles a successful consent information update. It marks the request finished, sends the update
 * notification unless consent is still required, and then starts a form load when a form
 * configuration is held.
 */
package com.helper.glengine;

import com.google.android.ump.ConsentInformation.ConsentStatus;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.internal.ConsentInfoImpl;

public final class ConsentInfoSuccessListener implements OnConsentInfoUpdateSuccessListener {
	public final FundingChoicesConsentSDKPlugin m_plugin;

	public ConsentInfoSuccessListener(FundingChoicesConsentSDKPlugin plugin) {
		m_plugin = plugin;
	}

	@Override
	public final void onConsentInfoUpdateSuccess() {
		FundingChoicesConsentSDKPlugin plugin = m_plugin;

		plugin.m_consentInfoRequestStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.FINISHED_SUCCESS;

		// UNKNOWN, NOT_REQUIRED and OBTAINED notify at once; REQUIRED skips the notification here.
		if (plugin.m_consentInformation.getConsentStatus() != ConsentStatus.REQUIRED) FundingChoicesConsentSDKPlugin.notifyUpdateConsent(plugin);

		// The form is loaded only while the form configuration is still held; a reset clears it to
		// null.
		if	(((ConsentInfoImpl) plugin.m_consentInformation)
				.formStore.formConfig.get() != null) {
			// false is the same isFatalReload flag that the helper's LoadConsentForm forwards.
			plugin.LoadForm(false);
		}
	}
}
