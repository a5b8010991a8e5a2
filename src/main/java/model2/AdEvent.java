package model2;

/** The kinds of ad event that are counted per placement and day. */
public enum AdEvent {
    REQUEST(0),
    LOADED(1),
    FAIL(2),
    SHOW(3),
    CLICK(4),
    REWARD(5),
    CLOSE(6);

    public final int typeCode;

    AdEvent(int typeCode) {
        this.typeCode = typeCode;
    }
}
