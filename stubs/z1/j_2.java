package z1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the Play services Tasks API's executors: {@link #a} runs on the main looper. */
public final class j_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private j_2() {
    }
}
