package z1;

/** Stand-in for the Play services Tasks API: a listener told when a task fails. */
public interface d_2 {
    void c(Exception exception);
}
