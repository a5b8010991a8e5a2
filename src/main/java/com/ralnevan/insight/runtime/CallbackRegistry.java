/*
 * Holds the app's crash callbacks for each crash type, the OOM callbacks and a single crash
 * filter, all in one shared instance. The constructor fills a list for every CrashType, so a
 * lookup with a non-null type always finds a list. Copy-on-write lists let callbacks be added
 * while other threads iterate over them.
 */
package com.ralnevan.insight.runtime;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.ICrashFilter;
import com.ralnevan.insight.IOOMCallback;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The callbacks and the crash filter that the app registered through Npth. */
public final class CallbackRegistry {
    private static final CallbackRegistry INSTANCE = new CallbackRegistry();

    private final Map<CrashType, List<ICrashCallback>> callbacks = new EnumMap<>(CrashType.class);
    private final List<IOOMCallback> oomCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Volatile, so a filter set on one thread is seen by the others. It is null until set, and
     * each set replaces the one before.
     */
    private volatile ICrashFilter crashFilter;

    private CallbackRegistry() {
        for (CrashType type : CrashType.values()) {
            callbacks.put(type, new CopyOnWriteArrayList<>());
        }
    }

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    public void addCallback(ICrashCallback callback, CrashType type) {
        // A null type finds no list and throws NullPointerException.
        callbacks.get(type).add(callback);
    }

    public List<ICrashCallback> getCallbacks(CrashType type) {
        // Returns the live list, so later additions show up in it.
        return callbacks.get(type);
    }

    public void addOomCallback(IOOMCallback callback) {
        oomCallbacks.add(callback);
    }

    public List<IOOMCallback> getOomCallbacks() {
        return oomCallbacks;
    }

    public void setCrashFilter(ICrashFilter filter) {
        crashFilter = filter;
    }

    public ICrashFilter getCrashFilter() {
        return crashFilter;
    }
}
