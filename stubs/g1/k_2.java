package g1;

/** Stand-in for the Play Games SDK's open-snapshot result: the snapshot {@link #a}, or a conflict {@link #b} (never locally). */
public final class k_2 {
    public final o1.b_2 a;
    public final C.t b;

    public k_2(o1.b_2 snapshot, C.t conflict) {
        this.a = snapshot;
        this.b = conflict;
    }
}
