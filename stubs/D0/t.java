package D0;

import u1.L;

/** Stand-in for the UMP SDK's lazy provider: asks its source once. */
public final class t extends L {
    private final L source;

    public t(L scope, L source, int kind, boolean eager) {
        this.source = L.b(source);
    }

    @Override
    public Object a_4() {
        return source.a_4();
    }
}
