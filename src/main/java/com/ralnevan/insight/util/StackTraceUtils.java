/*
 * Renders throwables and thread stacks for crash reports in three forms: text through a
 * PrintWriter, raw writes to a native descriptor through NativeImpl, and a flat StackTraceElement
 * list. The text and list forms share one scheme: the root is emitted, then its suppressed
 * throwables and its cause recurse with a halved frame limit, and an identity set keeps any
 * throwable from being expanded twice. Long traces are cut to a head and a tail around a marker.
 * Other helpers trim log files, hash a streamed dump, find runs of matching frames, gather other
 * threads' stacks as JSON and detect out-of-memory errors.
 */
package com.ralnevan.insight.util;

import static strings.StringDecoder.decode;

import strings.StringDecoder;

import util.MessageBuilder;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.TaskExecutor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StackTraceUtils {
    // Placeholder frame marking the start of each throwable and truncated frames.
    private static final StackTraceElement separatorFrame = new StackTraceElement(
            "", "", "", 0);

    /**
     * This is the native form of printThrowableChain. It writes the indent and label, the header
     * line and every frame with no truncation, then recurses for suppressed throwables one tab
     * deeper and for the cause at the same indent. A failure writing the label is ignored so the
     * rest is still written.
     */
    private static void writeThrowableNative(Throwable throwable, int fd, String label, String indent) {
        StackTraceElement[] sta = throwable.getStackTrace();
        try {
            NativeImpl.writeString(fd, indent);
            NativeImpl.writeString(fd, label);
        } catch (Throwable ignored) {
        }
        writeThrowableHeader(throwable, fd);
        for (StackTraceElement traceElement : sta) {
            writeFrame(traceElement, fd);
        }
        Throwable[] ste = throwable.getSuppressed();
        for (Throwable throwable1 : ste) {
            writeThrowableNative(throwable1, fd, decode(""),
                    MessageBuilder.joinStrings(indent, "\t"));
        }

        Throwable cause = throwable.getCause();
        if (cause != null) {
            writeThrowableNative(cause, fd, decode(""), indent);
        }
    }

    /**
     * Prints one throwable below its parent. If it was already printed (the set compares by
     * identity), a single line naming it takes the place of its frames, which also ends the
     * recursion on cyclic cause chains. Children get half this limit, never below 10.
     */
    private static void printThrowableChain(Throwable throwable, PrintWriter pw,
                                            StackTraceElement[] parentStes, String prefix, String indent, Set<Throwable> dup,
                                            int maxLimit) {
        if (dup.contains(throwable)) {
            pw.println(decode("") + throwable
                    + decode(""));
            return;
        }
        dup.add(throwable);
        StackTraceElement[] stes = throwable.getStackTrace();
        // Traces are truncated only when they are longer than 1.5 times the limit. For example,
        // with a limit of 128 a 192-frame trace prints whole and a 193-frame trace is cut.
        boolean entry = stes.length > maxLimit * 3 / 2;
        pw.println(indent + prefix + throwable);
        int i = 0;
        for (StackTraceElement ste : stes) {
            if (entry) {
                // The head keeps indices 0 to maxLimit, which is maxLimit+1 frames, and the marker
                // gives the number of frames skipped before a tail of maxLimit/2. With a limit of
                // 128 and 300 frames, 129 frames are printed, 300-129-64=107 are skipped, and
                // frames 236 to 299 are printed.
                if (i > maxLimit) {
                    pw.println(decode("") + (stes.length - i - maxLimit / 2)
                            + decode(""));
                    break;
                } else {
                    pw.println(decode("") + ste);
                }
            } else {
                pw.println(decode("") + ste);
            }
            ++i;
        }

        if (entry) {
            for (i = stes.length - maxLimit / 2; i < stes.length; ++i) {
                StackTraceElement ste = stes[i];
                pw.println(decode("") + ste);
            }
        }

        Throwable[] ste = throwable.getSuppressed();
        for (Throwable throwable1 : ste) {
            printThrowableChain(throwable1, pw, stes, decode(""),
                    MessageBuilder.joinStrings(indent, "\t"), dup, Math.max(maxLimit / 2, 10));
        }

        Throwable cause = throwable.getCause();
        if (cause != null) {
            printThrowableChain(cause, pw, stes, decode(""), indent, dup,
                    Math.max(maxLimit / 2, 10));
        }
    }

    /**
     * This is the list form of printThrowableChain. separatorFrame stands for both the throwable's
     * header and the truncation marker, and a repeated throwable adds just one separatorFrame. The
     * truncation arithmetic is the same, so 300 frames at a limit of 128 give a separator, 129
     * frames, a separator and the last 64 frames.
     */
    private static void collectThrowableChain(Throwable throwable, List<StackTraceElement> list,
                                              StackTraceElement[] parentStes, String prefix, String indent, Set<Throwable> dup,
                                              int maxLimit) {
        if (dup.contains(throwable)) {
            list.add(separatorFrame);
            return;
        }

        dup.add(throwable);
        StackTraceElement[] stes = throwable.getStackTrace();

        boolean entry = stes.length > maxLimit * 3 / 2;

        list.add(separatorFrame);
        int i = 0;
        for (StackTraceElement ste : stes) {
            if (entry) {
                if (i > maxLimit) {
                    list.add(separatorFrame);
                    break;
                }
            }

            list.add(ste);
            ++i;
        }

        if (entry) {
            for (i = stes.length - maxLimit / 2; i < stes.length; ++i) {
                StackTraceElement ste = stes[i];
                list.add(ste);
            }
        }

        Throwable[] stes2 = throwable.getSuppressed();
        for (Throwable throwable1 : stes2) {
            collectThrowableChain(throwable1, list, stes, decode(""), MessageBuilder.joinStrings(indent, "\t"), dup,
                    Math.max(maxLimit / 2, 10));
        }

        Throwable cause = throwable.getCause();
        if (cause != null) {
            collectThrowableChain(cause, list, stes, decode(""), indent, dup, Math.max(maxLimit / 2, 10));
        }
    }

    // Keeps the head of the file and its last lines, noting how many lines were dropped between them.
    public static String readLogFile(String path) {
        // Returns null for an empty path or a missing file; a read failure midway keeps whatever
        // lines were already gathered.
        if (TextUtils.isEmpty(path)) return null;
        BufferedReader br = null;
        File logFile = new File(path);
        if (!logFile.exists()) return null;

        final int LOG_FILE_MAX_SIZE = 512;
        LinkedList<String> firstLogs = new LinkedList<>();
        LinkedList<String> lastLogs = new LinkedList<>();
        StringBuilder logs = new StringBuilder();
        int index = 0;
        int discard = 0;
        try {
            String line;
            br = new BufferedReader(new FileReader(logFile));
            while ((line = br.readLine()) != null) {
                if (index <= LOG_FILE_MAX_SIZE / 2) {
                    firstLogs.add(line);
                    logs.append(line);
                    logs.append('\n');
                } else {
                    lastLogs.add(line);
                    if (lastLogs.size() > LOG_FILE_MAX_SIZE / 2) {
                        lastLogs.poll();
                        discard++;
                    }
                }
                index++;
            }
        } catch (Throwable ignored) {
        } finally {
            IoUtils.closeQuietly(br);
        }

        if (!lastLogs.isEmpty()) {
            // The dropped-count note appears only when lines were actually dropped, so a file of
            // up to 513 lines comes back whole.
            if (discard != 0) {
                logs.append(decode(""));
                logs.append(discard);
                logs.append(decode(""));
            }

            for (String log : lastLogs) {
                logs.append(log);
                logs.append('\n');
            }
        }

        return logs.toString();
    }

    @NonNull
    public static String stackTraceToString(@NonNull final Throwable throwable) {
        // Returns "" if rendering throws; the writer is closed in every case.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            printThrowable(throwable, pw);
            return sw.toString();
        } catch (final Throwable e) {
        } finally {
            pw.close();
        }
        return "";
    }

    @NonNull
    public static String dumpThrowableWithDigest(@NonNull final Throwable throwable, Thread thread, PrintStream ps,
                                                 DigestStreamWriter.DumpCallback callback) throws IOException {
        // The trace is written through a DigestStreamWriter built on ps, md and callback, and md
        // is read only after the stream is closed, then returned as lowercase hex. If no digest
        // for the algorithm can be obtained, md stays null and null is returned. A failure while
        // printing is ignored, and the stream is still closed and digested.
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance(decode(""));
        } catch (Throwable ignored) {
        }
        DigestStreamWriter stream = new DigestStreamWriter(ps, md, callback);
        try {
            printThrowable(throwable, stream);
        } catch (Throwable ignored) {

        }
        stream.close();
        if (md != null) {
            return toHexString(md.digest());
        }
        return null;
    }

    /**
     * Gives two characters per byte, high nibble first. The & 0xf mask keeps only four bits, so
     * the sign extension of a negative byte never reaches the index: byte 0xA5 (-91) becomes int
     * 0xFFFFFFA5 and yields 'a' then '5'. Null or empty input gives "".
     */
    private static String toHexString(byte[] data) {
        if (data == null || data.length <= 0)
            return "";
        final char[] hexChars = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        };
        char[] str = new char[data.length * 2];
        int index = 0;
        for (byte d : data) {
            str[index++] = hexChars[d >>> 4 & 0xf];
            str[index++] = hexChars[d >>> 0 & 0xf];
        }
        return new String(str);
    }

    /**
     * Frames are appended in order through appendFrame into one shared builder.
     */
    public static String formatStackTrace(final StackTraceElement[] frames) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement frame : frames) {
            appendFrame(frame, sb);
        }
        return sb.toString();
    }

    /**
     * Appends the class, method, file name and line number between fixed separators, and returns
     * the same builder so calls can be chained.
     */
    public static StringBuilder appendFrame(final StackTraceElement frame, final StringBuilder sb) {
        String className = frame.getClassName();
        sb.append(decode("")).append(className).append(decode(""))
                .append(frame.getMethodName()).append(decode("")).append(frame.getFileName())
                .append(decode("")).append(frame.getLineNumber()).append(decode(""));
        return sb;
    }

    /**
     * Emits one start/end object for each unbroken run of frames whose class name contains any of
     * parseDirs. end is exclusive: the index of the first non-matching frame, or the array length.
     * With 9 frames and matches at 2, 3, 4 and 8, the result is [2,5) and [8,9). Null parseDirs
     * gives an empty array.
     */
    public static JSONArray buildFrameRanges(StackTraceElement[] stackTrace, String[] parseDirs) {
        StackRange range = new StackRange(-1, -1);
        JSONArray jSONArray = new JSONArray();

        for (int i = 0; i < stackTrace.length; i++) {
            if (range.start == -1) {
                if (StackTraceUtils.containsAny(stackTrace[i].getClassName(), parseDirs)) {
                    range.start = i;
                    // range.end is set here but is always overwritten when the run closes.
                    range.end = i;
                }
            } else {
                if (!StackTraceUtils.containsAny(stackTrace[i].getClassName(), parseDirs)) {
                    range.end = i;
                    jSONArray.put(range.toJson());
                    range = new StackRange(-1, -1);
                }
            }
        }
        if (range.start != -1) {
            range.end = stackTrace.length;
            jSONArray.put(range.toJson());
        }
        return jSONArray;
    }

    /**
     * Uses the same run detection as buildFrameRanges, applied to raw text lines instead of class
     * names.
     */
    public static JSONArray buildStringRanges(String[] stackLines, String[] parseDirs) {
        StackRange range = new StackRange(-1, -1);
        JSONArray jSONArray = new JSONArray();

        for (int i = 0; i < stackLines.length; i++) {
            if (range.start == -1) {
                if (containsAny(stackLines[i], parseDirs)) {
                    range.start = i;
                    range.end = i;
                }
            } else {
                if (!containsAny(stackLines[i], parseDirs)) {
                    range.end = i;
                    jSONArray.put(range.toJson());
                    range = new StackRange(-1, -1);
                }
            }
        }
        if (range.start != -1) {
            range.end = stackLines.length;
            jSONArray.put(range.toJson());
        }
        return jSONArray;
    }


    /**
     * Writes one frame as separate native writes: the class, a separator, the method, then a
     * location chosen by which fields exist. Native methods get their own closing text. A file
     * name adds the line only when it is non-negative; with no file, a non-negative line is
     * written alone; with neither, end keeps its initial value. A throw skips the rest of that
     * frame, including its newline.
     */
    private static void writeFrame(StackTraceElement frame, int fd) {
        String end = StringDecoder.decode("");
        try {
            StackTraceUtils.writeString(StringDecoder.decode(""), fd);
            StackTraceUtils.writeString(frame.getClassName(), fd);
            StackTraceUtils.writeString(StringDecoder.decode(""), fd);
            StackTraceUtils.writeString(frame.getMethodName(), fd);
            if (!frame.isNativeMethod()) {
                if (frame.getFileName() != null) {
                    if (frame.getLineNumber() >= 0) {
                        StackTraceUtils.writeString(StringDecoder.decode(""), fd);
                        StackTraceUtils.writeString(frame.getFileName(), fd);
                        StackTraceUtils.writeString(StringDecoder.decode(""), fd);
                        StackTraceUtils.writeString(String.valueOf(frame.getLineNumber()), fd);
                    } else {
                        StackTraceUtils.writeString(StringDecoder.decode(""), fd);
                        StackTraceUtils.writeString(frame.getFileName(), fd);
                    }
                    end = StringDecoder.decode("");
                } else if (frame.getLineNumber() >= 0) {
                    StackTraceUtils.writeString(StringDecoder.decode(""), fd);
                    StackTraceUtils.writeString(String.valueOf(frame.getLineNumber()), fd);
                    end = StringDecoder.decode("");
                }
            } else {
                end = StringDecoder.decode("");
            }
            StackTraceUtils.writeString(end, fd);
            StackTraceUtils.writeString("\n", fd);
        } catch (Throwable throwable) {
        }
    }

    private static void writeString(String s, int fd) {
        NativeImpl.writeString(fd, s);
    }

    /**
     * This is the entry point for the native form. Errors anywhere are swallowed, and
     * writeThrowableBody does nothing for a null throwable or a descriptor of 0 or less.
     */
    public static void writeThrowable(@NonNull Throwable throwable, int fd) {
        try {
            writeThrowableBody(throwable, fd);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns false for a null target array or an empty value; otherwise it returns true at the
     * first target that occurs as a substring.
     */
    public static boolean containsAny(String evaluatedValue, String[] target) {
        if (target == null || TextUtils.isEmpty(evaluatedValue))
            return false;

        for (String str : target) {
            if (evaluatedValue.contains(str))
                return true;
        }
        return false;
    }

    @Nullable
    public static JSONObject getThreadStacks(String crashThread) {
        try {
            // The stored total counts every thread from Thread.getAllStackTraces, including the
            // ones skipped below. Threads named in TaskExecutor's set, and threads whose name
            // equals, starts with or ends with crashThread, are left out. A thread with an empty
            // stack array is dropped, while one whose stack is null is kept with only its name.
            // Any failure returns null.
            Map<Thread, StackTraceElement[]> stacks = Thread.getAllStackTraces();
            JSONObject stackObject = new JSONObject();
            if (stacks == null) return null;
            stackObject.put(decode(""), stacks.size());
            JSONArray threads = new JSONArray();
            final Set<Map.Entry<Thread, StackTraceElement[]>> stackEntry = stacks.entrySet();
            for (Map.Entry<Thread, StackTraceElement[]> entry : stackEntry) {
                JSONObject item = new JSONObject();
                Thread key = entry.getKey();
                String threadName = key.getName();
                if (isIgnoredThread(threadName)) continue;
                if (crashThread != null && (crashThread.equals(threadName)
                        || threadName.startsWith(crashThread)
                        || threadName.endsWith(crashThread))) {
                    continue;
                }
                item.put(decode(""), key.getName()
                        + decode("") + key.getId() + decode(""));
                StackTraceElement[] value = entry.getValue();
                boolean needSave = true;
                if (value != null) {
                    JSONArray stackArray = new JSONArray();
                    for (StackTraceElement element : value) {
                        stackArray.put(element.getClassName() + decode("") + element.getMethodName() + decode("") + element.getLineNumber() + decode(""));
                    }

                    item.put(decode(""), stackArray);

                    if (stackArray.length() <= 0) {
                        needSave = false;
                    }
                }

                if (needSave) {
                    threads.put(item);
                }
            }
            stackObject.put(decode(""), threads);
            return stackObject;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Writes the class name, then the localized message after a separator only when it is not
     * null, then a newline.
     */
    private static void writeThrowableHeader(Throwable throwable, int fd) {
        String message = throwable.getLocalizedMessage();
        try {
            StackTraceUtils.writeString(throwable.getClass().getName(), fd);
            if (message != null) {
                StackTraceUtils.writeString(StringDecoder.decode(""), fd);
                StackTraceUtils.writeString(message, fd);
            }
            StackTraceUtils.writeString("\n", fd);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Flattens the throwable tree into one array through collectThrowable; if collecting throws,
     * the frames gathered so far are still returned.
     */
    public static StackTraceElement[] getStackFrames(@NonNull final Throwable throwable) {
        ArrayList<StackTraceElement> list = new ArrayList<>();
        try {
            collectThrowable(throwable, list);
        } catch (Throwable ignored) {
        }
        StackTraceElement[] arr = new StackTraceElement[list.size()];
        return list.toArray(arr);
    }

    /**
     * Top level of the text form. The root prints with a limit of 256, so its trace is cut only
     * above 384 frames, and 128 is passed to its suppressed throwables (one tab in) and to its
     * cause. The root goes into the identity set first, so a cause that points back at it prints
     * as a repeat.
     */
    private static void printThrowable(Throwable tr, PrintWriter pw) {
        if (tr == null || pw == null) return;
        final int maxLimit = 256;
        Set<Throwable> dup = Collections.newSetFromMap(new IdentityHashMap<>());
        dup.add(tr);
        pw.println(tr);
        StackTraceElement[] stes = tr.getStackTrace();
        boolean entry = stes.length > maxLimit * 3 / 2;


        int i = 0;
        for (StackTraceElement ste : stes) {
            if (entry) {
                if (i > maxLimit) {
                    pw.println(decode("") + (stes.length - i - maxLimit / 2)
                            + decode(""));
                    break;
                } else {
                    pw.println(decode("") + ste);
                }
            } else {
                pw.println(decode("") + ste);
            }
            ++i;
        }

        if (entry) {
            for (i = stes.length - maxLimit / 2; i < stes.length; ++i) {
                StackTraceElement ste = stes[i];
                pw.println(decode("") + ste);
            }
        }

        Throwable[] ste = tr.getSuppressed();
        for (Throwable throwable1 : ste) {
            printThrowableChain(throwable1, pw, stes, decode(""), "\t",
                    dup, maxLimit / 2);
        }

        Throwable cause = tr.getCause();
        if (cause != null) {
            printThrowableChain(cause, pw, stes, decode(""), "", dup, maxLimit / 2);
        }
    }

    /**
     * Top level of the native form, in the same order as printThrowable: the header, all frames,
     * suppressed throwables indented one tab, then the cause.
     */
    private static void writeThrowableBody(Throwable tr, int fd) {
        if (tr == null || fd <= 0)
            return;
        writeThrowableHeader(tr, fd);
        StackTraceElement[] sta = tr.getStackTrace();
        for (StackTraceElement traceElement : sta) {
            writeFrame(traceElement, fd);
        }
        Throwable[] ste = tr.getSuppressed();
        for (Throwable throwable : ste) {
            writeThrowableNative(throwable, fd, decode(""),
                    "\t");
        }

        Throwable cause = tr.getCause();
        if (cause != null) {
            writeThrowableNative(cause, fd, decode(""), "");
        }
    }

    /**
     * This is the list form of printThrowable, with the same limits and identity set. The list
     * opens with separatorFrame for the root.
     */
    private static void collectThrowable(Throwable tr, List<StackTraceElement> list) {
        if (tr == null || list == null) return;

        final int maxLimit = 256;
        Set<Throwable> dup = Collections.newSetFromMap(new IdentityHashMap<>());
        dup.add(tr);

        list.add(separatorFrame);
        StackTraceElement[] stes = tr.getStackTrace();
        boolean entry = stes.length > maxLimit * 3 / 2;

        int i = 0;
        for (StackTraceElement ste : stes) {
            if (entry) {
                if (i > maxLimit) {
                    list.add(separatorFrame);
                    break;
                }
            }
            list.add(ste);
            ++i;
        }

        if (entry) {
            for (i = stes.length - maxLimit / 2; i < stes.length; ++i) {
                StackTraceElement ste = stes[i];
                list.add(ste);
            }
        }

        Throwable[] ste = tr.getSuppressed();
        for (Throwable throwable1 : ste) {
            collectThrowableChain(throwable1, list, stes, decode(""), "\t", dup,
                    maxLimit / 2);
        }

        Throwable cause = tr.getCause();
        if (cause != null) {
            collectThrowableChain(cause, list, stes, decode(""), "", dup, maxLimit / 2);
        }
    }

    /**
     * A thread is ignored when its name is in TaskExecutor's set or starts with any name in it; an
     * empty name can only match exactly.
     */
    private static boolean isIgnoredThread(String name) {
        Set<String> nameSet = TaskExecutor.getThreadNames();
        if (nameSet.contains(name)) {
            return true;
        }
        for (String s : nameSet) {
            if (TextUtils.isEmpty(name)) continue;
            if (name.startsWith(s)) return true;
        }
        return false;
    }

    /**
     * Walks the cause chain and reports whether any link is an OutOfMemoryError. The counter stops
     * the walk after 22 throwables, which also ends cycles in the chain.
     */
    public static boolean isOutOfMemory(Throwable throwable) {
        if (throwable == null) return false;
        boolean isOutOfMemoryError = false;
        int MAX_CAUSE_COUNT = 20;
        try {
            int causeCount = 0;
            while (throwable != null) {
                if (throwable instanceof OutOfMemoryError) {
                    isOutOfMemoryError = true;
                    break;
                }
                if (causeCount > MAX_CAUSE_COUNT) {
                    break;
                }
                causeCount++;
                throwable = throwable.getCause();
            }
        } catch (Throwable ignored) {
        }
        return isOutOfMemoryError;
    }

    /**
     * Uses the same bounded walk, but an OutOfMemoryError counts only when its message contains
     * one of two fixed substrings. A throwable raised during the walk makes the result true.
     */
    public static boolean isOutOfMemoryWithMessage(Throwable throwable) {
        if (throwable == null) return false;
        boolean isOutOfMemoryError = false;
        int MAX_CAUSE_COUNT = 20;
        try {
            int causeCount = 0;
            while (throwable != null) {
                if (throwable instanceof OutOfMemoryError &&
                        (throwable.getMessage().contains(StringDecoder.decode("")) || throwable.getMessage().contains(StringDecoder.decode("")))) {
                    isOutOfMemoryError = true;
                    break;
                }
                if (causeCount > MAX_CAUSE_COUNT) {
                    break;
                }
                causeCount++;
                throwable = throwable.getCause();
            }
        } catch (Throwable ignored) {
            isOutOfMemoryError = true;
        }
        return isOutOfMemoryError;
    }

    /**
     * Holds an index range whose end is exclusive; a start of -1 means no run has begun yet.
     */
    public static class StackRange {
        public int end;
        public int start;

        public StackRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        /**
         * Writes start and end under fixed keys; a JSON failure is swallowed and the object is
         * returned as filled so far.
         */
        public JSONObject toJson() {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecoder.decode(""), this.start);
                jSONObject.put(StringDecoder.decode(""), this.end);
            } catch (Throwable th) {
            }
            return jSONObject;
        }
    }
}
