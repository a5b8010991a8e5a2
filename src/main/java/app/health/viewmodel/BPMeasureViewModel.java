/*
 * Holds the editable state of one blood-pressure measurement screen as LiveData: the display text
 * for systolic and diastolic values, the tag label, the record being edited, and the loading,
 * saving and save-enabled flags. Each setter marks the model modified and updates its display
 * text. If a record is present, the setter also writes the raw value into that record and sets it
 * again so observers see the change. Setters never create a record, so record fields change only
 * after recordLiveData holds one. Navigation goes through Navigator: onClose picks its exit from
 * fromResultFlow, and openResultScreen hands the current record to the result screen.
 */
package app.health.viewmodel;
import com.health.app.obvalin.R;
import types.ActionKind;
import app.base.Navigator;

import androidx.lifecycle.MutableLiveData;

import android.content.Intent;


import app.constants.MeasureStatus;
import app.format.RecordFormatter;
import app.model.DetailItem;
import strings.StringDecoder;
import common.AppContext;

import com.health.app.obvalin.view.page.FuncManagerScreen;
import com.health.app.obvalin.view.page.ResultManagerScreen;

/**
 * 血压测量 ViewModel
 */
public final class BPMeasureViewModel extends Navigator {

    public MutableLiveData<Boolean> isLoading;

    public MutableLiveData<Boolean> isSaving;

    public boolean modified;

    public MutableLiveData<String> systolicText;

    public MutableLiveData<String> diastolicText;

    public MutableLiveData<String> tagLabel;

    public MutableLiveData<DetailItem> recordLiveData;

    public MutableLiveData<Boolean> canSave;

    public MutableLiveData<MeasureStatus> statusLiveData;

    public boolean isNewRecord;

    public boolean fromResultFlow;

    public BPMeasureViewModel() {
        // isLoading and isSaving start false and canSave starts true, so observers get a defined
        // value at once; the text and record LiveData stay unset until a setter or the caller
        // supplies one.
        MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
        isLoading.setValue(false);
        this.isLoading = isLoading;
        MutableLiveData<Boolean> isSaving = new MutableLiveData<>();
        isSaving.setValue(false);
        this.isSaving = isSaving;
        this.systolicText = new MutableLiveData<>();
        this.tagLabel = new MutableLiveData<>();
        this.diastolicText = new MutableLiveData<>();
        this.recordLiveData = new MutableLiveData<>();
        MutableLiveData<Boolean> saveEnabled = new MutableLiveData<>();
        saveEnabled.setValue(true);
        this.canSave = saveEnabled;
        this.statusLiveData = new MutableLiveData<>();
        this.isNewRecord = true;
    }

    /**
     * 处理关闭事件
     * 从结果流程进入时打开功能管理页面，
     * 否则直接返回上一页
     */
    public final void onClose() {
        // fromResultFlow chooses the exit: true opens FuncManagerScreen with the HEART_RATE action
        // value as an extra, and false just closes this screen.
        if (fromResultFlow) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), ActionKind.HEART_RATE.value);
            startScreen(intent, FuncManagerScreen.class, true);
        } else {
            closeScreen(null);
        }
    }

    /**
     * 设置标签
     */
    public final void setTag(int index) {
        modified = true;
        this.tagLabel.setValue(RecordFormatter.formatTag(index));
        DetailItem data = recordLiveData.getValue();
        if (data != null) {
            data.index = index;
            recordLiveData.setValue(data);
        }
    }

    /**
     * 设置舒张压
     * @param newValue 新值（负值表示无效值）
     */
    public final void setDiastolic(int newValue) {
        modified = true;
        MutableLiveData<String> diastolicText = this.diastolicText;
        String displayText;
        // A negative value shows the no_value string instead of a number, so -1 displays the
        // placeholder while 80 displays "80"; the raw value, negative or not, is still stored in
        // the record's delay field.
        if (newValue < 0) {
            displayText = AppContext.getString(R.string.no_value);
        } else {
            displayText = String.valueOf(newValue);
        }
        diastolicText.setValue(displayText);
        DetailItem data = recordLiveData.getValue();
        if (data != null) {
            data.delay = newValue;
            // Setting the same object again is what notifies observers, because changing a field
            // inside the held object does not trigger LiveData.
            recordLiveData.setValue(data);
        }
    }

    /**
     * 设置收缩压
     * @param newValue 新值
     */
    public final void setSystolic(int newValue) {
        modified = true;
        // There is no negative check here, unlike setDiastolic; how the number is shown is left
        // entirely to RecordFormatter.formatPressure.
        this.systolicText.setValue(RecordFormatter.formatPressure(newValue));
        DetailItem data = recordLiveData.getValue();
        if (data != null) {
            data.value = newValue;
            recordLiveData.setValue(data);
        }
    }

    /**
     * 打开结果管理页面，并携带当前记录
     */
    public final void openResultScreen() {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(""), ActionKind.HEART_RATE.value);
        // This passes whatever recordLiveData holds at this moment, which is null if no record was
        // ever set.
        intent.putExtra(StringDecoder.decode(""), recordLiveData.getValue());
        startScreen(intent, ResultManagerScreen.class, true);
    }
}
