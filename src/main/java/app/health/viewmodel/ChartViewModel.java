/*
 * Backs chart screens for blood pressure and BMI. It observes all stored blood-pressure and BMI
 * records through UserDataSyncManager and holds LiveData for summary numbers and chart data sets.
 * Three ChartLabels formatters turn a chart x position into axis text or a highlight label by
 * reading those lists at draw time. loadChart and selectChart launch TrackerChartSelectJob and
 * ChartBmiSelectCoroutine in viewModelScope, and startAutoMeasure opens the automatic measurement
 * screen.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import measure.MeasureType;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.BarDataSet;
import app.obvalin.chart.HeartCharManager;
import app.obvalin.chart.BSCharManager;
import app.chart.renderer.ChartLabels;
import measure.MeasureType;
import types.RecordIds;
import state.PressureLevel;
import kotlin.jvm.internal.Reflection;
import app.base.Navigator;
import core.CachedValue;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlinx.coroutines.BuildersKt;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import types.ActionKind;
import app.obvalin.chart.BMIChartManager;
import app.obvalin.chart.ChartManager;
import app.model.BodyProfile;
import app.model.DetailItem;
import app.model.ScheduleEntry;
import strings.StringDecoder;
import common.AppContext;

import com.health.app.obvalin.view.page.AutoMeasureScreen;

import java.util.List;

import kotlin.reflect.KProperty;

/**
 * Chart View Model
 */
public final class ChartViewModel extends NotificationPermissionViewModel {

    /**
     * Supplies time-axis labels to xAxisValueFormatter from dayRecords.
     */
    public final ChartManager dayAxisFormatter;

    public final ChartLabels xAxisValueFormatter;

    public final ChartLabels yAxisValueFormatter;

    public final ChartLabels secondaryFormatter;

    /**
     * Supplies axis labels to yAxisValueFormatter from recordsLiveData.
     */
    public final HeartCharManager recordAxisFormatter;

    public final BSCharManager valueAxisFormatter;

    /**
     * Supplies axis labels to secondaryFormatter from bodyProfiles.
     */
    public final BMIChartManager pulseAxisFormatter;

    public boolean hasCheckedPermission;

    public MutableLiveData<Integer> systolicLiveData;

    public MutableLiveData<Integer> diastolicLiveData;

    public MutableLiveData<Integer> pulseLiveData;

    public LiveData<List<ScheduleEntry>> dayRecords;

    public LiveData<List<BodyProfile>> bodyProfiles;

    public MutableLiveData<List<DetailItem>> recordsLiveData;

    public MutableLiveData<Integer> maxLiveData;

    public MutableLiveData<Integer> minLiveData;

    public MutableLiveData<List<CandleDataSet>> barEntriesLiveData;

    public MutableLiveData<List<BarDataSet>> lineEntriesLiveData;

    public MutableLiveData<List<LineDataSet>> pieEntriesLiveData;

    public MutableLiveData<List<BarDataSet>> scatterEntriesLiveData;

    public ActionKind selectedRange;

    public boolean isRunning;

    public boolean isLoading;

    public boolean isSynced;

    /**
     * Cached preference whose default is MeasureType.ALL.value.
     */
    public final CachedValue timeFormatPref;

    /**
     * Cached preference created against the app context, with RecordIds.ALL.value as its default.
     */
    public final CachedValue measureUnitPref = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""),
            RecordIds.ALL.value);

    public ChartViewModel() {
        this.timeFormatPref = new CachedValue<>(StringDecoder.decode(""), MeasureType.ALL.value);
        this.dayAxisFormatter = new ChartManager();
        this.recordAxisFormatter = new HeartCharManager();
        this.valueAxisFormatter = new BSCharManager();
        this.pulseAxisFormatter = new BMIChartManager();
        this.systolicLiveData = new MutableLiveData<>();
        this.diastolicLiveData = new MutableLiveData<>();
        this.pulseLiveData = new MutableLiveData<>();
        // Both lists come from DAO observations, so they update whenever the stores change and are
        // null until the first delivery.
        this.dayRecords = UserDataSyncManager.Companion.getInstance().bpRecords.dao.observeAll();
        this.bodyProfiles = UserDataSyncManager.Companion.getInstance().bmiRecords.dao.observeAll();
        this.recordsLiveData = new MutableLiveData<>();
        this.maxLiveData = new MutableLiveData<>();
        this.minLiveData = new MutableLiveData<>();
        this.barEntriesLiveData = new MutableLiveData<>();
        this.lineEntriesLiveData = new MutableLiveData<>();
        this.pieEntriesLiveData = new MutableLiveData<>();
        this.scatterEntriesLiveData = new MutableLiveData<>();
        // The selected range starts at BLOOD_PRESSURE.
        this.selectedRange = ActionKind.BLOOD_PRESSURE;
        this.xAxisValueFormatter = new ChartLabels() {
            @Override
            public final String getHighlightLabel(Entry entry) {
                List<ScheduleEntry> data = dayRecords.getValue();
                if (data != null) {
                    if (!data.isEmpty()) {
                        // The entry's x value, truncated to int, indexes dayRecords, so chart x
                        // positions must be list positions; x = 2.0 reads the third record and
                        // maps its mode through PressureLevel. A null or empty list yields an
                        // empty label.
                        return PressureLevel.of(data.get((int) entry.getX()).mode).label();
                    }
                }
                return "";
            }

            @Override
            public final String getFormattedValue(float f) {
                ChartManager repository = dayAxisFormatter;
                List<ScheduleEntry> entries = dayRecords.getValue();
                repository.getClass();
                // getTimeLabel is static and receives the current list, which may still be null
                // before the DAO delivers.
                return ChartManager.getTimeLabel(f, entries);
            }
        };
        this.yAxisValueFormatter = new ChartLabels() {
            @Override
            public final String getFormattedValue(float f) {
                HeartCharManager repository = recordAxisFormatter;
                List<DetailItem> list = recordsLiveData.getValue();
                repository.getClass();
                return HeartCharManager.formatAxisLabel(f, list);
            }

            @Override
            public final String getHighlightLabel(Entry entry) {
                // The y axis never has a highlight label.
                return "";
            }
        };
        this.secondaryFormatter = new ChartLabels() {
            @Override
            public final String getHighlightLabel(Entry entry) {
                List<BodyProfile> data = bodyProfiles.getValue();
                if (data != null) {
                    if (!data.isEmpty()) {
                        // This uses the same indexing rule on bodyProfiles, taking the label from
                        // the record's BMI category.
                        return data.get((int) entry.getX()).bmiCategory().label();
                    }
                }
                return "";
            }

            @Override
            public final String getFormattedValue(float f) {
                BMIChartManager repository = pulseAxisFormatter;
                List<BodyProfile> entries = bodyProfiles.getValue();
                repository.getClass();
                return BMIChartManager.formatAxisLabel(f, entries);
            }
        };
    }

    /**
     * Holds two mutable property references to delegated properties of this class; they are built
     * once when the class loads.
     */
    public static final KProperty<Object>[] propertyDelegates2;
    static {
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(ChartViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        properties[1] = new MutablePropertyReference1Impl(ChartViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        propertyDelegates2 = properties;
    }

    /**
     * 启动自动测量页面
     */
    public final void startAutoMeasure() {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(""), MeasureType.DEFAULT.value);
        intent.putExtra(StringDecoder.decode(""), true);
        Navigator.navigate(this, intent, AutoMeasureScreen.class, 4);
    }

    /**
     * 在 viewModelScope 中启动图表加载；掩码中置位的参数取默认值
     */
    public static void loadChart(ChartViewModel viewModel, Entry entry, int index, int defaultsMask) {
        // Bit 1 of defaultsMask replaces entry with null and bit 2 replaces index with 0; mask 3
        // launches with (null, 0), and mask 0 keeps both arguments.
        Entry selectedEntry = (defaultsMask & 1) != 0 ? null : entry;
        int selectedIndex = (defaultsMask & 2) != 0 ? 0 : index;
        // Launching in viewModelScope ties the job to this view model, so it is cancelled when the
        // view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackerChartSelectJob(viewModel, selectedEntry, selectedIndex, null));
    }

    /**
     * 在 viewModelScope 中启动图表选择；掩码中置位的参数取默认值
     */
    public static void selectChart(ChartViewModel viewModel, Entry entry, int index, int defaultsMask) {
        Entry selectedEntry = (defaultsMask & 1) != 0 ? null : entry;
        int selectedIndex = (defaultsMask & 2) != 0 ? 0 : index;
        // This applies the same mask rules as loadChart, but runs the BMI selection coroutine.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChartBmiSelectCoroutine(viewModel, selectedEntry, selectedIndex, null));
    }

}
