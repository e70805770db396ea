package hu.almevio.freecell;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.helper.glengine.INativeEventListener;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test support: starts FreeCellActivity as Android does, plays the GL thread's part, and captures
 * the lines that the native engine stand-in prints.
 */
public final class Engine extends ExternalResource {
    /**
     * Holds everything printed to System.out while the rule is active; lines() reads it back.
     */
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private PrintStream original;

    /** create, start, resume, then the first surface (1080x1920) as the GL thread gives it. */
    public static ActivityController<FreeCellActivity> launch() {
        // setup() takes the activity through create, start and resume. The renderer callbacks then
        // get null arguments, since no GL context exists here.
        ActivityController<FreeCellActivity> controller = Robolectric.buildActivity(FreeCellActivity.class).setup();
        FreeCellActivity activity = controller.get();
        activity.renderer.onSurfaceCreated(null, null);
        activity.renderer.onSurfaceChanged(null, 1080, 1920);
        // Runs what the surface callbacks posted before a test reads the lines.
        idle();
        return controller;
    }

    /** Runs what is posted to the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One GL frame, then the main looper. */
    public static void frame(FreeCellActivity activity) {
        activity.renderer.onDrawFrame(null);
        idle();
    }

    /** Adds a listener to the named event, so that events sent to it are delivered; returns its id. */
    public static long listen(FreeCellActivity activity, String eventName) {
        long id = activity.renderer.GetEventByName(eventName);
        // An empty listener is enough, because an event is delivered once any listener is
        // registered.
        activity.renderer.AddEventListener(id, new INativeEventListener() { });
        return id;
    }

    @Override
    protected void before() {
        original = System.out;
        // Autoflush pushes each printed line into the buffer at once.
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
    }

    @Override
    protected void after() {
        // Restores the console for whatever runs after the test.
        System.setOut(original);
    }

    /** The lines printed since the start or the last clear. */
    public List<String> lines() {
        String text = buffer.toString(StandardCharsets.UTF_8);
        // An empty buffer gives an empty list, because "".split would give one empty line. The
        // list is a fresh copy that callers may change.
        return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split("\n")));
    }

    /** How many lines start with the prefix. */
    public int count(String prefix) {
        // Matching is by prefix, so a line may carry more after it.
        return (int) lines().stream().filter(line -> line.startsWith(prefix)).count();
    }

    public void clear() {
        // Tests clear after launch, so that only the lines of the step under test are counted.
        buffer.reset();
    }
}
