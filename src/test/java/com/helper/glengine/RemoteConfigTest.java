/*
 * Checks the remote config helper's typed getters, its fetch and activate at create and on a later
 * onCreate, a failed fetch, and the real-time listener. Each test supplies values by writing
 * remote_config.properties in the app's files directory, which the client reads as the server's
 * values. It then waits on the client's executor and the main looper before reading results.
 */
package com.helper.glengine;

import static com.helper.glengine.FirebaseRemoteConfigSDKHelper.*;
import static org.junit.Assert.*;

import hu.almevio.freecell.Engine;
import hu.almevio.freecell.FreeCellActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    @Rule public Engine engine = new Engine();

    private static final String SUCCESS = "SendEvent(FBRemoteConfig::OnFetchAndActivateSuccess";

    /** Puts the remote config server's values in place at once. */
    private static File serve(String properties) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File next = new File(dir, "next.properties");
        // Written under another name and moved into place atomically, so a fetch running at the
        // same time, as the real-time listener's may, never reads a half-written file.
        Files.writeString(next.toPath(), properties);
        return Files.move(next.toPath(), new File(dir, "remote_config.properties").toPath(),
                StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING).toFile();
    }

    /** Waits for the remote config client's queued work, then runs the main looper. */
    private static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The latch task runs only once the executor reaches it, and the five-second bound fails
        // the test rather than hanging on a stuck queue.
        s_plugin.mFirebaseRemoteConfig.executor.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        Engine.idle();
    }

    @Test
    public void fetchAtCreateActivatesTheServerValues() throws Exception {
        // Served before the activity exists, so the fetch made at create sees these values.
        serve("greeting=hello\nratio=2.5\nsound=true\ninterstitialSetFullscreenMode=false\n");
        FreeCellActivity activity = Robolectric.buildActivity(FreeCellActivity.class).setup().get();
        settle();
        activity.renderer.onSurfaceCreated(null, null);
        activity.renderer.onSurfaceChanged(null, 1080, 1920);
        // The served interstitialSetFullscreenMode=false reaches the interstitial once the surface
        // is set up.
        assertFalse(AdmobHelper.s_plugin.m_interstitial.m_needSetImmersiveMode);
        assertEquals("hello", GetConfig("greeting", "none"));
        assertEquals("none", GetConfig("missing", "none"));
        assertEquals(2.5f, GetConfigNumber("ratio", 7f), 0f);
        // A value that is not a number gives the default 7, just as a missing key gives the
        // default string.
        assertEquals(7f, GetConfigNumber("greeting", 7f), 0f);
        assertTrue(GetConfigBool("sound", false));
        assertTrue(GetConfigBool("greeting", true));
        // Only greeting is served, yet the prefix gree is expected to exist.
        assertTrue(KeyIsExist("gree"));
        assertFalse(KeyIsExist("missing"));

        // The plugin's create step again, now with a listener: a changed server activates.
        Engine.listen(activity, "FBRemoteConfig::OnFetchAndActivateSuccess");
        serve("greeting=hi\n");
        s_plugin.onCreate();
        settle();
        Engine.frame(activity);
        assertTrue(engine.lines().contains(SUCCESS + ", [true])"));
        assertEquals("hi", GetConfig("greeting", "none"));
        // ratio is absent from the new values, so after activation it falls back to the default 7.
        assertEquals(7f, GetConfigNumber("ratio", 7f), 0f);
    }

    @Test
    public void aFailedFetchSendsFailed() throws Exception {
        FreeCellActivity activity = Engine.launch().get();
        Engine.listen(activity, "FBRemoteConfig::OnFetchAndActivateFailed");
        // A directory where the file should be makes the fetch fail, which is sent as the failed
        // event with no arguments.
        assertTrue(new File(activity.getFilesDir(), "remote_config.properties").mkdir());
        s_plugin.onCreate();
        settle();
        Engine.frame(activity);
        assertEquals(1, engine.count("SendEvent(FBRemoteConfig::OnFetchAndActivateFailed, [])"));
    }

    @Test
    public void theRealTimeListenerRefetchesWhenTheServerChanges() throws Exception {
        serve("greeting=hello\n");
        FreeCellActivity activity = Engine.launch().get();
        Engine.listen(activity, "FBRemoteConfig::OnFetchAndActivateSuccess");
        s_plugin.EnableRealTimeListener();
        // Enabling twice still leaves exactly one registered listener.
        s_plugin.EnableRealTimeListener();
        assertEquals(1, s_plugin.mFirebaseRemoteConfig.configRealtimeHandler.listeners.size());

        serve("greeting=hi\n");
        // Up to 100 rounds of 50 ms, about five seconds, for the listener to notice the changed
        // file and fetch again.
        for (int i = 0; i < 100 && engine.count(SUCCESS) == 0; i++) {
            Thread.sleep(50);
            Engine.frame(activity);
        }
        assertTrue(engine.lines().contains(SUCCESS + ", [true])"));
        assertEquals("hi", GetConfig("greeting", "none"));
    }
}
