package chartentry;

import com.github.mikephil.charting.data.CandleEntry;

/** A blood-pressure candle at a record's index (high = systolic, low = diastolic): a date label for label rows, and whether it is the selected record. */
public class IndexedBpEntry extends CandleEntry {
    public String label;
    public boolean highlighted;

    public IndexedBpEntry(float x, float shadowHigh, float shadowLow, float open, float close) {
        super(x, shadowHigh, shadowLow, open, close);
    }
}
