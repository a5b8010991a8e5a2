package types;

/**
 * A heart-rate record's status (DetailItem.status): DEFAULT for a new record, ACTIVE the status the
 * details screen treats apart when it picks its ad slot.
 */
public enum MeasureState {
    DEFAULT(0),
    ACTIVE(1);

    public final int code;

    MeasureState(int code) {
        this.code = code;
    }
}
