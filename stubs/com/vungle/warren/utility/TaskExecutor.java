// Stand-in for the ad SDK's task executor: runs jobs on the given pool, and a fallback for a job the pool refuses.
package com.vungle.warren.utility;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;

public class TaskExecutor implements Executor {
    private final ExecutorService pool;

    public TaskExecutor(ExecutorService pool) {
        this.pool = pool;
    }

    public <T> Future<T> submit(Callable<T> task) {
        return pool.submit(task);
    }

    public Future<?> submit(Runnable task, Runnable onRefused) {
        try {
            return pool.submit(task);
        } catch (RejectedExecutionException e) {
            FutureTask<Void> refused = new FutureTask<>(onRefused, null);
            refused.run();
            return refused;
        }
    }

    @Override
    public void execute(Runnable task) {
        pool.execute(task);
    }
}
