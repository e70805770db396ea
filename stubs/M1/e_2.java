package M1;

/**
 * Stand-in for a Play services SDK class met under one name in two places: its instance {@link #m}
 * is the request for the all-leaderboards screen, and the consent request parameters hold one.
 */
public class e_2 {
    public static final e_2 m = new e_2();
}
