/*
 * Runs HeartCharManager.createChartData on three heart-rate records and checks the bar sets it
 * returns, which the manager also keeps in chartDatasets. It then runs one ChartSelectedDataset
 * step on an entry, and checks which entries become highlighted and how the selected bar is
 * labelled.
 */
package app.obvalin.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.chartview.IndexedEntry;
import app.model.DetailItem;
import com.github.mikephil.charting.data.BarDataSet;
import common.AppContext;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Heart-rate records become the track row, one bar set per measure type and the label row; a selection marks one record. */
@RunWith(RobolectricTestRunner.class)
public class HeartCharManagerTest {
    @Test
    public void buildsTypeSetsAndHighlightsTheSelectedRecord() throws Exception {
        // The middle record differs from the others in its second and third arguments (110 and 3).
        // The assertions below show it is the one that lands in its own set.
        List<DetailItem> records = Arrays.asList(
                new DetailItem(1, 72, 0, 0, 0, -1, 1_000L, 1_000L),
                new DetailItem(2, 110, 3, 0, 0, -1, 2_000L, 2_000L),
                new DetailItem(3, 64, 0, 0, 0, -1, 3_000L, 3_000L));
        HeartCharManager manager = new HeartCharManager();
        // runBlocking with EmptyCoroutineContext runs the suspend call on the test thread and
        // hands back its result as Object, hence the cast.
        List<BarDataSet> sets = (List<BarDataSet>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> manager.createChartData(records, cont));

        assertEquals(4, sets.size());
        assertEquals(3, sets.get(0).getEntryCount());
        assertEquals(130f, sets.get(0).getEntryForIndex(2).getY(), 0f);
        assertEquals(AppContext.getColor(2131099948), sets.get(0).getColor());
        assertEquals(AppContext.getColor(2131099871), sets.get(1).getColor());
        assertEquals(AppContext.getColor(2131099873), sets.get(2).getColor());
        // Each entry keeps its record's position in the input as x. Records 0 and 2 fill set 1,
        // which leaves the middle record for set 2.
        assertEquals(Arrays.asList(0f, 2f), Arrays.asList(sets.get(1).getEntryForIndex(0).getX(), sets.get(1).getEntryForIndex(1).getX()));
        assertEquals(sets, manager.chartDatasets);

        // invokeSuspend runs the selection step once, with no dispatcher. The chosen entry is the
        // middle record's bar, so its bar at index 1 of set 0 must light up too, while set 1's
        // first bar stays off.
        new ChartSelectedDataset(sets.get(2).getEntryForIndex(0), manager, 0, null).invokeSuspend(Unit.INSTANCE);
        IndexedEntry selected = (IndexedEntry) sets.get(2).getEntryForIndex(0);
        assertTrue(selected.highlighted);
        assertTrue(((IndexedEntry) sets.get(0).getEntryForIndex(1)).highlighted);
        assertFalse(((IndexedEntry) sets.get(1).getEntryForIndex(0)).highlighted);
        // The selected set's formatter prints the record's value, 110, as a whole number.
        assertEquals("110", sets.get(2).getValueFormatter().getBarLabel(selected));
    }
}
