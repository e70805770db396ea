package A0;

import android.content.Context;

import u1.L;

/**
 * Stand-in for the UMP SDK's form factory provider: kind 3 builds the consent form from the
 * context (c), the form store (b) and the form configuration (e); kind 4 gives what its delegate
 * (e) provides.
 */
public final class o_2 extends L {
    private final L b, c, e;
    private final int kind;

    public o_2(L a, L b, L c, L d, L e, L f, int kind) {
        this.b = b;
        this.c = c;
        this.e = e;
        this.kind = kind;
    }

    @Override
    public Object a_4() {
        if (kind == 3)
            return new u1.j_2((Context) c.a_4(), (u1.n_2) e.a_4(), (u1.m_2) b.a_4());
        return e.a_4();
    }
}
