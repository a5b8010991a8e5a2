/*
 * Feeds two January 2024 readings to the BpmAppConfig coroutine body, which fills BSCharManager's
 * day axis. The test then checks the axis length, the month-start slots, the year label, the
 * reading's position and its day-of-month label. The SampleDataEmitter checks then rely on the
 * manager state left by that build.
 */
package app.obvalin.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.chart.renderer.IndexAxisValueFormatterBar;
import app.chartview.IndexedEntry;
import app.model.BsRecord;
import chart.MarkerEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Arrays;
import java.util.List;

/** Blood-sugar readings lie on a day axis from a month before the first to a month after the last, with year labels at month starts; a selection adds its marker. */
@RunWith(RobolectricTestRunner.class)
public class BSCharManagerTest {
    private static long at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        // clear zeroes every field first, so seconds and milliseconds are 0 and each time is an
        // exact local hour.
        c.clear();
        c.set(year, month, day, hour, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void buildsTheDayAxisAndTheSelectedMarker() {
        List<BsRecord> records = Arrays.asList(
                new BsRecord(1, 100f, 0, at(2024, Calendar.JANUARY, 15, 12), 0),
                new BsRecord(2, 90f, 0, at(2024, Calendar.JANUARY, 20, 6), 0));
        BSCharManager manager = new BSCharManager();
        List<LineDataSet> sets = (List<LineDataSet>) new BpmAppConfig(manager, records, null).invokeSuspend(Unit.INSTANCE);

        // 15 Dec 2023 .. 20 Feb 2024 is 68 days; months start at slots 17 (1 Jan) and 48 (1 Feb)
        assertEquals(3, sets.size());
        assertEquals(68, sets.get(0).getEntryCount());
        assertEquals(Arrays.asList(17, 48), manager.monthStartIndices);
        IndexedEntry year = (IndexedEntry) sets.get(1).getEntryForIndex(0);
        assertEquals("2024", year.label);
        // The year label sits at y 120, which is 20 above the higher reading of 100.
        assertEquals(120f, year.getY(), 0f);
        Entry reading = sets.get(2).getEntryForIndex(0);
        // 31.5 is slot 31 for 15 January (17 + 14) plus half a day for the noon reading, so x
        // carries the time of day as a fraction.
        assertEquals(31.5f, reading.getX(), 0.001f);
        assertEquals(100f, reading.getY(), 0f);
        // Formatting x 31.5 gives the day of month of its slot, 15.
        assertEquals("15", new IndexAxisValueFormatterBar(manager, 0).getFormattedValue(reading.getX()));

        List<LineDataSet> selected = (List<LineDataSet>) new SampleDataEmitter(reading, manager, null).invokeSuspend(Unit.INSTANCE);
        // The selection returns the three sets plus a fourth set holding the marker at the
        // reading's x.
        assertEquals(4, selected.size());
        assertTrue(selected.get(3).getEntryForIndex(0) instanceof MarkerEntry);
        assertEquals(31.5f, selected.get(3).getEntryForIndex(0).getX(), 0.001f);
        // An entry at x 3, y 150 is not one of the readings, and the emitter returns null for it.
        assertNull(new SampleDataEmitter(new Entry(3f, 150f), manager, null).invokeSuspend(Unit.INSTANCE));
    }
}
