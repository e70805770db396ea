package v1;

/** Stand-in for the Play Games SDK's commit-snapshot request. */
public final class r_2 {
    public final o1.b_2 snapshot;
    public final o1.d_2 change;

    public r_2(o1.b_2 snapshot, o1.d_2 change) {
        this.snapshot = snapshot;
        this.change = change;
    }
}
