package model2;

/** A mode value stored as one embedded column. */
public final class WeekdayMask {
    public final int mode;

    public WeekdayMask(int mode) {
        this.mode = mode;
    }
}
