package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.model.ScheduleEntry;
import types.ActionKind;
import app.base.Navigator;

import androidx.lifecycle.MutableLiveData;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import alert.CallbackHandler;
import app.storage.PageDao;
import state.PressureLevel;
import bp.ListState;
import bp.RecordUnit;
import common.AppContext;
import json.JsonParser;
import strings.StringDecoder;

import com.health.app.obvalin.view.page.ResultManagerScreen;

import java.util.ArrayList;

public final class RecordPickerModel extends Navigator {

    public static final String EXTRA_KEY = StringDecoder.decode("");
    public MutableLiveData<Boolean> finishedLiveData;

    public ArrayList upperValues;

    public ArrayList lowerValues;

    public MutableLiveData<Long> timeLiveData;

    public ScheduleEntry record;

    public ArrayList dataSets;

    public MutableLiveData<ListState> listStateLiveData;

    public MutableLiveData<RecordUnit> unitLiveData;

    public MutableLiveData<Integer> levelLiveData;
    public final Handler mainHandler;
    public boolean isLoading;
    public boolean isEditing;

    public MutableLiveData<String> messageLiveData;

    public RecordPickerModel() {
        super();
        MutableLiveData<Boolean> finished = new MutableLiveData<>();
        finished.setValue(Boolean.FALSE);
        this.finishedLiveData = finished;
        // Picker entries 20..300 and 20..200
        ArrayList list = new ArrayList<>();
        int i = 20;
        for (int i1 = 20; i1 < 301; i1++) {
            list.add(String.valueOf(i1));
        }
        this.upperValues = list;
        ArrayList list1 = new ArrayList<>();
        for (; i < 201; i++) {
            list1.add(String.valueOf(i));
        }
        this.lowerValues = list1;
        this.timeLiveData = new MutableLiveData<>();
        this.record = new ScheduleEntry(0);
        this.dataSets = new ArrayList<>();
        this.listStateLiveData = new MutableLiveData<>();
        MutableLiveData<RecordUnit> unit = new MutableLiveData<>();
        unit.setValue(FK.zR_2.q6MTj(this.record.position));
        this.unitLiveData = unit;
        MutableLiveData<Integer> level = new MutableLiveData<>();
        level.setValue(PressureLevel.DEFAULT.value);
        this.levelLiveData = level;
        MutableLiveData<String> message = new MutableLiveData<>();
        AppContext.INSTANCE.getClass();
        message.setValue(AppContext.getString(2131951921));
        this.messageLiveData = message;
        this.mainHandler = new Handler(Looper.getMainLooper(), new CallbackHandler(this, 4));
    }

    public final void openResultManager() {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
        intent.putExtra(EXTRA_KEY, this.record);
        this.startScreen(intent, ResultManagerScreen.class, true);
    }

    public final void updateSelectionMessage() {
        AppContext.INSTANCE.getClass();
        String singular = AppContext.getString(2131951853);
        String plural = AppContext.getString(2131951854);
        ScheduleEntry current = this.record;
        current.getClass();
        long[] ids = null;
        try {
            JsonParser parser = new JsonParser();
            String note = current.note;
            ids = (long[]) parser.fromJson(long[].class, note);
        } catch (Exception e) {
        }
        // Count the ids in the note that still point to a stored page
        int i = 0;
        if (ids != null) {
            int length = ids.length;
            int count = 0;
            for (; i < length; i++) {
                long id = ids[i];
                UserDataSyncManager.Companion.getClass();
                if (((PageDao) UserDataSyncManager.Companion.getInstance().notes.dao).findById(id) != null) {
                    count++;
                }
            }
            i = count;
        }
        if (i != 0) {
            if (i != 1) {
                this.messageLiveData.setValue(i + " " + plural);
            } else {
                this.messageLiveData.setValue(i + " " + singular);
            }
        } else {
            this.messageLiveData.setValue(singular);
        }
    }

    public final void refreshUnitLabel(ScheduleEntry record) {
        this.unitLiveData.setValue(FK.zR_2.q6MTj(record.position));
    }
}
