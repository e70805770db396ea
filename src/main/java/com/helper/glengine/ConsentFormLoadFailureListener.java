/*
 * Handles a failed consent form load: it marks the plugin's load status as failed, logs the error
 * and sends the form-load-failed event. The plugin is read from the holder's payload at call time,
 * so the payload must hold a FundingChoicesConsentSDKPlugin by then.
 */
package com.helper.glengine;

import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener;
import com.google.android.ump.FormError;

public final class ConsentFormLoadFailureListener implements OnConsentFormLoadFailureListener {
	public final PluginHolder m_pluginHolder;

	public ConsentFormLoadFailureListener(PluginHolder pluginHolder) {
		m_pluginHolder = pluginHolder;
	}

	@Override
	public final void onConsentFormLoadFailure(FormError formError) {
		FundingChoicesConsentSDKPlugin plugin = (FundingChoicesConsentSDKPlugin) m_pluginHolder.payload;

		// Set before the event is sent, so a status read after the event gives FINISHED_FAILED
		// (ordinal 3).
		plugin.m_loadStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.FINISHED_FAILED;

		EngineLog.e("Funding Choices",formError.getMessage());

		plugin.SendEvent(plugin.m_eventOnFormLoadFailed);
	}
}
