package com.google.android.gms.tasks;

/** Stand-in for the Play services Tasks API's TaskCompletionSource: completes its one task. */
public class TaskCompletionSource {
    private final Task task = new Task();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        // A null exception completes the task as successful; the Tasks API rejects null.
        task.setException(exception);
    }
}
