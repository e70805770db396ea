/*
 * Reacts to the consent form being closed: it takes the plugin from the owning task's payload and
 * marks the form hidden. On success it reports updated consent and fires the dismissed event; on
 * error it fires that event with the error code and logs the message.
 */
package com.helper.glengine;

import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements OnConsentFormDismissedListener
{
    public final AchievementOrConsentTask owner;

    public ConsentFormDismissListener(AchievementOrConsentTask consentFormTask)
    {
        owner = consentFormTask;
    }

    public final void onConsentFormDismissed(FormError formError)
    {
        // The payload must hold the consent plugin, or this cast fails.
        FundingChoicesConsentSDKPlugin plugin = (FundingChoicesConsentSDKPlugin) owner.payload;
        FundingChoicesConsentSDKPlugin.setConsentFormIsVisible(plugin, false);

        if (formError == null)
        {
            FundingChoicesConsentSDKPlugin.notifyUpdateConsent(plugin);
            plugin.SendEvent(plugin.m_eventOnDismissed);
        }
        else
        {
            plugin.SendEvent(plugin.m_eventOnDismissed, formError.getErrorCode());
            EngineLog.e("Funding Choices", formError.getMessage());
        }
    }
}
