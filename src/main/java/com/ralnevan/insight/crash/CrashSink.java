package com.ralnevan.insight.crash;

import java.io.File;

/** Where CrashHandler hands a crash once its log is written: DefaultCrashSink, or LaunchCrashReporter during launch. */
public interface CrashSink {
    void storeCrash(long crashTime, Thread thread, Throwable throwable, String dirName, File logFile, String digest,
                    boolean ignored);

    boolean shouldHandle(Throwable throwable);
}
