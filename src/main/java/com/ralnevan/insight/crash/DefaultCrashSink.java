/*
 * Stores a Java crash as a report built in numbered steps. A crash directory is created and
 * marked, then CrashCollector drives an assembler callback through steps that each add fields to
 * the same CrashEntity. After each step the entity so far is written to its own file in that
 * directory, so each step leaves its partial report on disk. Finally the time taken since the
 * crash is attached, and shouldHandle accepts every throwable.
 */
package com.ralnevan.insight.crash;

import strings.StringDecoder;

import android.content.Context;
import android.os.SystemClock;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Logger;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.anr.StackSnapshotter;
import com.ralnevan.insight.anr.ThreadSnapshotter;
import com.ralnevan.insight.probe.SystemProbe;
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
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class DefaultCrashSink implements CrashSink {
    private Context context;

    public DefaultCrashSink(Context context) {
        this.context = context;
    }

    public static int getCrashVersion() {
        // Constant report format version.
        return 6;
    }

    @Override
    public void storeCrash(final long crashTime, final Thread thread, final Throwable throwable, final String dirName, File logFile, final String digest, final boolean ignored) {
        final File crashDir = new File(PathUtils.getCrashDir(this.context), dirName);
        CrashHandler.getInstance().markIgnored(crashDir.getName());
        crashDir.mkdirs();
        FileUtil.markNativeCrash(crashDir);
        final boolean outOfMemory = StackTraceUtils.isOutOfMemory(throwable);
        CrashEntity result = CrashCollector.getInstance().assembleInSteps(CrashType.JAVA, null, new CrashAssembler.StepCallback() {
            public long startTime = 0L;

            // fills the report step by step
            @Override
            public CrashEntity onStep(int step, CrashEntity entity) {
                this.startTime = SystemClock.uptimeMillis();
                // Step 0 returns early without a digest, so the digest field and tag appear only
                // when a digest exists, and the ignored tag only when ignored is also true.
                switch(step) {
                    case 0:
                        entity.put(StringDecoder.decode(""), (Object)StackTraceUtils.stackTraceToString(throwable));
                        entity.put(StringDecoder.decode(""), Boolean.valueOf(outOfMemory));
                        entity.put(StringDecoder.decode(""), Integer.valueOf(1));
                        entity.put(StringDecoder.decode(""), Long.valueOf(crashTime));
                        entity.put(StringDecoder.decode(""), Integer.valueOf(LaunchMonitor.getLaunchCount()));
                        entity.put(StringDecoder.decode(""), Long.valueOf(LaunchMonitor.getLaunchTime()));
                        if (digest == null) {
                            return entity;
                        }

                        entity.put(StringDecoder.decode(""), (Object)digest);
                        entity.putTag(StringDecoder.decode(""), digest);
                        if (!ignored) {
                            return entity;
                        }

                        entity.putTag(StringDecoder.decode(""), String.valueOf(ignored));
                        break;
                    case 1:
                        // A null thread yields an empty name; the tid is that of the thread
                        // running the step.
                        entity.put(StringDecoder.decode(""), thread != null ? (Object)thread.getName() : "");
                        entity.put(StringDecoder.decode(""), Integer.valueOf(android.os.Process.myTid()));
                        entity.putTag(StringDecoder.decode(""), Npth.hasCrashWhenJavaCrash() ? StringDecoder.decode("") : StringDecoder.decode(""));
                        entity.putTag(StringDecoder.decode(""), NativeImpl.isLoaded() ? StringDecoder.decode("") : StringDecoder.decode(""));
                        // Callbacks run mid-assembly with launchCrash false, so even launch-phase
                        // crashes stored here reach the JAVA callback list, and their timings land
                        // in this entity.
                        CrashHandler.getInstance().notifyCrashCallbacks(thread, throwable, false, entity);
                        break;
                    case 2:
                        // Application info is filled in one step only: step 2 for OOM crashes,
                        // step 4 for all others.
                        if (outOfMemory) {
                            AppInfo.fill(DefaultCrashSink.this.context, entity.toJson());
                        }

                        JSONArray records = ThreadSnapshotter.getInstance().snapshotThreads();
                        // Thread records, the snapshot and the StackSnapshotter call all share the
                        // same uptime value now.
                        long now = SystemClock.uptimeMillis();
                        JSONObject snapshot = ThreadSnapshotter.getInstance().capture(now).toJson();
                        JSONArray stacks = StackSnapshotter.collect(100, now);
                        entity.put(StringDecoder.decode(""), (Object)records);
                        entity.put(StringDecoder.decode(""), snapshot);
                        entity.put(StringDecoder.decode(""), (Object)stacks);
                        entity.putTag(StringDecoder.decode(""), String.valueOf(RuntimeSettings.getConfigVersion()));
                        entity.putTag(StringDecoder.decode(""), String.valueOf(SystemProbe.poll()));
                        break;
                    case 3:
                        // The current thread's stacks are added only if found, while the dump of
                        // all threads is stored as returned.
                        JSONObject threadStacks = StackTraceUtils.getThreadStacks(Thread.currentThread().getName());
                        if (threadStacks != null) {
                            entity.put(StringDecoder.decode(""), threadStacks);
                        }

                        JSONObject threadInfos = StackTraceUtils.getThreadStacks(null);
                        entity.put(StringDecoder.decode(""), (Object)threadInfos);
                        break;
                    case 4:
                        if (!outOfMemory) {
                            AppInfo.fill(DefaultCrashSink.this.context, entity.toJson());
                        }

                        return entity;
                    case 5:
                        entity.put(StringDecoder.decode(""), (Object)dirName);
                }

                return entity;
            }

            @Override
            public CrashEntity afterStep(int step, CrashEntity entity, boolean isLast) {
                // The snapshot file name is the directory name, a decoded separator and the step
                // number. A per-step debug flag skips writing, and write failures are printed
                // while assembly continues.
                if (!DebugSwitch.isEnabled(DebugSwitch.getStepFlag(step))) {
                    try {
                        // the writer may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        FileUtil.writeJsonObject(new File(crashDir, crashDir.getName() + StringDecoder.decode("") + step), entity.toJson(), false);
                    } catch (IOException error) {
                        error.printStackTrace();
                    }
                }

                return entity;
            }

            @Override
            public void onError(Throwable error) {
            }
        }, true);
        // Elapsed wall time since the crash is stored in milliseconds as an extra and in whole
        // seconds as a tag, e.g. 2500 ms gives tag 2. Any failure here, such as a null result, is
        // logged.
        long elapsed = System.currentTimeMillis() - crashTime;

        try {
            result.putTag(StringDecoder.decode(""), StringDecoder.decode(""));
            result.putExtra(StringDecoder.decode(""), String.valueOf(elapsed));
            result.putTag(StringDecoder.decode(""), String.valueOf(elapsed / 1000L));
        } catch (Throwable error) {
            Logger.getInstance().logError(StringDecoder.decode(""), error);
        }

        if (DebugSwitch.isEnabled(4)) {
            return;
        }

        DebugSwitch.isEnabled(2048);
    }

    @Override
    public boolean shouldHandle(Throwable throwable) {
        return true;
    }
}
