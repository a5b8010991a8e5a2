package com.bykv.vk.openvk.preload.geckox.log;

import CAvA.jr_2;

final class DefaultLogger implements Logger {
  @Override
  public void debug(String function, Object... logs) {
    if (logs == null) {
      jr_2.jr("");
      return;
    }
    try {
      com.bykv.vk.openvk.preload.geckox.client.GeckoClient.getInstance().logger.log(logs);
    } catch (Throwable ignored) {

    }
  }

  @Override
  public void warn(String function, String message, Throwable throwable) {
    return;
  }

  @Override
  public void error(String function, String message, Throwable throwable) {
    return;
  }
}
