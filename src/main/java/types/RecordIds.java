package types;

/** The blood-sugar condition choice that stands for all conditions, which is also the initial and fallback choice. */
public enum RecordIds {
    ALL(-1L);

    public static final RecordIds UNSET = ALL;
    public static final RecordIds DEFAULT = ALL;
    public static final RecordIds FALLBACK = ALL;

    public final long value;
    public final long id;

    RecordIds(long value) {
        this.value = value;
        this.id = value;
    }
}
