package u1;

/** Stand-in for the UMP SDK's dependency provider: {@link #a_4()} gives the provided object. */
public abstract class L {
    public abstract Object a_4();

    /** A provider that asks p once and then keeps its answer. */
    public static L b(L p) {
        return new L() {
            private boolean done;
            private Object value;

            @Override
            public synchronized Object a_4() {
                if (!done) {
                    value = p.a_4();
                    done = true;
                }
                return value;
            }
        };
    }
}
