/*
 * Holds the state of a blood pressure entry screen: number lists for two pickers, the entry being
 * edited, unit, level and save-flag LiveData, and a note-count message. updateSelectionMessage
 * reads the entry's note as a JSON array of note ids. It counts the ids that still resolve to a
 * stored note and turns that count into the message text. openResultManager sends the entry to
 * ResultManagerScreen.
 */
package app.health.viewmodel;
import com.health.app.obvalin.R;
import sync.UserDataSyncManager;
import app.model.ScheduleEntry;
import types.ActionKind;
import app.base.Navigator;

import androidx.lifecycle.MutableLiveData;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import alert.CallbackHandler;
import state.PressureLevel;
import bp.ListState;
import common.AppContext;
import com.google.gson.Gson;
import strings.StringDecoder;

import com.health.app.obvalin.view.page.ResultManagerScreen;

import java.util.ArrayList;

public final class RecordPickerModel extends Navigator {

    public static final String EXTRA_KEY = StringDecoder.decode("");
    public MutableLiveData<Boolean> canSave;

    public ArrayList systolicValues;

    public ArrayList diastolicValues;

    public MutableLiveData<Long> dateLiveData;

    public ScheduleEntry entry;

    public ArrayList selectedItems;

    public MutableLiveData<ListState> listStateLiveData;

    public MutableLiveData<PressureLevel> unitLiveData;

    public MutableLiveData<Integer> levelLiveData;
    public final Handler mainHandler;
    public boolean ready;
    public boolean busy;

    public MutableLiveData<String> messageLiveData;

    public RecordPickerModel() {
        super();
        MutableLiveData<Boolean> finished = new MutableLiveData<>();
        finished.setValue(Boolean.FALSE);
        this.canSave = finished;
        // Picker entries 20..300 and 20..200
        ArrayList list = new ArrayList<>();
        // i starts at 20 here but serves only the second loop. The first loop yields 281 strings
        // and the second 181, with both end values included.
        int i = 20;
        for (int i1 = 20; i1 < 301; i1++) {
            list.add(String.valueOf(i1));
        }
        this.systolicValues = list;
        ArrayList list1 = new ArrayList<>();
        for (; i < 201; i++) {
            list1.add(String.valueOf(i));
        }
        this.diastolicValues = list1;
        this.dateLiveData = new MutableLiveData<>();
        // A fresh entry built with 0; its mode seeds unitLiveData below.
        this.entry = new ScheduleEntry(0);
        this.selectedItems = new ArrayList<>();
        this.listStateLiveData = new MutableLiveData<>();
        MutableLiveData<PressureLevel> unit = new MutableLiveData<>();
        unit.setValue(PressureLevel.of(this.entry.mode));
        this.unitLiveData = unit;
        MutableLiveData<Integer> level = new MutableLiveData<>();
        level.setValue(PressureLevel.DEFAULT.value);
        this.levelLiveData = level;
        MutableLiveData<String> message = new MutableLiveData<>();
        message.setValue(AppContext.getString(R.string.note_labels_hint));
        this.messageLiveData = message;
        // Main-looper handler that dispatches its messages to CallbackHandler, built with this
        // model and 4.
        this.mainHandler = new Handler(Looper.getMainLooper(), new CallbackHandler(this, 4));
    }

    public final void openResultManager() {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
        intent.putExtra(EXTRA_KEY, this.entry);
        this.startScreen(intent, ResultManagerScreen.class, true);
    }

    /**
     * Chooses text by count. Zero shows the singular text alone and one gives "1 " plus the
     * singular. For ids [3, 7, 9] with two still stored, the message is "2 " plus the plural.
     */
    public final void updateSelectionMessage() {
        String singular = AppContext.getString(R.string.note_label_one);
        String plural = AppContext.getString(R.string.note_label_many);
        ScheduleEntry current = this.entry;
        current.getClass();
        long[] ids = null;
        try {
            Gson parser = new Gson();
            String note = current.note;
            // A note that is not a JSON array of longs throws here. The exception is dropped and
            // ids stays null, which counts as zero.
            ids = parser.fromJson(note, long[].class);
        } catch (Exception e) {
        }
        // Count the ids in the note that still point to a stored page
        int i = 0;
        if (ids != null) {
            int length = ids.length;
            int count = 0;
            for (; i < length; i++) {
                long id = ids[i];
                if (UserDataSyncManager.Companion.getInstance().notes.dao.findById(id) != null) {
                    count++;
                }
            }
            // i served as the loop index and now carries the count into the branch below; each id
            // costs one lookup on the calling thread.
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

    /**
     * Uses the given record's mode rather than this.entry's, so the caller chooses which entry
     * drives the label.
     */
    public final void refreshUnitLabel(ScheduleEntry record) {
        this.unitLiveData.setValue(PressureLevel.of(record.mode));
    }
}
