package app.constants;

/** The prompts the measurement screen asks its screen to show: discard the changes, or delete the record. */
public enum MeasureStatus {
    DISCARD(0),
    DELETE(1);

    public final int code;

    MeasureStatus(int code) {
        this.code = code;
    }
}
