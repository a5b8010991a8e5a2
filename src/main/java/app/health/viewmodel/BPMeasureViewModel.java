package app.health.viewmodel;

import android.content.Intent;

import androidx.lifecycle.Raw_2;

import app.constants.MeasureStatus;
import app.constants.PageType;
import app.format.RecordFormatter;
import app.model.DetailItem;
import app.navigation.Navigator;
import strings.StringDecoder;
import common.AppContext;

import com.health.app.obvalin.view.page.FuncManagerScreen;
import com.health.app.obvalin.view.page.ResultManagerScreen;

/**
 * 血压测量 ViewModel
 */
public final class BPMeasureViewModel extends Navigator {

    public Raw_2<Boolean> isLoading;

    public Raw_2<Boolean> isSaving;

    public boolean modified;

    public Raw_2<String> systolicText;

    public Raw_2<String> diastolicText;

    public Raw_2<String> tagLabel;

    public Raw_2<DetailItem> recordLiveData;

    public Raw_2<Boolean> canSave;

    public Raw_2<MeasureStatus> statusLiveData;

    public boolean isNewRecord;

    public boolean fromResultFlow;

    public BPMeasureViewModel() {
        Raw_2<Boolean> isLoading = new Raw_2<>();
        isLoading.Sa9dK(false);
        this.isLoading = isLoading;
        Raw_2<Boolean> isSaving = new Raw_2<>();
        isSaving.Sa9dK(false);
        this.isSaving = isSaving;
        this.systolicText = new Raw_2<>();
        this.tagLabel = new Raw_2<>();
        this.diastolicText = new Raw_2<>();
        this.recordLiveData = new Raw_2<>();
        Raw_2<Boolean> saveEnabled = new Raw_2<>();
        saveEnabled.Sa9dK(true);
        this.canSave = saveEnabled;
        this.statusLiveData = new Raw_2<>();
        this.isNewRecord = true;
    }

    /**
     * 处理关闭事件
     * 从结果流程进入时打开功能管理页面，
     * 否则直接返回上一页
     */
    public final void onClose() {
        if (fromResultFlow) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), PageType.FUNC.value);
            startScreen(intent, FuncManagerScreen.class, true);
        } else {
            closeScreen(this);
        }
    }

    /**
     * 设置标签
     */
    public final void setTag(int index) {
        modified = true;
        Raw_2<String> tagLabel = this.tagLabel;
        RecordFormatter.INSTANCE.getClass();
        tagLabel.Sa9dK(RecordFormatter.formatTag(index));
        DetailItem data = recordLiveData.s5Ck();
        if (data != null) {
            data.tag = index;
            recordLiveData.Sa9dK(data);
        }
    }

    /**
     * 设置舒张压
     * @param newValue 新值（负值表示无效值）
     */
    public final void setDiastolic(int newValue) {
        modified = true;
        Raw_2<String> diastolicText = this.diastolicText;
        RecordFormatter.INSTANCE.getClass();
        String displayText;
        if (newValue < 0) {
            AppContext.INSTANCE.getClass();
            displayText = AppContext.getString(2131952465);
        } else {
            displayText = String.valueOf(newValue);
        }
        diastolicText.Sa9dK(displayText);
        DetailItem data = recordLiveData.s5Ck();
        if (data != null) {
            data.diastolic = newValue;
            recordLiveData.Sa9dK(data);
        }
    }

    /**
     * 设置收缩压
     * @param newValue 新值
     */
    public final void setSystolic(int newValue) {
        modified = true;
        Raw_2<String> systolicText = this.systolicText;
        RecordFormatter.INSTANCE.getClass();
        systolicText.Sa9dK(RecordFormatter.formatPressure(newValue));
        DetailItem data = recordLiveData.s5Ck();
        if (data != null) {
            data.systolic = newValue;
            recordLiveData.Sa9dK(data);
        }
    }

    /**
     * 打开结果管理页面，并携带当前记录
     */
    public final void openResultScreen() {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(""), PageType.RESULT.value);
        intent.putExtra(StringDecoder.decode(""), recordLiveData.s5Ck());
        startScreen(intent, ResultManagerScreen.class, true);
    }
}
