/*
 * Inflates several row and header layouts and sets their binding variables by numeric id. It idles
 * the main looper so the scheduled bindings run, then compares the bound text, check state and
 * icon with what the app's formatting helpers produce. One test instead passes lists through
 * CommonBindings.setItems to a RecyclerView's BaseAdapter.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.health.app.obvalin.R;

import java.util.Arrays;

import app.base.BaseAdapter;
import app.model.BsRecord;
import app.model.DetailItem;
import app.model.ListItem;
import app.model.ScheduleEntry;
import chart.BsLevel;
import chart.ChartMath;
import format.TextFormatter;
import state.PressureLevel;
import util.ChartUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RowBindingTest {
    @Test
    public void reminderRowShowsItsSwitchAndTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.item_summary, null);
        ReminderRowBinding binding = new ReminderRowBinding(null, root);
        // The expected time comes from ChartUtils.formatTime(7, 45) rather than a literal, so the
        // test follows that helper's format.
        binding.setVariable(3, new ListItem(1L, 7, 45, true, false, false, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(binding.selectBox.isChecked());
        assertEquals(ChartUtils.formatTime(7, 45), binding.titleText.getText().toString());
    }

    @Test
    public void listItemsReachABaseAdapterAndNoListKeepsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // An anonymous BaseAdapter only has to supply getLayoutId. Here every row uses
        // item_summary.
        BaseAdapter<?, ?> adapter = new BaseAdapter<androidx.databinding.ViewDataBinding, Object>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_summary;
            }
        };
        list.setAdapter(adapter);
        CommonBindings.setItems(list, Arrays.asList("a", "b"));
        assertEquals(2, adapter.getItemCount());
        // A null list leaves the adapter's two items in place instead of clearing them.
        CommonBindings.setItems(list, null);
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void bloodSugarRecordRowShowsANewRecordSetAfterItsLevel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BSRecordScreenBinding binding = new BSRecordScreenBinding(null,
                LayoutInflater.from(activity).inflate(R.layout.item_bsrecord_screen, null));
        binding.setVariable(1, BsLevel.NORMAL);
        ShadowLooper.idleMainLooper();
        // The record arrives in a second binding pass, after the level has already been bound, and
        // the status text must still pick up its value.
        binding.setVariable(3, new BsRecord(1L, 5.5f, 1, 0L, 0L));
        ShadowLooper.idleMainLooper();
        // ChartMath.format gets the record's value, 5.5, and the 1 that was passed as the record's
        // third argument.
        assertEquals(ChartMath.format(5.5f, 1), binding.statusText.getText().toString());
    }

    @Test
    public void bloodSugarCardShowsANewRecordSetAfterItsLevel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileCardBinding binding = new ProfileCardBinding(null,
                LayoutInflater.from(activity).inflate(R.layout.item_record, null));
        binding.setVariable(1, BsLevel.HIGH);
        ShadowLooper.idleMainLooper();
        binding.setVariable(3, new BsRecord(1L, 126f, 0, 0L, 0L));
        ShadowLooper.idleMainLooper();
        // The value is rounded by ChartUtils.round. The unit text is the label of
        // ChartMath.unitOf(0), matching the 0 passed to the record.
        assertEquals(String.valueOf(ChartUtils.round(126f)), binding.valueView.getText().toString());
        assertEquals(ChartMath.unitOf(0).label(), binding.unitView.getText().toString());
    }

    @Test
    public void pressureSummaryKeepsTheLevelTitleApartFromTheDiastolicValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemSummaryBinding binding = new ItemSummaryBinding(null,
                LayoutInflater.from(activity).inflate(R.layout.view_item_summary, null));
        binding.setVariable(2, PressureLevel.ELEVATED);
        binding.setVariable(3, new ScheduleEntry(1L, 0L, 128, 84, 70, 0, null));
        ShadowLooper.idleMainLooper();
        assertEquals(PressureLevel.ELEVATED.label(), binding.titleText.getText().toString());
        // Java resolves fields by static type, so this cast reaches the base binding's own
        // titleText, which holds the diastolic 84. The subclass field of the same name holds the
        // level label.
        assertEquals("84", ((ItemSummaryBaseBinding) binding).titleText.getText().toString());
    }

    @Test
    public void heartRateHeaderShowsItsLevelIconAndTypeName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemHeaderBinding binding = new ItemHeaderBinding(null,
                LayoutInflater.from(activity).inflate(R.layout.view_item_header, null));
        DetailItem item = new DetailItem(1L, 120, 1, 0, 0, 0, 0L, 0L);
        binding.setVariable(3, item);
        ShadowLooper.idleMainLooper();
        // shadowOf on the drawable reports the resource it was created from, so the icon can be
        // compared with the level's iconRes.
        assertEquals(item.getLevel().iconRes, shadowOf(binding.ivIcon.getDrawable()).getCreatedFromResId());
        // TextFormatter.format(1) matches the 1 given as the item's third argument.
        assertEquals(TextFormatter.format(1), binding.tvValue.getText().toString());
    }
}
