/*
 * Hides the system bars over the AdMob ad activity on API 35 and later. One call registers a
 * lifecycle listener on the Application, and from then on every resume of that activity hides the
 * bars again.
 */
package com.helper.glengine;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * From API 35 the ad activity draws edge to edge; once registered, the system bars are hidden
 * whenever the ad activity resumes.
 */
public final class AdmobInterstitialFullscreenWorkaround {
	private static boolean s_registered = false;

	public static void applyAdMobAPI35WorkaroundIfNeeded( Application application ) {
		// Below API 35 nothing is registered, and the static flag stops a second call from adding
		// a second listener for the rest of the process.
		if( Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM || s_registered )
			return;

		s_registered = true;
		application.registerActivityLifecycleCallbacks( new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityResumed( Activity activity ) {
				// The listener sees every activity of the app, so the class name check leaves all
				// others untouched; a null insets controller is skipped.
				if( !activity.getClass().getName().equals( "com.google.android.gms.ads.AdActivity" ) )
					return;
				WindowInsetsController controller = activity.getWindow().getInsetsController();
				if( controller != null ) {
					controller.hide( WindowInsets.Type.systemBars() );
					controller.setSystemBarsBehavior( WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE );
				}
			}

			@Override public void onActivityCreated( Activity activity, Bundle savedInstanceState ) {}
			@Override public void onActivityStarted( Activity activity ) {}
			@Override public void onActivityPaused( Activity activity ) {}
			@Override public void onActivityStopped( Activity activity ) {}
			@Override public void onActivitySaveInstanceState( Activity activity, Bundle outState ) {}
			@Override public void onActivityDestroyed( Activity activity ) {}
		} );
	}
}
