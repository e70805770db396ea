package u1;

import android.content.Context;

import consentstore.ConsentInfoImpl;

/**
 * Stand-in for the UMP SDK's component: one per application. The component's {@link #k} is the
 * background executor, {@link #m} provides the form store and {@link #o} the consent info; the
 * form factory (c_2.a) holds providers in {@link #j}, {@link #k}, {@link #l}, {@link #n} and
 * {@link #p}.
 */
public final class b_2 {
    private static b_2 instance;
    private static Context application;

    public Object j, k, l, m, n, o, p;

    public static synchronized b_2 b(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || application != app) {
            b_2 component = new b_2();
            m_2 store = new m_2();
            x executor = new x();
            store.b = executor;
            component.k = executor;
            component.m = new W.a_2(store);
            component.o = new W.a_2(new ConsentInfoImpl(app, component, store));

            b_2 factory = new b_2();
            factory.j = new W.a_2(app);
            factory.k = new W.a_2(executor);
            factory.l = new W.a_2(store);
            factory.n = component.o;
            factory.p = new r1.e_2(app);
            store.a = new W.a_2(new c_2(factory));

            instance = component;
            application = app;
        }
        return instance;
    }
}
