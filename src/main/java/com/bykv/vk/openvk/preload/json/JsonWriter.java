/*
 * Streams JSON to a Writer and tracks nesting on an int stack, so that commas, separators and
 * brackets come out right and misplaced calls throw IllegalStateException. As the code uses them,
 * the codes are: 1 empty array, 2 non-empty array, 3 empty object, 4 name awaiting value, 5
 * non-empty object, 6 empty document, 7 document holding a value. A name waits in deferredName
 * until its value arrives. Value methods write that name, call beforeValue, then write the token.
 */
package com.bykv.vk.openvk.preload.json;

import strings.StringDecoder;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

/**
 * 一个确保格式不出错的json输出
 */

public class JsonWriter implements Closeable, Flushable {
    /**
     * Replacement text per ASCII character; a null entry means the character is written unchanged.
     */
    private static final String[] ASCII_ESCAPES = new String[128];

    private String indent;
    private String deferredName;
    private int[] stack = new int[32];
    private final Writer out;
    private int stackSize = 0;

    static {
        // All control characters 0 to 0x1f get a formatted escape first, and the specific
        // assignments below override some of them.
        for (int i = 0; i <= 0x1f; i++) {
            ASCII_ESCAPES[i] = String.format(StringDecoder.decode(""), i);
        }
        ASCII_ESCAPES['"'] = StringDecoder.decode("");
        ASCII_ESCAPES['\\'] = StringDecoder.decode("");
        ASCII_ESCAPES['\t'] = StringDecoder.decode("");
        ASCII_ESCAPES['\b'] = StringDecoder.decode("");
        ASCII_ESCAPES['\n'] = StringDecoder.decode("");
        ASCII_ESCAPES['\r'] = StringDecoder.decode("");
        ASCII_ESCAPES['\f'] = StringDecoder.decode("");
    }

    /**
     * Declared after the first static block, so the clone copies the filled ASCII table; static
     * initializers run in textual order.
     */
    private static final String[] HTML_ESCAPES = ASCII_ESCAPES.clone();

    static {
        HTML_ESCAPES['<'] = StringDecoder.decode("");
        HTML_ESCAPES['>'] = StringDecoder.decode("");
        HTML_ESCAPES['&'] = StringDecoder.decode("");
        HTML_ESCAPES['='] = StringDecoder.decode("");
        HTML_ESCAPES['\''] = StringDecoder.decode("");
    }

    private String separator;
    /**
     * lenient allows extra top-level values and the number strings value(Number) otherwise
     * rejects; htmlSafe switches writeString to HTML_ESCAPES.
     */
    public boolean lenient;
    public boolean htmlSafe;
    public boolean serializeNulls = true;

    public JsonWriter(Writer out) {
        push(6);
        this.separator = StringDecoder.decode("");
        serializeNulls = true;

        if (out == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        this.out = out;

    }

    /**
     * Reads the top of the stack without removing it; callers change the top via replaceTop, and
     * only closeScope shrinks the stack.
     */
    private int pop() {
        int size = stackSize;
        if (size == 0) {
            throw new IllegalStateException(
                    StringDecoder.decode(""));
        }
        return stack[size - 1];
    }

    private void writeDeferredName() throws IOException {
        if (deferredName != null) {
            beforeName();
            writeString(deferredName);
            deferredName = null;
        }
    }

    /**
     * Inserts any necessary separators and whitespace before a name. Also
     * adjusts the stack to expect the name's value.
     */
    private void beforeName() throws IOException {
        // A name is allowed only in an object: state 5 needs a comma first, state 3 does not, and
        // anything else, such as an array or a name still awaiting its value, throws.
        int context = pop();
        if (context == 5) {
            out.write(',');
        } else if (context != 3) {
            throw new IllegalStateException(
                    StringDecoder.decode(""));
        }
        newline();
        replaceTop(4);
    }

    private void replaceTop(int topOfStack) {
        stack[stackSize - 1] = topOfStack;
    }

    private void writeString(String value) throws IOException {
        String[] replacements = htmlSafe ? HTML_ESCAPES : ASCII_ESCAPES;
        out.write('"');
        int last = 0;
        int length = value.length();
        // Unescaped runs are copied in one write; for a"b the run a is written, then the quote's
        // replacement, then the run b. Characters from 128 up pass through except U+2028 and
        // U+2029.
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            String replacement;
            if (c < 128) {
                replacement = replacements[c];
                if (replacement == null) {
                    continue;
                }
            } else if (c == '\u2028') {
                replacement = StringDecoder.decode("");
            } else if (c == '\u2029') {
                replacement = StringDecoder.decode("");
            } else {
                continue;
            }
            if (last < i) {
                out.write(value, last, i - last);
            }
            out.write(replacement);
            last = i + 1;
        }
        if (last < length) {
            out.write(value, last, length - last);
        }
        out.write('"');
    }

    private JsonWriter open(int empty, char openBracket) throws IOException {
        beforeValue();
        push(empty);
        out.write(openBracket);
        return this;
    }

    public JsonWriter value(String value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        writeDeferredName();
        beforeValue();
        writeString(value);
        return this;
    }

    private void beforeValue() throws IOException {
        // State 7 falls through to 6 only when lenient; 2 needs a comma before the next element, 1
        // becomes 2 without one, and 4 writes the separator and marks the object non-empty.
        switch (pop()) {
            case 7:
                // a second top-level value is only allowed in lenient mode
                if (!lenient) {
                    throw new IllegalStateException(
                            StringDecoder.decode(""));
                }
            case 6:
                replaceTop(7);
                break;
            case 2:
                out.append(',');
                newline();
                break;
            case 4:
                out.append(separator);
                replaceTop(5);
                break;
            case 1:
                replaceTop(2);
                newline();
                break;
            default:
                throw new IllegalStateException(
                        StringDecoder.decode(""));
        }
    }

    private JsonWriter closeScope(int empty, int nonempty, char closeBracket)
            throws IOException {
        // The top must be this scope's empty or non-empty code, so endArray inside an object
        // throws, as does closing while a name awaits its value.
        int context = pop();
        if (context != nonempty && context != empty) {
            throw new IllegalStateException(
                    StringDecoder.decode(""));
        }
        if (deferredName != null) {
            throw new IllegalStateException(
                    StringDecoder.decode("") + deferredName);
        }
        // The stack shrinks before newline, so the closing bracket is indented at the enclosing
        // depth.
        stackSize--;

        // only a non-empty scope gets a newline before its closing bracket
        if (context == nonempty) {
            newline();
        }

        out.write(closeBracket);
        return this;
    }

    public JsonWriter beginArray() throws IOException {
        writeDeferredName();
        return open(1, '[');
    }

    public JsonWriter endArray() throws IOException {
        return closeScope(1, 2, ']');
    }

    public JsonWriter beginObject() throws IOException {
        writeDeferredName();
        return open(3, '{');
    }

    private void push(int newTop) {
        int size = stackSize;
        int[] stackSrc = stack;
        if (size == stackSrc.length) {
            // Capacity doubles when full, for example from 32 to 64.
            int[] newStack = new int[size * 2];
            System.arraycopy(stackSrc, 0, newStack, 0, size);
            stack = newStack;
        }
        stack[stackSize++] = newTop;
    }

    public final void setIndent(String indent) {
        // An empty indent turns newlines off; any other value turns pretty printing on and changes
        // the separator to match.
        if (indent.length() == 0) {
            this.indent = null;
            this.separator = StringDecoder.decode("");
        } else {
            this.indent = indent;
            this.separator = StringDecoder.decode("");
        }
    }

    public JsonWriter name(String name) throws IOException {
        if (name == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        // Two names in a row are rejected, and so is a name after close has emptied the stack; the
        // scope is only checked when the value is written.
        if (deferredName != null) {
            throw new IllegalStateException();
        }
        if (stackSize == 0) {
            throw new IllegalStateException(
                    StringDecoder.decode(""));
        }
        deferredName = name;
        return this;
    }

    public JsonWriter value(boolean value) throws IOException {
        writeDeferredName();
        beforeValue();
        out.write(value ? StringDecoder.decode("") : StringDecoder.decode(""));
        return this;
    }

    /**
     * Encodes {@code value}.
     *
     * @return this writer.
     */
    public JsonWriter value(Boolean value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        writeDeferredName();
        beforeValue();
        out.write(value ? StringDecoder.decode("") : StringDecoder.decode(""));
        return this;
    }

    /**
     * Encodes the number as a JSON value.
     *
     * @return this writer.
     */
    public JsonWriter value(long value) throws IOException {
        writeDeferredName();
        beforeValue();
        out.write(Long.toString(value));
        return this;
    }

    /**
     * Encodes the number as a JSON value.
     *
     * @return this writer.
     */
    public JsonWriter value(Number value) throws IOException {
        if (value == null) {
            return nullValue();
        }

        writeDeferredName();
        String string = value.toString();
        // The deferred name is already written when this check runs, so a rejected number leaves
        // its name in the output.
        if (!lenient
                && (string.equals(StringDecoder.decode("")) || string.equals(StringDecoder.decode("")) || string.equals(StringDecoder.decode("")))) {
            throw new IllegalArgumentException(
                    StringDecoder.decode("") + value);
        }
        beforeValue();
        out.append(string);
        return this;
    }

    @Override
    public void flush() throws IOException {
        // close sets stackSize to 0, so flushing a closed writer throws.
        if (stackSize == 0) {
            throw new IllegalStateException(
                    StringDecoder.decode(""));
        }
        out.flush();
    }

    @Override
    public void close() throws IOException {
        // The writer is closed before the check, so it closes even for an incomplete document;
        // complete means one stack entry equal to 7, or an already closed writer.
        out.close();
        int size = stackSize;
        if (size > 1 || size == 1 && stack[size - 1] != 7) {
            throw new IOException(StringDecoder.decode(""));
        }
        stackSize = 0;
    }

    private void newline() throws IOException {
        if (indent == null) {
            return;
        }
        out.write('\n');
        // One indent per nesting level, starting at 1 so the document entry adds none; inside one
        // object the stack holds two entries and gets one indent.
        for (int i = 1, size = stackSize; i < size; i++) {
            out.write(indent);
        }
    }

    public JsonWriter endObject() throws IOException {
        return closeScope(3, 5, '}');
    }

    /**
     * Encodes {@code null}.
     *
     * @return this writer.
     */
    public JsonWriter nullValue() throws IOException {
        // With serializeNulls off, a named null is dropped with its name, so the member is left
        // out; an unnamed null, as in an array, is always written.
        if (deferredName != null) {
            if (serializeNulls) {
                writeDeferredName();
            } else {
                deferredName = null;
                return this; // skip the name and the value
            }
        }
        beforeValue();
        out.write(StringDecoder.decode(""));
        return this;
    }

}
