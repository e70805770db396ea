/*
 * Manages one interstitial ad, from caching a loaded ad and tracking its load state to deciding
 * when a new one is needed. Loads are posted to the main looper as PluginHolder(6), which leads to
 * ReloadOnMainUIThread. That method snapshots orientation, volume, screen size in dp and the
 * multi-window flag into m_currentAdProperties before calling InterstitialAd.load. IsShowable and
 * NeedNewAd compare that snapshot with the current configuration and volume to judge whether the
 * cached ad still fits. m_state keeps requests from overlapping: a request that arrives during
 * STATE_LOADING marks STATE_NEEDRELOAD instead of starting a second load. Renderer event ids are
 * created in onMainInitialized and zeroed by OnDestroy.
 */
package com.helper.glengine;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class AdmobInterstitial {
	private static final String TAG = "AdmobPlugin_Interstitial";
	AdmobPlugin m_plugin;
	String m_id;

	InterstitialAd m_admobInterstitialAd;

	private long m_loadedAdCounter = 0;
	/**
	 * -9999 means the value has not yet been read. NeedNewAd reads it from remote config on first
	 * need and falls back to 0 when the value is absent or not a number.
	 */
	private long m_admobInterstitialMinReloadIntervalInSec = -9999;
	Timer m_timer = null;
	int m_loadErrorCounter = 0;
	int m_maxReloadOnError = 0;
	boolean m_autoReload = false;
	boolean m_reloadOnOrientationChanged = false;
	boolean m_needSetImmersiveMode = true;
	boolean m_needUseFullscreenWorkaround = true;

	// event ids
	public long m_eventOnLoadSuccess;
	public long m_eventOnLoadFailed;
	public long m_eventOnShow;
	public long m_eventOnShowFailed;
	public long m_eventOnDismiss;
	public long m_eventOnClicked;
	public long m_eventOnImpression;

	/**
	 * Starting in STATE_UNLOAD makes the first forced NeedNewAd skip the staleness checks.
	 */
	InterstitialState m_state	= InterstitialState.STATE_UNLOAD;
	/**
	 * The properties hold a back-reference to this interstitial, and IsShowable and NeedNewAd
	 * reach the cached ad through it.
	 */
	AdmobAdProperties m_currentAdProperties = new AdmobAdProperties(this);

	public AdmobInterstitial( AdmobPlugin _plugin, String _id ) {
		m_plugin = _plugin;
		m_id = _id;
	}

	private boolean SendEvent( long eventID ) {
		// Events with no listeners are dropped and reported as false.
		if( m_plugin.m_activity.renderer.GetEventListenerCount( eventID ) <= 0  )
			return false;

		m_plugin.m_activity.renderer.SendEventOnEndUpdate( eventID );

		return true;
	}

	/**
	 * These package-level static helpers let other classes reach the private SendEvent and the
	 * loaded-ad counter.
	 */
	static boolean sendEventById( AdmobInterstitial i, long id ) {
		return i.SendEvent( id );
	}

	static long getLoadedAdCounter( AdmobInterstitial i ) {
		return i.m_loadedAdCounter;
	}

	static void setLoadedAdCounter( AdmobInterstitial i, long v ) {
		i.m_loadedAdCounter = v;
	}

	/**
	 * m_state and loadedAt are left untouched. Zero sizes and a volume of -1.0 make the snapshot
	 * differ from any real screen and any non-negative plugin volume.
	 */
	public void Invalidate() {
		m_loadErrorCounter = 0;
		if( m_admobInterstitialAd != null ) {
			m_admobInterstitialAd = null;
		}

		if( m_timer != null ) {
			m_timer.cancel();
			m_timer = null;
		}

		if( m_currentAdProperties == null )
			m_currentAdProperties = new AdmobAdProperties(this);

		m_currentAdProperties.height = 0;
		m_currentAdProperties.width = 0;
		m_currentAdProperties.orientation = 0;
		m_currentAdProperties.volume = -1.0f;
		m_currentAdProperties.multiWindow = false;
	}

	public boolean IsCached(){
		final boolean IsCached = m_admobInterstitialAd != null;
		return IsCached;
	}

	/**
	 * When requestCachedAd is true, a stale cached ad also triggers a non-forced reload. When it
	 * is false, the method only reports.
	 */
	public boolean IsShowable(boolean requestCachedAd) {
		if( m_currentAdProperties == null )
			return false;

		AdmobInterstitial interstitial = m_currentAdProperties.interstitial;
		boolean isCached = interstitial.IsCached();
		if( isCached )
		{
			Configuration cfg = interstitial.m_plugin.m_activity.getResources().getConfiguration();
			// get current screen size
			int width = cfg.screenWidthDp;
			int height = cfg.screenHeightDp;
			// get current orientation
			int orientation = cfg.orientation;
			// get if multiwindow enabled
			boolean bNowMultiWindow = COpenGLHelper.IsMultiWindowed();
			// need to reload if size or orientation have been changed wo window size if !multiwindow mode
			if( ( m_currentAdProperties.multiWindow || bNowMultiWindow ) &&
					( m_currentAdProperties.width != width || m_currentAdProperties.height != height ) ) {
				if( requestCachedAd ) {
					interstitial.NeedNewAd( false );
				}
			}
			else
			if( !m_currentAdProperties.multiWindow && !bNowMultiWindow &&
					m_currentAdProperties.orientation != orientation ) {
				if( requestCachedAd ) {
					interstitial.NeedNewAd( false );
				}
			}
			else
				return true;
		}

		// The result is false for no cached ad and for a stale one.
		return false;
	}

	public void NeedNewAd( boolean _bForce ) {
		Configuration cfg = m_plugin.m_activity.getResources().getConfiguration();
		int orientation = cfg.orientation;
		NeedNewAd( orientation, _bForce );
	}

	public boolean NeedNewAd( int _orientation, boolean _bForce )
	{
		// Forced requests with a cached ad pass through filters. A changed volume reloads at once.
		// An unchanged orientation and size returns false. A changed layout reloads only after the
		// minimum interval, unless fewer than 2 ads have loaded. Non-forced requests skip these
		// filters.
		if( _bForce && m_state != InterstitialState.STATE_UNLOAD && m_admobInterstitialAd != null ) {
			AdmobAdProperties adProperties = m_currentAdProperties;
			float currentVolume = m_plugin.m_admobVolume;
			// check if volume has been changed
			AdmobInterstitial interstitial = adProperties.interstitial;
			if( !interstitial.IsCached() || adProperties.volume != currentVolume )
			{
			}
			else {
				// get current screen size
				int width = interstitial.m_plugin.m_activity.getResources().getConfiguration().screenWidthDp;
				int height = interstitial.m_plugin.m_activity.getResources().getConfiguration().screenHeightDp;
				if( adProperties.orientation != _orientation || adProperties.width != width || adProperties.height != height ) {
					if( interstitial.m_admobInterstitialMinReloadIntervalInSec == -9999 ) {
						try {
							interstitial.m_admobInterstitialMinReloadIntervalInSec = Long.parseLong( FirebaseRemoteConfigSDKHelper.GetConfig( "admobInterstitialMinReloadInterval", "0" ) );
						} catch( Exception e ) {
							interstitial.m_admobInterstitialMinReloadIntervalInSec = 0;
						}
					}

					Date now = Calendar.getInstance().getTime();
					long diffInMillis = now.getTime() - adProperties.loadedAt.getTime();
					long diffInSeconds = TimeUnit.MILLISECONDS.toSeconds( diffInMillis );
					// Example: an ad loaded 90 s ago with a 120 s minimum keeps the old ad once
					// the counter is 2 or more. With a counter of 1 it reloads anyway. toSeconds
					// truncates, so 119.9 s counts as 119.
					if( diffInSeconds >= interstitial.m_admobInterstitialMinReloadIntervalInSec || interstitial.m_loadedAdCounter < 2 ) {
						// reload new ad, only if timeout ok or that is first ad
					}
					else
						return false;
				}
				else
					return  false;
			}
		}

		// During a load the request is only recorded as STATE_NEEDRELOAD, and false is returned.
		// From any other state except NEEDRELOAD, it invalidates, posts a reload and returns true.
		if( m_state != InterstitialState.STATE_NEEDRELOAD ) {
			if( m_state == InterstitialState.STATE_LOADING ) {
				m_state = InterstitialState.STATE_NEEDRELOAD;
				return false;
			}
			Invalidate();
			// Reload only posts the work, so m_state does not become STATE_LOADING until the main
			// thread runs it.
			Reload();
			return true;
		}
		else
		{
			// drop the pending reload if the ad being loaded already matches volume and orientation
			if( m_currentAdProperties.volume == m_plugin.m_admobVolume &&
				m_currentAdProperties.orientation == _orientation ) {
				m_state = InterstitialState.STATE_LOADING;
			}
		}
		return false;
	}

	public void OnConfigurationChanged( Configuration newConfig ) {
		int orientation = newConfig.orientation;
		// Square or undefined orientations never trigger a reload.
		if( orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT ) {
			if( ( m_reloadOnOrientationChanged && m_admobInterstitialAd != null ) || m_autoReload ) {
				NeedNewAd( orientation, true );
			}
		}
	}

	public void OnDestroy() {
		m_eventOnLoadSuccess = 0;
		m_eventOnLoadFailed = 0;
		m_eventOnShow = 0;
		m_eventOnShowFailed = 0;
		m_eventOnDismiss = 0;
		m_eventOnClicked = 0;
		m_eventOnImpression = 0;
	}

	public void OnPause() {
		// Nothing in this class restarts the cancelled timer.
		if( m_timer != null ) {
			m_timer.cancel();
			m_timer = null;
		}
	}

	public void OnResume() {
		if( IsCached() ) {
			Date now = Calendar.getInstance().getTime();
			long diffInMillis = now.getTime() - m_currentAdProperties.loadedAt.getTime();
			long diffInSeconds = TimeUnit.MILLISECONDS.toSeconds( diffInMillis );
			// The request is non-forced, so it skips the volume and interval filters. A load
			// already in progress is marked STATE_NEEDRELOAD instead.
			if( diffInSeconds > 3600 ) {
				// reload new ad if cached ad is older then 1 hour
				NeedNewAd( false );
			}
		}
	}

	public void Reload() {
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post( new PluginHolder( 6, this ) );
	}

	public void ReloadOnMainUIThread()
	{
		// The cached ad is dropped before the readiness check, so when the plugin is not ready no
		// ad remains and m_state is left unchanged.
		m_admobInterstitialAd = null;
		if( !m_plugin.IsReadyToLoadAd() ) {
			return;
		}
		try
		{
			AdRequest request = m_plugin.CreateAdRequest();
			EngineLog.d( TAG, "Request new Interstitial Ad" );
			// The state and snapshot are set before the load starts, so NeedNewAd calls made
			// during the load compare against the configuration being requested.
			m_state = InterstitialState.STATE_LOADING;
			m_currentAdProperties.orientation = m_plugin.m_activity.getResources().getConfiguration().orientation;
			m_currentAdProperties.volume = m_plugin.m_admobVolume;
			m_currentAdProperties.width = m_plugin.m_activity.getResources().getConfiguration().screenWidthDp;
			m_currentAdProperties.height = m_plugin.m_activity.getResources().getConfiguration().screenHeightDp;
			m_currentAdProperties.multiWindow = COpenGLHelper.IsMultiWindowed();

			InterstitialAd.load( m_plugin.m_activity, m_id, request, new AdmobInterstitialLoadCallback(this) );
		}
		catch( Exception e ) {
			EngineLog.d( TAG, "ReloadAdmobInterstitial error: " + e.getMessage() );
		}
	}

	public boolean Show() {
		// Staleness is not checked again here. AdmobHelper.showAdmobInterstitial checks
		// isInterstitialValid before posting its show task.
		if( m_admobInterstitialAd == null ) {
			return false;
		}

		m_admobInterstitialAd.show( m_plugin.m_activity );

		return true;
	}

	public void onMainInitialized() {
		// SendEvent drops an event while its listener count is zero, so events go out only once
		// these ids exist and listeners are registered.
		m_eventOnLoadSuccess = m_plugin.m_activity.renderer.CreateEvent( "AdMobInterstitial::OnLoadSuccess" );
		m_eventOnLoadFailed = m_plugin.m_activity.renderer.CreateEvent( "AdMobInterstitial::OnLoadFailed" );
		m_eventOnShow = m_plugin.m_activity.renderer.CreateEvent( "AdMobInterstitial::OnShow" );
		m_eventOnShowFailed = m_plugin.m_activity.renderer.CreateEvent( "AdMobInterstitial::OnShowFailed" );
		m_eventOnDismiss = m_plugin.m_activity.renderer.CreateEvent( "AdMobInterstitial::OnDismiss" );
		m_eventOnClicked = m_plugin.m_activity.renderer.CreateEvent( "AdMobInterstitial::OnClicked" );
		m_eventOnImpression = m_plugin.m_activity.renderer.CreateEvent( "AdMobInterstitial::OnImpression" );

		// Each remote flag falls back to the field's current value when the config has no entry.
		m_needSetImmersiveMode = FirebaseRemoteConfigSDKHelper.GetConfigBool( "interstitialSetFullscreenMode", m_needSetImmersiveMode );

		m_needUseFullscreenWorkaround = FirebaseRemoteConfigSDKHelper.GetConfigBool( "interstitialUseFullscreenWorkaround", m_needUseFullscreenWorkaround );
		// The workaround is applied to the application each time onMainInitialized runs with the
		// flag on.
		if( m_needUseFullscreenWorkaround ) {
			// apply workaround
			AdmobInterstitialFullscreenWorkaround.applyAdMobAPI35WorkaroundIfNeeded( COpenGLHelper.GetActivity().getApplication() );
		}
	}
}
