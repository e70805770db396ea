/*
 * Wraps one AdMob banner view for the plugin. Create builds a fresh AdView, starts its load and
 * immediately queues a hide. Show and Hide only record gravity and post an AdmobBannerPlacer to
 * the main looper, so the actual placement happens later on the UI thread. The view is detached
 * from the activity layout only when m_isFirstShowed is false. OnPause, OnResume and OnDestroy
 * forward the activity lifecycle to the view.
 */
package com.helper.glengine;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobBanner {
	private static final String TAG = "AdmobPlugin_Banner";
	AdmobPlugin m_plugin;
	String m_id;
	AdView m_adView = null;
	/**
	 * Hide writes -1 to both gravity fields before queueing its placer, and SetGravity overwrites
	 * them before Show.
	 */
	int m_horizontalGravity = -1;
	int m_verticalGravity = -1;
	boolean m_isFirstShowed = true;

	public AdmobBanner( AdmobPlugin _plugin, String _id ) {
		m_plugin = _plugin;
		m_id = _id;
	}

	public boolean Create() {
		// Returns false without touching an existing view, so a previous banner stays in place
		// when the plugin is not ready.
		if( !m_plugin.IsReadyToLoadAd() ) {
			return  false;
		}
		// Recreating discards the old view and resets the flag to true, so the new view starts
		// from the same state as a first creation.
		if( m_adView != null ) {
			if(!m_isFirstShowed) {
				m_plugin.m_activity.layout.removeView( m_adView );
			}
			m_adView.destroy();
			m_isFirstShowed = true;
			m_adView = null;
		}
		m_adView = new AdView( m_plugin.m_activity );
		m_adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		m_adView.setAdSize( AdSize.BANNER );
		m_adView.setAdUnitId( m_id );
		AdRequest request = m_plugin.CreateAdRequest();
		EngineLog.d( TAG, "Request new Banner Ad" );
		m_adView.loadAd( request );
		m_adView.setAdListener( new AdmobBannerListener( this ) );
		// A new banner starts hidden and stays that way until Show posts a placer.
		Hide();
		return true;
	}

	public boolean Hide() {
		m_horizontalGravity = -1;
		m_verticalGravity = -1;
		Handler mainHandler = new Handler(Looper.getMainLooper());
		// The second argument picks the placer's action: Hide posts 1 and Show posts 0.
		mainHandler.post( new AdmobBannerPlacer( this, 1 ) );
		return true;
	}

	public boolean IsShowed() {
		if( m_adView == null ) {
			return false;
		}

		// Reflects only the view's visibility, not whether an ad has loaded.
		return m_adView.getVisibility() == View.VISIBLE;
	}

	public void OnDestroy() {
		if( m_adView != null ) {
			if(!m_isFirstShowed) {
				m_plugin.m_activity.layout.removeView( m_adView );
			}
			m_adView.setAdListener( null );
			m_adView.destroy();
		}
		m_adView = null;
	}

	public void OnPause() {
		if( m_adView != null ) {
			m_adView.pause();
		}
	}

	public void OnResume() {
		if( m_adView != null ) {
			m_adView.resume();
		}
	}

	public void SetGravity( int _horizontalGravity, int _verticalGravity ) {
		m_horizontalGravity = _horizontalGravity;
		m_verticalGravity = _verticalGravity;
	}

	public boolean Show() {
		// The banner restriction is read through AdmobHelper.s_plugin rather than m_plugin, so
		// AdmobHelper.InitAdmobHelper must have run first.
		if( COpenGLHelper.IsMultiWindowed() ) {
			return  false;
		}

		if( !m_plugin.m_admobIsInitialized ) {
			// do not show ads if admob is not yet initialized
			return false;
		}

		if( AdmobHelper.s_plugin.m_restrictBanner ) {
			// banners are restricted
			return false;
		}

		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post( new AdmobBannerPlacer( this, 0 ) );

		// true means the placement was queued, not that the banner is already visible.
		return true;
	}
}
