package com.ralnevan.insight.reporter;

import strings.StringDecoder;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Logger;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.anr.StackSnapshotter;
import com.ralnevan.insight.anr.ThreadSnapshotter;
import com.ralnevan.insight.probe.SystemProbe;
import com.ralnevan.insight.crash.CrashHandler;
import com.ralnevan.insight.crash.CrashSink;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.RuntimeSettings;
import com.ralnevan.insight.runtime.ThreadInfoUtils;
import com.ralnevan.insight.runtime.collect.Collector;
import com.ralnevan.insight.runtime.collect.CrashCollector;
import com.ralnevan.insight.runtime.collect.LaunchMonitor;
import com.ralnevan.insight.util.AppInfo;
import com.ralnevan.insight.util.DebugSwitch;
import com.ralnevan.insight.util.FileUtil;
import com.ralnevan.insight.util.PathUtils;
import com.ralnevan.insight.util.StackTraceUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class LaunchCrashReporter implements CrashSink {

  private Context context;

  public LaunchCrashReporter(@NonNull Context context) {
    this.context = context;
  }

  @Override
  public boolean shouldHandle(Throwable e) {
    return true;
  }

  @Override
  public void onCrash(final long crashTime, final Thread thread, final Throwable throwable,
                      final String crashType, final File logFile, final String dumpRelPath, final boolean unexpected) {
    reportLaunchCrash(crashTime, thread, throwable, crashType, logFile, dumpRelPath, unexpected);
  }

  private synchronized void reportLaunchCrash(final long timestamp, final Thread thread, final Throwable throwable,
                                              final String crashId,
                                              File logFile, final String dumpRelPath,
                                              boolean unexpected) {

    final File crashDir = new File(PathUtils.getCrashRootDir(context), crashId);
    CrashHandler.getInstance().markIgnored(crashDir.getName());

    crashDir.mkdirs();

    FileUtil.markNativeCrash(crashDir);

    final boolean isOOM = StackTraceUtils.isOutOfMemory(throwable);
    CrashEntity
      crashEntity =
      CrashCollector.getInstance().collect(CrashType.LAUNCH, null, new Collector.Callback() {
        long startTime = 0;

        @Override
        public CrashEntity fill(int step, CrashEntity crash) {
          startTime = SystemClock.uptimeMillis();
          switch (step) {
            case 0:
              crash.put(StringDecoder.decode(""), (Object) StackTraceUtils.stackTraceToString(throwable));
              crash.put(StringDecoder.decode(""), (Object) StringDecoder.decode(""));
              crash.put(StringDecoder.decode(""), isOOM);
              crash.put(StringDecoder.decode(""), timestamp);
              crash.put(StringDecoder.decode(""), LaunchMonitor.getLaunchCount());
              crash.put(StringDecoder.decode(""), LaunchMonitor.getLaunchTime());

              if (dumpRelPath == null) {
                return crash;
              }

              crash.put(StringDecoder.decode(""), (Object) dumpRelPath);
              crash.put(StringDecoder.decode(""), dumpRelPath);

              if (unexpected) {
                crash.put(StringDecoder.decode(""), String.valueOf(unexpected));
              }
              break;
            case 1:
              crash.put(StringDecoder.decode(""), timestamp);
              crash.put(StringDecoder.decode(""), AppInfo.isForeground(context));
              crash.put(StringDecoder.decode(""), CrashType.JAVA);
              crash.put(StringDecoder.decode(""), thread != null ? (Object) thread.getName() : "");
              crash.put(StringDecoder.decode(""), android.os.Process.myTid());

              crash.put(StringDecoder.decode(""),
                Npth.hasCrashWhenJavaCrash() ? StringDecoder.decode("") : StringDecoder.decode(""));
              crash.put(StringDecoder.decode(""),
                NativeImpl.isNativeReady() ? StringDecoder.decode("") : StringDecoder.decode(""));
              CrashHandler.getInstance().notifyCrashCallbacks(thread, throwable, true, crash);
              return crash;

            case 2:
              if (isOOM) {
                AppInfo.saveInfo(context, crash.toJson());
              }

              crash.put(StringDecoder.decode(""), (Object) DeviceId.getDeviceId(context));

              final JSONArray threadsJson = ThreadSnapshotter.getInstance().getThreadsJson();
              final long snapshotTime = SystemClock.uptimeMillis();
              final JSONObject nowSanpshot = ThreadSnapshotter.getInstance().snapshotAt(snapshotTime).toJson();
              final JSONArray rangeStack = StackSnapshotter.snapshot(100, snapshotTime);

              crash.put(StringDecoder.decode(""), (Object) threadsJson);
              crash.put(StringDecoder.decode(""), nowSanpshot);
              crash.put(StringDecoder.decode(""), (Object) rangeStack);
              crash.put(StringDecoder.decode(""), String.valueOf(RuntimeSettings.getVersion()));
              crash.put(StringDecoder.decode(""), String.valueOf(SystemProbe.isHealthy()));
              break;
            case 3:
              JSONObject uploadStack = StackTraceUtils.getThreadStacks(Thread.currentThread().getName());
              if (uploadStack != null) {
                crash.put(StringDecoder.decode(""), uploadStack);
              }
              JSONArray threadList = ThreadInfoUtils.getThreadInfo(ApmConfig.getPendingName());
              crash.put(StringDecoder.decode(""), (Object) threadList);
              break;
            case 4:
              if (!isOOM) {
                AppInfo.saveInfo(context, crash.toJson());
              }
              break;
            case 5:
              crash.put(StringDecoder.decode(""), (Object) crashId);
              break;
          }
          return crash;
        }

        @Override
        public CrashEntity save(int step, CrashEntity crash, boolean success) {
          if (!DebugSwitch.isEnabled(DebugSwitch.toFlag(step))) {
            try {
              FileUtil.writeJsonObject(new File(crashDir, crashDir.getName() + StringDecoder.decode("") + step),
                crash.toJson(), false);
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
          return crash;
        }

        @Override
        public void onError(Throwable th) {
        }
      }, true);

    final long cost = System.currentTimeMillis() - timestamp;

    try {
      crashEntity.put(StringDecoder.decode(""), StringDecoder.decode(""));
      crashEntity.putString(StringDecoder.decode(""), String.valueOf(cost));
      crashEntity.put(StringDecoder.decode(""), String.valueOf(cost / 1000));
    } catch (Throwable e) {
      Logger.getInstance().error(StringDecoder.decode(""), e);
    }

    if (DebugSwitch.isEnabled(4)) {
      return;
    }
    if (!Npth.isStopUpload() && !DebugSwitch.isEnabled(2048)) {
      return;
    }
  }
}
