// Stand-in for the task executor's runnable that runs a bound task.
package impl;

import tasks.ExecutorBoundTask;

public class TaskRunnable implements Runnable {
    private final ExecutorBoundTask task;

    public TaskRunnable(ExecutorBoundTask task, int kind) {
        this.task = task;
    }

    @Override
    public void run() {
        task.task.run();
    }
}
