// Stand-in for the task executor's task bound to the executor it runs on.
package tasks;

import java.util.concurrent.Executor;

public class ExecutorBoundTask {
    public final Executor executor;
    public final Runnable task;

    public ExecutorBoundTask(Executor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }
}
