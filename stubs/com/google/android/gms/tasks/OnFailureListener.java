package com.google.android.gms.tasks;

/** Stand-in for the Play services Tasks API: a listener told when a task fails. */
public interface OnFailureListener {
    void onFailure(Exception exception);
}
