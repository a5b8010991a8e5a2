/*
 * Chart state fed by the records observed from bpRecords' dao. getHighlightLabel maps a chart
 * entry to the PressureLevel label of the record at its x position, and getFormattedValue turns an
 * axis value into a time label from the same list. buildMoodItems builds one selectable item per
 * ChartData constant and marks the one held in moodState.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.model.ScheduleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.CandleDataSet;
import app.chart.renderer.ChartLabels;
import state.PressureLevel;

import app.chart.renderer.ChartLabels;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.Entry;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import app.obvalin.chart.ChartManager;
import stats.ChartData;
import stats.MoodStatsView;
import app.ui.state.StatsData;

import java.util.ArrayList;
import java.util.List;

public final class MoodStatsViewModel extends NotificationPermissionViewModel implements ChartLabels {
    public final ChartManager labelFormatter;
    public boolean dataLoaded;
    public ArrayList moodItems = new ArrayList();
    public MutableLiveData<ChartData> moodState;

    public MutableLiveData<StatsData> selectedMood = new MutableLiveData<>();

    public LiveData<List<ScheduleEntry>> dayRecords;

    public MutableLiveData<List<ScheduleEntry>> chartItems = new MutableLiveData<>();

    public MutableLiveData<List<CandleDataSet>> summaryItems = new MutableLiveData<>();



    public MoodStatsViewModel() {
        MutableLiveData<ChartData> state = new MutableLiveData<>();
        // moodState starts at ChartData.DEFAULT, so buildMoodItems marks that item before any
        // choice is made.
        state.setValue(ChartData.DEFAULT);
        this.moodState = state;


        // getValue stays null until this source has emitted, so both label methods can see a null
        // list.
        this.dayRecords = UserDataSyncManager.Companion.getInstance().bpRecords.dao.observeAll();
        this.labelFormatter = new ChartManager();
    }

    @Override
    public final String getHighlightLabel(Entry value) {
        String formatted = "";
        List<ScheduleEntry> records = dayRecords.getValue();
        if (records != null) {
            // The record list must be non-null and non-empty. The entry's x is truncated to an
            // index, so x = 2.7 reads record 2, and it must lie within the list.
            List<ScheduleEntry> capitalizedList = (records.isEmpty() ^ true ? records : null);
            if (capitalizedList != null) {
                return PressureLevel.of(capitalizedList.get((int) value.getX()).mode).label();
            }
        }
        // A null or empty record list gives the constant text.
        return formatted;
    }

    public final void buildMoodItems() {
        this.moodItems.clear();
        // == compares identity, so only the constant currently in moodState is marked; a null
        // moodState marks none.
        for (ChartData data : ChartData.values()) {
            moodItems.add(new MoodStatsView(data, moodState.getValue() == data));
        }
    }
    @Override
    public final String getFormattedValue(float f) {
        ChartManager chartManager = this.labelFormatter;
        List<ScheduleEntry> records = this.dayRecords.getValue();

        chartManager.getClass();

        // Passes the current record list as it stands, which may be null before dayRecords has
        // emitted.
        return ChartManager.getTimeLabel(f, records);
    }
}
