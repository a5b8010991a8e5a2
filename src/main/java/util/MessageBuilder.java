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
        return builder.append(text).toString();
    }

    /** The outlined concatenation of two strings. */
    public static String joinStrings(String first, String second) {
        return first + second;
    }
}
