package u1;

import android.content.Context;

/** Stand-in for the UMP SDK's provider of the application context, from a context provider. */
public final class e_2 extends L {
    private final W.a_2 context;

    public e_2(W.a_2 context, int kind) {
        this.context = context;
    }

    @Override
    public Object a_4() {
        return ((Context) context.a_4()).getApplicationContext();
    }
}
