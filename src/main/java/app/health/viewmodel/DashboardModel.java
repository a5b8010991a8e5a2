/*
 * View model holding observable reminder lists plus selection, loading and editing state for a
 * screen. The constructor wires five LiveData sources from the shared reminders DAO: one with
 * every entry and four filtered by the blood pressure, heart rate, blood sugar and BMI action
 * kinds. toggleSelectedFlag flips the enabled flag of the selected item and writes it back through
 * the reminders store. shouldPrompt decides from a stored per-day timestamp and the unlock state
 * whether a prompt is due.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.base.Navigator;
import core.CachedValue;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import android.text.format.DateUtils;

import androidx.lifecycle.LiveData;

import java.util.List;

import types.ActionKind;
import app.model.ListItem;
import common.AppContext;
import com.health.app.obvalin.helper.ConfigHelper;
import strings.StringDecoder;

public final class DashboardModel extends Navigator {

    public static final String placeholder = StringDecoder.decode("");

    public MutableLiveData<Boolean> isEditing;

    public MutableLiveData<Boolean> isLoading;

    public LiveData<List<ListItem>> recentRecords;

    public MutableLiveData<ListItem> selectedRecord;

    /**
     * Two property references, built once in the static initializer.
     */
    public static final KProperty<Object>[] delegates;

    public int pageIndex = 1;

    public int selectedIndex = -1;

    public LiveData<List<ListItem>> weekRecords;

    public LiveData<List<ListItem>> monthRecords;

    public LiveData<List<ListItem>> yearRecords;

    public LiveData<List<ListItem>> allRecords;

    static {
        KProperty[] propertyRefs = new KProperty[2];
        MutablePropertyReference1Impl firstReference = new MutablePropertyReference1Impl(DashboardModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        propertyRefs[0] = firstReference;
        propertyRefs[1] = new MutablePropertyReference1Impl(DashboardModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        delegates = propertyRefs;
    }

    public DashboardModel() {

        // All five sources come from the one shared UserDataSyncManager instance; the four below
        // filter by the integer value of an ActionKind.
        this.recentRecords = UserDataSyncManager.Companion.getInstance().reminders.dao.observeAll();

        this.weekRecords = UserDataSyncManager.Companion.getInstance().reminders.dao.observeByKind(ActionKind.BLOOD_PRESSURE.value);

        this.monthRecords = UserDataSyncManager.Companion.getInstance().reminders.dao.observeByKind(ActionKind.HEART_RATE.value);

        this.yearRecords = UserDataSyncManager.Companion.getInstance().reminders.dao.observeByKind(ActionKind.BLOOD_SUGAR.value);

        this.allRecords = UserDataSyncManager.Companion.getInstance().reminders.dao.observeByKind(ActionKind.BMI.value);

        // Created without a value, so getValue returns null until something sets them.
        this.isLoading = new MutableLiveData<>();

        this.selectedRecord = new MutableLiveData<>();

        this.isEditing = new MutableLiveData<>();
    }

    /**
     * Does nothing when no item is selected. XOR with true inverts enabled on the same object that
     * selectedRecord holds, so the held value changes too before update stores it.
     */
    public final void toggleSelectedFlag() {
        ListItem listItem = this.selectedRecord.getValue();
        if (listItem != null) {
            listItem.enabled ^= true;
            UserDataSyncManager.Companion.getInstance().reminders.update(listItem);
        }
    }

    // True when the prompt has not been shown today and the session is not unlocked
    public final boolean shouldPrompt(int actionType) {
        boolean z;
        // Type 0 and types 1 and 2 each read a stored timestamp that defaults to 0; epoch 0 is
        // never today, so a timestamp that was never stored prompts unless unlocked. Example: type
        // 1, timestamp from yesterday, not unlocked gives true; type 3 always gives false.
        if (actionType == 0) {
            CachedValue lastShown = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), 0L);
            z = !ConfigHelper.isUnlocked() && !DateUtils.isToday(((Number) lastShown.get()).longValue());
        } else if (actionType == 1 || actionType == 2) {
            CachedValue lastShown = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), 0L);
            z = !ConfigHelper.isUnlocked() && !DateUtils.isToday(((Number) lastShown.get()).longValue());
        } else {
            z = false;
        }

        return z;
    }

}
