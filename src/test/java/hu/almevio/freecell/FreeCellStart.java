package hu.almevio.freecell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start (README): launches FreeCellActivity under Robolectric as Android would, through
 * create, start and resume, then plays the GL thread's part: the first surface (1080x1920) and a
 * few frames. The native engine stand-in's lines stay on the console.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeCellStart {
    @Test
    public void start() {
        ActivityController<FreeCellActivity> app = Engine.launch();
        // Three frames after the first surface. Nothing is asserted, so the run only has to finish
        // without throwing.
        for (int frame = 0; frame < 3; frame++)
            Engine.frame(app.get());
    }
}
