/*
 * Holds state for a heart-rate measurement screen: integer LiveData values, a list of DetailItem
 * history entries, chart bar sets, a HeartCharManager and a current reminder item of the
 * HEART_RATE kind. Axis labels come from the current history items, while highlight labels are
 * always empty. toggleMeasurement flips the reminder's enabled flag in stored reminders.
 * launchChartLoad starts a HeartChartSelectJob in the view model scope.
 */
package app.health.viewmodel;
import app.chart.renderer.ChartLabels;
import app.obvalin.chart.HeartCharManager;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import sync.UserDataSyncManager;
import core.CachedValue;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;

import app.model.DetailItem;
import app.model.ListItem;
import common.AppContext;
import strings.StringDecoder;
import types.ActionKind;
import app.type.OptionKind;

import java.util.List;

/**
 * View model for a measurement history screen.
 *
 * <p>Holds the chart data and list items and toggles the current list item.
 */
public final class HealthRecordModel extends HomeViewModel implements ChartLabels {
    /**
     * Holds one mutable property reference to this class, built once in the static block.
     */
    public static final KProperty<Object>[] propertyRefs;
    public boolean hasLoaded;
    public MutableLiveData<Integer> diaValue;
    public MutableLiveData<Integer> rangeValue;
    public MutableLiveData<Boolean> hasData;
    /**
     * A CachedValue created from the app context, a key from StringDecoder and
     * OptionKind.DEFAULT.value as its value argument.
     */
    public final CachedValue stateStore;
    public MutableLiveData<Integer> pulseValue;
    public MutableLiveData<Integer> sysValue;
    public MutableLiveData<List<DetailItem>> historyItems2;
    public MutableLiveData<DetailItem> selectedItem;
    public List<ListItem> measurements;
    /**
     * Created at field initialization, before the constructor body runs, unlike the other LiveData
     * fields.
     */
    public MutableLiveData<List<BarDataSet>> chartEntries = new MutableLiveData<>();
    public final HeartCharManager chartHelper;
    public MutableLiveData<ListItem> currentRecord;
    public int selectedIndex;

    public HealthRecordModel() {
        stateStore = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), OptionKind.DEFAULT.value);
        sysValue = new MutableLiveData<>();
        diaValue = new MutableLiveData<>();
        pulseValue = new MutableLiveData<>();
        rangeValue = new MutableLiveData<>();
        chartHelper = new HeartCharManager();
        historyItems2 = new MutableLiveData<>();
        // The reminders already stored for the HEART_RATE kind, read once at construction.
        measurements = UserDataSyncManager.Companion.getInstance().reminders.dao.findByKind(ActionKind.HEART_RATE.value);
        ListItem defaultItem = new ListItem(0, 0, false, 0, 127);
        defaultItem.hour = 8;
        defaultItem.minute = 0;
        defaultItem.kind = ActionKind.HEART_RATE.value;
        currentRecord = new MutableLiveData<>(defaultItem);
        selectedItem = new MutableLiveData<>();
        // -1 marks that no item is selected yet.
        selectedIndex = -1;
        hasData = new MutableLiveData<>();
    }


    @Override
    public String getHighlightLabel(Entry barEntry) {
        // Every bar entry gets an empty highlight label.
        return "";
    }

    @Override
    public String getFormattedValue(float value) {
        List<DetailItem> records = historyItems2.getValue();
        // records is null until the history LiveData has a value; the formatting itself is left to
        // HeartCharManager.
        return HeartCharManager.formatAxisLabel(value, records);
    }

    public final void toggleMeasurement() {
        ListItem record = currentRecord.getValue();
        if (record != null) {
            ListItem updated = UserDataSyncManager.Companion.getInstance().reminders.dao
                    .find(record.hour, record.minute, record.kind);

            // Flip the stored item when it exists, otherwise flip and insert the current one.
            Unit result = null;
            if (updated != null) {
                updated.enabled = !updated.enabled;
                currentRecord.setValue(updated);
                UserDataSyncManager.Companion.getInstance().reminders.update(updated);
                result = Unit.INSTANCE;
            }
            // null here means no stored reminder matched, so the current item is flipped and
            // inserted instead of updated.
            if (result == null) {
                record.enabled = !record.enabled;
                currentRecord.setValue(record);
                UserDataSyncManager.Companion.getInstance().reminders.insert(record);
            }
        }
    }

    public static void launchChartLoad(HealthRecordModel model, Entry entry, int index, int flags) {
        // Bit 1 of flags replaces entry with null and bit 2 replaces index with 0. For example,
        // flags 2 with index 5 launches with the given entry and index 0.
        Entry highlight = (flags & 1) != 0 ? null : entry;
        int list_index = (flags & 2) != 0 ? 0 : index;
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HeartChartSelectJob(model, highlight, list_index, null));
    }

    static {
        // Both name arguments come from StringDecoder, and the trailing 0 is passed as the
        // reference's flags.
        MutablePropertyReference1Impl propertyRef = new MutablePropertyReference1Impl(
                HealthRecordModel.class,
                StringDecoder.decode(""),
                StringDecoder.decode(""), 0
        );
        KProperty[] array = new KProperty[]{propertyRef};
        propertyRefs = array;
    }
}
