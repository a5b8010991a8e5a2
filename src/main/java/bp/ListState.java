package bp;

/**
 * The blood-pressure record screen's state: its title, whether the record is a new one (no delete
 * action), the record's time and its systolic, diastolic and pulse picker values.
 */
public final class ListState {
    public final String label;
    public final boolean valid;
    public final long time;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public ListState(String label, boolean valid, long time, int firstValue, int secondValue, int thirdValue) {
        this.label = label;
        this.valid = valid;
        this.time = time;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
