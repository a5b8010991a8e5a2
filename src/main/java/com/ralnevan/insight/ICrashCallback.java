package com.ralnevan.insight;

/** Told of each crash of the type it was registered for (Npth.registerCrashCallback). */
public interface ICrashCallback {
    void onCrash(CrashType type, String stack, Thread thread);
}
