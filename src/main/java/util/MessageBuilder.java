package util;

/** The outlined "text + value" message step: appends both to the builder and returns what it holds. */
public final class MessageBuilder {
    public static String append(String text, StringBuilder builder, Object value) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }

    /** The outlined ContentValues step: puts the int under the key and returns the key that comes next. */
    public static String putIntAndNextKey(int value, android.content.ContentValues values, String key, String nextKey) {
        values.put(key, value);
        return nextKey;
    }
}
