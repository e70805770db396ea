/*
 * Robolectric tests for AdmobPlugin covering four areas. These are init started by a consent
 * event, banner layout and replacement, the timed banner restriction from ShowBannerAd, and how
 * GDPR, COPPA and limited ads shape requests and whether interstitials may load. Most tests launch
 * through start(); the first builds its activity by hand so it can check the state before consent
 * arrives.
 */
package com.helper.glengine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import hu.almevio.freecell.Engine;
import hu.almevio.freecell.FreeCellActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdmobPluginTest {
    @Rule public Engine engine = new Engine();

    /** Launches the app, lets the consent plugin's own request answer first, then waits for the AdMob init it starts (en_US needs no consent). */
    static ActivityController<FreeCellActivity> start() throws InterruptedException {
        ActivityController<FreeCellActivity> controller = Engine.launch();
        ConsentTest.settle(controller.get());
        awaitInit();
        return controller;
    }

    static void awaitInit() throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 s, and stops early once init is done; a timeout
        // does not fail here, but the caller's asserts do.
        for (int i = 0; i < 500 && !AdmobHelper.s_plugin.m_admobIsInitialized; i++) {
            Thread.sleep(10);
            Engine.idle();
        }
    }

    @Test
    public void consentUpdatedStartsInitWhichSendsItsEventAndAppliesTheVolume() throws Exception {
        FreeCellActivity activity = Robolectric.buildActivity(FreeCellActivity.class).setup().get();
        // The volume set before init must reach MobileAds once init completes.
        AdmobHelper.setAdMobVolume(0.5f);
        activity.renderer.onSurfaceCreated(null, null);
        activity.renderer.onSurfaceChanged(null, 1080, 1920);
        Engine.listen(activity, "AdMob::OnInitSuccess");
        // No banner can be cached before init.
        assertFalse(AdmobHelper.cacheBanner());

        // The arguments give needConsent false and personalized true.
        activity.dispatchPluginEvent("ConsentUpdated", false, true, false);
        awaitInit();
        Engine.frame(activity);

        assertTrue(AdmobHelper.s_plugin.m_admobIsInitialized);
        assertEquals(1, engine.count("SendEvent(AdMob::OnInitSuccess"));
        // Only the init success event is expected; the mediation event count stays 0 in this
        // setup.
        assertEquals(0, engine.count("SendEvent(AdMob::OnInitMediationSuccess"));
        assertEquals(0.5f, MobileAds.s_appVolume, 0f);
        assertFalse(MobileAds.s_appMuted);
        // A second init is refused once the first has finished.
        assertFalse(AdmobHelper.AdmobInit());
    }

    @Test
    public void bannerLoadsIntoTheLayoutShowsHidesAndIsReplacedOnRecache() throws Exception {
        FreeCellActivity activity = start().get();
        assertTrue(AdmobHelper.cacheBanner());
        Engine.idle();
        AdView first = AdmobHelper.s_plugin.m_banner.m_adView;
        assertSame(activity.layout, first.getParent());
        assertEquals(View.INVISIBLE, first.getVisibility());

        // With a bottom safe area of 80, the bottom-aligned banner gets a margin of 80.
        // showBanner(2, 0) aligns it to the top with margin 0, so the bottom inset is not applied
        // there.
        CScreenController.SetSafeArea(new Rect(0, 30, 0, 80));
        assertTrue(AdmobHelper.showBanner(1, 2));
        Engine.idle();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) first.getLayoutParams();
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(80, params.bottomMargin);
        assertTrue(AdmobHelper.showBanner(2, 0));
        Engine.idle();
        assertEquals(0, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(0, params.bottomMargin);
        // SetSafeArea is called statically, so the value would otherwise carry into later tests.
        CScreenController.SetSafeArea(new Rect(0, 0, 0, 0));

        assertTrue(AdmobHelper.hideBanner());
        Engine.idle();
        assertEquals(View.INVISIBLE, first.getVisibility());

        // In multi-window mode showBanner refuses.
        shadowOf(activity).setInMultiWindowMode(true);
        assertFalse(AdmobHelper.showBanner(1, 2));
        shadowOf(activity).setInMultiWindowMode(false);

        AdmobHelper.cacheBanner();
        Engine.idle();
        AdView second = AdmobHelper.s_plugin.m_banner.m_adView;
        assertNotSame(first, second);
        // Recaching removes the old AdView from the layout, leaving exactly one.
        assertNull(first.getParent());
        int banners = 0;
        for (int i = 0; i < activity.layout.getChildCount(); i++)
            if (activity.layout.getChildAt(i) instanceof AdView) banners++;
        assertEquals(1, banners);
        assertSame(activity.layout, second.getParent());
    }

    @Test
    public void signInBannerEventRestrictsBannersUntilItsDelayEnds() throws Exception {
        FreeCellActivity activity = start().get();
        AdmobHelper.cacheBanner();
        Engine.idle();

        // A 5 s restriction is still in force 200 ms later.
        activity.dispatchPluginEvent("ShowBannerAd", Boolean.FALSE, 5.0f);
        Thread.sleep(200);
        assertFalse(AdmobHelper.showBanner(1, 2));

        // A 0.05 s restriction ends after 50 ms; the loop waits up to 2 s for the flag to drop.
        activity.dispatchPluginEvent("ShowBannerAd", Boolean.FALSE, 0.05f);
        for (int i = 0; i < 200 && AdmobHelper.s_plugin.m_restrictBanner; i++)
            Thread.sleep(10);
        assertTrue(AdmobHelper.showBanner(1, 2));

        activity.dispatchPluginEvent("ShowBannerAd", Boolean.FALSE, 5.0f);
        // A true event cancels the pending 5 s restriction at once, without waiting.
        activity.dispatchPluginEvent("ShowBannerAd", Boolean.TRUE, 0f);
        assertTrue(AdmobHelper.showBanner(1, 2));
    }

    @Test
    public void gdprCoppaAndLimitedAdsShapeTheNextRequest() throws Exception {
        FreeCellActivity activity = start().get();
        AdmobPlugin plugin = AdmobHelper.s_plugin;
        // npa is absent after start, so personalized ads are allowed and limited ads are off.
        assertNull(plugin.CreateAdRequest().extras.getString("npa"));

        AdmobHelper.SetGDPR(false);
        AdmobHelper.SetCOPPA(true);
        assertEquals("1", plugin.CreateAdRequest().extras.getString("npa"));
        assertEquals("1", plugin.CreateAdRequest().extras.getString("tag_for_child_directed_treatment"));

        activity.dispatchPluginEvent("ConsentUpdated", true, false, false);
        Engine.idle();
        // Consent is now needed, so IsReadyToLoadAd is false and caching fails until limited ads
        // are enabled.
        assertFalse(AdmobHelper.cacheAdmobInterstitial());
        AdmobHelper.enableLimitedAds(true);
        assertTrue(AdmobHelper.isEnabledLimitedAds());
        assertEquals("1", plugin.CreateAdRequest().extras.getString("ltd"));
        assertTrue(AdmobHelper.cacheAdmobInterstitial());
    }
}
