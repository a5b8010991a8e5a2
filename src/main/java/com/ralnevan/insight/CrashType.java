package com.ralnevan.insight;

/** The kinds of report the reporter writes; the name goes into each report's folder name. */
public enum CrashType {
    LAUNCH, JAVA, NATIVE, ANR, CUSTOM_JAVA
}
