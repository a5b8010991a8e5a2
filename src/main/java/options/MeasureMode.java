package options;

/** How a blood-pressure record was taken. */
public enum MeasureMode {
    DEFAULT(0);

    public final int id;

    MeasureMode(int id) {
        this.id = id;
    }
}
