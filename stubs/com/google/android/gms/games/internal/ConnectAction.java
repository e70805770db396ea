package com.google.android.gms.games.internal;

/** Stand-in for the Play Games SDK's connect action; kind 6 is an interactive sign-in. */
public final class ConnectAction {
    public final int kind;
    public final GamesClientManager manager;

    public ConnectAction(int kind, GamesClientManager manager) {
        this.kind = kind;
        this.manager = manager;
    }
}
