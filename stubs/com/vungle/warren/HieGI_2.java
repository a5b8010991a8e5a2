// Stand-in for the ad SDK's load-request queue: waiting requests, the one of highest priority (lowest number) first, then in the order they came.
package com.vungle.warren;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

public final class HieGI_2 {
    private static final AtomicLong ORDER = new AtomicLong();
    public final PriorityBlockingQueue<q6MTj_2> H5KSG = new PriorityBlockingQueue<>(11, (first, second) -> {
        int byPriority = Integer.compare(first.q6MTj.priority, second.q6MTj.priority);
        return byPriority != 0 ? byPriority : Long.compare(first.order, second.order);
    });

    public static final class q6MTj_2 {
        public final AdLoader.LoadRequest q6MTj;
        final long order = ORDER.incrementAndGet();

        public q6MTj_2(AdLoader.LoadRequest request) {
            this.q6MTj = request;
        }
    }
}
