/*
 * Builds candle sets from four blood-pressure records through the suspend createChartData and
 * stores them in the manager's dataSets. It then checks the set colors, entry positions, label row
 * and the effect of BPChartSelectionTask. Selection marks the chosen entry and clears the others.
 * A set's value formatter gives systolic/diastolic text only for the marked entry.
 */
package app.obvalin.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.chartview.ChartDrawSettings;
import app.model.ScheduleEntry;
import chartentry.IndexedBpEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import common.AppContext;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import state.PressureLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Blood-pressure records become one candle set per level, in level order, plus the date-label row; a selection marks one record. */
@RunWith(RobolectricTestRunner.class)
public class ChartManagerTest {
    @Test
    public void buildsLevelSetsAndHighlightsTheSelectedRecord() throws Exception {
        // One day in milliseconds, so the records fall on days 1 to 4.
        long day = 86_400_000L;
        List<ScheduleEntry> records = Arrays.asList(
                new ScheduleEntry(1, day, 150, 95, 70, PressureLevel.HYPERTENSION_2.level, ""),
                new ScheduleEntry(2, 2 * day, 115, 75, 70, PressureLevel.NORMAL.level, ""),
                new ScheduleEntry(3, 3 * day, 85, 55, 70, PressureLevel.LOW.level, ""),
                new ScheduleEntry(4, 4 * day, 118, 76, 70, PressureLevel.NORMAL.level, ""));
        ChartManager manager = new ChartManager();
        List<CandleDataSet> sets = (List<CandleDataSet>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> manager.createChartData(records, cont));
        // The selection task works on this field, so it must hold the built sets first.
        manager.dataSets = sets;

        // Three levels are present (normal, low and hypertension 2), plus the label row.
        assertEquals(4, sets.size());
        // Set index 2 holds the first record, even though that record came first in the input.
        CandleEntry first = sets.get(2).getEntryForIndex(0);
        assertEquals(AppContext.getColor(PressureLevel.NORMAL.color), sets.get(0).getCandleColor(sets.get(0).getEntryForIndex(0), 0));
        assertEquals(AppContext.getColor(PressureLevel.LOW.color), sets.get(1).getCandleColor(sets.get(1).getEntryForIndex(0), 0));
        assertEquals(AppContext.getColor(PressureLevel.HYPERTENSION_2.color), sets.get(2).getCandleColor(first, 0));
        // x is the record's 0-based position, so the first record sits at 0 even though its time
        // is one day.
        assertEquals(0f, first.getX(), 0f);
        // The high is systolic 150 and the low is diastolic 95.
        assertEquals(150f, first.getHigh(), 0f);
        assertEquals(95f, first.getLow(), 0f);
        // The two normal records were at positions 1 and 3, and they keep those x values inside
        // their shared set.
        assertEquals(Arrays.asList(1f, 3f), Arrays.asList(sets.get(0).getEntryForIndex(0).getX(), sets.get(0).getEntryForIndex(1).getX()));
        // the label row sits 50 above the highest systolic and starts at the first record
        IndexedBpEntry label = (IndexedBpEntry) sets.get(3).getEntryForIndex(0);
        assertEquals(200f, label.getHigh(), 0f);
        assertEquals(0f, label.getX(), 0f);

        // Selects the second normal entry, the 118/76 record at x 3.
        new BPChartSelectionTask(sets.get(0).getEntryForIndex(1), manager, null).invokeSuspend(Unit.INSTANCE);
        IndexedBpEntry selected = (IndexedBpEntry) sets.get(0).getEntryForIndex(1);
        assertTrue(selected.highlighted);
        assertFalse(((IndexedBpEntry) sets.get(0).getEntryForIndex(0)).highlighted);
        assertFalse(((IndexedBpEntry) first).highlighted);
        ChartDrawSettings values = (ChartDrawSettings) sets.get(0).getValueFormatter();
        // Only the marked entry gets a label, systolic over diastolic; the others get an empty
        // string.
        assertEquals("118/76", values.getCandleLabel(selected));
        assertEquals("", values.getCandleLabel(sets.get(0).getEntryForIndex(0)));
    }
}
