package util;

/** The outlined "text + value" message step: appends both to the builder and returns what it holds. */
public final class MessageBuilder {
    public static String append(String text, StringBuilder builder, Object value) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }

    /** The outlined "builder + text" step: appends the text and returns what the builder holds. */
    public static String appendText(String text, StringBuilder builder) {
        builder.append(text);
        return builder.toString();
    }

    /** One field of a toString: the value, its closing quote, then the text that leads to the next field. */
    public static void appendQuoted(StringBuilder builder, String value, char quote, String next) {
        builder.append(value);
        builder.append(quote);
        builder.append(next);
    }

    /** Formats the value into a hidden format string; the format goes through StringDecoder and is not decoded. */
    public static String decodeAndFormat(String hiddenFormat, Object value) {
        return String.format(strings.StringDecoder.decode(hiddenFormat), value);
    }

    /** The outlined ContentValues step: puts the int under the key and returns the key that comes next. */
    public static String putIntAndNextKey(int value, android.content.ContentValues values, String key, String nextKey) {
        values.put(key, value);
        return nextKey;
    }

    /** The outlined "value + text" step: appends both to the builder and returns what it holds. */
    public static String appendValueThenText(StringBuilder builder, Object value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /** The outlined concatenation of two strings. */
    public static String joinStrings(String first, String second) {
        return first + second;
    }
}
