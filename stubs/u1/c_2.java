package u1;

/** Stand-in for the UMP SDK's form component holder: {@link #a} is the form factory's wiring. */
public final class c_2 {
    public final b_2 a;

    public c_2(b_2 a) {
        this.a = a;
    }
}
