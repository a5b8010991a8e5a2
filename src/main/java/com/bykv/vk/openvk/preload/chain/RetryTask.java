package com.bykv.vk.openvk.preload.chain;

/** Runs the rest of the chain with each next input while the failure is one to retry. */
public abstract class RetryTask extends ChainContext {
    public abstract boolean shouldRetry(Throwable throwable);

    public abstract Object nextInput();

    @Override
    public final Object proceed(Callback chain, Object input) throws Throwable {
        while (true) {
            try {
                return chain.proceed(nextInput());
            } catch (Throwable e) {
                Throwable cause = e instanceof RealChain.ChainException ? e.getCause() : e;
                if (!shouldRetry(cause)) {
                    throw e;
                }
            }
        }
    }
}
