/*
 * Installs itself as the process-wide default uncaught-exception handler and turns each Java crash
 * into an on-disk report. A log file with a stack digest is written into a per-crash directory,
 * then interceptors and the configured ignore list decide whether the crash is ignored, and a
 * CrashSink stores the full report. Ignored crashes are survived by running interceptor
 * after-crash hooks and, on the main thread, re-entering the message loop. Other crashes wait for
 * storage and for other in-flight crashes, then go to the previously installed handler. The shared
 * counters crashDepth and pendingCount coordinate crashing threads.
 */
package com.ralnevan.insight.crash;

import strings.StringDecoder;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ExtendedCrashCallback;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.ICrashFilter;
import com.ralnevan.insight.IOOMCallback;
import com.ralnevan.insight.Logger;
import com.ralnevan.insight.dispatch.CrashDispatcher;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.StackParser;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.CallbackRegistry;
import com.ralnevan.insight.runtime.DebugLog;
import com.ralnevan.insight.runtime.RuntimeSettings;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.collect.CrashCollector;
import com.ralnevan.insight.runtime.collect.LaunchMonitor;
import com.ralnevan.insight.upload.CrashCacheManager;
import com.ralnevan.insight.upload.CrashSaver;
import com.ralnevan.insight.util.AppInfo;
import com.ralnevan.insight.util.DebugSwitch;
import com.ralnevan.insight.util.DigestStreamWriter;
import com.ralnevan.insight.util.ExceptionUtils;
import com.ralnevan.insight.util.FileUtil;
import com.ralnevan.insight.util.IoUtils;
import com.ralnevan.insight.util.PathUtils;
import com.ralnevan.insight.util.StackTraceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created lazily by getInstance; creating it is what installs the handler.
     */
    private static CrashHandler instance;
    /**
     * Files handed to writeCrashLog, keyed by file name; cleared in handleCrash when debug bit 1
     * is set.
     */
    private ConcurrentHashMap<String, Object> writtenFiles;
    /**
     * Result of StackParser.parse for the latest crash; passed to ExtendedCrashCallback hooks, and
     * a null value makes handleCrash rename the crash directory.
     */
    private JSONArray extraData;
    /**
     * Keys recorded by markIgnored and queried by isIgnored; only key presence matters, the stored
     * values are never read.
     */
    private ConcurrentHashMap<String, Object> ignoredKeys;
    /**
     * Handler that was the default before installHandler ran; chainUncaughtHandler forwards
     * crashes to it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Crashes started but not yet released by waitForPendingCrashes or an ignored return;
     * waitForPendingCrashes waits for it to reach zero.
     */
    private volatile int pendingCount;
    /**
     * Nesting guard: handleCrash does its work only while fewer than three crashes are counted.
     * Ignored crashes decrement it again, while crashes chained onward leave it raised.
     */
    private volatile int crashDepth;
    /**
     * Sink used for every reported crash that the primary sink does not take.
     */
    private CrashSink secondaryCallback;
    /**
     * Sink used only for launch-phase crashes, and only when it accepts the throwable.
     */
    private CrashSink primaryCallback;
    /**
     * Set on the first handled crash and never reset in this class; isCrashing exposes it.
     */
    private static volatile boolean crashing;
    /**
     * Set to TRUE on a thread that enters handleCrash after an earlier crash has already set
     * crashing; read by isHandlingCrash.
     */
    private static volatile ThreadLocal<Boolean> crashFlag = new ThreadLocal();
    /**
     * Hooks consulted in list order by runInterceptors and dispatchAfterCrash.
     */
    private static ArrayList<CrashInterceptor> interceptors = new ArrayList();

    private CrashHandler() {
        this.crashDepth = 0;
        this.pendingCount = 0;
        this.ignoredKeys = new ConcurrentHashMap();
        this.writtenFiles = new ConcurrentHashMap();
        // installHandler runs last so the counters and maps exist before any crash can reach
        // uncaughtException.
        this.installHandler();
    }

    /**
     * ORs together every interceptor's intercept result, e.g. results 0b10 and 0b01 give 0b11. An
     * interceptor that throws is logged and adds nothing. If the list cannot be read at an index,
     * for instance because it shrank, the loop stops with the flags gathered so far.
     */
    private static int runInterceptors(Throwable throwable, Thread thread) {
        int flags = 0;

        for(int index = 0; index < interceptors.size(); ++index) {
            CrashInterceptor interceptor = null;

            try {
                interceptor = interceptors.get(index);
            } catch (Throwable error) {
                break;
            }

            try {
                flags |= interceptor.intercept(throwable, thread);
            } catch (Throwable error) {
                Logger.getInstance().logError(StringDecoder.decode(""), error);
            }
        }

        return flags;
    }

    /**
     * Lazy singleton; the first call also replaces the default uncaught-exception handler.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    /**
     * Writes header lines and the stack trace of throwable into file and returns the stack digest.
     * It returns null when the native branch was used or the digest dump failed. dirName and
     * outOfMemory are not read here. Each step swallows its own failure, so as much of the log as
     * possible reaches disk.
     */
    private String writeCrashLog(File file, boolean outOfMemory, Throwable throwable, String dirName, Thread thread, boolean useNative) {
        String path = file.getAbsolutePath();
        this.writtenFiles.put(file.getName(), file);
        String digest = null;

        // Directory and file creation failures are ignored; the writes below then fail on their
        // own and are swallowed too.
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
            NativeImpl.prepareFile(path);
        } catch (Throwable error) {
        }

        // The native branch writes through a NativeImpl file descriptor and never computes a
        // digest; nothing is written if opening returns 0 or less.
        if (useNative) {
            int fd = NativeImpl.openFile(path);
            if (fd > 0) {
                try {
                    NativeImpl.writeString(fd, AppInfo.describe(ApmConfig.getContext()));
                    NativeImpl.writeString(fd, "\n");
                    NativeImpl.writeString(fd, throwable.getMessage());
                    NativeImpl.writeString(fd, "\n");
                    NativeImpl.writeString(fd, throwable.getClass().getName());
                    // The message is appended after the class name, joined by a decoded separator,
                    // only when a message exists.
                    if (throwable.getMessage() != null) {
                        NativeImpl.writeString(fd, StringDecoder.decode(""));
                        NativeImpl.writeString(fd, throwable.getMessage());
                    }

                    NativeImpl.writeString(fd, "\n");
                    NativeImpl.writeString(fd, thread.getName());
                    NativeImpl.writeString(fd, "\n");
                } catch (Throwable error) {
                }

                try {
                    NativeImpl.writeString(fd, StringDecoder.decode(""));
                    NativeImpl.writeString(fd, "\n");
                } catch (Throwable error) {
                }

                StackTraceUtils.writeThrowable(throwable, fd);
                NativeImpl.closeFile(fd);
            }
        } else {
            // The Java branch opens the file in append mode, so anything already in the file stays
            // ahead of these lines.
            FileOutputStream stream;
            try {
                stream = new FileOutputStream(file, true);
            } catch (Throwable error) {
                return digest;
            }

            try {
                // Debug bits 32768, 8192 and 16384 force a throw at each stage so the fallbacks
                // below can be exercised.
                if (DebugSwitch.isEnabled(32768)) {
                    throw new RuntimeException(StringDecoder.decode(""));
                }

                stream.write((AppInfo.describe(ApmConfig.getContext()) + "\n").getBytes());
                stream.write((throwable.getMessage() + "\n").getBytes());
                stream.write((throwable + "\n").getBytes());
                stream.write((thread.getName() + "\n").getBytes());
            } catch (Throwable error) {
            }

            try {
                stream.write(StringDecoder.decode("").getBytes());
            } catch (Throwable error) {
            }

            try {
                if (DebugSwitch.isEnabled(8192)) {
                    throw new RuntimeException(StringDecoder.decode(""));
                }

                DigestStreamWriter.DumpCallback callback = null;
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    // on the main thread, stop writing lines once the marker line has been seen
                    callback = new DigestStreamWriter.DumpCallback() {
                        public boolean matched = false;

                        @Override
                        public boolean accept(String line) {
                            if (!this.matched && line.contains(StringDecoder.decode(""))) {
                                this.matched = true;
                            }

                            return !this.matched;
                        }
                    };
                } else {
                    callback = new DigestStreamWriter.DumpCallback();
                }

                // The digest is set only if this dump finishes. On failure it stays null and the
                // fallback chain runs: plain printStackTrace first, then writing both failure
                // messages.
                digest = StackTraceUtils.dumpThrowableWithDigest(throwable, thread, new PrintStream(stream), callback);
                IoUtils.closeQuietly(stream);
            } catch (Throwable dumpError) {
                try {
                    if (DebugSwitch.isEnabled(16384)) {
                        throw new RuntimeException(StringDecoder.decode(""));
                    }

                    throwable.printStackTrace(new PrintStream(stream));
                } catch (Throwable printError) {
                    try {
                        stream.write(StringDecoder.decode("").getBytes());
                        stream.write((dumpError + "\n").getBytes());
                        stream.write((printError + "\n").getBytes());
                    } catch (Throwable error) {
                    }
                }
            }

            // This covers the fallback paths, where the close above was never reached.
            IoUtils.closeQuietly(stream);
        }

        return digest;
    }

    /**
     * Handles one crash and returns a throwable that still needs handling, or null. Once
     * crashDepth reaches 3 it returns null at once, doing nothing, unless debug bit 65536 is set.
     */
    private Throwable handleCrash(Thread thread, Throwable throwable) {
        if (this.crashDepth < 3 || DebugSwitch.isEnabled(65536)) {
            ++this.crashDepth;
            ++this.pendingCount;
            if (crashing) {
                crashFlag.set(Boolean.TRUE);
            }

            crashing = true;
            long crashTime = System.currentTimeMillis();
            // launchCrash selects CrashType.LAUNCH over JAVA for the directory name, the dispatch,
            // the OOM callbacks and the sink choice.
            boolean launchCrash = isInLaunchPhase(crashTime);
            boolean dumpSucceeded = false;
            boolean ignored = false;
            boolean oomWithMessage = false;
            boolean outOfMemory = false;

            try {
                // oomWithMessage both selects the native writer and decides when OOM callbacks
                // fire; a failed check leaves both flags false.
                outOfMemory = StackTraceUtils.isOutOfMemory(throwable);
                if (outOfMemory && StackTraceUtils.isOutOfMemoryWithMessage(throwable)) {
                    oomWithMessage = true;
                }
            } catch (Throwable error) {
            }

            try {
                // The last argument false gives the normal directory name; the rename below
                // rebuilds it with true for ignored or unparsable crashes.
                String dirName = ApmConfig.buildFileName(crashTime, launchCrash ? CrashType.LAUNCH : CrashType.JAVA, outOfMemory, false);
                File crashDir = new File(PathUtils.getCrashDir(ApmConfig.getContext()), dirName);
                File logFile = new File(crashDir, StringDecoder.decode(""));
                String digest = this.writeCrashLog(logFile, outOfMemory, throwable, dirName, thread, oomWithMessage);
                // Interceptors run only after the log is written, so the log exists even for
                // crashes they ignore.
                int interceptFlags = runInterceptors(throwable, thread);
                // bit 0 of the interceptor result marks the crash as ignored
                if ((interceptFlags & 1) != 0 || digest != null && ApmConfig.getConfigManager().isCrashIgnored(digest)) {
                    ignored = true;
                }

                this.extraData = StackParser.parse(throwable, thread, crashDir);
                // logFile is re-pointed into the renamed directory so the sink receives the moved
                // path.
                if (this.extraData == null || ignored) {
                    dirName = ApmConfig.buildFileName(crashTime, launchCrash ? CrashType.LAUNCH : CrashType.JAVA, outOfMemory, true);
                    File renamedDir = new File(PathUtils.getCrashDir(ApmConfig.getContext()), dirName);
                    crashDir.renameTo(renamedDir);
                    logFile = new File(renamedDir, StringDecoder.decode(""));
                }

                DebugLog.flush();
                CrashCacheManager.getInstance().postFlush();
                // When the settings report a successful dump, OOM callbacks fire here, before
                // dispatch; otherwise they fire later, just before waiting for storage.
                dumpSucceeded = this.checkDumpResult();
                if (oomWithMessage && dumpSucceeded) {
                    this.notifyOomCallbacks(thread, throwable, launchCrash, crashTime);
                }

                if (DebugSwitch.isEnabled(1)) {
                    this.writtenFiles.clear();
                }

                CrashType crashType = launchCrash ? CrashType.LAUNCH : CrashType.JAVA;
                ExceptionUtils.log(StringDecoder.decode("") + launchCrash);
                CrashDispatcher.getInstance().dispatch(crashType, crashTime, dirName);
                // Worked cases: a launch crash with an accepting primary goes to the primary. A
                // non-launch crash goes to the secondary if it is set and accepts it. A filter
                // returning false stores nothing.
                boolean report = this.shouldReportCrash(thread, throwable);
                if (!report || this.primaryCallback == null || !launchCrash || !this.primaryCallback.shouldHandle(throwable)) {
                    if (report && this.secondaryCallback != null && this.secondaryCallback.shouldHandle(throwable)) {
                        this.secondaryCallback.storeCrash(crashTime, thread, throwable, dirName, logFile, digest, ignored);
                        ExceptionUtils.log(StringDecoder.decode("") + throwable.toString());
                    }
                } else {
                    this.primaryCallback.storeCrash(crashTime, thread, throwable, dirName, logFile, digest, ignored);
                    ExceptionUtils.log(StringDecoder.decode("") + throwable.toString());
                }
            } catch (Throwable error) {
                // Errors from the steps above are only logged, except OOM errors, and handling
                // continues below. The nested path runs only if logging itself throws: a
                // non-ignored crash is chained onward and the logging error rethrown, while an
                // ignored one recovers as below.
                try {
                    if (!StackTraceUtils.isOutOfMemory(error)) {
                        ExceptionUtils.logError(error);
                    }
                } catch (Throwable logError) {
                    if (!ignored) {
                        try {
                            if (oomWithMessage && !dumpSucceeded) {
                                this.notifyOomCallbacks(thread, throwable, launchCrash, crashTime);
                            }

                            this.waitForStorage();
                            this.waitForPendingCrashes();
                            this.chainUncaughtHandler(thread, throwable);
                        } catch (Throwable chainError) {
                        }

                        throw logError;
                    }

                    synchronized(this) {
                        --this.pendingCount;
                        --this.crashDepth;
                    }

                    return dispatchAfterCrash(throwable, thread);
                }
            }

            // Ignored crashes release their counters and try to keep running; whatever
            // dispatchAfterCrash returns is handled again by uncaughtException.
            if (ignored) {
                synchronized(this) {
                    --this.pendingCount;
                    --this.crashDepth;
                }

                return dispatchAfterCrash(throwable, thread);
            }

            // If notifying or waiting for storage throws, the method returns without chaining to
            // the previous handler.
            try {
                if (oomWithMessage && !dumpSucceeded) {
                    this.notifyOomCallbacks(thread, throwable, launchCrash, crashTime);
                }

                this.waitForStorage();
            } catch (Throwable error) {
                return null;
            }

            // waitForPendingCrashes also releases this crash's pendingCount; crashDepth stays
            // raised on this path.
            try {
                this.waitForPendingCrashes();
                this.chainUncaughtHandler(thread, throwable);
            } catch (Throwable error) {
            }
        }

        return null;
    }

    /**
     * Calls each registered OOM callback with the type derived from launchCrash; extended
     * callbacks also receive extraData. One callback's failure is logged and does not stop the
     * rest.
     */
    private void notifyOomCallbacks(Thread thread, Throwable throwable, boolean launchCrash, long crashTime) {
        List callbacks = CallbackRegistry.getInstance().getOomCallbacks();
        CrashType crashType = launchCrash ? CrashType.LAUNCH : CrashType.JAVA;
        Iterator iterator = callbacks.iterator();

        while(iterator.hasNext()) {
            IOOMCallback callback = (IOOMCallback)iterator.next();

            try {
                if (callback instanceof ExtendedCrashCallback) {
                    ((ExtendedCrashCallback)callback).onOomWithExtra(crashType, throwable, thread, crashTime, this.extraData);
                } else {
                    callback.onCrash(crashType, throwable, thread, crashTime);
                }
            } catch (Throwable error) {
                ExceptionUtils.logError(error);
            }
        }

    }

    /**
     * Reports a handled throwable without crashing, using a task posted to TaskExecutor. There an
     * entity stamped with the current time gets an integer 1 field and is assembled as
     * CUSTOM_JAVA. It is persisted asynchronously only if assembly returns non-null. Null input is
     * ignored, and every failure is swallowed.
     */
    public static void reportCustomThrowable(final Throwable throwable) {
        if (throwable != null) {
            try {
                TaskExecutor.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Context context = ApmConfig.getContext();
                            CrashEntity entity = CrashEntity.create(System.currentTimeMillis(), context, null, throwable);
                            entity.put(StringDecoder.decode(""), Integer.valueOf(1));
                            entity = CrashCollector.getInstance().assemble(CrashType.CUSTOM_JAVA, entity);
                            if (entity != null) {
                                CrashSaver.getInstance().persistAsync(entity.toJson());
                            }
                        } catch (Throwable error) {
                        }

                    }
                });
            } catch (Throwable error) {
            }
        }

    }

    public static boolean isInLaunchPhase(long time) {
        // handleCrash calls this with the crash time to choose between LAUNCH and JAVA.
        return LaunchMonitor.isLaunchCrash(time);
    }

    /**
     * Runs after-crash hooks for an ignored crash. The first hook failure is returned immediately,
     * skipping the remaining hooks and the loop below, so uncaughtException handles it as a new
     * crash.
     */
    private static Throwable dispatchAfterCrash(Throwable throwable, Thread thread) {
        for(int index = 0; index < interceptors.size(); ++index) {
            CrashInterceptor interceptor = null;

            try {
                interceptor = interceptors.get(index);
            } catch (Throwable error) {
                break;
            }

            try {
                interceptor.afterCrash(throwable, thread);
            } catch (Throwable error) {
                return error;
            }
        }

        // keep the main thread alive by re-entering its message loop
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // An exception escaping the re-entered loop is returned and becomes the next crash
            // handled by uncaughtException.
            try {
                Looper.loop();
            } catch (Throwable error) {
                return error;
            }
        }

        return null;
    }

    /**
     * True from the first handled crash onward; nothing in this class clears it.
     */
    public static boolean isCrashing() {
        return crashing;
    }

    /**
     * A filter returning false suppresses storing by either sink; a missing or throwing filter
     * leaves reporting on.
     */
    private boolean shouldReportCrash(Thread thread, Throwable throwable) {
        boolean report = true;
        ICrashFilter filter = CallbackRegistry.getInstance().getCrashFilter();
        if (filter != null) {
            try {
                if (!filter.onJavaCrashFilter(throwable, thread)) {
                    report = false;
                }
            } catch (Throwable error) {
            }
        }

        return report;
    }

    /**
     * Works like reportCustomThrowable for a bare message: a new entity holds the message and an
     * integer 1 field before it is assembled as CUSTOM_JAVA.
     */
    public static void reportCustomMessage(final String message) {
        if (message != null) {
            try {
                TaskExecutor.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CrashEntity entity = new CrashEntity();
                            entity.put(StringDecoder.decode(""), (Object)message);
                            entity.put(StringDecoder.decode(""), Integer.valueOf(1));
                            entity = CrashCollector.getInstance().assemble(CrashType.CUSTOM_JAVA, entity);
                            if (entity != null) {
                                CrashSaver.getInstance().persistAsync(entity.toJson());
                            }
                        } catch (Throwable error) {
                        }

                    }
                });
            } catch (Throwable error) {
            }
        }

    }

    private void chainUncaughtHandler(Thread thread, Throwable throwable) {
        // Skips forwarding when no previous handler was saved, when it is this handler, or when
        // debug bit 512 is set.
        if (this.defaultHandler != null && this.defaultHandler != this && !DebugSwitch.isEnabled(512)) {
            this.defaultHandler.uncaughtException(thread, throwable);
        }

    }

    /**
     * True only on a thread whose crash began after crashing had already been set by an earlier
     * crash.
     */
    public static boolean isHandlingCrash() {
        Boolean flag = crashFlag.get();
        return flag != null && flag;
    }

    private void installHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Saving the previous handler only when it is not this one stops the handler from chaining
        // to itself.
        if (current != this) {
            this.defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }

    }

    /**
     * Releases this crash's pendingCount, then polls every 50 ms for up to 10 s until every
     * concurrent crash has released its own. Example: two threads crash together, so the count is
     * 2. The first decrements it to 1 and waits until the second brings it to 0 or 10 s pass.
     */
    private void waitForPendingCrashes() {
        synchronized(this) {
            --this.pendingCount;
        }

        long start = SystemClock.uptimeMillis();

        while(this.pendingCount != 0 && SystemClock.uptimeMillis() - start < 10000L) {
            SystemClock.sleep(50L);
        }

    }

    /**
     * Waits only if either the Java or the native crash directory holds files; it then polls every
     * 500 ms, for up to 10 s, until CrashCacheManager reports it is finished.
     */
    private void waitForStorage() {
        File crashDir = PathUtils.getCrashDir(ApmConfig.getContext());
        File defaultDir = PathUtils.getNativeCrashDir(ApmConfig.getContext());
        if (!FileUtil.isDirectoryEmpty(crashDir) || !FileUtil.isDirectoryEmpty(defaultDir)) {
            long start = SystemClock.uptimeMillis();

            while(!CrashCacheManager.getInstance().isFinished() && SystemClock.uptimeMillis() - start < 10000L) {
                try {
                    SystemClock.sleep(500L);
                } catch (Throwable error) {
                }
            }

        }
    }

    private boolean checkDumpResult() {
        // Only the value 1 at this two-key setting counts as a successful dump.
        int result = RuntimeSettings.getInt(new String[]{StringDecoder.decode(""), StringDecoder.decode("")});
        return result == 1;
    }

    public void setPrimaryCallback(CrashSink callback) {
        this.primaryCallback = callback;
    }

    /**
     * DefaultCrashSink marks each crash directory name it stores; isIgnored checks the same set.
     */
    public void markIgnored(String key) {
        this.ignoredKeys.put(key, new Object());
    }

    /**
     * Runs the registered JAVA or LAUNCH callbacks with the stringified stack, passing extraData
     * to extended ones. Each callback's run time in milliseconds is recorded on entity, whether or
     * not the callback threw, under a decoded prefix plus its class name. DefaultCrashSink calls
     * this while assembling a report.
     */
    public void notifyCrashCallbacks(Thread thread, Throwable throwable, boolean launchCrash, CrashEntity entity) {
        List callbacks;
        CrashType crashType;
        if (launchCrash) {
            callbacks = CallbackRegistry.getInstance().getCallbacks(CrashType.LAUNCH);
            crashType = CrashType.LAUNCH;
        } else {
            callbacks = CallbackRegistry.getInstance().getCallbacks(CrashType.JAVA);
            crashType = CrashType.JAVA;
        }

        Iterator iterator = callbacks.iterator();

        while(iterator.hasNext()) {
            ICrashCallback callback = (ICrashCallback)iterator.next();
            long start = SystemClock.uptimeMillis();

            try {
                if (callback instanceof ExtendedCrashCallback) {
                    ((ExtendedCrashCallback)callback).onCrashWithExtra(crashType, StackTraceUtils.stackTraceToString(throwable), thread, this.extraData);
                } else {
                    callback.onCrash(crashType, StackTraceUtils.stackTraceToString(throwable), thread);
                }

                entity.putExtra(StringDecoder.decode("") + callback.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - start));
            } catch (Throwable error) {
                ExceptionUtils.logError(error);
                entity.putExtra(StringDecoder.decode("") + callback.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - start));
            }
        }

    }

    public void setSecondaryCallback(CrashSink callback) {
        this.secondaryCallback = callback;
    }

    public boolean isIgnored(String key) {
        return this.ignoredKeys.containsKey(key);
    }

    /**
     * Keeps handling until handleCrash returns null. A non-null return comes from a failing
     * after-crash hook or from an exception escaping the re-entered main loop.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        do {
            throwable = this.handleCrash(thread, throwable);
        } while(throwable != null);

    }

}
