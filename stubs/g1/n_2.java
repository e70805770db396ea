package g1;

import games.PlayGamesFacade;
import games.PlayGamesSdkHolder;

/** Stand-in for the Play Games SDK's client getters: achievements {@link #a()}, leaderboards {@link #b()}. */
public final class n_2 {
    public static v1.q_2 a() {
        return new v1.q_2(client());
    }

    public static C.t b() {
        C.t holder = new C.t();
        holder.i = client();
        return holder;
    }

    private static v1.c_2 client() {
        return new v1.c_2(PlayGamesFacade.getClientManager(PlayGamesSdkHolder.getApplication()));
    }
}
