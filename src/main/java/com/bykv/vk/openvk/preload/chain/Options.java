package com.bykv.vk.openvk.preload.chain;

/** How a chain creates its nodes; null means the node could not be created. */
public abstract class Options {
    public abstract Object newInstance(Class node);

    public static final class DefaultOptions extends Options {
        @Override
        public Object newInstance(Class node) {
            try {
                return node.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }
}
