/*
 * Wraps the AdMob SDK for the engine. It owns one interstitial from construction and a banner that
 * stays null until created, forwards pause, resume and destroy to them, and decides from the
 * consent, COPPA and limited-ads flags when ads may load. Engine events arrive through
 * PluginEventHandler, while init, banner creation and the consent follow-up run as AdmobPluginTask
 * jobs posted to the main looper or, for init, optionally to a new thread. CreateAdRequest turns
 * the current flags into request extras, so a flag change applies only to the next request.
 */
package com.helper.glengine;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.Timer;

/**
 * AdMob plugin: starts the SDK once consent is known, holds the banner and the interstitial, the
 * request settings (GDPR, COPPA, limited ads) and the banner restriction.
 */
public class AdmobPlugin extends IEngine2DPlugin {
	boolean m_admobIsInitialized = false;
	boolean m_isAutoInit = true;
	float m_admobVolume = 1.0f;
	boolean m_restrictBanner = false;
	AdmobInterstitial m_interstitial;
	AdmobBanner m_banner = null;
	long m_eventOnInitSuccess = 0;
	long m_eventOnInitMediationSuccess = 0;
	private Timer m_restrictBannerTimer = null;
	private boolean m_consentNeeded = true;
	private boolean m_personalized = false;
	private boolean m_coppa = false;
	private boolean m_limitedAds = false;
	private boolean m_initStarted = false;

	public AdmobPlugin() {
		m_interstitial = new AdmobInterstitial( this, EngineConfig.AdMob.interstitialID );
	}

	@Override
	public String GetHelperClassName() {
		return "AdmobHelper";
	}

	@Override
	public String GetName() {
		return "Admob";
	}

	@Override
	public void onInit() {
		AdmobHelper.InitAdmobHelper( this );
	}

	@Override
	public void onMainInitialized() {
		// Event handles stay 0 until the renderer is up, and onDestroy sets them back to 0.
		m_eventOnInitSuccess = m_activity.renderer.CreateEvent( "AdMob::OnInitSuccess" );
		m_eventOnInitMediationSuccess = m_activity.renderer.CreateEvent( "AdMob::OnInitMediationSuccess" );
		m_interstitial.onMainInitialized();
	}

	@Override
	public void onPause() {
		m_interstitial.OnPause();
		if( m_banner != null )
			m_banner.OnPause();
	}

	@Override
	public void onResume() {
		m_interstitial.OnResume();
		if( m_banner != null )
			m_banner.OnResume();
	}

	@Override
	public void onConfigurationChanged( Configuration cfg ) {
		m_interstitial.OnConfigurationChanged( cfg );
	}

	@Override
	public void onDestroy() {
		// The restriction timer is cancelled first, so its pending task does not run after
		// destroy.
		clearRestrictBannerTimer( this );
		if( m_banner != null )
			m_banner.OnDestroy();
		m_interstitial.OnDestroy();
		m_eventOnInitSuccess = 0;
		m_eventOnInitMediationSuccess = 0;
	}

	/**
	 * "ConsentUpdated" (needConsent, personalized, unused) stores the consent and runs task 0.
	 * "ShowBannerAd" (show, delaySec) with show false restricts banners for delaySec seconds.
	 */
	@Override
	public void PluginEventHandler( String eventName, Object... arguments ) {
		if( eventName.equals( "ConsentUpdated" ) ) {
			SetGDPR( (Boolean) arguments[0], (Boolean) arguments[1] );
			new Handler( Looper.getMainLooper() ).post( new AdmobPluginTask( this, 0 ) );
		}
		else if( eventName.equals( "ShowBannerAd" ) ) {
			// Any earlier restriction timer is cancelled, so the newest event wins: a true event
			// ends a pending restriction at once.
			clearRestrictBannerTimer( this );
			if( !(Boolean) arguments[0] ) {
				m_restrictBanner = true;
				m_restrictBannerTimer = new Timer();
				// The delay comes in seconds as a Float, e.g. 0.05f becomes 50 ms and 5.0f becomes
				// 5000 ms.
				m_restrictBannerTimer.schedule( new AdmobDelayedTask( 1, this ), (long) ( (Float) arguments[1] * 1000 ) );
			}
			else
				m_restrictBanner = false;
		}
	}

	public boolean AdmobInit() {
		// m_initStarted blocks a second start while the first is still running; once started,
		// every further call returns false.
		if( m_admobIsInitialized || m_initStarted )
			return false;

		m_initStarted = true;
		AdmobPluginTask task = new AdmobPluginTask( this, 3 );
		if( AdmobHelper.s_initOnSeparateThread )
			new Thread( task ).start();
		else
			new Handler( Looper.getMainLooper() ).post( task );
		return true;
	}

	static void runMobileAdsInitialize( AdmobPlugin p ) {
		MobileAds.initialize( p.m_activity );
		new AdmobMediationInitNotifier( p ).notifyMediationInitSuccess();
	}

	static void postAdmobInit2( AdmobPlugin p ) {
		new Handler( Looper.getMainLooper() ).post( new AdmobPluginTask( p, 2 ) );
	}

	static void requestAdLoad( AdmobPlugin p ) {
		if( p.IsReadyToLoadAd() && p.m_interstitial.m_autoReload )
			p.m_interstitial.NeedNewAd( true );
	}

	/**
	 * Ads load once consent is not needed, or in limited-ads mode.
	 */
	public boolean IsReadyToLoadAd() {
		// Example: consent needed and limited ads off gives false, so the auto reload in
		// requestAdLoad does nothing.
		return !m_consentNeeded || m_limitedAds;
	}

	public AdRequest CreateAdRequest() {
		Bundle extras = new Bundle();
		// Limited ads forces non-personalized requests even when personalization is allowed, so
		// limited mode sets both npa and ltd.
		if( !m_personalized || m_limitedAds )
			extras.putString( "npa", "1" );
		if( m_coppa )
			extras.putString( "tag_for_child_directed_treatment", "1" );
		if( m_limitedAds )
			extras.putString( "ltd", "1" );
		return new AdRequest( extras );
	}

	public void SetGDPR( boolean consentNeeded, boolean personalized ) {
		m_consentNeeded = consentNeeded;
		m_personalized = personalized;
	}

	public boolean SetCOPPA( boolean enabled ) {
		m_coppa = enabled;
		return true;
	}

	public boolean EnableLimitedAds( boolean enable ) {
		m_limitedAds = enable;
		return true;
	}

	public boolean IsEnabledLimitedAds() {
		return m_limitedAds;
	}

	public boolean CreateBanner() {
		new Handler( Looper.getMainLooper() ).post( new AdmobPluginTask( this, 1 ) );
		return true;
	}

	public AdmobInterstitial GetInterstitial() {
		return m_interstitial;
	}

	public AdmobBanner GetBanner() {
		return m_banner;
	}

	static void clearRestrictBannerTimer( AdmobPlugin p ) {
		// With no timer set this does nothing, so it can run before every new restriction and on
		// destroy.
		if( p.m_restrictBannerTimer != null ) {
			p.m_restrictBannerTimer.cancel();
			p.m_restrictBannerTimer = null;
		}
	}
}
