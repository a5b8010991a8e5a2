package com.bykv.vk.openvk.preload.chain;

import com.bykv.vk.openvk.preload.chain.listener.Listener;

/** One link of a chain: the node class to create, the parameters its setup gets, and its listener. */
public final class HandlerSpec {
    public final Class handlerClass;
    public final Object[] params;
    public final Listener listener;

    private HandlerSpec(HandlerSpecBuilder builder) {
        this.handlerClass = builder.handlerClass;
        this.params = builder.params;
        this.listener = builder.listener;
    }

    public static final class HandlerSpecBuilder {
        private Class handlerClass;
        public Object[] params;
        public Listener listener;

        public final HandlerSpecBuilder handler(Class node) {
            this.handlerClass = node;
            return this;
        }

        public final HandlerSpec build() {
            return new HandlerSpec(this);
        }
    }
}
