/*
 * Static entry points that route calls to the GoogleConsentSDKPlugin instance registered by
 * InitGoogleConsentSDKHelper and read its static consent fields. Consent is exchanged as an int: 0
 * unknown, 1 non-personalized, 2 personalized. Setting a different value posts work to the main
 * looper that passes the status to the consent SDK and then sends a ConsentUpdated event.
 */
package com.helper.glengine;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class GoogleConsentSDKHelper {
	//-----------------------------------------------------------------------------
	// Plugin instances
	//-----------------------------------------------------------------------------
	public static GoogleConsentSDKPlugin s_plugin;

	//-----------------------------------------------------------------------------
	// Init functions
	//-----------------------------------------------------------------------------
	public static void InitGoogleConsentSDKHelper(GoogleConsentSDKPlugin PluginInstance)
	{
		// Must run before the other methods that dereference s_plugin; the plugin's onInit calls
		// it.
		s_plugin = PluginInstance;
	}	
	
	//-----------------------------------------------------------------------------
	// Public functions
	//-----------------------------------------------------------------------------
	public static boolean ShowGoogleConsentForm(boolean bIfNeededOnly)
	{
		// Runs before the check, so pending ad providers are sent even when the form is not shown.
		s_plugin.AddAdProviders();

		if(bIfNeededOnly && !s_plugin.m_needShowConsent)
		{
			return false;
		}

		s_plugin.ShowConsent();

		return true;
	}

	public static int GetGoogleConsentStatus()
	{
		if(GoogleConsentSDKPlugin.m_consentStatus == ConsentStatus.UNKNOWN)
		{
			return 0;
		}
		else if(GoogleConsentSDKPlugin.m_consentStatus == ConsentStatus.NON_PERSONALIZED)
		{
			return 1;
		}
		else if(GoogleConsentSDKPlugin.m_consentStatus == ConsentStatus.PERSONALIZED)
		{
			return 2;
		}

		// Any other enum value also maps to 0.
		return 0;
	}

	public static void SetGoogleConsentStatus(int status)
	{
		// Values other than 1 and 2, e.g. 0 or 5, become UNKNOWN.
		ConsentStatus s = ConsentStatus.UNKNOWN;
		if(status == 1)
		{
			s = ConsentStatus.NON_PERSONALIZED;
		}
		else if(status == 2)
		{
			s = ConsentStatus.PERSONALIZED;
		}

		boolean statusChanged = GoogleConsentSDKPlugin.m_consentStatus != s;

		// Stored at once on the calling thread, so GetGoogleConsentStatus sees it before the
		// posted work runs.
		GoogleConsentSDKPlugin.m_consentStatus = s;

		// An unchanged value posts nothing, so setting the same status twice sends one event at
		// most.
		if(statusChanged)
		{
			final ConsentStatus newStatus = s;
			new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				public void run()
				{
					try
					{
						ConsentInformation.c(s_plugin.m_activity).h(newStatus, "programmatic");
					
						s_plugin.SendUpdateConsentEvent();
					}
					catch(Exception e)
					{
						// Failures are only logged; the stored status keeps the new value.
						Log.d("SetGoogleConsentStatus", e.getMessage());
					}
				}
			});
		}				
	}

	public static boolean IsEUUser()
	{
		// False until the plugin's consent callback sets it.
		return GoogleConsentSDKPlugin.m_isEUUser;
	}
}
