/*
 * Robolectric tests for the AdMob interstitial as the engine sees it. They cover a load, then a
 * show that opens the ad activity and pauses the engine until Back resumes it. They also cover a
 * load with no network that fails and arms a retry timer only once a reload limit is set, and a
 * cached ad that goes stale after an orientation change or mute.
 */
package com.helper.glengine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.view.WindowInsetsController;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.MobileAds;

import hu.almevio.freecell.Engine;
import hu.almevio.freecell.FreeCellActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdmobInterstitialTest {
    @Rule public Engine engine = new Engine();

    private List<String> adLines() {
        // Keeps only AdMob events and native pause and resume lines, and cuts each at its first
        // comma so arguments drop out, e.g. "SendEvent(AdMobInterstitial::OnShow, x" becomes
        // "SendEvent(AdMobInterstitial::OnShow".
        return engine.lines().stream().filter(l -> l.startsWith("SendEvent(AdMob") || l.startsWith("OnNative"))
                .map(l -> l.split(",")[0]).collect(Collectors.toList());
    }

    @Test
    public void shownInterstitialPausesTheEngineInItsOwnActivityAndClosingResumesIt() throws Exception {
        // The workaround's static guard outlives the test. Without this reset, a run after another
        // test would skip registering on this Application, and the bar behaviour check below would
        // fail.
        Field registered = AdmobInterstitialFullscreenWorkaround.class.getDeclaredField("s_registered");
        registered.setAccessible(true);
        registered.setBoolean(null, false); // a new Application per test, as a new process has
        ActivityController<FreeCellActivity> controller = AdmobPluginTest.start();
        FreeCellActivity activity = controller.get();
        for (String name : new String[] {"OnLoadSuccess", "OnShow", "OnImpression", "OnClicked", "OnDismiss"})
            Engine.listen(activity, "AdMobInterstitial::" + name);
        // Cleared after listen, so only lines from the load onward are compared.
        engine.clear();
        assertTrue(AdmobHelper.cacheAdmobInterstitial());
        Engine.idle();
        Engine.frame(activity);
        assertEquals(List.of("SendEvent(AdMobInterstitial::OnLoadSuccess"), adLines());
        assertTrue(AdmobHelper.hasCachedAdmobInterstitial());
        assertTrue(AdmobHelper.isInterstitialValid());

        engine.clear();
        assertTrue(AdmobHelper.showAdmobInterstitial(false));
        Engine.idle();
        // Showing pauses the engine at once; the ad events are not there yet and arrive only after
        // the game resumes.
        assertEquals(List.of("OnNativePause()"), adLines());

        // Android: the ad activity comes up over the paused game.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), started.getComponent().getClassName());
        // The game is paused by hand before the ad activity is built, as Android does when it
        // covers the game.
        controller.pause();
        ActivityController<AdActivity> adController = Robolectric.buildActivity(AdActivity.class, started).setup();
        AdActivity ad = adController.get();
        assertFalse(AdmobHelper.hasCachedAdmobInterstitial());
        // This behaviour is set by the workaround listener when the ad activity resumed.
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
                ad.getWindow().getInsetsController().getSystemBarsBehavior());
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Engine.frame(activity);
        assertTrue(activity.renderer.IsUpdatePaused());

        // Back closes the ad; Android destroys it and resumes the game.
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
        adController.pause().stop().destroy();
        controller.resume();
        Engine.frame(activity);
        assertFalse(activity.renderer.IsUpdatePaused());
        List<String> lines = adLines();
        // Of the lines before the resume only the first is checked; from OnNativeResume on, the ad
        // events follow in show, impression, click, dismiss order.
        assertEquals("OnNativePause()", lines.get(0));
        assertEquals(List.of("OnNativeResume()", "SendEvent(AdMobInterstitial::OnShow", "SendEvent(AdMobInterstitial::OnImpression",
                "SendEvent(AdMobInterstitial::OnClicked", "SendEvent(AdMobInterstitial::OnDismiss"),
                lines.subList(lines.indexOf("OnNativeResume()"), lines.size()));
    }

    @Test
    public void loadWithoutNetworkFailsAndAutoReloadRetriesWithinTheErrorLimit() throws Exception {
        FreeCellActivity activity = AdmobPluginTest.start().get();
        Engine.listen(activity, "AdMobInterstitial::OnLoadFailed");
        // With no active network, caching reports false at once.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        AdmobInterstitial interstitial = AdmobHelper.s_plugin.m_interstitial;
        interstitial.m_autoReload = true;
        assertFalse(AdmobHelper.cacheAdmobInterstitial());

        AdmobPlugin.requestAdLoad(AdmobHelper.s_plugin);
        Engine.idle();
        Engine.frame(activity);
        assertEquals(1, engine.count("SendEvent(AdMobInterstitial::OnLoadFailed"));
        // One failure leaves the error state with no retry timer; only after m_maxReloadOnError is
        // set to 1 does the next request arm one.
        assertEquals(InterstitialState.STATE_ERROR, interstitial.m_state);
        assertNull(interstitial.m_timer);

        interstitial.m_maxReloadOnError = 1;
        AdmobPlugin.requestAdLoad(AdmobHelper.s_plugin);
        Engine.idle();
        assertNotNull(interstitial.m_timer);
        AdmobHelper.InvalidateInterstitial();
    }

    @Test
    public void orientationChangeAndMuteMakeTheCachedAdStaleAndReloadIt() throws Exception {
        ActivityController<FreeCellActivity> controller = AdmobPluginTest.start();
        AdmobInterstitial interstitial = AdmobHelper.s_plugin.m_interstitial;
        AdmobHelper.cacheAdmobInterstitial();
        Engine.idle();

        Configuration land = new Configuration(controller.get().getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(land);
        // After the change the ad is still cached but not valid; recaching loads one whose
        // properties record landscape.
        assertTrue(AdmobHelper.hasCachedAdmobInterstitial());
        assertFalse(AdmobHelper.isInterstitialValid());
        AdmobHelper.cacheAdmobInterstitial();
        Engine.idle();
        assertTrue(AdmobHelper.isInterstitialValid());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, interstitial.m_currentAdProperties.orientation);

        AdmobHelper.setAdMobVolume(0f);
        assertTrue(MobileAds.s_appMuted);
        // Muting drops the cached ad at once, and after the idle a new valid one is loaded with
        // volume 0.
        assertFalse(AdmobHelper.hasCachedAdmobInterstitial());
        Engine.idle();
        assertTrue(AdmobHelper.isInterstitialValid());
        assertEquals(0f, interstitial.m_currentAdProperties.volume, 0f);
    }
}
