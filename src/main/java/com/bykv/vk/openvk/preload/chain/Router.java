/*
 * Base for nodes that choose a sub-chain by string key. setup takes the key-to-RouteEntry map as
 * its single param, and RouterBuilder assembles that map and a HandlerSpec carrying it.
 */
package com.bykv.vk.openvk.preload.chain;

import strings.StringDecoder;

import com.bykv.vk.openvk.preload.chain.listener.Listener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Router<IN, OUT> extends ChainContext<IN, OUT> {

    public Map<String, RouteEntry> routes;

    public static final class RouteEntry {
        public List<HandlerSpec> handlers = new ArrayList<>();

        public final RouteEntry add(HandlerSpec handlerSpec) {
            handlers.add(handlerSpec);
            return this;
        }

        public final RouteEntry addAll(List<HandlerSpec> specs) {
            handlers.addAll(specs);
            return this;
        }
    }

    /**
     * True only when the last handler is EndHandler; routers use this to decide whether the
     * sub-chain's result continues into the outer chain. An empty list gives false.
     */
    public static boolean endsWithTerminal(List<HandlerSpec> handlers) {
        if (handlers.isEmpty()) {
            return false;
        }

        return handlers.get(handlers.size() - 1).handlerClass == EndHandler.class;
    }

    @Override
    public final void setup(Object... params) {
        super.setup(params);
        if (params == null || params.length != 1 || params[0] == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        Object param = params[0];
        // A param that is not a Map fails the cast and is rethrown as IllegalArgumentException;
        // the entry types are not checked here.
        try {
            routes = (Map<String, RouteEntry>) param;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static final class RouterBuilder {
        private Map<String, Router.RouteEntry> routes = new HashMap<>();
        private Listener callback;

        /**
         * 每个key只能配置一次
         */
        public final RouteEntry route(String key) {
            if (routes.containsKey(key)) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            // The returned RouteEntry is the one stored under the key, so handlers added to it
            // afterwards belong to that route.
            RouteEntry routeEntry = new RouteEntry();
            routes.put(key, routeEntry);
            return routeEntry;
        }

        public final HandlerSpec handler(Class<? extends Router> node) {
            HandlerSpec.HandlerSpecBuilder builder = new HandlerSpec.HandlerSpecBuilder()
                    .handler(node);
            // The routes map is passed as the one param that Router.setup requires.
            builder.params = new Object[]{routes};
            builder.listener = callback;

            return builder.build();
        }
    }

}
