package app.obvalin.chart;

import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/** The blood-sugar line chart's state: one x slot per day, the slots where months start, the highest value and the built sets. */
public final class BSCharManager {
    public float maxValue;
    /** Start of each day (ms) to its x slot. */
    public final LinkedHashMap<Long, Integer> dayIndexMap = new LinkedHashMap<>();
    public final List<Integer> monthStartIndices = new ArrayList<>();
    public final ArrayList<LineDataSet> dataSets = new ArrayList<>();
    /** The day of each x slot. */
    public List<Date> dates = new ArrayList<>();
}
