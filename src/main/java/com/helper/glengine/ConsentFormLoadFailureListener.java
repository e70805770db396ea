package com.helper.glengine;

import sdk.FormLoadFailureCallback;
import sdk.ResultValue;

public final class ConsentFormLoadFailureListener implements FormLoadFailureCallback {
	public final PluginHolder m_pluginHolder;

	public ConsentFormLoadFailureListener(PluginHolder pluginHolder) {
		m_pluginHolder = pluginHolder;
	}

	@Override
	public final void onLoadFailed(ResultValue formError) {
		FundingChoicesConsentSDKPlugin plugin = (FundingChoicesConsentSDKPlugin) m_pluginHolder.plugin;

		plugin.m_loadStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.FINISHED_FAILED;

		EngineLog.e("Funding Choices",formError.message);

		plugin.SendEvent(plugin.m_eventOnFormLoadFailed);
	}
}
