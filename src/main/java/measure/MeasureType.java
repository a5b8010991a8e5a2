package measure;

/**
 * Which heart-rate measurements a list or count takes: those of the default type, or all of them. The
 * measurement types are the indices of the hr_measure_types labels, whose last entry, ALL, stands for all.
 */
public enum MeasureType {
    ALL(5),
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
