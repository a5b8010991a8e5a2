package com.bykv.vk.openvk.preload.chain;

/** The rest of a chain as a node sees it: hands the node's output on, and finds the nodes before it. */
public interface Callback<T> {
    Object proceed(T input) throws Exception;

    Object getOutput(Class node);

    Object getInput(Class node);
}
