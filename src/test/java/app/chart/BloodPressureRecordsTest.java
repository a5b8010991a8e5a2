/*
 * Opens FuncManagerScreen on its blood-pressure page over eight stub readings, then waits until
 * the page's view model has built its pie data. The tests check the history rows and charts, that
 * a reading picked on the candle chart is the only one marked, and that the remote info dialog
 * appears once across repeated resumes.
 */
package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.dialog.InfoDialog;
import app.model.ScheduleEntry;
import app.storage.MetricsRepository;

import chartentry.IndexedBpEntry;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.health.app.obvalin.helper.ConfigHelper;
import com.health.app.obvalin.view.page.FuncManagerScreen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import strings.StringDecoder;
import testing.EmptyDatabases;
import types.ActionKind;

/** The BP page of FuncManagerScreen, opened as the home screen's "more" opens it, over eight stored readings. */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureRecordsTest {
    private final List<ScheduleEntry> readings = new ArrayList<>();
    private ActivityController<FuncManagerScreen> screen;
    private BloodPressureFragment page;

    @Before
    public void openThePage() throws Exception {
        // Readings one day apart. Systolic rises from 110 to 145 in steps of 5 and diastolic from
        // 70 to 77, all with level 0.
        for (int day = 0; day < 8; day++) {
            readings.add(new ScheduleEntry(day + 1, 1_700_000_000_000L + day * 86_400_000L, 110 + 5 * day, 70 + day, 60 + day, 0, ""));
        }
        // observeAll answers live data over the list, countByLevel answers 0, lastRecord answers
        // the newest reading, and every other call answers 0f.
        EmptyDatabases.install(EmptyDatabases.answering(MetricsRepository.class, (name, args) ->
                name.equals("observeAll") ? new MutableLiveData<>(readings) : name.equals("countByLevel") ? 0 : name.equals("lastRecord") ? readings.get(7) : 0f));
        // The page is chosen by BLOOD_PRESSURE's value under the key that StringDecoder returns.
        Intent intent = new Intent().putExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
        screen = Robolectric.buildActivity(FuncManagerScreen.class, intent).setup();
        // The first fragment the screen holds is taken to be the blood-pressure page.
        page = (BloodPressureFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        await(() -> page.viewModel.pieChartData.getValue() != null);
    }

    @After
    public void putBackTheDatabases() throws ReflectiveOperationException {
        EmptyDatabases.restore();
    }

    /**
     * Polls up to 200 times. Each round sleeps 20 ms for background work and advances the main
     * looper by 100 ms. It returns quietly on timeout, and the caller's assertions then fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void theStoredReadingsFillTheHistoryRowsAndTheCharts() {
        // The newest reading heads the history rows; more than three readings add a blank row.
        List<ScheduleEntry> rows = page.viewModel.chartItems.getValue();
        assertEquals(readings.get(7), rows.get(0));
        assertEquals(4, rows.size());
        assertNotNull(page.binding.candleChart.getData());
        assertNotNull(page.binding.pieChart.getData());
    }

    @Test
    public void aReadingPickedOnTheChartIsMarked() throws InterruptedException {
        CandleStickChart chart = page.binding.candleChart;
        // The readings share one level, so one data set holds all eight.
        List<CandleDataSet> sets = chart.getData().getDataSets();
        // Finds the data set that holds all eight readings.
        int set = 0;
        while (sets.get(set).getEntryCount() != 8) {
            set++;
        }
        List<CandleEntry> entries = sets.get(set).getEntries();
        // Highlights x = 5 at 135, which is the sixth reading's systolic value: 110 + 5 × 5.
        chart.highlightValue(new Highlight(5f, 135f, set), true);
        await(() -> ((IndexedBpEntry) entries.get(5)).highlighted);
        // Every entry in the model's set must be marked exactly when its x is 5.
        for (CandleEntry entry : page.viewModel.summaryItems.getValue().get(set).getEntries()) {
            assertEquals(entry.getX() == 5f, ((IndexedBpEntry) entry).highlighted);
        }
    }

    @Test
    public void theRemoteInfoPageOpensOnceHoweverOftenThePageComesBack() {
        // Turns on the remote config flag for this test only. The finally block turns it off again
        // for other tests.
        ConfigHelper.getInstance().config.visible = true;
        try {
            // Two pause and resume cycles must still leave only one InfoDialog among the child
            // fragments.
            screen.pause().resume();
            screen.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, page.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof InfoDialog).count());
        } finally {
            ConfigHelper.getInstance().config.visible = false;
        }
    }
}
