/*
 * Provides static entry points that forward to the single AdmobPlugin stored by InitAdmobHelper.
 * That call must come first, because every method dereferences s_plugin. Several calls return
 * false instead of acting while AdMob is not yet initialized, and a volume set in that state is
 * kept in the plugin for later. Banner calls return false when the plugin has no banner.
 * showAdmobInterstitial pauses the renderer and posts the actual show to the main looper.
 */
package com.helper.glengine;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

public class AdmobHelper
{
	public static boolean s_initOnSeparateThread = true;

	static AdmobPlugin s_plugin;

	public static boolean AdmobInit() {
		return s_plugin.AdmobInit();
	}

	public static void InitAdmobHelper( AdmobPlugin _plugin ) {
		s_plugin = _plugin;
	}

	public static void InvalidateInterstitial() {
		s_plugin.GetInterstitial().Invalidate();
	}

	public static boolean SetCCPA(boolean enabledCCPA) {
		return false;
	}

	public static boolean SetCOPPA( boolean enabledCOPPA ) {
		return s_plugin.SetCOPPA(enabledCOPPA);
	}

	public static boolean SetGDPR(boolean enabledGDPR) {
		// The plugin is always passed false as its first argument, and true is returned whatever
		// the plugin does.
		s_plugin.SetGDPR(false, enabledGDPR);
		return true;
	}

	public static boolean cacheAdmobInterstitial() {
		if( !s_plugin.m_admobIsInitialized ) {
			// do not create ads if admob is not yet initialized
			return false;
		}

		if( !s_plugin.IsReadyToLoadAd() )
			return false;

		// With auto reload on, caching is left to the interstitial itself and this returns false.
		// Otherwise a forced NeedNewAd starts a load.
		if( s_plugin.m_interstitial.m_autoReload ) {
			return false;
		}

		s_plugin.m_interstitial.NeedNewAd( true );
		return true;
	}

	public static boolean cacheBanner() {
		if( !s_plugin.m_admobIsInitialized ) {
			// do not create ads if admob is not yet initialized
			return false;
		}

		return s_plugin.CreateBanner();
	}

    public static boolean enableLimitedAds( boolean enable ) {
    	return s_plugin.EnableLimitedAds(enable);
	}

	public static boolean hasCachedAdmobInterstitial() {
		if( !s_plugin.m_admobIsInitialized ) {
			// do not show ads if admob is not yet initialized
			return false;
		}

		return s_plugin.GetInterstitial().IsCached();
	}

	public static boolean hideBanner() {
		if( s_plugin.GetBanner() == null )
			return false;

		return s_plugin.GetBanner().Hide();
	}

	public static boolean isEnabledLimitedAds() {
		return s_plugin.IsEnabledLimitedAds();
	}

	public static boolean isInterstitialValid() {
		if( !s_plugin.GetInterstitial().IsShowable(false) )
			return false;

		return true;
	}

	public static void setAdMobVolume( float _volume ) {
		if( !s_plugin.m_admobIsInitialized ) {
			// postpone changing of volume because admob is not yet initialized
			s_plugin.m_admobVolume = _volume;
			return;
		}

		try
		{
			// An unchanged volume does nothing. A volume of zero or below also mutes the app.
			if( s_plugin.m_admobVolume != _volume ) {
				MobileAds.setAppVolume( _volume );
				MobileAds.setAppMuted( _volume <= 0.0f );
				s_plugin.m_admobVolume = _volume;
				// Going silent forces a new interstitial when one is cached or auto reload is on,
				// because a forced NeedNewAd reloads when the cached ad's recorded volume differs
				// from the plugin volume.
				if( _volume <= 0.0f && ( s_plugin.m_interstitial.m_admobInterstitialAd != null || s_plugin.m_interstitial.m_autoReload ) ) {
					s_plugin.GetInterstitial().NeedNewAd( true );
				}
			}
		}
		catch( Exception e ) {
			// If setAppVolume or setAppMuted throws, the error is only logged and m_admobVolume
			// keeps its old value.
			EngineLog.d( "Set Admob Volume", e.getMessage() );
		}
	}

	public static boolean showAdmobInterstitial( boolean forceShow ) {
		// isInterstitialValid uses IsShowable(false), so a stale ad is rejected here without
		// scheduling a reload.
		if( !s_plugin.m_admobIsInitialized || !isInterstitialValid() ) {
			return false;
		}
		// The renderer is paused before the show is queued, and true means only that the show task
		// was posted.
		s_plugin.m_activity.renderer.Pause();
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post( new AdmobInterstitialShowTask( forceShow ) );
		return true;
	}

	public static boolean showBanner( int horizontalGravity, int verticalGravity ) {
		if( s_plugin.GetBanner() == null )
			return false;

		// The gravity is stored even when Show then declines.
		s_plugin.GetBanner().SetGravity( horizontalGravity, verticalGravity );

		return s_plugin.GetBanner().Show();
	}
}
