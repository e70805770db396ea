package z1;

/** Stand-in for the Play services Tasks API: a listener told when a task completes. */
public interface c_2 {
    void h(h_2 task);
}
