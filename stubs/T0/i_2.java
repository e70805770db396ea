package T0;

/** Stand-in for the Play Games SDK's achievements requests: kind 25 loads them, {@link #l} asks for their screen. */
public final class i_2 {
    public static final i_2 l = new i_2(0);
    public final int a;

    public i_2(int kind) {
        this.a = kind;
    }
}
