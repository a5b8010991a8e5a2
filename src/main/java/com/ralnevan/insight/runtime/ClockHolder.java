package com.ralnevan.insight.runtime;

/** The clock that stamps reports when they are made ready for upload. */
public final class ClockHolder {
    public static final ClockHolder instance = new ClockHolder();

    public long now() {
        return System.currentTimeMillis();
    }
}
