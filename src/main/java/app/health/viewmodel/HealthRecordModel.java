package app.health.viewmodel;

import app.async.CoroutineLauncher;
import app.chart.data.ChartDataSet2;
import app.chart.data.ChartHighlight;
import app.chart.format.ChartLabelProvider;
import app.core.AppContainer;
import app.obvalin.chart.HeartChartManager;
import app.lang.MatchResult;
import app.lang.internal.PropertyReference;
import app.lang.reflect.PropertyRef;
import app.lifecycle.Logger;
import app.model.DetailItem;
import app.model.ListItem;
import common.AppContext;
import app.prefs.CachedValue;
import app.prefs.delegates.IntPrefs;
import strings.StringDecoder;
import app.type.ActionKind;
import app.type.OptionKind;

import java.util.List;

/**
 * View model for a measurement history screen.
 *
 * <p>Holds the chart data and list items and toggles the current list item.
 */
public final class HealthRecordModel extends HomeViewModel implements ChartLabelProvider {
    public static final PropertyRef<Object>[] propertyRefs;
    public boolean hasLoaded;
    public androidx.lifecycle.Raw_2<Integer> diaValue;
    public androidx.lifecycle.Raw_2<Integer> rangeValue;
    public androidx.lifecycle.Raw_2<Boolean> hasData;
    public final CachedValue stateStore;
    public androidx.lifecycle.Raw_2<Integer> pulseValue;
    public androidx.lifecycle.Raw_2<Integer> sysValue;
    public androidx.lifecycle.Raw_2<List<DetailItem>> historyItems2;
    public androidx.lifecycle.Raw_2<DetailItem> selectedItem;
    public List<ListItem> measurements;
    public androidx.lifecycle.Raw_2<List<ChartDataSet2>> chartEntries = new androidx.lifecycle.Raw_2<>();
    public final HeartChartManager chartHelper;
    public androidx.lifecycle.Raw_2<ListItem> currentRecord;
    public int selectedIndex;

    public HealthRecordModel() {
        stateStore = IntPrefs.of(AppContext.AppContextHolder, StringDecoder.decode(""), OptionKind.DEFAULT.value);
        sysValue = new androidx.lifecycle.Raw_2<>();
        diaValue = new androidx.lifecycle.Raw_2<>();
        pulseValue = new androidx.lifecycle.Raw_2<>();
        rangeValue = new androidx.lifecycle.Raw_2<>();
        chartHelper = new HeartChartManager();
        historyItems2 = new androidx.lifecycle.Raw_2<>();
        measurements = AppContainer.Holder.get().listItemRepository.dao.findByKind(ActionKind.HEART.value);
        ListItem defaultItem = new ListItem(0, 0, false, 0, 127);
        defaultItem.type = 8;
        defaultItem.subType = 0;
        defaultItem.kind = ActionKind.HEART.value;
        currentRecord = new androidx.lifecycle.Raw_2<>(defaultItem);
        selectedItem = new androidx.lifecycle.Raw_2<>();
        selectedIndex = -1;
        hasData = new androidx.lifecycle.Raw_2<>();
    }


    @Override
    public String formatXLabel(ChartHighlight barEntry) {
        String value = "";
        return value;
    }

    @Override
    public String formatYValue(float value) {
        List<DetailItem> records = historyItems2.s5Ck();
        return HeartChartManager.formatAxisLabel(value, records);
    }

    public final void toggleMeasurement() {
        ListItem record = (ListItem) currentRecord.s5Ck();
        if (record != null) {
            ListItem updated = AppContainer.Holder.get().listItemRepository.dao
                    .find(record.type, record.subType, record.kind);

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

    public static void launchChartLoad(HealthRecordModel model, ChartHighlight entry, int index, int flags) {
        ChartHighlight highlight = (flags & 1) != 0 ? null : entry;
        int list_index = (flags & 2) != 0 ? 0 : index;
        CoroutineLauncher.launch(
            Logger.scopeOf(model),
            null,
            null,
            new HeartChartSelectJob(model, highlight, list_index, null),
            3);
    }

    static {
        PropertyReference propertyRef = new PropertyReference(
                HealthRecordModel.class,
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        PropertyRef[] array = new PropertyRef[]{propertyRef};
        propertyRefs = array;
    }
}
