package measure;

/** Which heart-rate measurements a list or count takes: all of them, or those of the default type. */
public enum MeasureType {
    ALL(-1),
    DEFAULT(0);

    public final int id;
    public final int value;
    public final int code;

    MeasureType(int id) {
        this.id = id;
        this.value = id;
        this.code = id;
    }
}
