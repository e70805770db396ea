/*
 * Drives the consent helper's static API through an activity whose renderer asks for consent info
 * once its surface exists. It checks both the status getters and the FundingChoice events that the
 * Engine rule records. Each test calls start to reach a settled first request. It calls settle
 * again after any step that hands work to the consent SDK's executor, so the events that work
 * posts are recorded before they are read. The tests differ by region (the locale qualifier), by
 * whether the activity is finishing, and by a reset of the stored state.
 */
package com.helper.glengine;

import static com.helper.glengine.FundingChoicesConsentSDKHelper.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;

import com.google.android.ump.internal.ConsentComponent;

import hu.almevio.freecell.Engine;
import hu.almevio.freecell.FreeCellActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Rule public Engine engine = new Engine();

    private static final String SHOW = "SendEvent(FundingChoice::OnShow, [])";

    /** Engine.launch() with listeners on the consent events before onMainInitialized requests consent info. */
    private static FreeCellActivity start(boolean finishing) throws InterruptedException {
        FreeCellActivity activity = Robolectric.buildActivity(FreeCellActivity.class).setup().get();
        // One empty listener per event name; the expected lists below contain only these five
        // names.
        for (String name : new String[] {"OnUpdateConsent", "OnFormLoadSuccess", "OnShow", "OnDismissed", "OnRequestConsentFailed"})
            activity.renderer.AddEventListener(activity.renderer.CreateEvent("FundingChoice::" + name), new INativeEventListener() { });
        // Finishing before the surface callbacks means the consent request comes from a finishing
        // activity, the case aRequestFromAFinishingActivityFails expects to fail.
        if (finishing)
            activity.finish();
        // Null GL arguments are enough here; these two calls start the consent request that settle
        // then waits for.
        activity.renderer.onSurfaceCreated(null, null);
        activity.renderer.onSurfaceChanged(null, 1080, 1920);
        settle(activity);
        return activity;
    }

    /** Waits for the consent SDK's background work, then runs the main looper and one frame. */
    static void settle(FreeCellActivity activity) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ((Executor) ConsentComponent.getInstance(activity).executor).execute(done::countDown);
        // The latch counts down only once the executor reaches this task, and the five-second
        // bound turns a stuck executor into a failed assertion instead of a hung test.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        Engine.idle();
        // idle handles results posted to the main looper from the executor, and the frame then
        // lets the engine send the queued events.
        Engine.frame(activity);
    }

    private List<String> events() {
        // Keeps only consent events in recorded order, so the lists below check order as well as
        // content.
        return engine.lines().stream().filter(l -> l.startsWith("SendEvent(FundingChoice")).collect(Collectors.toList());
    }

    @Test
    public void outsideTheRegionConsentIsNotRequiredAndAForcedShowIsDismissed() throws Exception {
        FreeCellActivity activity = start(false);
        // Outside the region an update with argument 1 comes before the form load, and the getters
        // below report that settled state.
        assertEquals(List.of("SendEvent(FundingChoice::OnUpdateConsent, [1])", "SendEvent(FundingChoice::OnFormLoadSuccess, [])"), events());
        assertEquals(2, GetConsentInfoRequestStatus());
        assertEquals(2, GetConsentFormLoadStatus());
        assertEquals(1, GetFundingChoicesConsentStatus());
        assertEquals(1, GetConsentButtonRequiredStatus());
        assertTrue(CanRequestAds());
        assertTrue(AdmobHelper.s_plugin.IsReadyToLoadAd());
        // Once settled, a second info request and an unforced show both return false; only a
        // forced show (true first argument) goes ahead.
        assertFalse(RequestConsentInfo());
        assertFalse(ShowFundingChoicesConsentForm(false, false));

        // Clearing leaves only the forced show's events; no dialog is clicked, and settle alone
        // yields OnShow, then OnDismissed with argument 2.
        engine.clear();
        assertTrue(ShowFundingChoicesConsentForm(true, false));
        settle(activity);
        assertEquals(List.of(SHOW, "SendEvent(FundingChoice::OnDismissed, [2])"), events());
        assertFalse(ConsentFormIsVisible());
    }

    /**
     * The German-locale qualifier puts the device inside the region, so start brings only the form
     * load and no consent update, and ads may not be requested yet.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void insideTheRegionTheFormShowsStoresTheAnswerAndShowsOnce() throws Exception {
        FreeCellActivity activity = start(false);
        assertEquals(List.of("SendEvent(FundingChoice::OnFormLoadSuccess, [])"), events());
        assertEquals(2, GetFundingChoicesConsentStatus());
        assertEquals(2, GetConsentButtonRequiredStatus());
        assertFalse(CanRequestAds());

        engine.clear();
        assertTrue(ShowFundingChoicesConsentForm(false, false));
        // idle lets the form's dialog appear on the main looper before it is looked up.
        Engine.idle();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertTrue(ConsentFormIsVisible());
        // The negative button answers the form; the answer arrives as OnUpdateConsent with 3
        // between OnShow and an OnDismissed with no argument, after which ads may be requested.
        form.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle(activity);
        assertEquals(List.of(SHOW, "SendEvent(FundingChoice::OnUpdateConsent, [3])", "SendEvent(FundingChoice::OnDismissed, [])"), events());
        assertFalse(ConsentFormIsVisible());
        assertEquals(3, GetFundingChoicesConsentStatus());
        assertTrue(CanRequestAds());
        assertTrue(AdmobHelper.s_plugin.IsReadyToLoadAd());

        // A forced show takes the loaded form from the store, which then drops it.
        assertTrue(ShowFundingChoicesConsentForm(true, false));
        Engine.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(activity);
        // Cleared after the first forced show is answered and settled, so the list checks only the
        // second forced show, which needs no click and is dismissed with the stored status 3.
        engine.clear();
        assertTrue(ShowFundingChoicesConsentForm(true, false));
        settle(activity);
        assertEquals(List.of(SHOW, "SendEvent(FundingChoice::OnDismissed, [3])"), events());
    }

    @Test
    public void aRequestFromAFinishingActivityFails() throws Exception {
        // Only the failure event follows, leaving request status 3 and consent status 0.
        start(true);
        assertEquals(List.of("SendEvent(FundingChoice::OnRequestConsentFailed, [])"), events());
        assertEquals(3, GetConsentInfoRequestStatus());
        assertEquals(0, GetFundingChoicesConsentStatus());
    }

    @Test
    public void resetRemovesTheStoredStateAndTheFormConfiguration() throws Exception {
        FreeCellActivity activity = start(false);
        // After a reset the getters fall to 0 and ads may not be requested, and a forced show is
        // dismissed with argument 1.
        assertTrue(ResetFundingChoicesConsentStatus());
        assertEquals(0, GetFundingChoicesConsentStatus());
        assertEquals(0, GetConsentButtonRequiredStatus());
        assertFalse(CanRequestAds());

        engine.clear();
        assertTrue(ShowFundingChoicesConsentForm(true, false));
        settle(activity);
        assertEquals(List.of(SHOW, "SendEvent(FundingChoice::OnDismissed, [1])"), events());
    }
}
