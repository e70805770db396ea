package g1;

/** Stand-in for the Play Games SDK's load-achievements result. */
public final class a_2 {
    public final h1.b_2 a;

    public a_2(h1.b_2 buffer) {
        this.a = buffer;
    }
}
