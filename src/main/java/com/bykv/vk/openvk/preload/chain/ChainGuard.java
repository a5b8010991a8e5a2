package com.bykv.vk.openvk.preload.chain;

/** The chain that a started node keeps and hands to its listener. */
final class ChainGuard<T> implements Callback<T> {
    private final Callback<T> chain;

    ChainGuard(Callback<T> chain) {
        this.chain = chain;
    }

    @Override
    public Object proceed(T input) throws Exception {
        return chain.proceed(input);
    }

    @Override
    public Object getOutput(Class node) {
        return chain.getOutput(node);
    }

    @Override
    public Object getInput(Class node) {
        return chain.getInput(node);
    }
}
