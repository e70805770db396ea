/*
 * Fetches consent information after install and mirrors it into static fields read by
 * GoogleConsentSDKHelper. GetConsent starts an update task whose listener sets m_isEUUser and then
 * either marks the consent form as needed or settles the status and sends a ConsentUpdated event.
 * AddAdProviders and ShowConsent then forward providers as event 1101 and a show request as event
 * 1102 through c_4 once it reports m_isInitialized. The flags m_needAddProviders and
 * m_needShowConsent keep each of these to one send per update.
 */
package com.helper.glengine;

import android.content.Context;
import android.util.Log;

import com.google.ads.consent.AdProvider;
import com.google.ads.consent.ConsentData;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.util.ArrayList;
import java.util.Arrays;

public class GoogleConsentSDKPlugin extends IEngine2DPlugin 
{
	//-----------------------------------------------------------------------------
	//Variables
	//-----------------------------------------------------------------------------
    public static ConsentStatus m_consentStatus = ConsentStatus.UNKNOWN;
	/**
	 * Static like m_consentStatus, so the helper reads it without the instance.
	 */
	public static boolean m_isEUUser = false;
	/**
	 * Set when the listener sees an UNKNOWN status with m_isEUUser true; cleared by ShowConsent.
	 */
	public boolean m_needShowConsent = false;
	public boolean m_needAddProviders = false;

	//-----------------------------------------------------------------------------
	//Base class required functions
	//-----------------------------------------------------------------------------
	public String GetName() 
	{
		return "GoogleConsentSDK";
	}

	public String GetHelperClassName()
	{
		return "GoogleConsentSDKHelper";
	}

	public void onInit() 
	{
		GoogleConsentSDKHelper.InitGoogleConsentSDKHelper(this);
	}

	public void onPostInstall() 
	{
		GetConsent();
	}

	//-----------------------------------------------------------------------------
	//Functions
	//-----------------------------------------------------------------------------
	public void GetConsent()
	{
		final Context context = m_activity;

		//Get pointer to SDK class instance
		ConsentInformation consentInformation = ConsentInformation.c(context);

		String[] publisherIds = {"pub-0000000000000000"};

		ConsentInfoUpdateListener listener = new ConsentInfoUpdateListener()
		{
			@Override
			public void b(ConsentStatus consentStatus) 
			{
				m_isEUUser = ConsentInformation.c(context).f().isRequestLocationInEeaOrUnknown;

				// Every status callback marks the providers for sending again, even if none
				// changed.
				m_needAddProviders = true;

				// e.g. UNKNOWN with m_isEUUser false takes the else branch and ends up
				// PERSONALIZED.
				if(consentStatus == ConsentStatus.UNKNOWN && m_isEUUser)
				{
					//User is in EEA region and unknown consent status
					m_needShowConsent = true;
				}
				else
				{
					//No consent is needed
					m_needShowConsent = false;
					m_consentStatus = consentStatus;
					if(m_isEUUser)
					{
						//Do nothing
					}
					else
					{
						// When m_isEUUser is false, the stored status is forced to PERSONALIZED
						// whatever the callback passed.
						m_consentStatus = ConsentStatus.PERSONALIZED;
					}

					SendUpdateConsentEvent();
				}
			}

			// The error callback does nothing, leaving every flag at its previous value, so no
			// form request or event follows it.
			@Override
			public void a(String errorDescription)
			{
				//Ignore
			}

		};

		String logMessage;
		if(consentInformation.e())
		{
			logMessage = "This request is sent from a test device.";
		}
		else
		{
			String deviceId = consentInformation.b();
			logMessage = "Use ConsentInformation.getInstance(context).addTestDevice(\"" + deviceId + "\") to get test ads on this device.";
		}
		Log.i("ConsentInformation", logMessage);

		ConsentInformation.ConsentInfoUpdateTask task = new ConsentInformation.ConsentInfoUpdateTask(
				"https://adservice.google.com/getconfig/pubvendors",
				consentInformation, Arrays.asList(publisherIds), listener);

		task.execute();
	}

	public boolean AddAdProviders()
	{
		//Add Ad Providers
		if(m_activity.c_4.m_isInitialized && m_needAddProviders)
		{
			synchronized (GLRenderer.m_lockObjectUpdate) 
			{
				ConsentInformation consentInformation = ConsentInformation.c(m_activity);
				ArrayList<AdProvider> oldProviders;

				synchronized(consentInformation) 
				{
					ConsentData consentData = consentInformation.f();
					// Copies the provider list while holding the consent object's monitor, so the
					// loop below iterates a snapshot.
					oldProviders = new ArrayList<AdProvider>(consentData.adProviders);
				}

				for (int i = 0; i < oldProviders.size(); i++) 
				{
					// Sends one event per provider with its name and privacy-policy URL; three
					// providers give three 1101 events.
					m_activity.c_4.SendCustomEvent(1101, oldProviders.get(i).name, oldProviders.get(i).privacyPolicyUrlString, 0);
				}
			}

			// Cleared only after sending; when c_4 is not yet initialized the flag stays set and a
			// later call retries.
			m_needAddProviders = false;

			return true;
		}

		return false;
	}

	public void ShowConsent()
	{
		if(m_activity.c_4.m_isInitialized)
		{
			// Cleared first so ShowGoogleConsentForm(true) won't request the form again; nothing
			// changes if c_4 is not initialized.
			m_needShowConsent = false;

			AddAdProviders();

			m_activity.c_4.SendCustomEvent(1102, "", "", 0);
		}
	}

	public void SendUpdateConsentEvent()
	{
		// The flags are (is unknown, is personalized): NON_PERSONALIZED sends false, false.
		m_activity.c("ConsentUpdated", m_consentStatus == ConsentStatus.UNKNOWN, m_consentStatus == ConsentStatus.PERSONALIZED);
	}
}
