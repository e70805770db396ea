package com.google.android.gms.games.internal;

import android.content.Context;

/** Stand-in for the Play Games SDK's entry point: one client manager for the application. */
public final class PlayGamesFacade {
    private static GamesClientManager manager;

    public static synchronized GamesClientManager getClientManager(Context context) {
        Context application = context.getApplicationContext();
        if (manager == null || manager.context != application)
            manager = new GamesClientManager(application);
        return manager;
    }
}
