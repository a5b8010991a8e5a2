/*
 * A chain listener that records step state in the executor's stepMessages map, clearing it on
 * start and end and storing exception text on errors. When a step ends, it reads the
 * CheckUpdateTask output as a list of UpdatePackage and groups the packages by access key. On a
 * start error it reads the CheckUpdateTask input before recording the message.
 */
package com.bykv.vk.openvk.preload.geckox.callback;

import strings.StringDecoder;

import com.bykv.vk.openvk.preload.chain.Callback;
import com.bykv.vk.openvk.preload.chain.ChainContext;
import com.bykv.vk.openvk.preload.chain.listener.Listener;
import com.bykv.vk.openvk.preload.geckox.DefaultExecutors;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.strategy.PackageStrategy;
import com.bykv.vk.openvk.preload.geckox.task.CheckUpdateTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务分组
 */
public final class UpdateGroupListener extends Listener {
  private final PackageStrategy strategy;
  private final DefaultExecutors executors;

  public UpdateGroupListener(final PackageStrategy strategy, final DefaultExecutors executors) {
    this.strategy = strategy;
    this.executors = executors;
  }

  @Override
  public <T> void onStart(Callback<T> callback, ChainContext context) {
    super.onStart(callback, context);
    try {
      executors.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), "");
    } catch (Throwable ignored) {
    }
  }

  @Override
  public <T> void onEnd(Callback<T> callback, ChainContext context) {
    super.onEnd(callback, context);
    // Unchecked cast; the loop below throws if the output is null, and that error is not caught.
    List<UpdatePackage> taskList = (List<UpdatePackage>) callback.getOutput(CheckUpdateTask.class);
    callback.getInput(CheckUpdateTask.class);
    Map<String, List<UpdatePackage>> groups = new HashMap<>();
    for (UpdatePackage task : taskList) {
      final String accessKey = task.getAccessKey();
      // The list is fetched or created per key and put back each time. For keys a, b, a the result
      // is a->[first, third] and b->[second]; a null access key is also a valid HashMap key.
      List<UpdatePackage> list = groups.get(accessKey);
      if (list == null) {
        list = new ArrayList<>();
      }
      list.add(task);
      groups.put(accessKey, list);
    }

    try {
      // Recorded only after grouping, so an exception while grouping leaves the onStart value in
      // place.
      executors.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), "");
    } catch (Throwable ignored) {
    }
  }

  @Override
  public <T> void onStartError(Callback<T> callback, ChainContext context, Throwable e) {
    super.onStartError(callback, context, e);
    callback.getInput(CheckUpdateTask.class);
    try {
      executors.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), e.toString());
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
}
