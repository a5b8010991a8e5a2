/*
 * Holds process-wide logging switches in static fields: the enabled flag, the minimum level and
 * the tag. The info, debug and error entry points read them. Each entry point returns early when
 * logging is disabled or its message arguments are null, then compares the static level against
 * the matching android.util.Log priority. Only a call that passes builds text through withTag and
 * joinArgs, and the built strings are discarded. enable and disable set the flag and the level
 * together, so call setLevel after enable to keep a level other than DEBUG.
 */
package com.bykv.vk.openvk.component.video.api.crypto;

import strings.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志开关与级别；各方法只拼接消息，不做实际输出。
 */
public class VideoLogger {
    /**
     * Starts false, so every entry point does nothing until enable is called.
     */
    private static boolean enabled = false;

    /**
     * A call goes through only when this is at or below its priority; for example at INFO, debug
     * calls are skipped while info and error calls pass.
     */
    private static int level = Log.INFO;

    private static String tag = "";

    public VideoLogger() {
    }

    public static void setTag(String tag) {
        VideoLogger.tag = tag;
    }

    public static void disable() {
        enabled = false;
        // ASSERT is above every priority checked here, so the level test also rejects every call.
        setLevel(Log.ASSERT);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void enable() {
        enabled = true;
        // set default level to debug
        setLevel(Log.DEBUG);
    }

    public static void setLevel(int level) {
        VideoLogger.level = level;
    }

    public static void info(String msg) {
        if (!enabled) {
            return ;
        }
        // Both arguments are Strings, so this resolves to the two-String overload, not the varargs
        // one; the decoded string becomes the format and msg the message.
        info(StringDecoder.decode(""), msg);
    }

    public static void info(String format, Object... args) {
        if (!enabled) {
            return ;
        }
        // A null array skips the call; an empty array still passes, and joinArgs then yields an
        // empty string.
        if (args == null) {
            return;
        }

        if (level <= Log.INFO) {
            withTag(format);
            joinArgs(args);
        }
    }

    public static void error(String format, String message) {
        if (!enabled) {
            return ;
        }
        if (message == null) {
            return;
        }

        if (level <= Log.ERROR) {
            withTag(format);
        }
    }

    public static void error(String format, String message, Throwable throwable) {
        if (!enabled) {
            return ;
        }
        // The call is dropped only when both message and throwable are null; either one alone is
        // enough to continue.
        if (message == null && throwable == null) {
            return;
        }

        if (level <= Log.ERROR) {
            withTag(format);
        }

    }

    public static void info(String format, String message) {
        if (!enabled) {
            return ;
        }

        if (message == null) {
            return;
        }

        if (level <= Log.INFO) {
            withTag(format);
        }
    }

    public static void info(String format, String message, Throwable throwable) {
        if (!enabled) {
            return ;
        }

        if (message == null && throwable == null) {
            return;
        }

        if (level <= Log.INFO) {
            withTag(format);
        }
    }

    public static void debug(String format, Object... args) {
        if (!enabled) {
            return ;
        }
        if (args == null) {
            return;
        }

        if (level <= Log.DEBUG) {
            withTag(format);
            joinArgs(args);
        }
    }

    public static void debug(String format, String message) {
        if (!enabled) {
            return ;
        }
        if (message == null) {
            return;
        }

        if (level <= Log.DEBUG) {
            withTag(format);
        }

    }

    public static void debug(String format, String message, Throwable throwable) {
        if (!enabled) {
            return ;
        }
        if (message == null && throwable == null) {
            return;
        }

        if (level <= Log.DEBUG) {
            withTag(format);
        }
    }

    /**
     * With no tag the format is returned untouched. Otherwise tag and format are joined with
     * decoded separators and passed to joinArgs as one object, which appends a trailing space.
     */
    private static String withTag(String format) {
        if (TextUtils.isEmpty(tag)) {
            return format;
        }

        return joinArgs(StringDecoder.decode("") + tag + StringDecoder.decode("") + format + StringDecoder.decode(""));
    }

    /**
     * Each element is rendered with toString and a null element with a decoded placeholder. Every
     * element, including the last, is followed by one space; for example ("a", 1) gives "a 1 ".
     */
    private static String joinArgs(Object... objects) {
        if (objects == null || objects.length == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (Object obj : objects) {
            if (obj != null) {
                sb.append(obj.toString());
            } else {
                sb.append(StringDecoder.decode(""));
            }
            sb.append(" ");
        }

        return sb.toString();
    }
}
