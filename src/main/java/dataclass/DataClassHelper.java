package dataclass;

/**
 * The helpers that the data classes' toString and hashCode share: each toString appends a field,
 * then the text that leads to the next one, and ends with the closing character.
 */
public final class DataClassHelper {
    private DataClassHelper() {
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static void appendInt(StringBuilder sb, int value, String next) {
        sb.append(value);
        sb.append(next);
    }

    public static void appendLong(StringBuilder sb, long value, String next) {
        sb.append(value);
        sb.append(next);
    }

    public static void appendString(StringBuilder sb, String value, String next) {
        sb.append(value);
        sb.append(next);
    }

    public static void appendBoolean(StringBuilder sb, boolean value, String next) {
        sb.append(value);
        sb.append(next);
    }

    public static String endWithInt(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String endWithString(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String endWithBoolean(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** One step of a data class's hashCode: the hash so far plus the string's, times the factor. */
    public static int hashWith(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
