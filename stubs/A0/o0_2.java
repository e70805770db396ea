package A0;

/** Stand-in for the Play Games SDK's reveal-achievement request (kind 4). */
public final class o0_2 {
    public final String a;
    public final int b;

    public o0_2(String id, int kind) {
        this.a = id;
        this.b = kind;
    }
}
