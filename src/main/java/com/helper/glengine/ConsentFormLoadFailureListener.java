package com.helper.glengine;

import sdk.FormLoadFailureCallback;
import consentapi.ConsentFormError;

public final class ConsentFormLoadFailureListener implements FormLoadFailureCallback {
	public final PluginHolder m_pluginHolder;

	public ConsentFormLoadFailureListener(PluginHolder pluginHolder) {
		m_pluginHolder = pluginHolder;
	}

	@Override
	public final void onLoadFailed(ConsentFormError formError) {
		FundingChoicesConsentSDKPlugin plugin = (FundingChoicesConsentSDKPlugin) m_pluginHolder.payload;

		plugin.m_loadStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.FINISHED_FAILED;

		EngineLog.e("Funding Choices",formError.message);

		plugin.SendEvent(plugin.m_eventOnFormLoadFailed);
	}
}
