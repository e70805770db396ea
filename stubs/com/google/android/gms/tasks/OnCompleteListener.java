package com.google.android.gms.tasks;

/** Stand-in for the Play services Tasks API: a listener told when a task completes. */
public interface OnCompleteListener {
    void onComplete(Task task);
}
