package app.type;

/** The option a heart-rate result starts with until the user picks another. */
public enum OptionKind {
    DEFAULT(0);

    public final int value;

    OptionKind(int value) {
        this.value = value;
    }
}
