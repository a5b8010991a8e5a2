/*
 * Detects and reports application-not-responding stalls for the current process. A watchdog
 * created by start() and fed through feed() works alongside markDispatchStart(), which flags a
 * pending check; checkAnr() then combines that flag with the error-state text from
 * AnrSnapshotProvider. collectAndDump() captures thread and device snapshots and has NativeImpl
 * write a trace file. parseStacks() and fillTraceInfo() turn that file and the system text into
 * JSON fields. checkAnr() builds a CrashEntity from the cached results and either writes it to a
 * file in the crash directory or dispatches, splits, saves and announces it to the registered
 * callbacks. The cached snapshot fields and a per-process counter file carry state between calls,
 * and loadDumpCount() reads that counter at startup to decide whether native trace dumps stay
 * enabled.
 */
package com.ralnevan.insight.anr;

import dataclass.DataClassHelper;

import strings.StringDecoder;

import util.MessageBuilder;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ExtendedCrashCallback;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.Logger;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.dispatch.CrashDispatcher;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.entity.StackParser;
import com.ralnevan.insight.nativecrash.NativeConfig;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.nativecrash.NativeStackCollector;
import com.ralnevan.insight.probe.SystemProbe;
import com.ralnevan.insight.runtime.CallbackRegistry;
import com.ralnevan.insight.runtime.ClockHolder;
import com.ralnevan.insight.runtime.DebugLog;
import com.ralnevan.insight.runtime.RuntimeSettings;
import com.ralnevan.insight.runtime.collect.CrashCollector;
import com.ralnevan.insight.runtime.collect.LaunchMonitor;
import com.ralnevan.insight.upload.CrashSaver;
import com.ralnevan.insight.upload.CrashUploadMeta;
import com.ralnevan.insight.util.AppInfo;
import com.ralnevan.insight.util.DebugSwitch;
import com.ralnevan.insight.util.FileUtil;
import com.ralnevan.insight.util.JsonMerger;
import com.ralnevan.insight.util.PathUtils;
import com.ralnevan.insight.util.RomInfo;
import com.ralnevan.insight.util.StackTraceUtils;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance per application context; all cached snapshot fields below are instance state shared
 * between checkAnr, collectAndDump and parseStacks, so calls on one instance are expected to be
 * serialised.
 */
public class AnrDetector {

    /**
     * Passed to AnrSnapshotProvider.getMainThreadStack only in the fallback path of checkAnr, when
     * no cached main-thread block exists; being public, static and volatile, other code can change
     * it between checks.
     */
    public static volatile boolean dumpEnabled = true;
    /**
     * runCheckNow returns early when this is set, checking it once without the lock and once more
     * while holding it.
     */
    private static volatile boolean triggered = false;

    private final Context appContext;

    /**
     * Volatile flag that makes start() and stop() do nothing when called twice in a row.
     */
    private volatile boolean running;
    /**
     * Reference time for how old the cached dump is: start() sets it to the launch time and
     * collectAndDump() sets it to dumpTime, and checkAnr compares the wall clock against it with
     * 20000 ms and 2000 ms windows.
     */
    private long startTime = -1;
    /**
     * Report file written by the fetchNow path of checkAnr; it is deleted when a later
     * system-confirmed report is dispatched or when the cache expires after 20000 ms.
     */
    private File anrFile = null;
    /**
     * Captured at collection time from Npth.hasCrash() and handed to CrashSaver through
     * hasNoCrash() for every split entity of a report.
     */
    private boolean noCrash = true;

    /**
     * Snapshot results cached by collectAndDump(); checkAnr copies them into locals before it may
     * clear them, so a report uses one consistent set.
     */
    private boolean foreground;
    private JSONArray threadInfos;
    private JSONObject blockInfo;
    private JSONArray threadSnapshots;
    private JSONObject deviceInfo;

    /**
     * Names of the threads with the highest first, second and summed counts found by parseStacks;
     * each is reset to a decoded default before every parse.
     */
    private String cpuTopFrame = StringDecoder.decode("");
    private String ioTopFrame = StringDecoder.decode("");
    private String memTopFrame = StringDecoder.decode("");

    /**
     * Filled by isIgnored() from element 0 of the configured ignore list and reported as a custom
     * field.
     */
    private String configHeader = StringDecoder.decode("");

    /**
     * Main-thread stack block, taken from the parsed trace file when present, otherwise from
     * AnrSnapshotProvider; null means no dump is cached.
     */
    private JSONObject anrInfo;
    /**
     * Count and list of the non-main thread entries built by parseStacks; it is set to null at the
     * start of each parse and stays null when no such thread is found.
     */
    private JSONObject stackInfo;
    /**
     * Trace-file lines that belong to no thread block; replaced only when a parse yields at least
     * one non-main thread.
     */
    private JSONArray logLines;
    /**
     * Number of thread stacks that JsonMerger.truncate shortened during the current parse.
     */
    private int truncatedCount = 0;
    /**
     * Wall-clock time of the last full collection; -1 until the first one, and used as the crash
     * time and file-name stamp of the report.
     */
    private long dumpTime = -1L;

    /**
     * Set by markDispatchStart() and cleared by whichever of isPending() or checkAnr() sees it
     * first, so one dispatch start triggers at most one immediate collection.
     */
    private volatile boolean pendingCheck;
    /**
     * Guards the second read of triggered in runCheckNow and the neverDump assignment in checkAnr.
     */
    private final Object lock = new Object();
    /**
     * Uptime recorded by markDispatchStart(); collectAndDump() compares it with lastStartTime to
     * decide whether fresh snapshots are needed, then resets it to -1.
     */
    private long anrStartTime = -1L;
    /**
     * Value of anrStartTime at the previous collection; starts at 0 so the first collection takes
     * the full branch.
     */
    private long lastStartTime = 0L;

    /**
     * Wraps checkAnr so that runCheckNow never lets a throwable escape; any failure is only
     * logged.
     */
    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                checkAnr(200, 25);
            } catch (Throwable t) {
                Logger.getInstance().logError(StringDecoder.decode(""), t);
            }
        }
    };

    private AnrWatchdog watchdog;
    /**
     * Count read from the counter file by loadDumpCount(); markDispatchStart() persists this value
     * plus one.
     */
    private int dumpCount = 0;
    /**
     * Built lazily on the first isIgnored() call and then kept for the lifetime of the detector,
     * so later settings changes are not picked up.
     */
    private List<Pattern> ignorePatterns = null;
    /**
     * Compiled lazily on first use in parseThreadCounts and then reused.
     */
    public Pattern fieldPattern = null;

    /**
     * Cached after the first getCounterFile() call so the name is derived only once.
     */
    private File counterFile = null;

    public AnrDetector(Context ctx) {
        appContext = ctx;
    }

    /**
     * Consumes the pending flag and collects at once, so the dump is taken as close to the
     * dispatch start as possible; returns whether a check was pending.
     */
    private boolean isPending(long uptimeMs) {
        if (pendingCheck) {
            pendingCheck = false;
            collectAndDump(uptimeMs);
            return true;
        }
        return false;
    }

    /**
     * An app that just switched to the background still counts as foreground: if the switch
     * happened 1500 ms ago (not more than 2000 ms), this returns false even though AppInfo reports
     * background.
     */
    private boolean isAppBackground() {
        boolean background = !AppInfo.isForeground(this.appContext);
        return background && LaunchMonitor.getInstance().getSwitchElapsed() <= 2000L ? false : background;
    }

    /**
     * The file lives in the app files directory and is named from a decoded prefix plus the
     * process name with a pattern replaced, so each process keeps its own counter.
     */
    private File getCounterFile() {
        if (this.counterFile == null) {
            this.counterFile = new File(appContext.getFilesDir(), StringDecoder.decode("")
                    + AppInfo.getProcessName(appContext).replaceAll(StringDecoder.decode(""), StringDecoder.decode("")));
        }
        return this.counterFile;
    }

    private boolean isAnrSuppressed() {
        return RuntimeSettings.isAnrSuppressed();
    }

    /**
     * Calling this again while running does nothing; startTime begins at the launch time, so the
     * first staleness check in checkAnr measures from launch.
     */
    public void start() {
        if (running) {
            return;
        }
        watchdog = new AnrWatchdog(this);
        startTime = ApmConfig.getLaunchTime();
        running = true;
    }

    /**
     * Returns neverDump, which is true only when the system reported an error state (mainStack
     * non-empty); a self-detected stall without such a report returns false, as does every path
     * where nothing is reported. The two int parameters are not read by the body.
     */
    public boolean checkAnr(int enqueueCount, int enqueueDelayMs) {
        boolean debugging = android.os.Debug.isDebuggerConnected();
        // Uptime reference handed to the stack and block snapshotters so they describe the same
        // moment.
        long abnormalTime = SystemClock.uptimeMillis();

        // May run collectAndDump immediately and clears pendingCheck, so the later check at the
        // staleness test normally sees it false.
        boolean pending = isPending(abnormalTime);
        // Non-empty text means the system itself reported the stall; that text is later parsed by
        // fillTraceInfo.
        String mainStack = AnrSnapshotProvider.queryErrorState(appContext, 1);
        long dumpTime = System.currentTimeMillis();
        String syncReason = StringDecoder.decode("");

        // A pending dispatch start with no system report marks a self-detected stall: its report
        // is saved to a file and left undispatched until confirmed.
        boolean fetchNow = TextUtils.isEmpty(mainStack) && pending;

        String cpuTopFrame = StringDecoder.decode("");
        String ioTopFrame = StringDecoder.decode("");
        String memTopFrame = StringDecoder.decode("");

        JSONObject fetched = null;
        JSONArray logLines = null;
        JSONArray threadInfos = null;
        JSONObject blockInfo = null;
        JSONArray threadSnapshots = null;
        JSONObject deviceInfo = null;

        boolean fgAtDump = false;
        boolean neverDump = false;

        // Nothing is collected or reported unless a dispatch start is pending or the system has
        // reported an error state.
        if (pending || !TextUtils.isEmpty(mainStack)) {
            synchronized (lock) {
                neverDump = !fetchNow;
            }

            // A missing or old cache forces a new collection. Example: if startTime was set by a
            // dump 25000 ms ago, 25000 > 20000, so the dump is redone rather than reused.
            if (anrInfo == null || System.currentTimeMillis() - startTime > 20000) {
                // Only true if markDispatchStart ran after isPending above; clearing it here lets
                // the collection below serve that start as well.
                if (pendingCheck) {
                    pendingCheck = false;
                    syncReason = StringDecoder.decode("");
                }
                collectAndDump(abnormalTime);
            } else {
                // Reusing a fresh cache records which kind of check reused it.
                syncReason = StringDecoder.decode(fetchNow ? "" : "");
            }

            // Cached fields are copied into locals first because the branch below may clear the
            // fields before the report is built.
            fetched = anrInfo;

            cpuTopFrame = this.cpuTopFrame;
            ioTopFrame = this.ioTopFrame;
            memTopFrame = this.memTopFrame;

            logLines = this.logLines;
            threadInfos = this.threadInfos;
            threadSnapshots = this.threadSnapshots;
            deviceInfo = this.deviceInfo;
            blockInfo = this.blockInfo;
            fgAtDump = foreground;
            dumpTime = this.dumpTime;

            // A system-confirmed report consumes the cache so the next stall starts fresh; a
            // self-detected one keeps it, so a system report arriving within 20000 ms reuses the
            // same dump.
            if (!fetchNow) {
                this.anrInfo = null;
                this.logLines = null;
                this.threadSnapshots = null;
                this.blockInfo = null;
                this.threadInfos = null;

                this.cpuTopFrame = StringDecoder.decode("");
                this.ioTopFrame = StringDecoder.decode("");
                this.memTopFrame = StringDecoder.decode("");

                this.truncatedCount = 0;
            }
        }

        // No stall to report now; this only ages the cache left by an earlier self-detected check.
        if (!fetchNow && TextUtils.isEmpty(mainStack)) {
            // A self-detected dump that was not confirmed within 20000 ms is dropped together with
            // its report file.
            if (anrInfo != null && System.currentTimeMillis() - startTime > 20000) {
                this.anrInfo = null;
                this.logLines = null;
                this.threadSnapshots = null;
                this.blockInfo = null;
                this.threadInfos = null;
                this.cpuTopFrame = StringDecoder.decode("");
                this.ioTopFrame = StringDecoder.decode("");
                this.memTopFrame = StringDecoder.decode("");
                this.truncatedCount = 0;
                if (anrFile != null) {
                    FileUtil.deleteRecursively(anrFile);
                }
                anrFile = null;
                return false;
            }
            // Between 2000 and 20000 ms the dump is kept, but deleting the counter file resets the
            // count that loadDumpCount reads on the next start.
            if (anrInfo != null && System.currentTimeMillis() - startTime > 2000) {
                if (NativeImpl.isLoaded()) {
                    FileUtil.deleteRecursively(getCounterFile());
                }
                return false;
            }
            return false;
        }

        // Without a cached main-thread block, snapshots are taken now and the main stack is
        // fetched directly.
        if (fetched == null) {
            // a failed snapshot skips fetching the main thread stack
            try {
                // Snapshots are only taken if none were copied from the cache, so cached ones are
                // not overwritten.
                if (threadSnapshots == null) {
                    threadInfos = ThreadSnapshotter.getInstance().snapshotThreads();
                    threadSnapshots = StackSnapshotter.collect(100, abnormalTime);
                    blockInfo = ThreadSnapshotter.getInstance().capture(abnormalTime).toJson();
                    deviceInfo = new JSONObject();
                    AppInfo.fill(appContext, deviceInfo);
                }
                try {
                    fetched = AnrSnapshotProvider.getMainThreadStack(dumpEnabled);
                } catch (Throwable ignored) {
                }
            } catch (Throwable ignored) {
            }
        }

        // A null or empty main-stack object means there is nothing to report, and the method
        // returns neverDump.
        if (fetched != null && fetched.length() > 0) {
            Throwable error;
            // Labeled block: each break report jumps to the error log after it, skipping the
            // remaining save steps.
            report:
            {
                CrashEntity logBody;
                JSONObject custom;
                try {
                    // Adds the pid and package name plus two fixed numbers to the main-stack
                    // object before it is stored as text in the entity.
                    fetched.put(StringDecoder.decode(""), android.os.Process.myPid());
                    fetched.put(StringDecoder.decode(""), appContext.getPackageName());
                    fetched.put(StringDecoder.decode(""), 0);
                    fetched.put(StringDecoder.decode(""), 10);
                    logBody = new CrashEntity(new JSONObject());

                    logBody.put(StringDecoder.decode(""), (Object) fetched.toString());
                    logBody.put(StringDecoder.decode(""), Integer.valueOf(1));
                    logBody.put(StringDecoder.decode(""), (Object) syncReason);
                    logBody.put(StringDecoder.decode(""), (Object) threadInfos);
                    logBody.put(StringDecoder.decode(""), blockInfo);
                    logBody.put(StringDecoder.decode(""), (Object) threadSnapshots);
                    logBody.put(StringDecoder.decode(""), Long.valueOf(System.currentTimeMillis()));
                    logBody.put(StringDecoder.decode(""), Long.valueOf(dumpTime));
                    // Poll result is not used here; the probe is polled again when the custom
                    // fields are written.
                    SystemProbe.poll();
                    logBody.addDeviceInfo(deviceInfo);
                    // A self-detected stall stores a fixed decoded value where a confirmed one
                    // stores the system text.
                    logBody.put(StringDecoder.decode(""), (Object) (fetchNow ? StringDecoder.decode("") : mainStack));
                    if (logLines != null) {
                        logBody.put(StringDecoder.decode(""), (Object) logLines);
                    }

                    // For a self-detected stall the parsed thread list is stored as is (possibly
                    // null); otherwise live thread stacks are read as a fallback when the parse
                    // found none.
                    logBody.put(StringDecoder.decode(""), fetchNow ? stackInfo : (stackInfo == null || stackInfo.length() == 0 ? StackTraceUtils
                                    .getThreadStacks((String) null) : stackInfo));

                    // assemble returns the entity to use from here on, so the reference is
                    // replaced.
                    logBody = CrashCollector.getInstance()
                            .assemble(CrashType.ANR, logBody);

                    logBody.put(StringDecoder.decode(""), Boolean.valueOf(fgAtDump));
                    logBody.put(StringDecoder.decode(""), (Object) StackTraceUtils
                            .getThreadStacks(null));
                    logBody.put(StringDecoder.decode(""), (Object) StringDecoder.decode(""));
                    logBody.put(StringDecoder.decode(""), (Object) ApmConfig.buildFileName(dumpTime, CrashType.ANR, false,
                            false));
                    logBody.put(StringDecoder.decode(""), Long.valueOf(ClockHolder.instance.now()));

                    // The assembled JSON may lack the custom object; it is created and attached
                    // below in that case.
                    custom = logBody.toJson().optJSONObject(StringDecoder.decode(""));
                    Header.addCommonInfo(logBody.toJson());
                } catch (Throwable t) {
                    error = t;
                    break report;
                }

                // failures while filling the custom fields do not stop the report
                try {
                    // Any failure from here to the end of the custom fields is swallowed, so the
                    // report is still saved.
                    if (custom == null) {
                        custom = new JSONObject();
                        logBody.put(StringDecoder.decode(""), custom);
                    }
                    custom.put(StringDecoder.decode(""), syncReason);
                    custom.put(StringDecoder.decode(""), cpuTopFrame);
                    custom.put(StringDecoder.decode(""), ioTopFrame);
                    custom.put(StringDecoder.decode(""), memTopFrame);
                    custom.put(StringDecoder.decode(""), configHeader);
                    // Records how long after launch the dump was taken, as a bucket from
                    // describeDelay.
                    custom.put(StringDecoder.decode(""), describeDelay(dumpTime));
                    custom.put(StringDecoder.decode(""), String.valueOf(RuntimeSettings.getConfigVersion()));
                    custom.put(StringDecoder.decode(""), String.valueOf(SystemProbe.poll()));
                    custom.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    custom.put(StringDecoder.decode(""), String.valueOf(logBody.getCustomState()));
                    custom.put(StringDecoder.decode(""), String.valueOf(logBody.getFilterState()));
                    custom.put(StringDecoder.decode(""), String.valueOf(logBody
                            .getDumpState()));
                    custom.put(StringDecoder.decode(""), String.valueOf(logBody
                            .getEventState()));
                    custom.put(StringDecoder.decode(""), String.valueOf(Header.getCommonState()));
                    custom.put(StringDecoder.decode(""), String.valueOf(NativeImpl.getLoadState()));
                    custom.put(StringDecoder.decode(""), String.valueOf(Header.getExtraState()));
                    custom.put(StringDecoder.decode(""), String.valueOf(logBody.getGlobalState()));
                    custom.put(StringDecoder.decode(""), StringDecoder.decode(NativeConfig.isEnabled()
                                    ? "" : ""));
                    // True when no new dispatch start arrived while this report was being built.
                    custom.put(StringDecoder.decode(""), String.valueOf(!pendingCheck));
                    custom.put(StringDecoder.decode(""), String.valueOf(debugging));
                    custom.put(StringDecoder.decode(""), StringDecoder.decode(Npth.hasCrash() ? "" : "")
                    );
                    custom.put(StringDecoder.decode(""), String.valueOf(AnrSnapshotProvider
                            .getStatus()));
                    custom.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    custom.put(StringDecoder.decode(""), String.valueOf(fetchNow));

                    custom.put(StringDecoder.decode(""), LaunchMonitor.getInstance().getLaunchInfo());

                    // The truncation count is written only when at least one stack was shortened.
                    if (truncatedCount > 0) {
                        custom.put(StringDecoder.decode(""), String.valueOf(truncatedCount));
                    }
                    // For a self-detected stall, unless ANR reporting is suppressed, the original
                    // header value is kept in the custom fields and the header field is set to
                    // 2010.
                    if (fetchNow) {
                        if (!isAnrSuppressed()) {
                            custom.put(StringDecoder.decode(""), String.valueOf(logBody.getHeader().toJson()
                                            .opt(StringDecoder.decode(""))));
                            logBody.getHeader().toJson()
                                    .put(StringDecoder.decode(""), 2010);
                        }
                    } else {
                        try {
                            // Parsing the system text is best effort; a failure is logged and the
                            // report continues without those fields.
                            fillTraceInfo(mainStack, custom);
                        } catch (Throwable t) {
                            try {
                                Logger.getInstance().logError(StringDecoder.decode(""), t);
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }

                // Self-detected stalls are only written to the crash directory, not dispatched; a
                // later confirmed report deletes this file.
                if (fetchNow) {
                    try {
                        // The key and encryption flag from CrashUploadMeta decide how the JSON
                        // file is written.
                        String aid = CrashUploadMeta.getAnrKey();
                        anrFile = new File(
                                PathUtils.getCrashDir(appContext),
                                ApmConfig.buildFileName(dumpTime, CrashType.ANR,
                                        false, false));

                        FileUtil.writeJsonFileDefault(anrFile, anrFile.getName(), aid,
                                logBody.toJson(), CrashUploadMeta.isEncrypt());
                        return neverDump;
                    } catch (Throwable t) {
                        error = t;
                    }
                } else {
                    try {
                        // A confirmed report replaces any earlier unconfirmed file, so the same
                        // stall is not uploaded twice.
                        if (anrFile != null) {
                            FileUtil.deleteRecursively(anrFile);
                            anrFile = null;
                        }

                        // Dispatch failing aborts the save, because the steps below depend on it.
                        CrashDispatcher.getInstance().dispatch(CrashType.ANR, dumpTime, ApmConfig.getProcessState());
                    } catch (Throwable t) {
                        error = t;
                        break report;
                    }

                    try {
                        // A debug log longer than 1024 bytes for this dump time adds a marker
                        // field to the report.
                        if (DebugLog.getLogFile(dumpTime).length() > 1024) {
                            logBody.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    } catch (Throwable ignored) {
                    }

                    try {
                        // The native stack line count is recorded in the custom fields, and the
                        // native stack file is written only when there is at least one line.
                        JSONArray lines = NativeStackCollector.collect(PathUtils.getNativeLogDir(ApmConfig.getContext()),
                                PathUtils.getAnrDir(ApmConfig.getContext()));
                        custom.put(StringDecoder.decode(""), String.valueOf(lines.length()));
                        if (lines.length() > 0) {
                            FileUtil.writeJsonArray(PathUtils.getNativeStackFile(ApmConfig.getContext()),
                                    lines, false);
                        }
                    } catch (Throwable ignored) {
                    }

                    try {
                        // The main stack text is parsed into threads, and StackParser.split
                        // produces one or more entities, each saved with the dump time and the
                        // no-crash flag.
                        String stack = fetched.optString(StringDecoder.decode(""));
                        JSONArray threads = StackParser.parse(stack);
                        JSONObject logCopy = logBody.toJson();
                        // Final copy so the anonymous callback can use the dump time.
                        final long crashTime = dumpTime;
                        StackParser.split(logCopy, threads, new StackParser.StackCallback() {
                            @Override
                            public void onSplit(JSONObject jsonObject) {
                                CrashSaver.getInstance().saveAnrCrash(jsonObject, crashTime, hasNoCrash(AnrDetector.this));
                            }
                        });
                        // Callbacks run after saving, so a failing callback cannot lose the
                        // report.
                        notifyCallbacks(stack, threads);
                        return neverDump;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
            }
            // Reached through any break report or caught save failure; error is non-null on every
            // path that gets here.
            Logger.getInstance().logError(StringDecoder.decode(""), error);
        }

        return neverDump;
    }

    /**
     * Each callback is isolated in its own try, so one throwing callback does not stop the rest;
     * extended callbacks also receive the parsed thread array.
     */
    private static void notifyCallbacks(String stack, JSONArray stackArray) {
        for (ICrashCallback item : CallbackRegistry.getInstance().getCallbacks(CrashType.ANR)) {
            try {
                if (item instanceof ExtendedCrashCallback) {
                    ((ExtendedCrashCallback) item).onCrashWithExtra(CrashType.ANR, stack, null, stackArray);
                } else {
                    item.onCrash(CrashType.ANR, stack, null);
                }
            } catch (Throwable t) {
                Logger.getInstance().logError(StringDecoder.decode(""), t);
            }
        }
    }

    /**
     * Takes fresh thread, block and device snapshots only when a dispatch start is new since the
     * last call; both branches then write a timestamp line to a per-session file named from the
     * process (':' becomes '_'), have NativeImpl write the trace into it, read it back and parse
     * it.
     */
    private void collectAndDump(long uptimeMs) {
        if (lastStartTime != anrStartTime) {
            try {
                dumpTime = System.currentTimeMillis();
                threadInfos = ThreadSnapshotter.getInstance().snapshotThreads();
                threadSnapshots = StackSnapshotter.collect(100, uptimeMs);
                blockInfo = ThreadSnapshotter.getInstance().capture(uptimeMs).toJson();
                deviceInfo = new JSONObject();
                AppInfo.fill(appContext, deviceInfo);
                // Foreground state and crash state are captured at dump time so the report
                // reflects that moment.
                foreground = !isAppBackground();
                noCrash = !Npth.hasCrash();
            } catch (Throwable ignored) {
            }
            try {
                // startTime follows dumpTime, so the 20000 ms and 2000 ms windows in checkAnr
                // count from this collection.
                startTime = dumpTime;
                String subdir = PathUtils.getSessionName();
                File workDir = new File(PathUtils.getAnrDir(appContext), subdir);
                String proc = AppInfo.getProcessName(appContext);
                File anrFile = new File(workDir, StringDecoder.decode("") + proc.replace(':', '_') + StringDecoder.decode(""));
                // The session directory may not exist yet and has to be created before writing.
                anrFile.getParentFile().mkdirs();
                // Overwrites the file with one date line; the native trace is then written after
                // it.
                FileUtil.writeText(anrFile, DateFormat.getDateTimeInstance().format(new Date(System.currentTimeMillis()))
                                + "\n",
                        false);
                DebugLog.log(StringDecoder.decode(""), subdir);
                NativeImpl.dumpTrace(anrFile.getAbsolutePath());
                try {
                    // An unreadable file leaves logLines and the parsed fields from the previous
                    // dump unchanged.
                    logLines = FileUtil.readFileLines(anrFile.getAbsolutePath());
                    parseStacks(logLines);
                } catch (IOException e) {
                } catch (Throwable t) {
                    Logger.getInstance().logError(StringDecoder.decode(""), t);
                }
                // Falls back to the provider only if the trace file held no main-thread block.
                if (anrInfo == null) {
                    anrInfo = AnrSnapshotProvider.getMainThreadStack(true);
                }
            } catch (Throwable e) {
                Logger.getInstance().logError(StringDecoder.decode(""), e);
            }
            // Flushes the debug log after the trace steps, including when they failed.
            DebugLog.flush();
        } else {
            try {
                // Same trace steps as above without new snapshots; dumpTime here is still the
                // value from the earlier collection.
                startTime = dumpTime;
                String subdir = PathUtils.getSessionName();
                File workDir = new File(PathUtils.getAnrDir(appContext), subdir);
                String proc = AppInfo.getProcessName(appContext);
                File anrFile = new File(workDir, StringDecoder.decode("") + proc.replace(':', '_') + StringDecoder.decode(""));
                anrFile.getParentFile().mkdirs();
                FileUtil.writeText(anrFile, DateFormat.getDateTimeInstance().format(new Date(System.currentTimeMillis()))
                                + "\n",
                        false);
                DebugLog.log(StringDecoder.decode(""), subdir);
                NativeImpl.dumpTrace(anrFile.getAbsolutePath());
                try {
                    logLines = FileUtil.readFileLines(anrFile.getAbsolutePath());
                    parseStacks(logLines);
                } catch (IOException e) {
                } catch (Throwable t) {
                    Logger.getInstance().logError(StringDecoder.decode(""), t);
                }
                if (anrInfo == null) {
                    anrInfo = AnrSnapshotProvider.getMainThreadStack(true);
                }
            } catch (Throwable t) {
                Logger.getInstance().logError(StringDecoder.decode(""), t);
            }
        }
        // After the swap anrStartTime is -1. Example: with no markDispatchStart in between,
        // lastStartTime would be -1, so it becomes -2 and the next call compares -1 with -2 and
        // takes the full branch again.
        lastStartTime = anrStartTime;
        anrStartTime = -1;
        if (lastStartTime == -1) {
            lastStartTime = anrStartTime;
            lastStartTime = lastStartTime - 1;
        }
    }

    /**
     * Buckets the delay since launch at 30 s, 1, 2, 5, 10, 30 and 60 minutes. Example: 90000 ms is
     * not below 60000 but is below 120000, so it gets the third label.
     */
    private String describeDelay(long dumpTimeMs) {
        long delay = dumpTimeMs - ApmConfig.getLaunchTime();
        return StringDecoder.decode(delay < 30000
                ? ""
                : (delay < 60000
                ? ""
                : (delay < 120000
                ? ""
                : (delay < 300000
                ? ""
                : (delay < 600000
                ? ""
                : (delay < 1800000
                ? ""
                : (delay < 3600000 ? "" : "")
        ))))));
    }

    /**
     * Joins the truncated stack lines with newlines into one text field; the truncation counter
     * grows when lines were dropped, and null is returned if the JSON write fails.
     */
    private JSONObject buildStackBlock(@NonNull JSONArray stack) {
        JSONObject block = new JSONObject();
        JSONArray trimmed = JsonMerger.truncate(256, 128, stack);
        if (trimmed.length() != stack.length()) {
            truncatedCount++;
        }
        try {
            block.put(StringDecoder.decode(""), 1);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < trimmed.length(); i++) {
                sb.append(trimmed.getString(i)).append('\n');
            }
            block.put(StringDecoder.decode(""), sb.toString());
        } catch (JSONException e) {
            block = null;
        }
        return block;
    }

    /**
     * Uses the same truncation as buildStackBlock but keeps the lines as an array next to the
     * thread name; null on JSON failure.
     */
    private JSONObject buildStackEntry(String threadName, JSONArray stack) {
        JSONObject entry = new JSONObject();
        JSONArray trimmed = JsonMerger.truncate(256, 128, stack);
        if (trimmed.length() != stack.length()) {
            truncatedCount++;
        }
        try {
            entry.put(StringDecoder.decode(""), threadName);
            entry.put(StringDecoder.decode(""), trimmed);
        } catch (JSONException e) {
            entry = null;
        }
        return entry;
    }

    /**
     * Only the first line holding the decoded marker at an index above 0 is used; its tail is
     * split and parts[1] and parts[2] are decoded with Integer.decode. Example: 12 and 30 give
     * {12, 30, 42}. Null means no such line; a decode failure becomes an IllegalArgumentException
     * carrying the line.
     */
    @Nullable
    private int[] parseThreadCounts(@NonNull JSONArray stack) {
        int[] counts = null;
        for (int i = 0; i < stack.length(); i++) {
            String line = stack.optString(i);
            int idx = (line == null || line.isEmpty()) ? -1 : line.indexOf(StringDecoder.decode(""));
            if (idx <= 0) {
                continue;
            }
            if (fieldPattern == null) {
                fieldPattern = Pattern.compile(StringDecoder.decode(""));
            }

            String[] parts = fieldPattern.split(line.substring(idx));
            if (parts != null && parts.length >= 2) {
                try {
                    int a = Integer.decode(parts[1]);
                    int b = Integer.decode(parts[2]);
                    return new int[]{a, b, a + b};
                } catch (Throwable t) {
                    throw new IllegalArgumentException(MessageBuilder
                        .append("", new StringBuilder(), line));
                }
            }
            // The first qualifying line ends the scan even when it has too few parts, and null is
            // returned.
            break;
        }
        return counts;
    }

    /**
     * Converts a percentage to a ratio, so 45 becomes 0.45, which falls in the (0.3, 0.6] bucket.
     */
    private static String percentToLevel(float pct) {
        return ratioToLevel(pct / 100.0f);
    }

    /**
     * Bucket edges are 0, 0.1, 0.3, 0.6 and 0.9; values above 0.9 get the last label.
     */
    private static String ratioToLevel(float ratio) {
        return StringDecoder.decode(ratio <= 0 ? "" : (ratio <= 0.1f ? "" : (ratio <= 0.3f ? "" : (ratio <= 0.6f ? "" : (ratio <= 0.9f ? "" : ""
                                        )))));
    }

    /**
     * Avoids dividing by zero: with no total the label only tells whether part is positive.
     */
    private static String ratioToString(float part, float total) {
        return total > 0 ? ratioToLevel(part / total) : StringDecoder.decode(part > 0 ? "" : "");
    }

    /**
     * Sums the map values into five buckets by key suffix, then writes the total's level and the
     * shares of the second and third buckets. Example: sums 10 and 30 give a total of 40, so
     * levels are 0.4, 0.25 and 0.75. An empty map writes a single fixed pair.
     */
    private static void putCategoryStats(HashMap<String, Float> map, JSONObject json, String category)
            throws JSONException {
        String key = MessageBuilder.append("", new StringBuilder(), category);
        String levelKey;
        String level;
        if (map.isEmpty()) {
            levelKey = MessageBuilder.appendText("", DataClassHelper.builderOf(key));
            level = StringDecoder.decode("");
        } else {
            float sum0 = 0, sum1 = 0, sum2 = 0, sum3 = 0, sum4 = 0;
            for (Map.Entry<String, Float> e : map.entrySet()) {
                String k = e.getKey();
                if (k.endsWith(StringDecoder.decode(""))) {
                    sum0 += e.getValue();
                } else if (k.endsWith(StringDecoder.decode(""))) {
                    sum1 += e.getValue();
                } else if (k.endsWith(StringDecoder.decode(""))) {
                    sum2 += e.getValue();
                } else if (k.endsWith(StringDecoder.decode(""))) {
                    sum3 += e.getValue();
                } else if (k.endsWith(StringDecoder.decode(""))) {
                    sum4 += e.getValue();
                }
            }
            float total = sum0 + sum1 + sum2 + sum3 + sum4;
            json.put(MessageBuilder.appendText("", DataClassHelper.builderOf(key)), percentToLevel(total));
            json.put(MessageBuilder.appendText("", new StringBuilder().append(key))
                    , ratioToString(sum1, total));
            levelKey = MessageBuilder.appendText("", new StringBuilder().append(key));
            level = ratioToString(sum2, total);
        }
        // Both branches end by writing the last key and level pair here.
        json.put(levelKey, level);
    }

    /**
     * Runs a section state machine over the system error text: 0 finds the process-state line, 1
     * classifies the reason header, 2 reads three load values, 3 routes per-process usage lines
     * into five maps; reaching section 4 or above ends the scan, and the results are written at
     * the end.
     */
    private void fillTraceInfo(String detail, JSONObject json) throws JSONException {
        SystemClock.uptimeMillis();
        String[] lines = detail.split("\n");
        String processState = StringDecoder.decode("");
        String anrReason = StringDecoder.decode("");
        // Defaults of -1 remain unless a load line has exactly three values.
        float[] cpuLoads = new float[]{-1.0f, -1.0f, -1.0f};
        HashMap<String, Float> cum0 = new HashMap<>();
        HashMap<String, Float> cum1 = new HashMap<>();
        HashMap<String, Float> cum2 = new HashMap<>();
        HashMap<String, Float> cum3 = new HashMap<>();
        HashMap<String, Float> cum4 = new HashMap<>();
        int section = 0;
        boolean mainBlocked = false;
        for (String l : lines) {
            if (TextUtils.isEmpty(l)) {
                continue;
            }
            switch (section) {
                case 0: {
                    String trimmed = l.trim();
                    if (trimmed.startsWith(StringDecoder.decode(""))) {
                        processState = trimmed.replace(StringDecoder.decode(""), "").trim();
                        section = 1;
                    }
                    break;
                }
                case 1: {
                    l = l.trim();
                    String lc = l.toLowerCase();
                    boolean matchWait;
                    // The two header forms differ in whether the load line is expected on a later
                    // line or on this same line.
                    if (lc.startsWith(StringDecoder.decode(""))) {
                        l.substring(l.indexOf(':'));
                        matchWait = false;
                    } else if (lc.startsWith(StringDecoder.decode(""))) {
                        l.substring(l.indexOf(':'));
                        matchWait = true;
                    } else {
                        // A line of neither header form may still carry a marker that sets the
                        // reason and jumps to section 10, which ends the scan at the check below
                        // the switch.
                        if (lc.contains(StringDecoder.decode(""))) {
                            anrReason = StringDecoder.decode("");
                            section = 10;
                        }
                        break;
                    }
                    if (lc.contains(StringDecoder.decode(""))) {
                        anrReason = StringDecoder.decode("");
                    } else if (lc.contains(StringDecoder.decode(""))) {
                        anrReason = StringDecoder.decode("");
                    } else if (lc.contains(StringDecoder.decode(""))) {
                        anrReason = StringDecoder.decode("");
                        // The process state is replaced from this line only while it still equals
                        // a decoded placeholder value.
                        if (StringDecoder.decode("")
                                    .equalsIgnoreCase(processState)) {
                            int prefix = l
                                    .indexOf(StringDecoder.decode(""));
                            processState = l.substring(StringDecoder.decode("")
                                            .length() + prefix)
                                    .trim();
                        }
                    } else if (!lc.contains(StringDecoder.decode(""))) {
                        anrReason = StringDecoder.decode("");
                    } else {
                        anrReason = StringDecoder.decode("");
                    }

                    // The second header form waits for the load line; the first falls through so
                    // the same line is also tried as a load line.
                    if (matchWait) {
                        section = 2;
                        break;
                    }
                }
                // the first header form falls through and is also checked as a load line
                case 2: {
                    String trimmed = l.trim();
                    if (trimmed.startsWith(StringDecoder.decode(""))) {
                        String[] values = trimmed
                                .replace(StringDecoder.decode(""), "")
                                .trim()
                                .split(StringDecoder.decode(""));
                        // Any count other than three leaves the defaults, but the section still
                        // advances so parsing continues.
                        if (3 == values.length) {
                            for (int i = 0; i < values.length; ++i) {
                                cpuLoads[i] = Float.valueOf(values[i]);
                            }
                        }
                        section = 3;
                    }
                    break;
                }
                case 3: {
                    String[] parts = l.split(StringDecoder.decode(""));
                    if (parts.length < 2) {
                        break;
                    }
                    // A line whose first two parts match fixed words ends the usage list once any
                    // map has data, and flags the main thread when it holds a marker.
                    if (StringDecoder
                            .decode("")
                            .equalsIgnoreCase(parts[0])
                            && StringDecoder.decode("")
                            .equalsIgnoreCase(parts[1])) {
                        if (l.contains(StringDecoder.decode(""))) {
                            mainBlocked = true;
                        }

                        if (!cum0.isEmpty() || !cum1.isEmpty() || !cum2.isEmpty()
                                || !cum4.isEmpty() || !cum3.isEmpty()) {
                            section = 4;
                        }
                        break;
                    }
                    // Once every map holds a value there is nothing left to collect.
                    if (!cum0.isEmpty() && !cum1.isEmpty() && !cum2.isEmpty()
                            && !cum4.isEmpty() && !cum3.isEmpty()) {
                        section = 4;
                        break;
                    }
                    HashMap<String, Float> dstMap;
                    String threadKey;
                    // Each map except cum2 takes only the first matching line; lines naming this
                    // app's package are checked before cum1, cum3 and cum4 and all go to cum2.
                    if (cum0.isEmpty() && parts[1].equalsIgnoreCase(StringDecoder.decode(""))) {
                        threadKey = "";
                        dstMap = cum0;
                    } else if (l.contains(appContext.getPackageName())) {
                        threadKey = "";
                        for (int i = 0; i < parts.length; ++i) {
                            if (parts[i].contains(appContext.getPackageName())) {
                                int pos = parts[i].indexOf('/');
                                // Takes the text after '/' minus its last character. Example: part
                                // "456/app.proc:" gives "app.proc".
                                threadKey = new StringBuilder()
                                        .append(parts[i].substring(pos + 1, parts[i].length() - 1))
                                        .append("")
                                        .toString();
                            }
                        }
                        dstMap = cum2;
                    } else if (cum1.isEmpty() && l.contains(StringDecoder.decode(""))) {
                        threadKey = "";
                        dstMap = cum1;
                    } else if (cum4.isEmpty() && l.contains(StringDecoder.decode(""))) {
                        threadKey = "";
                        dstMap = cum4;
                    } else if (cum3.isEmpty() && l.contains(StringDecoder.decode(""))) {
                        threadKey = "";
                        dstMap = cum3;
                    } else {
                        dstMap = null;
                        threadKey = "";
                    }
                    if (dstMap != null) {
                        int i = 0;
                        // Finds the first part holding the decoded marker; if none does, the index
                        // passes the end, the read below throws and -1 is stored.
                        while (!parts[i].contains(StringDecoder.decode(""))) {
                            ++i;
                            if (i >= parts.length) {
                                break;
                            }
                        }
                        try {
                            float value = Float.valueOf(parts[i].replace(StringDecoder.decode(""), ""));
                            String valueKey = threadKey + StringDecoder.decode("");
                            // values of other processes are spread over all cores
                            if (dstMap != cum0) {
                                value /= (float) RomInfo.getCoreCount();
                            }
                            dstMap.put(valueKey, value);
                        } catch (Throwable t) {
                            // -1 marks a value that could not be parsed, under a key derived from
                            // the thread key.
                            dstMap.put(MessageBuilder.appendText("", DataClassHelper.builderOf(threadKey)), -1.0f);
                        }
                        // Sub-values follow in steps of three, with each label at index i and its
                        // number just before it at i-1.
                        i += 3;
                        int subSection = 0;
                        for (; i < parts.length; i += 3) {
                            String subKey = null;
                            // Missing breaks are deliberate: a label that fails falls through to
                            // the later cases, so labels may be skipped but are only accepted in
                            // order. Example: at subSection 0 a part matching the third label
                            // passes cases 0 and 1 and sets subSection to 3.
                            switch (subSection) {
                                case 0: {
                                    if (StringDecoder
                                            .decode("")
                                            .equalsIgnoreCase(parts[i])) {
                                        subKey = StringDecoder.decode("");
                                        subSection = 1;
                                        break;
                                    }
                                }
                                case 1: {
                                    if (StringDecoder
                                            .decode("")
                                            .equalsIgnoreCase(parts[i])) {
                                        subKey = StringDecoder.decode("");
                                        subSection = 2;
                                        break;
                                    }
                                }
                                case 2: {
                                    if (StringDecoder
                                            .decode("")
                                            .equalsIgnoreCase(parts[i])) {
                                        subKey = StringDecoder.decode("");
                                        subSection = 3;
                                        break;
                                    }
                                }
                                case 3: {
                                    if (StringDecoder
                                            .decode("")
                                            .equalsIgnoreCase(parts[i])) {
                                        subKey = StringDecoder.decode("");
                                        subSection = 4;
                                        break;
                                    }
                                }
                                case 4: {
                                    if (StringDecoder
                                            .decode("")
                                            .equalsIgnoreCase(parts[i])) {
                                        subKey = StringDecoder.decode("");
                                        subSection = 5;
                                        break;
                                    }
                                }
                                case 5: {
                                    if (StringDecoder
                                            .decode("")
                                            .equalsIgnoreCase(parts[i])) {
                                        subKey = StringDecoder.decode("");
                                        subSection = 6;
                                        break;
                                    }
                                }
                            }
                            if (subKey != null) {
                                try {
                                    float value = Float.valueOf(parts[i - 1].replace(StringDecoder.decode(""), ""));
                                    String valueKey = threadKey + subKey;
                                    if (dstMap != cum0) {
                                        value /= (float) RomInfo.getCoreCount();
                                    }
                                    dstMap.put(valueKey, value);
                                } catch (Throwable tt) {
                                    dstMap.put(MessageBuilder.joinStrings(threadKey, subKey), -1.0f);
                                }
                            }
                            // At most six labelled sub-values are read per line.
                            if (subSection >= 6) {
                                break;
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            if (section >= 4) {
                break;
            }
        }
        // Fields are written even when the text had no matching sections, using the decoded
        // defaults.
        json.put(StringDecoder.decode(""), processState);
        json.put(StringDecoder.decode(""), String.valueOf(mainBlocked));
        json.put(StringDecoder.decode(""), anrReason);
        // cum2 and cum0 get level and share fields; the other three maps get one aggregated level
        // each, or a default under another key when empty.
        putCategoryStats(cum2, json, StringDecoder.decode(""));
        putCategoryStats(cum0, json, StringDecoder.decode(""));
        json.put(cum1.isEmpty() ? StringDecoder.decode("") : StringDecoder.decode(""),
                cum1.isEmpty() ? StringDecoder.decode("")
                        : percentToLevel(DebugSwitch.aggregate(cum1).floatValue()));
        json.put(cum4.isEmpty() ? StringDecoder.decode("") : StringDecoder.decode(""),
                cum4.isEmpty() ? StringDecoder.decode("")
                        : percentToLevel(DebugSwitch.aggregate(cum4).floatValue()));
        json.put(cum3.isEmpty() ? StringDecoder.decode("") : StringDecoder.decode(""),
                cum3.isEmpty() ? StringDecoder.decode("")
                        : percentToLevel(DebugSwitch.aggregate(cum3).floatValue()));
    }

    /**
     * Splits trace lines into thread blocks: lines before one of three start prefixes are skipped,
     * a line with the decoded marker opens a block, and a blank line or the next marker closes it.
     * Lines outside blocks are collected as log lines.
     */
    private void parseStacks(JSONArray stack) {
        if (stack == null) {
            return;
        }
        String currentThread = null;
        // Resets the parse results so data from an earlier dump cannot mix into this one.
        anrInfo = null;
        stackInfo = null;
        truncatedCount = 0;
        JSONArray result = new JSONArray();
        JSONArray logLines = new JSONArray();
        JSONArray trace = new JSONArray();
        cpuTopFrame = StringDecoder.decode("");
        ioTopFrame = StringDecoder.decode("");
        memTopFrame = StringDecoder.decode("");
        // Scores start at 0, so a thread needs a count above 0 to be chosen, and on ties the
        // earlier thread is kept.
        int[] topScores = new int[]{0, 0, 0};
        int state = 0;
        for (int i = 0; i < stack.length(); ++i) {
            String line = stack.optString(i);
            if (TextUtils.isEmpty(line)) {
                if (trace.length() > 0 && !TextUtils.isEmpty(currentThread)) {
                    // Only the first block of the main thread becomes anrInfo; later blocks with
                    // that name become ordinary entries.
                    if (anrInfo == null
                            && StringDecoder.decode("").equals(currentThread)) {
                        anrInfo = buildStackBlock(trace);
                    } else {
                        result.put(buildStackEntry(currentThread, trace));
                    }

                    try {
                        if (!StringDecoder.decode("").equals(currentThread)) {
                            // Cuts the name at '('; when there is none, substring throws and the
                            // full name is kept.
                            currentThread = currentThread.substring(0, currentThread.indexOf('(')).trim();
                        }
                    } catch (Throwable t) {
                    }
                    // Ignored threads still appear in the entries and only take no part in the
                    // top-thread ranking.
                    if (!isIgnored(currentThread)) {
                        int[] parsed = null;
                        try {
                            parsed = parseThreadCounts(trace);
                        } catch (IllegalArgumentException e) {
                            Logger.getInstance().logError(StringDecoder.decode(""), e);
                        } catch (Throwable t) {
                        }
                        if (parsed != null) {
                            if (parsed[0] > topScores[0]) {
                                topScores[0] = parsed[0];
                                cpuTopFrame = currentThread;
                            }
                            if (parsed[1] > topScores[1]) {
                                topScores[1] = parsed[1];
                                ioTopFrame = currentThread;
                            }
                            if (parsed[2] > topScores[2]) {
                                topScores[2] = parsed[2];
                                memTopFrame = currentThread;
                            }
                        }
                    }
                }
                if (trace.length() > 0) {
                    trace = new JSONArray();
                }
                currentThread = null;
                continue;
            }

            if (state == 0) {
                if (line.startsWith(StringDecoder.decode(""))
                        || line.startsWith(StringDecoder.decode(""))
                        || line.startsWith(StringDecoder.decode(""))) {
                    state = 1;
                }
            } else if (state == 1) {
                if (line.contains(StringDecoder.decode(""))) {
                    // Same block-closing steps as for a blank line, run because a new marker line
                    // also closes the current block.
                    if (trace.length() > 0 && !TextUtils.isEmpty(currentThread)) {
                        if (anrInfo == null
                                && StringDecoder.decode("").equals(currentThread)) {
                            anrInfo = buildStackBlock(trace);
                        } else {
                            result.put(buildStackEntry(currentThread, trace));
                        }

                        try {
                            if (!StringDecoder.decode("").equals(currentThread)) {
                                currentThread = currentThread.substring(0, currentThread.indexOf('(')).trim();
                            }
                        } catch (Throwable t) {
                        }
                        if (!isIgnored(currentThread)) {
                            int[] parsed = null;
                            try {
                                parsed = parseThreadCounts(trace);
                            } catch (IllegalArgumentException e) {
                                Logger.getInstance().logError(StringDecoder.decode(""), e);
                            } catch (Throwable t) {
                            }
                            if (parsed != null) {
                                if (parsed[0] > topScores[0]) {
                                    topScores[0] = parsed[0];
                                    cpuTopFrame = currentThread;
                                }
                                if (parsed[1] > topScores[1]) {
                                    topScores[1] = parsed[1];
                                    ioTopFrame = currentThread;
                                }
                                if (parsed[2] > topScores[2]) {
                                    topScores[2] = parsed[2];
                                    memTopFrame = currentThread;
                                }
                            }
                        }
                    }
                    // The name is the text between the first two quotes; for a non-main thread the
                    // rest of the header after the closing quote is wrapped between two decoded
                    // pieces and appended.
                    currentThread = line.substring(1, line.indexOf('"', 1));
                    if (!StringDecoder.decode("").equals(currentThread)) {
                        currentThread = DataClassHelper.builderOf(currentThread)
                                .append(StringDecoder.decode(""))
                                .append(line.substring(line.indexOf('"', 2) + 1))
                                .append(StringDecoder.decode(""))
                                .toString();
                    }
                    if (trace.length() > 0) {
                        trace = new JSONArray();
                    }
                    // The header line itself is the first line of the new block.
                    trace.put(line);
                    continue;
                }
                // Lines arriving while no thread is open fall through to the log lines below.
                if (!TextUtils.isEmpty(currentThread)) {
                    trace.put(line);
                    continue;
                }
            } else {
                continue;
            }
            logLines.put(line);
        }
        // Log lines and stackInfo are published only when at least one non-main thread was found;
        // otherwise the previous log lines stay.
        if (result.length() > 0) {
            this.logLines = logLines;
            try {
                stackInfo = new JSONObject();
                stackInfo.put(StringDecoder.decode(""), result.length());
                stackInfo.put(StringDecoder.decode(""), result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On first use loads patterns from settings, where element 0 sets configHeader and the rest
     * are compiled, skipping invalid ones; without settings four decoded defaults are used. A
     * match must cover the whole thread name.
     */
    private boolean isIgnored(String threadName) {
        if (ignorePatterns == null) {
            JSONArray config = RuntimeSettings.getIgnoredThreadPatterns();
            if (config != null) {
                ignorePatterns = new LinkedList<>();
                configHeader = config.optString(0);
                for (int i = 1; i < config.length(); ++i) {
                    try {
                        ignorePatterns.add(Pattern.compile(config.optString(i)));
                    } catch (Throwable t) {
                    }
                }
            }
            if (ignorePatterns == null) {
                ignorePatterns = new LinkedList<>();
                ignorePatterns.add(Pattern.compile(StringDecoder.decode("")));
                ignorePatterns.add(Pattern.compile(StringDecoder.decode("")));
                ignorePatterns.add(Pattern.compile(StringDecoder.decode("")));
                ignorePatterns.add(Pattern.compile(StringDecoder.decode("")));
            }
        }
        for (Pattern pattern : ignorePatterns) {
            if (pattern.matcher(threadName).matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the watchdog to a local before stopping it so a concurrent stop cannot clear it
     * between the null check and the call.
     */
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        AnrWatchdog wd = watchdog;
        if (wd != null) {
            wd.stop();
        }
        watchdog = null;
    }

    /**
     * Does nothing before start() or after stop(), when no watchdog exists.
     */
    public void feed() {
        AnrWatchdog wd = watchdog;
        if (wd != null) {
            wd.feed();
        }
    }

    /**
     * Runs the check synchronously on the caller's thread; the lock only guards the second read of
     * triggered, not the check itself.
     */
    public void runCheckNow() {
        if (triggered) {
            return;
        }
        synchronized (lock) {
            if (triggered) {
                return;
            }
        }
        checkRunnable.run();
    }

    /**
     * When the native library is loaded, the raised count is persisted before any dump starts, so
     * a process that dies while dumping leaves a higher count for loadDumpCount; then the start
     * time is recorded and the check is flagged.
     */
    public void markDispatchStart() {
        if (NativeImpl.isLoaded()) {
            try {
                FileUtil.writeText(getCounterFile(), String.valueOf(dumpCount + 1), false);
            } catch (Throwable t) {
                Logger.getInstance().logError(StringDecoder.decode(""), t);
            }
        }
        anrStartTime = SystemClock.uptimeMillis();
        pendingCheck = true;
    }

    /**
     * Example: the first launch finds no file and dumps are enabled, markDispatchStart writes 1;
     * if the file survives, the next launch reads 1 and writes 2, and the launch after that reads
     * 2 and disables native trace dumps.
     */
    public void loadDumpCount() {
        File file = getCounterFile();
        try {
            String c = FileUtil.readPathText(file.getAbsolutePath());
            dumpCount = Integer.decode(c);
            if (dumpCount >= 2) {
                NativeImpl.setTraceDumpEnabled(false);
            } else {
                NativeImpl.setTraceDumpEnabled(true);
            }
        } catch (IOException e) {
            NativeImpl.setTraceDumpEnabled(true);
        } catch (Throwable t) {
            // Unparsable content only deletes the file; the native dump setting is left unchanged
            // here.
            FileUtil.deleteRecursively(file);
        }
    }

    /**
     * Static accessor used by the save callback in checkAnr to read the no-crash flag captured at
     * dump time.
     */
    public static boolean hasNoCrash(AnrDetector detector) {
        return detector.noCrash;
    }
}
