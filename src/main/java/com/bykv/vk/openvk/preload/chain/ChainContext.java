/*
 * Holds one node's state in a handler chain: RealChain calls start to wire in the continuation,
 * parent, input and listener, then calls proceed, and the node's output is stored when it passes a
 * value on.
 */
package com.bykv.vk.openvk.preload.chain;

import strings.StringDecoder;

import com.bykv.vk.openvk.preload.chain.listener.Listener;

import java.util.concurrent.atomic.AtomicLong;

public abstract class ChainContext<IN, OUT> {
    public IN input;

    public OUT output;
    public Callback chain;

    public ChainContext parent;

    private static AtomicLong idGenerator = new AtomicLong();
    public long id;

    public Listener listener;

    /**
     * Hook run last in start, after every field is set, receiving the HandlerSpec params.
     */
    public void setup(Object... params) {

    }

    public final void start(final Callback chain, final ChainContext parent, final IN input,
                            final Listener listener, final Object[] pa) {
        this.chain = new ChainGuard(chain);
        this.parent = parent;
        this.input = input;
        this.listener = listener;
        // A child takes its parent's id, so all nodes under one root share it; only roots draw
        // from the counter, and a negative value means it wrapped.
        if (parent != null) {
            id = parent.id;
        } else {
            id = idGenerator.getAndIncrement();
            if (id < 0) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
        }

        setup(pa);
    }

    public final void fail(Throwable e) {
        if (listener == null) {
            return;
        }
        listener.onFail(chain, this, e);
    }

    public abstract Object proceed(final Callback<OUT> chain, final IN input) throws Throwable;
}
