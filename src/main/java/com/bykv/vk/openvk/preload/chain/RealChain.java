/*
 * Serves as the continuation handed to each handler. Calling proceed with a handler's output
 * stores it on the current node, creates the next handler, runs it with a new RealChain one index
 * further and returns its result back up the nested calls. Once the index passes the last handler
 * the value comes back unchanged. getInput and getOutput let a handler read the values of an
 * enclosing node by walking parent links.
 */
package com.bykv.vk.openvk.preload.chain;

import strings.StringDecoder;

import com.bykv.vk.openvk.preload.chain.listener.Listener;

import java.util.List;

final class RealChain implements Callback {

    private List<HandlerSpec> interceptors;
    private int index;
    public Options options;
    private ChainContext node;

    public RealChain(List<HandlerSpec> interceptors
            , int index
            , Options options
            , ChainContext node) {
        this.interceptors = interceptors;
        this.index = index;
        this.options = options;
        this.node = node;
    }

    @Override
    public final Object proceed(final Object input) throws Exception {
        if (this.node != null) {
            node.output = input;
            Listener listener = node.listener;
            if (listener != null) {
                listener.onFinish(node.chain, node);
            }
        }

        // Example with handlers [A, B]: index 0 runs A; A calls proceed(outA) on index 1, which
        // runs B; B calls proceed(outB) on index 2, past the end, so outB returns to B and then to
        // A.
        if (index >= interceptors.size()) {
            return input;
        }

        final HandlerSpec spec = interceptors.get(index);

        final Class handler = spec.handlerClass;
        final ChainContext newNode = (ChainContext) options.newInstance(handler);
        if (newNode == null) {
            throw new IllegalArgumentException(
                    new StringBuilder(StringDecoder.decode("")).
                            append(input)
                            .append(StringDecoder.decode(""))
                            .append(handler).toString());
        }

        final Listener listener = spec.listener;

        final RealChain middles = new RealChain(interceptors,
                index + 1,
                options,
                newNode);

        newNode.start(middles, node, input, listener, spec.params);
        if (newNode.listener != null) {
            newNode.listener.onStart(newNode.chain, newNode);
        }
        final Object item;
        try {
            item = newNode.proceed(middles, input);
        } catch (final ChainException chainException) {
            Throwable e = chainException.getCause();
            if (newNode.listener != null) {
                newNode.listener.onEndError(newNode.chain, newNode, e);
            }
            throw chainException;
        } catch (Throwable e) {
            if (newNode.listener != null) {
                newNode.listener.onStartError(newNode.chain, newNode, e);
            }
            throw new ChainException(e);
        }
        if (newNode.listener != null) {
            newNode.listener.onEnd(newNode.chain, newNode);
        }
        return item;
    }

    private ChainContext findNode(Class node) {
        ChainContext current = this.node;

        // Matching is by exact class, so a subclass of the requested type is not found.
        while (current != null && current.getClass() != node) {
            current = current.parent;
        }
        return current;
    }

    @Override
    public final Object getOutput(final Class node) {
        ChainContext current = findNode(node);

        if (current == null) {
            throw new IllegalArgumentException(StringDecoder.decode("") + node);
        }

        return current.output;
    }

    @Override
    public final Object getInput(final Class node) {
        ChainContext current = findNode(node);
        if (current == null) {
            throw new IllegalArgumentException(StringDecoder.decode("") + node);
        }

        return current.input;
    }

    public static final class ChainException extends Exception {

        public ChainException(Throwable t) {
            super(t);
        }
    }
}
