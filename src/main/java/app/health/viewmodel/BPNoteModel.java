/*
 * Backs a screen of body-profile records and its bar chart. The constructor binds bpRecords and
 * latestRecord to LiveData queries on the sync manager's bmiRecords DAO. It also creates empty
 * holders for a selected record, a record list and bar data sets. The two ChartLabels callbacks
 * read whatever list bpRecords currently holds, so they give empty or default text until the query
 * has delivered. A chart tap is handled by launching a loader coroutine in this model's view-model
 * scope.
 */
package app.health.viewmodel;
import app.chart.renderer.ChartLabels;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import sync.UserDataSyncManager;
import app.model.BodyProfile;
import app.obvalin.chart.BMIChartManager;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

// Exposes the stored records and their chart state to the UI.
public final class BPNoteModel extends NotificationPermissionViewModel implements ChartLabels {
    public boolean hasData;
    public LiveData<List<BodyProfile>> bpRecords;
    public LiveData<BodyProfile> latestRecord;
    public MutableLiveData<BodyProfile> selectedRecordLive;
    public MutableLiveData<List<BodyProfile>> recordListLive;
    public MutableLiveData<List<BarDataSet>> chartEntriesLive;
    public final BMIChartManager repository;

    public BPNoteModel() {
        // observe internal database
        bpRecords = UserDataSyncManager.Companion.getInstance().bmiRecords.dao.observeAll();
        latestRecord = UserDataSyncManager.Companion.getInstance().bmiRecords.dao.observeLatest();
        selectedRecordLive = new MutableLiveData<>();
        recordListLive = new MutableLiveData<>();
        chartEntriesLive = new MutableLiveData<>();
        repository = new BMIChartManager();
    }

    @Override
    public final String getHighlightLabel(Entry entry) {
        List<BodyProfile> list = bpRecords.getValue();
        if (list != null) {
            if (list.isEmpty()) {
                list = null;
            }
            if (list != null) {
                // The entry's x value is truncated to a list index, so x 2.7 reads record 2; x
                // must fall inside the list.
                return list.get((int) entry.getX()).bmiCategory().label();
            }
        }
        return "";
    }

    // Launches the chart selection loader; bits of mask pick the default entry (null) and index (0)
    public static void onChartValueSelected(BPNoteModel model, Entry entry, int index, int mask) {
        // Example: mask 3 clears both, launching with a null entry and index 0; mask 2 keeps the
        // entry but forces index 0.
        Entry selectedEntry = (mask & 1) != 0 ? null : entry;
        int selectedIndex = (mask & 2) != 0 ? 0 : index;
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BmiChartSelectionLoader(model, selectedEntry, selectedIndex, null));
    }

    @Override
    public final String getFormattedValue(float f) {
        BMIChartManager bpRepository = repository;
        List<BodyProfile> list = bpRecords.getValue();
        // getClass() throws NullPointerException if repository is null; the formatting itself is a
        // static call that receives the current list, which may be null.
        bpRepository.getClass();
        return BMIChartManager.formatAxisLabel(f, list);
    }
}
