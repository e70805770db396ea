package v1;

/** Stand-in for the Play Games SDK's client holder; {@link #a} is the request client. */
public final class q_2 {
    public final c_2 a;

    public q_2(c_2 client) {
        this.a = client;
    }
}
