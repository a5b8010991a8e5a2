package com.ralnevan.insight.crash;

/** Sees each crash before the sinks (bit 0 of the result keeps it back) and after it was handled. */
public interface CrashInterceptor {
    int intercept(Throwable throwable, Thread thread);

    void afterCrash(Throwable throwable, Thread thread);
}
