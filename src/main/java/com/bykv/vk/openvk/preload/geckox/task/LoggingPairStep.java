/*
 * Pass-through chain step that casts its input to a Pair, logs it, and hands that same Pair
 * unchanged to the next step through the callback, returning whatever that step returns.
 */
package com.bykv.vk.openvk.preload.geckox.task;

import strings.StringDecoder;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Callback;
import com.bykv.vk.openvk.preload.chain.ChainContext;
import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;

public class LoggingPairStep extends ChainContext {

    @Override
    public final Object proceed(Callback callback, Object obj) throws Throwable {
        Pair pair = (Pair) obj;
        GeckoLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), pair);
        return callback.proceed(pair);
    }
}
