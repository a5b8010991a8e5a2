/*
 * Backs a blood sugar result screen by holding LiveData for the current level, the chart entries
 * and a loading flag, plus a chart data source. The constructor reads the stored blood sugar
 * reminders and seeds a default 08:00 reminder as the selected record. toggleSelectedRecord flips
 * that record's enabled flag and writes it back through the sync manager's reminders repository.
 */
package app.health.viewmodel;
import app.obvalin.chart.BSCharManager;
import com.github.mikephil.charting.data.LineDataSet;
import sync.UserDataSyncManager;
import com.github.mikephil.charting.data.Entry;
import kotlin.jvm.internal.Reflection;
import core.CachedValue;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import config.UnitSystem;
import chart.BsLevel;
import common.AppContext;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import app.health.member.StatusRepository;
import app.model.ListItem;
import strings.StringDecoder;
import types.ActionKind;

import java.util.List;

public final class BSResultModel extends HomeViewModel {
    /**
     * One-element array holding a mutable property reference on this class, built once in the
     * static block below.
     */
    public static final KProperty<Object>[] propertyRefs;
    public final CachedValue titleKey = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), UnitSystem.DEFAULT.id);
    public MutableLiveData<BsLevel> statusLiveData = new MutableLiveData<>();
    public MutableLiveData<List<Entry>> chartItemsLiveData = new MutableLiveData<>();
    public final BSCharManager dataSource = new BSCharManager();
    public List<ListItem> records;
    public MutableLiveData<ListItem> selectedRecordLiveData;
    public int selectedIndex;
    public boolean launchedFromResult;
    public MutableLiveData<Boolean> loadingLiveData;

    static {
        KProperty<Object>[] refs = new KProperty[1];
        MutablePropertyReference1Impl ref = new MutablePropertyReference1Impl(BSResultModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        Reflection.mutableProperty1(ref);
        refs[0] = ref;
        propertyRefs = refs;
    }

    public BSResultModel() {
        StatusRepository heartDao = UserDataSyncManager.Companion.getInstance().reminders;
        ActionKind action = ActionKind.BLOOD_SUGAR;
        int code = action.value;
        // Loads only reminders whose kind equals the blood sugar action code, so other reminder
        // kinds never appear in records.
        records = heartDao.dao.findByKind(code);
        // Default selection at 08:00 with the blood sugar kind; it is not written to storage until
        // the first toggle inserts it.
        ListItem listItem = new ListItem(0, 0, false, 0, 127);
        listItem.hour = 8;
        listItem.minute = 0;
        listItem.kind = action.value;
        selectedRecordLiveData = new MutableLiveData<>(listItem);
        // Starts at -1, meaning no position in records is selected yet.
        selectedIndex = -1;
        loadingLiveData = new MutableLiveData<>();
    }

    public final void toggleSelectedRecord() {
        ListItem item = selectedRecordLiveData.getValue();
        if (item != null) {
            StatusRepository heartDao = UserDataSyncManager.Companion.getInstance().reminders;
            // The lookup key is hour, minute and kind, so for the default item it searches for 8,
            // 0 and the blood sugar code.
            int type = item.hour;
            int level = item.minute;
            int code = item.kind;
            ListItem updated = heartDao.dao.find(type, level, code);
            Unit result = null;
            // A stored record is updated, otherwise the current one is inserted
            if (updated != null) {
                // XOR with true flips the flag, so true becomes false and false becomes true. The
                // LiveData is set before the write, so observers see the new state first.
                updated.enabled ^= true;
                selectedRecordLiveData.setValue(updated);
                UserDataSyncManager.Companion.getInstance().reminders.update(updated);
                result = Unit.INSTANCE;
            }
            // result stays null only when no stored match was found, so exactly one of the two
            // branches runs per call.
            if (result == null) {
                item.enabled ^= true;
                selectedRecordLiveData.setValue(item);
                UserDataSyncManager.Companion.getInstance().reminders.insert(item);
            }
        }
    }
}
