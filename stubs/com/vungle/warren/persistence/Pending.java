// Stand-in for the ad SDK's pending repository result: waits for the job and gives null when it failed.
package com.vungle.warren.persistence;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class Pending<T> {
    private final Future<T> future;

    public Pending(Future<T> future) {
        this.future = future;
    }

    public T get() {
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            // the job failed: no result
        }
        return null;
    }
}
