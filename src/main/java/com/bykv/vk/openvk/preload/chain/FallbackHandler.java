/*
 * Runs the sub-chain chosen by key and, when it fails, asks fallbackKey for another key and
 * retries. It stops when a route succeeds or a key has no route. The sub-chain runs with this node
 * as parent and the outer chain's options.
 */
package com.bykv.vk.openvk.preload.chain;

import strings.StringDecoder;

import java.util.List;

public abstract class FallbackHandler<IN, OUT> extends Router<IN, OUT> {
    private String lastKey;

    public abstract String key(IN input);

    /**
     * @param input     输入
     * @param throwable 异常信息
     * @param lastKey   上次尝试执行的分支key
     * @return 下次要匹配的key
     */
    public abstract String fallbackKey(final IN input, Throwable throwable, String lastKey);

    @Override
    public final Object proceed(Callback<OUT> chain, IN input) throws Throwable {
        new ChainGuard<>(chain);

        lastKey = key(input);
        RouteEntry routeEntry = routes.get(lastKey);

        // An unmatched key ends the loop and raises IllegalArgumentException carrying the last key
        // tried.
        while (routeEntry != null) {
            List<HandlerSpec> handlers = routeEntry.handlers;
            try {
                Callback middles = ChainBuilder.create(handlers
                        , ((RealChain) chain).options
                        , this);

                Object result = middles.proceed(input);
                if (!endsWithTerminal(handlers)) {
                    return result;
                }
                return chain.proceed((OUT) result);
            } catch (RealChain.ChainException e) {
                // ChainException only wraps the real failure, so fallbackKey gets its cause;
                // because chain.proceed sits inside the try, a failure further down the outer
                // chain also triggers a fallback.
                Throwable t = e.getCause();
                new ChainGuard<>(chain);

                lastKey = fallbackKey(input, t, lastKey);
                routeEntry = routes.get(lastKey);
            } catch (Throwable e) {
                new ChainGuard<>(chain);

                lastKey = fallbackKey(input, e, lastKey);
                routeEntry = routes.get(lastKey);
            }
        }

        throw new IllegalArgumentException(
                new StringBuilder(StringDecoder.decode("")).
                        append(lastKey).toString());
    }
}
