/*
 * A chain listener that keeps the executor's stepMessages map current for each context class.
 * Start, end and finish store an empty string, and both error callbacks store the exception text
 * under the same key, so the latest event wins. On a start error with a strategy present, it also
 * reads the ParallelNode output as an UpdatePackage and asks for its channel.
 */
package com.bykv.vk.openvk.preload.geckox.callback;

import strings.StringDecoder;

import com.bykv.vk.openvk.preload.chain.Callback;
import com.bykv.vk.openvk.preload.chain.ChainContext;
import com.bykv.vk.openvk.preload.chain.ParallelNode;
import com.bykv.vk.openvk.preload.chain.listener.Listener;
import com.bykv.vk.openvk.preload.geckox.DefaultExecutors;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.strategy.PackageStrategy;

public final class ChannelReportListener extends Listener {
  /**
   * May be null; it only decides whether the start-error handler inspects the package.
   */
  private final PackageStrategy strategy;
  private final DefaultExecutors executors;

  public ChannelReportListener(final PackageStrategy strategy, final DefaultExecutors executors) {
    this.strategy = strategy;
    this.executors = executors;
  }

  @Override
  public <T> void onStart(Callback<T> callback, ChainContext context) {
    super.onStart(callback, context);
    try {
      // The write is wrapped in a catch-all, so a failure to record never propagates into the
      // chain.
      executors.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), "");
    } catch (Throwable ignored) {
    }
  }

  @Override
  public <T> void onEndError(Callback<T> callback, ChainContext context, Throwable e) {
    super.onEndError(callback, context, e);
    try {
      executors.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), e.toString());
    } catch (Throwable ignored) {
    }
  }

  @Override
  public <T> void onFinish(Callback<T> callback, ChainContext context) {
    super.onFinish(callback, context);
    try {
      // onFinish writes the same empty value as onEnd, so a finished step clears any error text
      // stored earlier under that key.
      executors.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), "");
    } catch (Throwable ignored) {
    }
  }

  @Override
  public <T> void onEnd(Callback<T> callback, ChainContext context) {
    super.onEnd(callback, context);
    try {
      executors.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), "");
    } catch (Throwable ignored) {
    }
  }

  @Override
  public <T> void onStartError(Callback<T> callback, ChainContext context, Throwable e) {
    super.onStartError(callback, context, e);
    if (strategy != null) {
      // The cast assumes the ParallelNode output is an UpdatePackage; it sits outside the try
      // block, so a failure here escapes before the message is recorded.
      UpdatePackage updatePackage = (UpdatePackage) callback.getOutput(ParallelNode.class);
      updatePackage.getChannel();
    }
    try {
      executors.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), e.toString());
    } catch (Throwable ignored) {
    }
  }
}
