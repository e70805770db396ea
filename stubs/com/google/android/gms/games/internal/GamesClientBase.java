package com.google.android.gms.games.internal;

/** Stand-in for what the Play Games SDK's clients share: {@link #api}, the request client they run their requests on. */
public abstract class GamesClientBase {
    public final GamesRequestClient api;

    protected GamesClientBase(GamesRequestClient api) {
        this.api = api;
    }
}
