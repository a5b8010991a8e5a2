/*
 * Builds BMI chart data sets from three body profiles, draws them on an off-screen BarChart, taps
 * a bar and passes the picked entry to BMIChartSelectionTask. The manager's chartDataSets must
 * hold the built sets before any selection, because the task marks entries inside them and returns
 * that same list. The tap point comes from the chart's own transformer, so it tracks whatever
 * layout the chart computes.
 */
package app.obvalin.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import app.chart.renderer.BarChartRendererSwitchable;
import app.chartview.IndexedEntry;
import app.model.BodyProfile;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import common.AppContext;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** BMI records become one bar set per category plus the date row; a tap on the chart selects a record, and the selection task marks it. */
@RunWith(RobolectricTestRunner.class)
public class BMIChartManagerTest {
    @Test
    public void buildsCategorySetsAndATapSelectsARecord() throws Exception {
        List<BodyProfile> records = Arrays.asList(
                new BodyProfile(1, 0, 60, 175, 1_000L, 0),   // 19.6 normal
                new BodyProfile(2, 0, 95, 175, 2_000L, 0),   // 31.0 obese class 1
                new BodyProfile(3, 0, 50, 175, 3_000L, 0));  // 16.3 underweight
        BMIChartManager manager = new BMIChartManager();
        // createChartData is a suspend function, so the lambda hands it runBlocking's
        // continuation.
        List<BarDataSet> sets = (List<BarDataSet>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> manager.createChartData(records, cont));
        // The selection task reads the sets from this field, so it is assigned before any
        // selection.
        manager.chartDataSets = sets;

        // Four sets: one for each of the three BMI categories present, plus the date row.
        assertEquals(4, sets.size());
        assertEquals(AppContext.getColor(2131099807), sets.get(0).getColor());
        assertEquals(AppContext.getColor(2131099806), sets.get(1).getColor());
        assertEquals(AppContext.getColor(2131099804), sets.get(2).getColor());
        // x is the record's 0-based position in the list. The third, underweight record lands at 2
        // and the second, obese one at 1, which is where the tap aims.
        assertEquals(2f, sets.get(1).getEntryForIndex(0).getX(), 0f);
        assertEquals(31.0f, sets.get(2).getEntryForIndex(0).getY(), 0f);
        // The date row's first value is 20 above 31.0, the highest of the three BMIs.
        assertEquals(31.0f + 20f, sets.get(3).getEntryForIndex(0).getY(), 0f);

        BarChart chart = new BarChart(AppContext.getContext());
        chart.setRenderer(new BarChartRendererSwitchable(chart, chart.getAnimator(), chart.getViewPortHandler()));
        chart.setData(new BarData(sets));
        // Measuring, laying out and drawing at 600 by 400 gives the chart a viewport, which the
        // value-to-pixel conversion and touch highlighting need.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        chart.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));
        Entry[] picked = new Entry[1];
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                picked[0] = e;
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // The value point x 1, y 10 lies inside the obese bar at x 1, which reaches up to 31.
        float[] pt = {1f, 10f};
        chart.getTransformer(null).pointValuesToPixel(pt);
        // A down and an up at the same spot 10 ms apart form a tap, which the chart turns into a
        // value selection.
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, pt[0], pt[1], 0));
        chart.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, pt[0], pt[1], 0));
        assertEquals(1f, picked[0].getX(), 0f);

        // Passing the picked entry marks it and returns the same list object held in
        // chartDataSets.
        assertSame(sets, new BMIChartSelectionTask(picked[0], manager, 0, null).invokeSuspend(Unit.INSTANCE));
        assertTrue(((IndexedEntry) sets.get(2).getEntryForIndex(0)).highlighted);
        assertFalse(((IndexedEntry) sets.get(0).getEntryForIndex(0)).highlighted);
        // without an entry the 1-based index picks the record; index 0 selects nothing
        new BMIChartSelectionTask(null, manager, 1, null).invokeSuspend(Unit.INSTANCE);
        // Index 1 picks the first record, which sits in the normal set at index 0, and the earlier
        // mark on the obese entry is cleared.
        assertTrue(((IndexedEntry) sets.get(0).getEntryForIndex(0)).highlighted);
        assertFalse(((IndexedEntry) sets.get(2).getEntryForIndex(0)).highlighted);
        // With neither an entry nor an index there is nothing to mark, and the task returns null.
        assertNull(new BMIChartSelectionTask(null, manager, 0, null).invokeSuspend(Unit.INSTANCE));
    }
}
