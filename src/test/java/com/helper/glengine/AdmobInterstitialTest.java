package com.helper.glengine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;

import hu.almevio.freecell.Engine;
import hu.almevio.freecell.FreeCellActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdmobInterstitialTest {
    @Rule public Engine engine = new Engine();

    private List<String> adLines() {
        return engine.lines().stream().filter(l -> l.startsWith("SendEvent(AdMob") || l.startsWith("OnNative"))
                .map(l -> l.split(",")[0]).collect(Collectors.toList());
    }

    @Test
    public void cachedInterstitialShowsWhileTheEnginePausesAndDismissResumes() throws Exception {
        FreeCellActivity activity = AdmobPluginTest.start().get();
        for (String name : new String[] {"OnLoadSuccess", "OnShow", "OnImpression", "OnClicked", "OnDismiss"})
            Engine.listen(activity, "AdMobInterstitial::" + name);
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
        Engine.frame(activity);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(activity.renderer.IsUpdatePaused());
        assertFalse(AdmobHelper.hasCachedAdmobInterstitial());
        assertEquals(List.of("OnNativePause()"), adLines());

        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.dismiss();
        Engine.idle();
        Engine.frame(activity);
        assertFalse(activity.renderer.IsUpdatePaused());
        assertEquals(List.of("OnNativePause()", "SendEvent(AdMobInterstitial::OnShow", "SendEvent(AdMobInterstitial::OnImpression",
                "SendEvent(AdMobInterstitial::OnClicked", "SendEvent(AdMobInterstitial::OnDismiss"), adLines());
    }

    @Test
    public void loadWithoutNetworkFailsAndAutoReloadRetriesWithinTheErrorLimit() throws Exception {
        FreeCellActivity activity = AdmobPluginTest.start().get();
        Engine.listen(activity, "AdMobInterstitial::OnLoadFailed");
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        AdmobInterstitial interstitial = AdmobHelper.s_plugin.m_interstitial;
        interstitial.m_autoReload = true;
        assertFalse(AdmobHelper.cacheAdmobInterstitial());

        AdmobPlugin.requestAdLoad(AdmobHelper.s_plugin);
        Engine.idle();
        Engine.frame(activity);
        assertEquals(1, engine.count("SendEvent(AdMobInterstitial::OnLoadFailed"));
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
        assertTrue(AdmobHelper.hasCachedAdmobInterstitial());
        assertFalse(AdmobHelper.isInterstitialValid());
        AdmobHelper.cacheAdmobInterstitial();
        Engine.idle();
        assertTrue(AdmobHelper.isInterstitialValid());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, interstitial.m_currentAdProperties.orientation);

        AdmobHelper.setAdMobVolume(0f);
        assertTrue(MobileAds.s_appMuted);
        assertFalse(AdmobHelper.hasCachedAdmobInterstitial());
        Engine.idle();
        assertTrue(AdmobHelper.isInterstitialValid());
        assertEquals(0f, interstitial.m_currentAdProperties.volume, 0f);
    }
}
