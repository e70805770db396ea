package A0;

/** Stand-in for a Play Games SDK request by id: kind 3 unlocks an achievement, kind 5 asks for a leaderboard's screen. */
public final class R0 {
    public final String a;
    public final int b;

    public R0(String id, int kind) {
        this.a = id;
        this.b = kind;
    }
}
