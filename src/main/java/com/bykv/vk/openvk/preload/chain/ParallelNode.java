/*
 * Fans a list input out over an executor, running the rest of the chain once per element. It then
 * waits for every element and returns the collected outputs, or throws one CompositeException
 * holding every failure.
 */
package com.bykv.vk.openvk.preload.chain;

import strings.StringDecoder;

import com.bykv.vk.openvk.preload.exception.trace.CompositeException;
import com.bykv.vk.openvk.preload.geckox.DefaultExecutors;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * paralle-node 的输入是链条的输出的列表类型(List<IN>), 表示同时执行多个链。 输出是所有链的输出的结果的列表(List<OUT>)
 */
public class ParallelNode<T> extends ChainContext {

    private Executor executor;

    /**
     * 用户只需处理单个元素， 具体的并行执行会自己加入到框架层
     *
     * @param input List<T>
     */
    @Override
    public final Object proceed(Callback chain, Object input) throws Throwable {
        List<T> tList = (List<T>)input;
        // One count per element; an empty list gives a count of zero, so await returns at once
        // with an empty result.
        final CountDownLatch latch = new CountDownLatch(tList.size());
        // Items are appended as tasks finish, so the result order follows completion, not the
        // input order.
        final CopyOnWriteArrayList result = new CopyOnWriteArrayList();
        final CopyOnWriteArrayList<Throwable> exceptions = new CopyOnWriteArrayList<>();
        for (T t: tList) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Object item = chain.proceed(t);
                        result.add(item);
                    } catch (Exception e) {
                        exceptions.add(e);
                    } finally {
                        latch.countDown();
                    }
                }
            });
        }

        latch.await();
        if (!exceptions.isEmpty()) {
            throw new CompositeException(exceptions);
        }
        return result;
    }

    @Override
    public final void setup(Object... params) {
        super.setup(params);
        // Null params fall back to DefaultExecutors.get(); otherwise exactly one Executor is
        // required.
        if (params != null) {
            if (params.length != 1) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            Object param = params[0];
            if (!(param instanceof Executor)) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            executor = (Executor) param;
            return;
        }

        executor = DefaultExecutors.get();
    }
}
