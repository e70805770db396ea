/*
 * Exercises COpenGLHelper's static services against a launched activity: opening a browser,
 * directory, locale and country lookups, reading asset and file bytes from an offset, audio
 * tracks, turning an object's fields into a map, network availability events, and the text entry
 * dialog. Results come back either as return values or as lines recorded by the Engine rule.
 * Several tests clear the recorded lines just before the step they check, so that earlier lines
 * cannot match.
 */
package com.helper.glengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.widget.EditText;

import hu.almevio.freecell.Engine;
import hu.almevio.freecell.FreeCellActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** COpenGLHelper's services, network reachability and text entry. */
@RunWith(RobolectricTestRunner.class)
public class EngineServicesTest {
    @Rule public Engine engine = new Engine();

    @Test
    public void openBrowserStartsAViewIntentAndOnlyLogsAFailure() {
        FreeCellActivity activity = Engine.launch().get();
        COpenGLHelper.OpenBrowser("https://example.org/help");
        // getNextStartedActivity removes the intent it returns, so the null check below sees only
        // what the null URL started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/help", intent.getDataString());
        // A null URL starts nothing and the call returns normally.
        COpenGLHelper.OpenBrowser(null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void getDirLocaleAndCountry() {
        FreeCellActivity activity = Engine.launch().get();
        File dir = new File(COpenGLHelper.GetDir("saves"));
        assertTrue(dir.isDirectory());
        // app_saves is the name Context.getDir gives a directory requested as saves.
        assertEquals("app_saves", dir.getName());

        // Saved so the finally block can restore the JVM-wide default locale even when an
        // assertion fails.
        Locale before = Locale.getDefault();
        try {
            // With no SIM country set, both codes come from the default locale: el_GR gives el and
            // GR, and GR counts as an EU user while US does not.
            Locale.setDefault(new Locale("el", "GR"));
            assertEquals("el", COpenGLHelper.GetLocaleCode());
            assertEquals("GR", COpenGLHelper.GetCountryCode());
            assertTrue(COpenGLHelper.IsEUUser());
            Locale.setDefault(Locale.US);
            assertFalse(COpenGLHelper.IsEUUser());
            // A SIM country of gb wins over the US default locale, comes back upper-cased as GB,
            // and IsEUUser counts it as true.
            shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("gb");
            assertEquals("GB", COpenGLHelper.GetCountryCode());
            assertTrue(COpenGLHelper.IsEUUser());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void assetAndFileBuffersReadFromAnOffset() throws Exception {
        FreeCellActivity activity = Engine.launch().get();
        byte[] out = new byte[3];
        // A size above 4 ensures the three-byte read from offset 1 stays inside the asset.
        assertTrue(COpenGLHelper.GetAssetBufferSize("Audio/silent.ogg") > 4);
        assertTrue(COpenGLHelper.GetAssetBuffer("Audio/silent.ogg", 1, 3, out));
        // An Ogg stream opens with the bytes OggS, so offset 1 and length 3 give ggS.
        assertEquals("ggS", new String(out, StandardCharsets.US_ASCII));
        // A missing asset gives false from the read and -1 from the size query; the contents of
        // out are not checked after a failed read.
        assertFalse(COpenGLHelper.GetAssetBuffer("missing.bin", 0, 3, out));
        assertEquals(-1, COpenGLHelper.GetAssetBufferSize("missing.bin"));

        File file = new File(activity.getFilesDir(), "data.bin");
        Files.write(file.toPath(), "hello world".getBytes(StandardCharsets.US_ASCII));
        // hello world is 11 bytes; offset 6 is the w, so three bytes read wor.
        assertEquals(11, COpenGLHelper.GetFileBufferSize(file.getPath()));
        assertTrue(COpenGLHelper.GetFileBuffer(file.getPath(), 6, 3, out));
        assertEquals("wor", new String(out, StandardCharsets.US_ASCII));
        assertFalse(COpenGLHelper.GetFileBuffer(file.getPath() + ".x", 0, 3, out));
        assertEquals(-1, COpenGLHelper.GetFileBufferSize(file.getPath() + ".x"));
    }

    @Test
    public void audioTrackAndAudioProperties() {
        Engine.launch();
        // Sample rate and channel count pass through to the track, for both mono and stereo.
        AudioTrack track = COpenGLHelper.CreateAudioTrack(22050, 1, 4096, true);
        assertEquals(22050, track.getSampleRate());
        assertEquals(1, track.getChannelCount());
        assertEquals(2, COpenGLHelper.CreateAudioTrack(44100, 2, 4096, false).getChannelCount());
        // Prefilled with -1, so the expected zeros show that the call writes both slots even
        // though it returns false.
        int[] props = {-1, -1};
        assertFalse(COpenGLHelper.GetAudioManagerProperties(props));
        assertArrayEquals(new int[] {0, 0}, props);
    }

    static class Score {
        public int points = 7;
        public String name = "ann";
    }

    @Test
    public void convertClassToDictionaryReadsDeclaredFields() {
        // Map.of equality ignores order, so the order in which the fields are read does not
        // matter.
        assertEquals(Map.of("points", 7, "name", "ann"), COpenGLHelper.ConvertClassToDictionary(new Score()));
    }

    @Test
    public void networkChangesReachTheEngine() {
        ActivityController<FreeCellActivity> app = Engine.launch();
        FreeCellActivity activity = app.get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadowCm = shadowOf(cm);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // The active network is given the internet capability so that it counts as available.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowCm.setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Engine.listen(activity, "App:NetworkAvailableChanged");
        // Cleared after the listener is added, so only events from enabling onward are compared.
        engine.clear();

        // Enabling with both flags set returns true, and the following frame delivers the first
        // true event.
        assertTrue(COpenGLHelper.EnableNetworkChangeNotification(true, true));
        assertTrue(COpenGLHelper.IsEnableNetworkChangeNotification());
        Engine.frame(activity);
        // Pausing leaves no network callback registered and resuming registers exactly one; the
        // frame after resuming sends the second true event.
        app.pause();
        assertTrue(shadowCm.getNetworkCallbacks().isEmpty());
        app.resume();
        Engine.frame(activity);
        assertEquals(1, shadowCm.getNetworkCallbacks().size());

        // With no active network info, the lost callback makes the next frame send false,
        // completing the true, true, false sequence.
        shadowCm.setActiveNetworkInfo(null);
        shadowCm.getNetworkCallbacks().iterator().next().onLost(null);
        Engine.frame(activity);
        assertEquals(List.of("SendEvent(App:NetworkAvailableChanged, [true])", "SendEvent(App:NetworkAvailableChanged, [true])",
                "SendEvent(App:NetworkAvailableChanged, [false])"), engine.lines().stream().filter(l -> l.startsWith("SendEvent(App")).toList());
    }

    @Test
    public void textEditDialogFiltersAndSendsTheLabel() {
        FreeCellActivity activity = Engine.launch().get();
        // Flags 2 | 4 give a number input with capital characters and the password variation, as
        // asserted below; the expected hll is three characters long and lacks the é.
        COpenGLHelper.ShowTextEdit("h\u00e9llo", 3, 2 | 4, true);
        Engine.idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals("hll", input.getText().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_VARIATION_PASSWORD, input.getInputType());
        engine.clear();
        // Clearing first leaves the positive click's SetTextLabel as the only recorded line,
        // carrying the shown text and true.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Engine.idle();
        assertEquals(List.of("SetTextLabel(hll, true)"), engine.lines());

        COpenGLHelper.ShowTextEdit("abc", 0, 8, false);
        Engine.idle();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        engine.clear();
        // The negative button still sends the text, here with false; only the first recorded line
        // is checked.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Engine.idle();
        assertEquals("SetTextLabel(abc, false)", engine.lines().get(0));
    }
}
