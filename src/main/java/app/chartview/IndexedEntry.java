package app.chartview;

import com.github.mikephil.charting.data.BarEntry;

/** A bar (or point) of the app's charts at a record's index: a date label for label rows, and whether it is the selected record. */
public class IndexedEntry extends BarEntry {
    public String label;
    public boolean highlighted;

    public IndexedEntry(float x, float y) {
        super(x, y);
    }
}
