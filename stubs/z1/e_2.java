package z1;

/** Stand-in for the Play services Tasks API: a listener told the result of a task that succeeded. */
public interface e_2 {
    void d(Object result);
}
