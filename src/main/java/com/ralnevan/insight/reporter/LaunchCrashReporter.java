/*
 * Records a launch-phase crash into its own directory under the crash folder, building the report
 * in numbered steps through CrashCollector. storeCrash is the CrashSink entry point and forwards
 * to reportLaunchCrash. That method creates and marks the directory, then passes an anonymous
 * StepCallback to assembleInSteps: onStep adds fields for each step number, and afterStep writes a
 * JSON snapshot of the entity after each step. Once assembly returns, the time elapsed since the
 * crash is tagged onto the result.
 */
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
import com.ralnevan.insight.runtime.collect.CrashAssembler;
import com.ralnevan.insight.runtime.collect.CrashCollector;
import com.ralnevan.insight.runtime.collect.LaunchMonitor;
import com.ralnevan.insight.util.AppInfo;
import com.ralnevan.insight.util.DebugSwitch;
import com.ralnevan.insight.util.FileUtil;
import com.ralnevan.insight.util.PathUtils;
import com.ralnevan.insight.util.StackTraceUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class LaunchCrashReporter implements CrashSink {

  private Context context;

  public LaunchCrashReporter(@NonNull Context context) {
    this.context = context;
  }

  /**
   * Accepts every throwable, so any crash routed to this sink is recorded.
   */
  @Override
  public boolean shouldHandle(Throwable e) {
    return true;
  }

  @Override
  public void storeCrash(final long crashTime, final Thread thread, final Throwable throwable,
                      final String crashType, final File logFile, final String dumpRelPath, final boolean unexpected) {
    // The crashType argument becomes the crash ID that names the report directory and is stored in
    // step 5.
    reportLaunchCrash(crashTime, thread, throwable, crashType, logFile, dumpRelPath, unexpected);
  }

  /**
   * Synchronized so two crashes reported at once on one instance do not interleave their step
   * files.
   */
  private synchronized void reportLaunchCrash(final long timestamp, final Thread thread, final Throwable throwable,
                                              final String crashId,
                                              File logFile, final String dumpRelPath,
                                              boolean unexpected) {

    // The directory's name also prefixes each step snapshot written in afterStep.
    final File crashDir = new File(PathUtils.getCrashDir(context), crashId);
    // The directory name is registered with CrashHandler as ignored before the directory and its
    // files are created.
    CrashHandler.getInstance().markIgnored(crashDir.getName());

    crashDir.mkdirs();

    FileUtil.markNativeCrash(crashDir);

    // Computed once and read by steps 2 and 4 to decide where app info is filled.
    final boolean isOOM = StackTraceUtils.isOutOfMemory(throwable);
    CrashEntity
      crashEntity =
      CrashCollector.getInstance().assembleInSteps(CrashType.LAUNCH, null, new CrashAssembler.StepCallback() {
        long startTime = 0;

        @Override
        public CrashEntity onStep(int step, CrashEntity crash) {
          startTime = SystemClock.uptimeMillis();
          // Steps 0 and 1 return early where the rest of a case must be skipped; every other case
          // falls through to the final return.
          switch (step) {
            case 0:
              crash.put(StringDecoder.decode(""), (Object) StackTraceUtils.stackTraceToString(throwable));
              crash.put(StringDecoder.decode(""), (Object) StringDecoder.decode(""));
              crash.put(StringDecoder.decode(""), isOOM);
              crash.put(StringDecoder.decode(""), timestamp);
              crash.put(StringDecoder.decode(""), LaunchMonitor.getLaunchCount());
              crash.put(StringDecoder.decode(""), LaunchMonitor.getLaunchTime());

              // Without a dump path, the dump path field and tags are left out, and so is the
              // unexpected tag.
              if (dumpRelPath == null) {
                return crash;
              }

              crash.put(StringDecoder.decode(""), (Object) dumpRelPath);
              crash.putTag(StringDecoder.decode(""), dumpRelPath);

              if (unexpected) {
                crash.putTag(StringDecoder.decode(""), String.valueOf(unexpected));
              }
              break;
            case 1:
              crash.put(StringDecoder.decode(""), timestamp);
              crash.put(StringDecoder.decode(""), AppInfo.isForeground(context));
              crash.put(StringDecoder.decode(""), CrashType.JAVA);
              crash.put(StringDecoder.decode(""), thread != null ? (Object) thread.getName() : "");
              crash.put(StringDecoder.decode(""), android.os.Process.myTid());

              crash.putTag(StringDecoder.decode(""),
                Npth.hasCrashWhenJavaCrash() ? StringDecoder.decode("") : StringDecoder.decode(""));
              crash.putTag(StringDecoder.decode(""),
                NativeImpl.isLoaded() ? StringDecoder.decode("") : StringDecoder.decode(""));
              // Callbacks see the entity as built by steps 0 and 1 only, before device, thread and
              // stack data are added.
              CrashHandler.getInstance().notifyCrashCallbacks(thread, throwable, true, crash);
              return crash;

            case 2:
              // Out-of-memory crashes get app info here, ahead of the thread and stack snapshots.
              // Other crashes get it in step 4, so when both steps run it is filled exactly once.
              if (isOOM) {
                AppInfo.fill(context, crash.toJson());
              }

              crash.put(StringDecoder.decode(""), (Object) DeviceId.getDeviceId(context));

              final JSONArray threadsJson = ThreadSnapshotter.getInstance().snapshotThreads();
              final long snapshotTime = SystemClock.uptimeMillis();
              // The same snapshotTime is passed to capture and to StackSnapshotter.collect, so
              // both describe one moment.
              final JSONObject nowSanpshot = ThreadSnapshotter.getInstance().capture(snapshotTime).toJson();
              final JSONArray rangeStack = StackSnapshotter.collect(100, snapshotTime);

              crash.put(StringDecoder.decode(""), (Object) threadsJson);
              crash.put(StringDecoder.decode(""), nowSanpshot);
              crash.put(StringDecoder.decode(""), (Object) rangeStack);
              crash.putTag(StringDecoder.decode(""), String.valueOf(RuntimeSettings.getConfigVersion()));
              crash.putTag(StringDecoder.decode(""), String.valueOf(SystemProbe.poll()));
              break;
            case 3:
              // The current thread's stacks are stored only when found; the all-threads result
              // from a null name is stored unconditionally.
              JSONObject uploadStack = StackTraceUtils.getThreadStacks(Thread.currentThread().getName());
              if (uploadStack != null) {
                crash.put(StringDecoder.decode(""), uploadStack);
              }
              JSONObject threadList = StackTraceUtils.getThreadStacks(null);
              crash.put(StringDecoder.decode(""), (Object) threadList);
              break;
            case 4:
              if (!isOOM) {
                AppInfo.fill(context, crash.toJson());
              }
              break;
            case 5:
              crash.put(StringDecoder.decode(""), (Object) crashId);
              break;
          }
          return crash;
        }

        @Override
        public CrashEntity afterStep(int step, CrashEntity crash, boolean success) {
          // A snapshot file named from the directory name, a suffix and the step number is written
          // unless that step's debug flag is on. A RuntimeException from the write is printed and
          // the entity is still returned.
          if (!DebugSwitch.isEnabled(DebugSwitch.getStepFlag(step))) {
            try {
              FileUtil.writeJsonObject(new File(crashDir, crashDir.getName() + StringDecoder.decode("") + step),
                crash.toJson(), false);
            } catch (RuntimeException e) {
              e.printStackTrace();
            }
          }
          return crash;
        }

        @Override
        public void onError(Throwable th) {
        }
      }, true);

    // This is the wall-clock difference from the crash time. For example, 2500 ms gives an extra
    // of "2500" and a tag of "2", because the tag uses integer division by 1000.
    final long cost = System.currentTimeMillis() - timestamp;

    // Tagging failures are logged rather than thrown, so the report is not lost at its final step.
    try {
      crashEntity.putTag(StringDecoder.decode(""), StringDecoder.decode(""));
      crashEntity.putExtra(StringDecoder.decode(""), String.valueOf(cost));
      crashEntity.putTag(StringDecoder.decode(""), String.valueOf(cost / 1000));
    } catch (Throwable e) {
      Logger.getInstance().logError(StringDecoder.decode(""), e);
    }

    if (DebugSwitch.isEnabled(4)) {
      return;
    }
    if (!Npth.isStopUpload() && !DebugSwitch.isEnabled(2048)) {
      return;
    }
  }
}
