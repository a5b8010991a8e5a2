/*
 * Builds chain listeners that track the progress of each chain step. Most of them write into the
 * executor's shared stepMessages map, keyed by the context's simple class name plus a decoded
 * suffix: starting or ending a step stores an empty string, and a failure stores the throwable's
 * text. Later events for the same context class overwrite earlier ones, so the map keeps only the
 * latest state of each step type. Some variants also ask the callback about PatchCheckTask when a
 * strategy is given.
 */
package com.bykv.vk.openvk.preload.geckox.callback;

import strings.StringDecoder;

import com.bykv.vk.openvk.preload.chain.Callback;
import com.bykv.vk.openvk.preload.chain.ChainContext;
import com.bykv.vk.openvk.preload.chain.listener.Listener;
import com.bykv.vk.openvk.preload.geckox.DefaultExecutors;
import com.bykv.vk.openvk.preload.geckox.strategy.PackageStrategy;
import com.bykv.vk.openvk.preload.geckox.task.PatchCheckTask;

public final class CallbackAdapters {

  /**
   * Returns null when there is no strategy, so callers must allow for a missing listener; the
   * listener it builds writes no step messages at all.
   */
  public static Listener createListener(final PackageStrategy strategy) {
    if (strategy == null) {
      return null;
    }
    return new Listener() {

      @Override
      public <T> void onEnd(Callback<T> callback, ChainContext context) {
        // The base handler runs first in every override here, so the listener's own work always
        // happens after the base bookkeeping.
        super.onEnd(callback, context);
        callback.getOutput(PatchCheckTask.class);
      }

      @Override
      public <T> void onStartError(Callback<T> callback, ChainContext context, Throwable e) {
        super.onStartError(callback, context, e);
        callback.getInput(PatchCheckTask.class);
      }
    };
  }

  /**
   * The executor is captured, not checked; a null executor only surfaces inside the catch blocks
   * below and is swallowed there.
   */
  public static Listener createErrorListener(final PackageStrategy strategy, final DefaultExecutors executor) {
    return new Listener() {
      @Override
      public <T> void onEndError(Callback<T> callback, ChainContext context, Throwable e) {
        super.onEndError(callback, context, e);
        try {
          // Any Throwable from building the key or writing to the map is caught, so recording a
          // step message can never break the chain it is watching.
          executor.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), e.toString());
        } catch (Throwable ignored) {
        }
      }

      @Override
      public <T> void onStart(Callback<T> callback, ChainContext context) {
        super.onStart(callback, context);
        try {
          // An empty value marks the step as running with no error; a later onEndError for the
          // same context class replaces it with the exception text.
          executor.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), "");
        } catch (Throwable ignored) {
        }
      }

      @Override
      public <T> void onEnd(Callback<T> callback, ChainContext context) {
        super.onEnd(callback, context);
        try {
          executor.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), "");
        } catch (Throwable ignored) {
        }
      }

      @Override
      public <T> void onStartError(Callback<T> callback, ChainContext context, Throwable e) {
        super.onStartError(callback, context, e);
        // The PatchCheckTask lookup happens only when a strategy was supplied; the message is
        // recorded either way.
        if (strategy != null) {
          callback.getInput(PatchCheckTask.class);
        }
        try {
          executor.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), e.toString());
        } catch (Throwable ignored) {
        }
      }
    };
  }

  /**
   * Same recording scheme as the error listener, but with no strategy and therefore no
   * PatchCheckTask lookups.
   */
  public static Listener createReportListener(final DefaultExecutors executor) {
    return new Listener() {
      @Override
      public <T> void onEndError(Callback<T> callback, ChainContext context, Throwable e) {
        super.onEndError(callback, context, e);
        try {
          executor.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), e.toString());
        } catch (Throwable ignored) {
        }
      }

      @Override
      public <T> void onEnd(Callback<T> callback, ChainContext context) {
        super.onEnd(callback, context);
        try {
          executor.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), "");
        } catch (Throwable ignored) {
        }
      }

      @Override
      public <T> void onStartError(Callback<T> callback, ChainContext context, Throwable e) {
        super.onStartError(callback, context, e);
        try {
          executor.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), e.toString());
        } catch (Throwable ignored) {
        }
      }

      @Override
      public <T> void onStart(Callback<T> callback, ChainContext context) {
        super.onStart(callback, context);
        try {
          executor.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), "");
        } catch (Throwable ignored) {
        }
      }
    };
  }

  /**
   * Unlike the other variants, this one also queries PatchCheckTask on onStart and onEnd, again
   * only when a strategy is present.
   */
  public static Listener createStepListener(final PackageStrategy strategy, final DefaultExecutors executor) {
    return new Listener() {
      @Override
      public <T> void onEndError(Callback<T> callback, ChainContext context, Throwable e) {
        super.onEndError(callback, context, e);
        try {
          executor.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), e.toString());
        } catch (Throwable ignored) {
        }
      }

      @Override
      public <T> void onStartError(Callback<T> callback, ChainContext context, Throwable e) {
        super.onStartError(callback, context, e);
        if (strategy != null) {
          callback.getInput(PatchCheckTask.class);
        }
        try {
          executor.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), e.toString());
        } catch (Throwable ignored) {
        }
      }

      @Override
      public <T> void onStart(Callback<T> callback, ChainContext context) {
        super.onStart(callback, context);
        if (strategy != null) {
          callback.getInput(PatchCheckTask.class);
        }
        try {
          executor.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), "");
        } catch (Throwable ignored) {
        }
      }

      @Override
      public <T> void onEnd(Callback<T> callback, ChainContext context) {
        super.onEnd(callback, context);
        if (strategy != null) {
          // The output is read on end, while start and start-error read the input.
          callback.getOutput(PatchCheckTask.class);
        }
        try {
          executor.stepMessages.put(context.getClass().getSimpleName() + StringDecoder.decode(""), "");
        } catch (Throwable ignored) {
        }
      }
    };
  }
}
