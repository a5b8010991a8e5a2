/*
 * Binds the heart-rate history tab and the blood-pressure chart panel to view models whose
 * LiveData is filled before binding. It then idles the main looper so the bind runs, and checks
 * visibility and text. The expected values tie each LiveData to the view it drives.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.health.app.obvalin.R;

import app.health.viewmodel.HeartTrackerModel;
import app.health.viewmodel.MoodStatsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TabBindingTest {
    @Test
    public void heartRateTabShowsTheTypesCountAndRatesAndHidesAnUnlockedSection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_measure_history, null);
        MeasureHistoryBinding binding = new MeasureHistoryBinding(null, root);
        // All values are set before the model is bound, so the first bind pass has to read them.
        HeartTrackerModel model = new HeartTrackerModel();
        model.lastValue.setValue(4);
        model.currentHeartRate.setValue(58);
        model.peakHeartRate.setValue(96);
        model.stepThreeLive.setValue(true);
        binding.setVariable(4, model);
        ShadowLooper.idleMainLooper();
        // lastValue 4 leaves primaryButton visible. The two rate texts show currentHeartRate and
        // peakHeartRate as plain numbers.
        assertEquals(View.VISIBLE, binding.primaryButton.getVisibility());
        assertEquals("58", binding.rangeText.getText().toString());
        assertEquals("96", binding.summaryText.getText().toString());
        // stepThreeLive set to true hides emptyLayout.
        assertEquals(View.GONE, binding.emptyLayout.getVisibility());
    }

    @Test
    public void bloodPressureTabShowsItsLockedPanelAndHidesTheUnlockedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_chart_panel, null);
        ChartPanelBinding binding = new ChartPanelBinding(null, root);
        MoodStatsViewModel model = new MoodStatsViewModel();
        model.stepOneLive.setValue(false);
        model.stepSixLive.setValue(true);
        binding.setVariable(4, model);
        ShadowLooper.idleMainLooper();
        // stepOneLive false leaves leftPanel visible, while stepSixLive true hides bottomPanel.
        assertEquals(View.VISIBLE, binding.leftPanel.getVisibility());
        assertEquals(View.GONE, binding.bottomPanel.getVisibility());
    }
}
