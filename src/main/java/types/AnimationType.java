package types;

/** Which result animation a dialog plays; code goes in its arguments. */
public enum AnimationType {
    SUCCESS(0),
    ERROR(1),
    WARNING(2),
    INFO(3);

    public final int code;

    AnimationType(int code) {
        this.code = code;
    }
}
