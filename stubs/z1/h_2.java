package z1;

import android.app.Activity;

/** Stand-in for the Play services Tasks API: a Task, an operation that completes once. */
public abstract class h_2 {
    /** Adds a failure listener, run on the main looper. */
    public abstract h_2 e(d_2 listener);

    /** Adds a completion listener, run on the main looper. */
    public abstract h_2 addOnCompleteListener(c_2 listener);

    /** Adds a completion listener that is dropped once the activity is destroyed. */
    public abstract h_2 addCompletionListener(Activity activity, c_2 listener);

    /** Whether the task completed successfully. */
    public abstract boolean k();

    /** The result of a successful task; throws for a task that is not done or failed. */
    public abstract Object i();
}
