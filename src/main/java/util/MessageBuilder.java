package util;

/** The outlined "text + value" message step: appends both to the builder and returns what it holds. */
public final class MessageBuilder {
    public static String append(String text, StringBuilder builder, Object value) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }

    /** The outlined "value + text" step: appends both to the builder and returns what it holds. */
    public static String appendValueThenText(StringBuilder builder, Object value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }
}
