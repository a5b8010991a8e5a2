package app.health.viewmodel;

import androidx.lifecycle.LiveData;

import app.async.CoroutineLauncher;
import app.chart.data.ChartDataSet2;
import app.chart.data.ChartHighlight;
import app.chart.format.ChartLabelProvider;
import app.core.AppContainer;
import app.obvalin.chart.BMIChartManager;
import app.lang.MatchResult;
import app.lifecycle.Logger;
import app.model.BodyProfile;
import app.model.ListItem;
import app.type.ActionKind;

import java.util.List;

/**
 * View model for the BMI result screen.
 *
 * <p>Holds the BMI records, their chart points and the current list item.
 */
public final class BmiResultModel extends HomeViewModel implements ChartLabelProvider {
    public LiveData<List<BodyProfile>> bmiRecords;
    public int selectedIndex;
    public List<ListItem> measurements;
    public androidx.lifecycle.Raw_2<Boolean> hasData;

    public boolean hasLoaded;

    public androidx.lifecycle.Raw_2<ListItem> currentRecord;

    public androidx.lifecycle.Raw_2<BodyProfile> selectedBmi;
    public final BMIChartManager chartBuilder;

    public androidx.lifecycle.Raw_2<List<ChartDataSet2>> chartPoints;

    public BmiResultModel() {
        bmiRecords = AppContainer.Holder.get().bmiRepository.dao.observeAll();
        chartPoints = new androidx.lifecycle.Raw_2<>();
        chartBuilder = new BMIChartManager();
        selectedBmi = new androidx.lifecycle.Raw_2<>();
        measurements = AppContainer.Holder.get().listItemRepository.dao.findByKind(ActionKind.BMI.value);
        ListItem defaultItem = new ListItem(0, 0, false, 0, 127);
        defaultItem.type = 8;
        defaultItem.subType = 0;
        defaultItem.kind = ActionKind.BMI.value;
        currentRecord = new androidx.lifecycle.Raw_2<>(defaultItem);
        selectedIndex = -1;
        hasData = new androidx.lifecycle.Raw_2<>();
    }

    @Override
    public String formatXLabel(ChartHighlight barEntry) {
        List<BodyProfile> entries = bmiRecords.getValue();
        List<BodyProfile> bodyCompositionRecords = entries != null && !entries.isEmpty() ? entries : null;
        if (bodyCompositionRecords != null) {
            return bodyCompositionRecords.get((int) barEntry.getX()).getBmiCategory().getLabel();
        }
        return "";
    }

    @Override
    public String formatYValue(float value) {
        List<BodyProfile> records = bmiRecords.getValue();
        return BMIChartManager.formatAxisLabel(value, records);
    }

    public final void toggleMeasurement() {
        ListItem record = currentRecord.s5Ck();
        if (record != null) {
            ListItem updated = AppContainer.Holder.get().listItemRepository.dao.find(record.type, record.subType, record.kind);

            // Flip the stored item when it exists, otherwise flip and insert the current one.
            MatchResult result = null;
            if (updated != null) {
                updated.checked = !updated.checked;
                currentRecord.Sa9dK(updated);
                AppContainer.Holder.get().listItemRepository.update(updated);
                result = MatchResult.INSTANCE;
            }
            if (result == null) {
                record.checked = !record.checked;
                currentRecord.Sa9dK(record);
                AppContainer.Holder.get().listItemRepository.insert(record);
            }
        }
    }

    public static void launchChartLoad(BmiResultModel model, ChartHighlight entry, int index, int flags) {
        ChartHighlight highlight_ = (flags & 1) != 0 ? null : entry;
        int list_index = (flags & 2) != 0 ? 0 : index;
        CoroutineLauncher.launch(
            Logger.scopeOf(model),
            null,
            null,
            new ResultLoader(model, highlight_, list_index, null),
            3);
    }
}
