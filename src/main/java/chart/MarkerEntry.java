package chart;

import com.github.mikephil.charting.data.Entry;

/** The point drawn over the selected blood-sugar reading, with the kind of marker it is. */
public final class MarkerEntry extends Entry {
    public final int kind;

    public MarkerEntry(float x, float y, int kind) {
        super(x, y);
        this.kind = kind;
    }
}
