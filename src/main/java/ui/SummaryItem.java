package ui;

/** One line of the blood-sugar summary: a period's label and its value in the unit with the given id. */
public final class SummaryItem {
    public final int unit;
    public final String label;
    public final float value;

    public SummaryItem(int unit, String label, float value) {
        this.unit = unit;
        this.label = label;
        this.value = value;
    }
}
