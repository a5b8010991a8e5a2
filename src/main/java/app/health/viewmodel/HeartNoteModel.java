package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.health.member.StatusRepository;
import app.model.ScheduleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.CandleDataSet;
import app.chart.renderer.ChartLabels;

import app.chart.renderer.ChartLabels;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.Entry;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.chart.HeartRepository;
import app.entity.HeartStatus;
import types.ActionKind;
import app.record.HeartRecordWrapper;

import java.util.List;

// Exposes heart records, their chart state and the heart status for the UI.
public final class HeartNoteModel extends HomeViewModel implements ChartLabels {
    public boolean hasLoaded;
    public LiveData<List<ScheduleEntry>> heartRecords;
    public MutableLiveData<HeartRecordWrapper> selectedRecordLive;
    public MutableLiveData<List<CandleDataSet>> chartEntriesLive;
    public final HeartRepository repository;
    public List<HeartStatus> statusList;
    public MutableLiveData<HeartStatus> selectedStatusLive;
    public int selectedPosition;
    public MutableLiveData<Boolean> loadingLive;

    public HeartNoteModel() {
        UserDataSyncManager.Companion.getClass();
        heartRecords = UserDataSyncManager.Companion.getInstance().bpRecords.dao.observeAll();
        selectedRecordLive = new MutableLiveData<>();
        chartEntriesLive = new MutableLiveData<>();
        repository = new HeartRepository();
        StatusRepository statusRepository = UserDataSyncManager.Companion.getInstance().reminders;
        ActionKind kind = ActionKind.HEART_RATE;
        int code = kind.code;
        statusList = statusRepository.dao.findByKind(code);
        HeartStatus defaultStatus = new HeartStatus(0, 0, false, 0, 127);
        defaultStatus.hour = 8;
        defaultStatus.minute = 0;
        defaultStatus.kind = kind.code;
        selectedStatusLive = new MutableLiveData<>(defaultStatus);
        selectedPosition = -1;
        loadingLive = new MutableLiveData<>();
    }

    public final void toggleStatus() {
        HeartStatus current = selectedStatusLive.getValue();
        if (current != null) {
            UserDataSyncManager.Companion.getClass();
            // Get the appropriate DAO from AppContainer
            StatusRepository statusRepository = UserDataSyncManager.Companion.getInstance().reminders;
            int hour = current.hour;
            int minute = current.minute;
            int kind = current.kind;
            HeartStatus stored = statusRepository.dao.find(hour, minute, kind);
            Unit result;
            if (stored != null) {
                stored.active = !stored.active;
                selectedStatusLive.setValue(stored);
                UserDataSyncManager.Companion.getInstance().reminders.update(stored);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            if (result == null) {
                // No stored status yet: toggle and save the current one
                current.active = !current.active;
                selectedStatusLive.setValue(current);
                UserDataSyncManager.Companion.getInstance().reminders.insert(current);
            }
        }
    }

    @Override
    public final String axisLabel(Entry entry) {
        List<ScheduleEntry> list = heartRecords.getValue();
        if (list != null) {
            if (list.isEmpty()) {
                list = null;
            }
            if (list != null) {
                return BuildersKt.describeTime(list.get((int) entry.getX()).time).label;
            }
        }
        return "";
    }

    @Override
    public final String getFormattedValue(float f) {
        HeartRepository heartRepository = repository;
        List<ScheduleEntry> list = heartRecords.getValue();
        heartRepository.getClass();
        return HeartRepository.getTimeLabel(f, list);
    }
}
