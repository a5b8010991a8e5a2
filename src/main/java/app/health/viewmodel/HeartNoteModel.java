/*
 * Backs the heart-rate screen: heartRecords observes all rows of the sync manager's bpRecords DAO.
 * The two ChartLabels callbacks turn chart positions into pressure-level labels and time labels
 * from that list. It also holds the stored statuses for the heart-rate kind, loaded once by a
 * direct DAO query in the constructor, and puts a default entry at 8:00 in selectedStatusLive.
 * toggleStatus flips the enabled flag of the stored row matching the selected status, or of the
 * selected status itself, and saves it through the reminders repository.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.health.member.StatusRepository;
import app.model.ScheduleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.CandleDataSet;
import app.chart.renderer.ChartLabels;

import kotlin.Unit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.model.ListItem;
import app.obvalin.chart.ChartManager;
import state.PressureLevel;
import types.ActionKind;

import java.util.List;

// Exposes heart records, their chart state and the heart status for the UI.
public final class HeartNoteModel extends HomeViewModel implements ChartLabels {
    public boolean hasLoaded;
    public LiveData<List<ScheduleEntry>> heartRecords;
    public MutableLiveData<PressureLevel> selectedRecordLive;
    public MutableLiveData<List<CandleDataSet>> chartEntriesLive;
    public final ChartManager repository;
    public List<ListItem> statusList;
    public MutableLiveData<ListItem> selectedStatusLive;
    public int selectedPosition;
    public MutableLiveData<Boolean> loadingLive;

    public HeartNoteModel() {
        heartRecords = UserDataSyncManager.Companion.getInstance().bpRecords.dao.observeAll();
        selectedRecordLive = new MutableLiveData<>();
        chartEntriesLive = new MutableLiveData<>();
        repository = new ChartManager();
        StatusRepository statusRepository = UserDataSyncManager.Companion.getInstance().reminders;
        ActionKind kind = ActionKind.HEART_RATE;
        int code = kind.value;
        // This query returns its list directly, so it runs on whichever thread constructs the
        // model.
        statusList = statusRepository.dao.findByKind(code);
        // The default is not saved here; it is only inserted once toggleStatus finds no matching
        // stored row.
        ListItem defaultStatus = new ListItem(0, 0, false, 0, 127);
        defaultStatus.hour = 8;
        defaultStatus.minute = 0;
        defaultStatus.kind = kind.value;
        selectedStatusLive = new MutableLiveData<>(defaultStatus);
        selectedPosition = -1;
        loadingLive = new MutableLiveData<>();
    }

    public final void toggleStatus() {
        ListItem current = selectedStatusLive.getValue();
        if (current != null) {
            // Get the appropriate DAO from AppContainer
            StatusRepository statusRepository = UserDataSyncManager.Companion.getInstance().reminders;
            int hour = current.hour;
            int minute = current.minute;
            int kind = current.kind;
            // Rows are matched by hour, minute and kind, so the selected object may differ from
            // the stored one while still naming the same row.
            ListItem stored = statusRepository.dao.find(hour, minute, kind);
            Unit result;
            // result only records whether a stored row was found; null sends control to the insert
            // branch below.
            if (stored != null) {
                stored.enabled = !stored.enabled;
                selectedStatusLive.setValue(stored);
                UserDataSyncManager.Companion.getInstance().reminders.update(stored);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            if (result == null) {
                // No stored status yet: toggle and save the current one
                current.enabled = !current.enabled;
                selectedStatusLive.setValue(current);
                // Example: with the default 8:00 entry and no stored row, its flag is flipped and
                // it is inserted; the next call finds that row and updates it instead.
                UserDataSyncManager.Companion.getInstance().reminders.insert(current);
            }
        }
    }

    @Override
    public final String getHighlightLabel(Entry entry) {
        List<ScheduleEntry> list = heartRecords.getValue();
        if (list != null) {
            if (list.isEmpty()) {
                list = null;
            }
            if (list != null) {
                // x is truncated to an index into heartRecords, and that record's mode is mapped
                // to a PressureLevel for the label.
                return PressureLevel.of(list.get((int) entry.getX()).mode).label();
            }
        }
        return "";
    }

    @Override
    public final String getFormattedValue(float f) {
        ChartManager heartRepository = repository;
        List<ScheduleEntry> list = heartRecords.getValue();
        heartRepository.getClass();
        return ChartManager.getTimeLabel(f, list);
    }
}
