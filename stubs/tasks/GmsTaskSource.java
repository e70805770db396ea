package tasks;

import z1.r_2;

/** Stand-in for the Play services Tasks API's TaskCompletionSource: completes its one task. */
public class GmsTaskSource {
    private final r_2 task = new r_2();

    public r_2 getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
