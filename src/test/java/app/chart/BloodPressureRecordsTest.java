package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.model.ScheduleEntry;
import app.storage.MetricsRepository;

import com.health.app.obvalin.view.page.FuncManagerScreen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import strings.StringDecoder;
import testing.EmptyDatabases;
import types.ActionKind;

/** The BP page of FuncManagerScreen, opened as the home screen's "more" opens it, over stored readings. */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureRecordsTest {
    @After
    public void putBackTheDatabases() throws ReflectiveOperationException {
        EmptyDatabases.restore();
    }

    @Test
    public void theStoredReadingsFillTheHistoryRowsAndTheCandleChart() throws Exception {
        List<ScheduleEntry> readings = new ArrayList<>();
        for (int day = 0; day < 8; day++) {
            readings.add(new ScheduleEntry(day + 1, 1_700_000_000_000L + day * 86_400_000L, 110 + 5 * day, 70 + day, 60 + day, 0, ""));
        }
        EmptyDatabases.install(EmptyDatabases.answering(MetricsRepository.class, (name, args) ->
                name.equals("observeAll") ? new MutableLiveData<>(readings) : name.equals("countByLevel") ? 0 : name.equals("lastRecord") ? readings.get(7) : 0f));
        Intent intent = new Intent().putExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
        FuncManagerScreen screen = Robolectric.buildActivity(FuncManagerScreen.class, intent).setup().get();
        BloodPressureFragment page = (BloodPressureFragment) screen.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 200 && page.viewModel.pieChartData.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The newest reading heads the history rows; more than three readings add a blank row.
        List<ScheduleEntry> rows = page.viewModel.chartItems.getValue();
        assertEquals(readings.get(7), rows.get(0));
        assertEquals(4, rows.size());
        assertNotNull(page.binding.candleChart.getData());
        assertNotNull(page.binding.pieChart.getData());
    }
}
