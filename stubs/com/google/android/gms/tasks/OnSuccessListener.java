package com.google.android.gms.tasks;

/** Stand-in for the Play services Tasks API: a listener told the result of a task that succeeded. */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
