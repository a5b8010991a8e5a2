/*
 * Backs the BMI result screen. It observes all BMI records from the sync manager, keeps chart sets
 * in chartPoints, and supplies bar highlight and axis labels from the current record list. It also
 * holds the BMI-kind reminders and a current reminder item, whose enabled flag toggleMeasurement
 * flips in storage. launchChartLoad starts a ResultLoader in the view model scope.
 */
package app.health.viewmodel;
import app.chart.renderer.ChartLabels;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import sync.UserDataSyncManager;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LiveData;

import app.obvalin.chart.BMIChartManager;
import app.model.BodyProfile;
import app.model.ListItem;
import types.ActionKind;

import java.util.List;

/**
 * View model for the BMI result screen.
 *
 * <p>Holds the BMI records, their chart points and the current list item.
 */
public final class BmiResultModel extends HomeViewModel implements ChartLabels {
    public LiveData<List<BodyProfile>> bmiRecords;
    public int selectedIndex;
    public List<ListItem> measurements;
    public MutableLiveData<Boolean> hasData;

    /**
     * Set to true by BmiLoadChartDataCoroutine as soon as it starts loading chart data.
     */
    public boolean hasLoaded;

    public MutableLiveData<ListItem> currentRecord;

    public MutableLiveData<BodyProfile> selectedBmi;
    public final BMIChartManager chartBuilder;

    public MutableLiveData<List<BarDataSet>> chartPoints;

    public BmiResultModel() {
        bmiRecords = UserDataSyncManager.Companion.getInstance().bmiRecords.dao.observeAll();
        chartPoints = new MutableLiveData<>();
        chartBuilder = new BMIChartManager();
        selectedBmi = new MutableLiveData<>();
        measurements = UserDataSyncManager.Companion.getInstance().reminders.dao.findByKind(ActionKind.BMI.value);
        // Fallback reminder used until one is toggled; if no stored reminder matches its hour,
        // minute and kind, toggleMeasurement inserts it.
        ListItem defaultItem = new ListItem(0, 0, false, 0, 127);
        defaultItem.hour = 8;
        defaultItem.minute = 0;
        defaultItem.kind = ActionKind.BMI.value;
        currentRecord = new MutableLiveData<>(defaultItem);
        // -1 lies outside every list index, so no record starts selected.
        selectedIndex = -1;
        hasData = new MutableLiveData<>();
    }

    @Override
    public String getHighlightLabel(Entry barEntry) {
        List<BodyProfile> entries = bmiRecords.getValue();
        // A null list and an empty list are treated alike and both give an empty label.
        List<BodyProfile> bodyCompositionRecords = entries != null && !entries.isEmpty() ? entries : null;
        if (bodyCompositionRecords != null) {
            // The bar's x value is used as the record index, so x 2.0 picks the third record, and
            // the label comes from that record's BMI category.
            return bodyCompositionRecords.get((int) barEntry.getX()).bmiCategory().label();
        }
        return "";
    }

    @Override
    public String getFormattedValue(float value) {
        List<BodyProfile> records = bmiRecords.getValue();
        return BMIChartManager.formatAxisLabel(value, records);
    }

    public final void toggleMeasurement() {
        ListItem record = currentRecord.getValue();
        if (record != null) {
            ListItem updated = UserDataSyncManager.Companion.getInstance().reminders.dao.find(record.hour, record.minute, record.kind);

            // Flip the stored item when it exists, otherwise flip and insert the current one.
            Unit result = null;
            if (updated != null) {
                updated.enabled = !updated.enabled;
                currentRecord.setValue(updated);
                UserDataSyncManager.Companion.getInstance().reminders.update(updated);
                result = Unit.INSTANCE;
            }
            // result stays null only when no stored reminder matched hour, minute and kind, so
            // exactly one of the two branches runs.
            if (result == null) {
                record.enabled = !record.enabled;
                currentRecord.setValue(record);
                UserDataSyncManager.Companion.getInstance().reminders.insert(record);
            }
        }
    }

    public static void launchChartLoad(BmiResultModel model, Entry entry, int index, int flags) {
        // Bit 1 of flags drops the entry and bit 2 resets the index to 0. For example, flags 3
        // launches with a null entry and index 0, while flags 0 keeps both.
        Entry highlight_ = (flags & 1) != 0 ? null : entry;
        int list_index = (flags & 2) != 0 ? 0 : index;
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultLoader(model, highlight_, list_index, null));
    }
}
