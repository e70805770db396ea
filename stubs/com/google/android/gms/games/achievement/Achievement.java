package com.google.android.gms.games.achievement;

/** Stand-in for the Play Games SDK's Achievement constants: its states and types. */
public interface Achievement {
    int STATE_UNLOCKED = 0;
    int STATE_REVEALED = 1;
    int STATE_HIDDEN = 2;
    int TYPE_STANDARD = 0;
    int TYPE_INCREMENTAL = 1;
}
