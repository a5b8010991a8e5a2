package metrics;

/** The two kinds of person that a BMI record is kept for, chosen on the record screen. */
public enum ProfileKind {
    PRIMARY(0),
    SECONDARY(1);

    public static final ProfileKind DEFAULT = PRIMARY;

    public final int value;

    ProfileKind(int value) {
        this.value = value;
    }
}
