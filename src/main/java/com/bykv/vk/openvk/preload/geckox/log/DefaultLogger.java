/*
 * Logger that forwards debug arguments to the client singleton's logger, ignoring the function
 * name and swallowing any failure; warn and error do nothing.
 */
package com.bykv.vk.openvk.preload.geckox.log;

import strings.StringDecoder;

final class DefaultLogger implements Logger {
  @Override
  public void debug(String function, Object... logs) {
    // A null argument array returns early without forwarding anything.
    if (logs == null) {
      StringDecoder.decode("");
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
