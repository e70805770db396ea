package u1;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.ump.ConsentForm;

/** Stand-in for the UMP SDK's form store: the form configuration and the loaded form. */
public final class m_2 {
    /** Provides the c_2 form component. */
    public L a;
    public Executor b;
    public final AtomicReference<n_2> parameters = new AtomicReference<>();
    public final AtomicReference<ConsentForm> d = new AtomicReference<>();
}
