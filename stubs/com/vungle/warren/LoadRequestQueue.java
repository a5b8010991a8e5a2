// Stand-in for the ad SDK's load-request queue: waiting requests, the one of highest priority (lowest number) first, then in the order they came.
package com.vungle.warren;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

public final class LoadRequestQueue {
    private static final AtomicLong ORDER = new AtomicLong();
    public final PriorityBlockingQueue<Entry> queue = new PriorityBlockingQueue<>(11, (first, second) -> {
        int byPriority = Integer.compare(first.request.priority, second.request.priority);
        return byPriority != 0 ? byPriority : Long.compare(first.order, second.order);
    });

    public static final class Entry {
        public final AdLoader.LoadRequest request;
        final long order = ORDER.incrementAndGet();

        public Entry(AdLoader.LoadRequest request) {
            this.request = request;
        }
    }
}
