package W;

/** Stand-in for the UMP SDK's provider of a fixed instance. */
public class a_2 extends u1.L {
    private final Object value;

    public a_2(Object value) {
        this.value = value;
    }

    @Override
    public Object a_4() {
        return value;
    }
}
