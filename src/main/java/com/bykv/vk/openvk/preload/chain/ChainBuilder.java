/*
 * Builds the entry link of a handler chain: it rejects a null handler list, falls back to
 * DefaultOptions, and returns a RealChain at index 0.
 */
package com.bykv.vk.openvk.preload.chain;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 创建packer执行链条
 */
public final class ChainBuilder {
    /**
     * @param handlers 要执行的handler
     * @param options  options
     * @param parent   链条的parent，它的chain是链条的最后一环
     * @param <IN>     链的输入
     * @return 融合链条
     */
    public static <IN> Callback<IN> create(List<HandlerSpec> handlers,
                                           Options options,
                                           ChainContext parent) {

        if (handlers == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        Options res = options != null ? options : new Options.DefaultOptions();
        // The list is copied and wrapped unmodifiable so later edits to the caller's list cannot
        // alter a running chain; parent becomes the starting node.
        return new RealChain(
                Collections.unmodifiableList(new ArrayList<>(handlers))
                , 0
                , res
                , parent
        );
    }
}
