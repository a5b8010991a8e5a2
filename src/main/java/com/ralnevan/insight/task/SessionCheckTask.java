/*
 * Runs on a Handler schedule through BaseTask to check for a current session ID. When one is
 * present it is saved to the session cache; otherwise onResult is told whether to retry. Either
 * outcome is logged.
 */
package com.ralnevan.insight.task;

import strings.StringDecoder;

import android.os.Handler;
import android.text.TextUtils;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.util.ExceptionUtils;

public class SessionCheckTask extends BaseTask {

  public SessionCheckTask(Handler handler, long delayMillis, long intervalMillis) {
    super(handler, delayMillis, intervalMillis);
  }

  @Override
  public void run() {
    if (ApmConfig.getSessionCache().isDisabled()) {
      return;
    }
    final String session = ApmConfig.getSessionManager().getCurrentSessionId();
    final String logTag;
    // An empty ID, or one equal to a reserved value, counts as missing.
    if (TextUtils.isEmpty(session) || StringDecoder.decode("").equals(session)) {
      onResult(shouldRetry());
      logTag = StringDecoder.decode("");
    } else {
      ApmConfig.getSessionCache().saveSessionId(session);
      logTag = StringDecoder.decode("") + session;
    }
    ExceptionUtils.log(logTag);
  }
}
