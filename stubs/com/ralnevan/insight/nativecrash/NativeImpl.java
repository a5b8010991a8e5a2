// Stand-in for the reporter's native crash library (a device-level .so reached over JNI): it writes the files that Java asks it to write, holds file locks for this process, and dumps no native trace.
package com.ralnevan.insight.nativecrash;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class NativeImpl {
    private static final AtomicInteger nextHandle = new AtomicInteger(3);
    private static final Map<Integer, FileOutputStream> files = new ConcurrentHashMap<>();
    private static final Map<Integer, String> locks = new ConcurrentHashMap<>();

    private NativeImpl() {
    }

    public static boolean isLoaded() {
        return true;
    }

    /** 1: loaded. */
    public static int getLoadState() {
        return 1;
    }

    public static void prepareFile(String path) {
    }

    public static int openFile(String path) {
        try {
            int fd = nextHandle.getAndIncrement();
            files.put(fd, new FileOutputStream(path, true));
            return fd;
        } catch (IOException e) {
            return -1;
        }
    }

    public static void writeString(int fd, String text) {
        FileOutputStream out = files.get(fd);
        if (out != null && text != null) {
            try {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeFile(int fd) {
        FileOutputStream out = files.remove(fd);
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The native library would append every thread's native trace to the file: the stand-in has none. */
    public static void dumpTrace(String path) {
    }

    public static void setTraceDumpEnabled(boolean enabled) {
    }

    public static void onUploadFinished() {
    }

    /** A handle above 0 when the lock was taken, -1 when this process holds it already. */
    public static int tryLock(String path) {
        if (locks.containsValue(path)) {
            return -1;
        }
        int handle = nextHandle.getAndIncrement();
        locks.put(handle, path);
        return handle;
    }

    public static void unlock(int handle) {
        locks.remove(handle);
    }
}
