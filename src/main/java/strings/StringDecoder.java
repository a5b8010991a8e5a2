package strings;

/**
 * The one decoder that the code's hidden strings go through. It decodes nothing: each hidden
 * string stays as the code holds it, and decode returns its argument unchanged.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
