package com.bykv.vk.openvk.preload.chain;

/** Ends a route: a router hands the route's result on to its own chain. */
public final class EndHandler extends ChainContext {
    @Override
    public Object proceed(Callback chain, Object input) throws Throwable {
        return chain.proceed(input);
    }
}
