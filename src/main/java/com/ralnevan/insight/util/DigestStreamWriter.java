package com.ralnevan.insight.util;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;

/**
 * Writes text line by line to a stream, each line that the callback accepts, and feeds every line
 * to the digest, so that the same stack always gives the same digest.
 */
public class DigestStreamWriter extends PrintWriter {
    private final PrintStream out;
    private final MessageDigest digest;
    private final DumpCallback callback;
    private final StringBuilder line = new StringBuilder();

    public DigestStreamWriter(PrintStream out, MessageDigest digest, DumpCallback callback) {
        super(new StringWriter());
        this.out = out;
        this.digest = digest;
        this.callback = callback;
    }

    @Override
    public void write(int c) {
        if (c == '\n') {
            endLine();
        } else {
            line.append((char) c);
        }
    }

    @Override
    public void write(char[] buf, int off, int len) {
        for (int i = off; i < off + len; i++) {
            write(buf[i]);
        }
    }

    @Override
    public void write(String s, int off, int len) {
        for (int i = off; i < off + len; i++) {
            write(s.charAt(i));
        }
    }

    @Override
    public void println() {
        endLine();
    }

    private void endLine() {
        String text = line.toString();
        line.setLength(0);
        if (digest != null) {
            digest.update(text.getBytes());
        }
        if (callback == null || callback.accept(text)) {
            out.println(text);
        }
    }

    @Override
    public void close() {
        if (line.length() > 0) {
            endLine();
        }
        out.flush();
    }

    /** Decides which lines go to the stream; all do, unless a subclass says otherwise. */
    public static class DumpCallback {
        public boolean accept(String line) {
            return true;
        }
    }
}
