package com.ralnevan.insight;

/** Decides whether a Java crash is reported; false keeps it out of the sinks. */
public interface ICrashFilter {
    boolean onJavaCrashFilter(Throwable throwable, Thread thread);
}
