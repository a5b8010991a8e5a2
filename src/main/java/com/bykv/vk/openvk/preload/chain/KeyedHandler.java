/*
 * Picks one sub-chain by key and runs it once with this node as parent; an unknown key raises
 * IllegalArgumentException naming the key.
 */
package com.bykv.vk.openvk.preload.chain;

import strings.StringDecoder;

import java.util.List;

/**
 * 由key选择不同的handler链条
 *
 * @param <IN>  收的输入
 * @param <OUT> 最终输出
 */
public abstract class KeyedHandler<IN, OUT> extends Router<IN, OUT> {

    @Override
    public final Object proceed(Callback<OUT> chain, IN input) throws Throwable {
        new ChainGuard<>(chain);

        String findKey = key(input);
        RouteEntry routeEntry = routes.get(findKey);
        if (routeEntry == null) {
            throw new IllegalArgumentException(StringDecoder.decode("") + findKey);
        }
        List<HandlerSpec> handlers = routeEntry.handlers;

        RealChain realChain = (RealChain) chain;
        Callback middles = ChainBuilder.create(handlers, realChain.options, this);
        Object result = middles.proceed(input);

        // Only a route ending with EndHandler hands its result on to the outer chain; otherwise
        // the sub-chain's result is returned directly and the remaining outer handlers do not run.
        if (!endsWithTerminal(handlers)) {
            return result;
        }
        return chain.proceed((OUT) result);
    }

    public abstract String key(IN input);
}
