/*
 * Checks the Play services helper's install status, error dialog, resolution result and
 * make-available flow. Each test uses a package manager shadow on which it installs, or leaves
 * out, a package with the Play services name. The install status depends on that package's
 * presence, version and enabled flag. Passing true lets the helper show its error dialog, whose
 * cancel, dismiss and result are reported as GooglePlayService events after idle and a frame.
 */
package com.helper.glengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import hu.almevio.freecell.Engine;
import hu.almevio.freecell.FreeCellActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesAvailabilityTest {
    @Rule
    public Engine engine = new Engine();

    private static void install(FreeCellActivity activity, long version, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.setLongVersionCode(version);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = enabled;
        // Installing through the shadow makes the package visible to the helper's package lookups
        // within this test.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private static FreeCellActivity launch(String... events) {
        FreeCellActivity activity = Engine.launch().get();
        for (String event : events)
            Engine.listen(activity, "GooglePlayService:" + event);
        return activity;
    }

    @Test
    public void installStatusFollowsThePlayServicesPackage() {
        FreeCellActivity activity = launch();
        // The expected status runs 1 with no package, 2 for version 1, 3 for a disabled high
        // version and 0 for an enabled one; with 0, passing true shows no dialog.
        assertEquals(1, GooglePlayServiceHelper.GetInstallStatus(false));
        install(activity, 1, true);
        assertEquals(2, GooglePlayServiceHelper.GetInstallStatus(false));
        install(activity, 99999999, false);
        assertEquals(3, GooglePlayServiceHelper.GetInstallStatus(false));
        install(activity, 99999999, true);
        assertEquals(0, GooglePlayServiceHelper.GetInstallStatus(true));
        Engine.idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void errorDialogCancelAndDismissEvents() {
        FreeCellActivity activity = launch("ErrorDialogCanceled", "ErrorDialogDismissed");
        // Code 5 is refused; the dialog comes instead from GetInstallStatus(true) while no package
        // is installed.
        assertFalse(GooglePlayServiceHelper.ShowErrorDialog(5));
        assertEquals(1, GooglePlayServiceHelper.GetInstallStatus(true));
        Engine.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // While that dialog shows, another request for code 1 is refused.
        assertFalse(GooglePlayServiceHelper.ShowErrorDialog(1));

        // Cancelling yields one canceled and one dismissed event, after which a new dialog may be
        // shown.
        dialog.cancel();
        Engine.idle();
        Engine.frame(activity);
        assertEquals(1, engine.count("SendEvent(GooglePlayService:ErrorDialogCanceled"));
        assertEquals(1, engine.count("SendEvent(GooglePlayService:ErrorDialogDismissed"));
        assertTrue(GooglePlayServiceHelper.ShowErrorDialog(1));
    }

    @Test
    public void resolutionResultFinishesTheDialog() {
        FreeCellActivity activity = launch("ErrorDialogFinished");
        assertTrue(GooglePlayServiceHelper.ShowErrorDialog(2));
        Engine.idle();
        // The positive button starts the store page for the Play services package under request
        // code 15465.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Engine.idle();
        IntentForResult store = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(15465, store.requestCode);
        assertEquals("market://details?id=com.google.android.gms", store.intent.getDataString());

        // RESULT_CANCELED is 0, so the finished event carries resultCode 0 with the original
        // errorCode 2, and the helper accepts another dialog afterwards.
        shadowOf(activity).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
        Engine.frame(activity);
        assertEquals(1, engine.count("SendEvent(GooglePlayService:ErrorDialogFinished, [{resultCode=0, errorCode=2}])"));
        assertTrue(GooglePlayServiceHelper.ShowErrorDialog(2));
    }

    @Test
    public void makeAvailableReportsTheOutcome() {
        FreeCellActivity activity = launch("MakeAvailableSuccess", "MakeAvailableFailed");
        // Without the package the outcome is a failure; after an enabled high version is
        // installed, the same call succeeds.
        GooglePlayServiceHelper.MakeAvailable();
        Engine.idle();
        Engine.frame(activity);
        assertEquals(1, engine.count("SendEvent(GooglePlayService:MakeAvailableFailed"));
        install(activity, 99999999, true);
        GooglePlayServiceHelper.MakeAvailable();
        Engine.idle();
        Engine.frame(activity);
        assertEquals(1, engine.count("SendEvent(GooglePlayService:MakeAvailableSuccess"));
    }
}
