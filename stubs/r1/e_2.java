package r1;

/** Stand-in for the UMP SDK's provider of a fixed dependency. */
public final class e_2 extends W.a_2 {
    public e_2(Object value) {
        super(value);
    }
}
