/*
 * Shows four health charts (a candlestick chart, two bar charts and a line chart), configured in
 * setupViews and redrawn by observers tied to the view lifecycle, and drives a reminder flow
 * around them. A sticky ActionEvent, delivered between registration in onResume and unregistration
 * in onStop, either opens a dialog or shows a short tip popup once. Confirming or cancelling the
 * reminder editor shows the popup and calls promptConsent, which may open a
 * notification-permission dialog. handleState logs a choice, shows a result dialog and starts a
 * sync whose callbacks store a delivered slot and end loading.
 */
package app.chart;

import android.graphics.Color;
import com.health.app.obvalin.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

import app.ads.AdFragmentSlot;
import callbacks.AdListener;
import analytics.EventLabel;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import action.ActionType;
import app.obvalin.chart.BSCharManager;
import app.permission.NotificationPermission;
import app.permission.PermissionContract;
import app.prompt.PromptScheduler;
import app.chart.renderer.BarChartRendererSwitchable;
import app.chart.renderer.CandleStickChartRendererOriginal;
import app.chart.renderer.ChartLabels;
import app.chart.renderer.ChartMarkerView;
import app.chart.renderer.IndexAxisValueFormatterBar;
import app.chart.renderer.LineChartRendererCustomized;
import common.AppContext;
import util.ChartUtils;
import app.dialog.AlarmEditDialog;
import app.dialog.DismissDialogFragment;
import app.dialog.PromptDialog;
import events.ActionEvent;
import app.health.viewmodel.ChartViewModel;
import app.health.viewmodel.HomeViewModel;
import app.health.viewmodel.LoadBpTrackerDataContinuation;
import app.health.viewmodel.NotificationPermissionViewModel;
import app.health.viewmodel.TrackerUpdateBsDataJob;
import app.health.viewmodel.UpdateHrDataCoroutine;
import app.obvalin.chart.DataSyncManager;
import app.model.ListItem;
import strings.StringDecoder;
import types.ActionKind;
import app.ui.binding.HealthHomeBaseBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model2.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import core.CachedValue;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * binding and viewModel come from BaseLoadingFragment and either may be null, so each method
 * copies them to a local and checks it before use.
 */
public final class ChartFragment extends BaseLoadingFragment<HealthHomeBaseBinding, ChartViewModel> {
    public static final KProperty<Object>[] propertyRefs = new KProperty[]{
            new MutablePropertyReference1Impl(ChartFragment.class, StringDecoder.decode(""), StringDecoder.decode(""), 0),
            new MutablePropertyReference1Impl(ChartFragment.class, StringDecoder.decode(""), StringDecoder.decode(""), 0)};
    /**
     * Time in milliseconds after which the task posted by showPopup dismisses the popup if it is
     * still showing.
     */
    public final long delayMillis = 3000L;
    /**
     * In this class it serves as a Message.what code for uiHandler: a message with what 857 clears
     * the candle chart's highlight.
     */
    public final int fixedWidth = 857;
    /**
     * Also a Message.what code: a message with what 291 clears the highlight on the layout's
     * barChart.
     */
    public final int fixedHeight = 291;
    /**
     * A single instance reused on every resume; onResume checks isAdded so the same fragment is
     * never added twice.
     */
    public final PromptDialog pushDialog = new PromptDialog();

    /**
     * The last popup built by showPopup, kept so that onPause can dismiss it; it stays null until
     * the first showPopup call.
     */
    public PopupWindow popupWindow;

    // A selected candle (fixedWidth) or BMI bar (fixedHeight) shows its marker for a while
    public final Handler uiHandler = new Handler(Looper.getMainLooper(), msg -> {
        // Runs on the main looper. Passing null removes the current highlight, and false keeps the
        // chart's selection listener from firing again. Any other what is ignored but still
        // reported as handled by returning true.
        if (this.binding != null && msg.what == this.fixedWidth) {
            this.binding.candleChart.highlightValue(null, false);
        } else if (this.binding != null && msg.what == this.fixedHeight) {
            this.binding.barChart.highlightValue(null, false);
        }
        return true;
    });

    /**
     * A boolean with default false. showPopup sets it to true, and onMessageEvent shows the popup
     * only while it is still false.
     */
    public final CachedValue popupShownFlow$delegate = CachedValue.create(
            AppContext.INSTANCE, StringDecoder.decode(""), Boolean.FALSE);

    public ChartFragment() {
        super(ChartViewModel.class, R.layout.fragment_health_home);
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; a later call throws.
     */
    public final ActivityResultLauncher<ActionType> resultLauncher2 = registerForActivityResult(
            new PermissionContract(),
            result -> {
                // A null result, or one without a type, is dropped. Camera results are handled
                // here, and every other permission type goes to PermissionResultCallback.
                if (result == null || result.type == null) {
                    return;
                }
                // A denied camera permission, or a missing view model, ends here without any
                // action.
                if (result.type == ActionType.CAMERA) {
                    // camera granted: start measuring
                    if (result.success && this.viewModel != null) {
                        this.viewModel.startAutoMeasure();
                    }
                } else {
                    new PermissionResultCallback().onActivityResult(result);
                }
            }
    );

    /**
     * Static so that ChartFragment$ConfirmListener can call it with the fragment it holds. On API
     * 33 and above, where notifications need a runtime permission, it first logs a screen event in
     * one of two branches depending on whether that permission is granted. On any API level it
     * then opens a DismissDialogFragment, but only when the view model exists and
     * NotificationPermissionViewModel reports the permission is still needed.
     */
    public static final void promptConsent(ChartFragment fragment) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (NotificationPermission.isGranted()) {
                String key = StringDecoder.decode("");
                EventCategory category = EventCategory.DEFAULT;
                EventAction action = EventAction.DEFAULT;
                EventLogger.logScreen(category, action, key, null);
            } else {
                String key = StringDecoder.decode("");
                EventCategory category = EventCategory.DEFAULT;
                EventAction action = EventAction.DEFAULT;
                EventLogger.logScreen(category, action, key, null);
            }
        }
        ChartViewModel viewModel = fragment.viewModel;
        if (viewModel != null && NotificationPermissionViewModel.needsNotificationPermission()) {
            EventLogger.logEvent(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.DIALOG);
            DialogDismissListener ui = new DialogDismissListener(fragment);
            DismissDialogFragment dismissDialog = new DismissDialogFragment();
            // The callback is set before show so that it is already in place for anything the
            // dialog reports.
            dismissDialog.callback = ui;
            // Shown in the child fragment manager, so the dialog is tied to this fragment's
            // lifecycle; the null tag adds it without a lookup name.
            dismissDialog.show(fragment.getChildFragmentManager(), (String) null);
        }
    }

    /**
     * Logs which of the first four ActionKind constants was chosen. Then, only while attached to
     * an activity, it stamps the refresh time, shows the result dialog and starts a sync. callback
     * is cleared first so that no slot from an earlier call survives; onAdLoaded sets it again
     * when this sync delivers a new one.
     */
    public final void handleState(ActionKind state) {
        // Switching on ordinal ties the labels to declaration order: ordinal 0 logs FIRST through
        // ordinal 3 logs FOURTH. A later ordinal logs nothing, and reordering ActionKind changes
        // which label is sent.
        switch (state.ordinal()) {
            case 0:
                EventLogger.logLabel(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.FIRST);
                break;
            case 1:
                EventLogger.logLabel(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.SECOND);
                break;
            case 2:
                EventLogger.logLabel(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.THIRD);
                break;
            case 3:
                EventLogger.logLabel(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.FOURTH);
                break;
        }

        this.callback = null;
        FragmentActivity fragmentActivity = getActivity();
        // When the fragment is detached, getActivity is null and nothing after clearing callback
        // runs, including the finishLoading call made from the sync listener.
        if (fragmentActivity != null) {
            String key = StringDecoder.decode("");
            EventCategory category = EventCategory.DEFAULT;
            EventAction action = EventAction.DEFAULT;
            EventLabel eventType = EventLabel.AD;
            EventLogger.logEvent(key, category, action, eventType);

            HomeViewModel model = (HomeViewModel) this.viewModel;
            if (model != null) {
                // The wall-clock time of this request, written before the sync starts.
                model.lastRefreshMillis = System.currentTimeMillis();
            }

            // The result dialog is shown before the sync begins, so it appears however the sync
            // responds.
            showResultDialog(state, 1, 0);

            // The listener routes the sync's responses back here: a delivered slot is stored in
            // callback, an update ends the loading state, and an event replays the chosen state on
            // the view model.
            DataSyncManager.sync(DataSyncManager.Holder.getInstance(),
                    fragmentActivity,
                    StringDecoder.decode(""),
                    new AdListener() {
                        @Override
                        public final void onAdLoaded(AdFragmentSlot ad) {
                            ChartFragment.this.callback = ad;

                            EventLogger.logEvent(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.AD);
                        }

                        @Override
                        public final void onUpdated(String str, boolean z) {
                            super.onUpdated(str, z);
                            // finishLoading runs after AdListener's own onUpdated handling,
                            // whatever the boolean reports.
                            ChartFragment.this.finishLoading();
                        }

                        @Override
                        public final void onEvent(Event event) {
                            EventLogger.logEvent(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.AD);

                            HomeViewModel model2 = (HomeViewModel) ChartFragment.this.viewModel;
                            if (model2 != null) {
                                // state is the handleState argument captured by the anonymous
                                // class, so the animation matches the choice that started this
                                // sync.
                                model2.animateStepGroupA(state);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Builds a reminder ListItem for the selected range. It falls back to BLOOD_PRESSURE when the
     * view model or its selectedRange is null. For example, with selectedRange HEART_RATE the
     * item's kind is HEART_RATE.value, and ChartFragment$ConfirmListener later uses that kind to
     * pick the event label.
     */
    public final void showDialog() {
        ChartViewModel viewModel = this.viewModel;
        ActionKind kind = viewModel != null && viewModel.selectedRange != null ? viewModel.selectedRange : ActionKind.BLOOD_PRESSURE;
        ListItem item = new ListItem(6, 25, true, kind.value, 25);
        AlarmEditDialog alarmEditDialog = AlarmEditDialog.Factory.newInstance(StringDecoder.decode(""), item);
        // The listener gets both the dialog and this fragment, so it can close the one and show
        // the popup on the other.
        alarmEditDialog.listener = new ChartFragment$ConfirmListener(alarmEditDialog, this);

        // The isAdded check stops a second show of the same instance. The catch keeps a show
        // attempted after state was saved, which throws, from crashing; the dialog is then simply
        // not shown.
        try {
            if (!alarmEditDialog.isAdded()) {
                alarmEditDialog.show(getChildFragmentManager(), (String) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setupViews() {
        CandleStickChart candleStickChart;
        HealthHomeBaseBinding healthHomeBaseBinding = binding;
        // A missing binding or chart leaves the local null, which also skips the marker set-up
        // further down.
        if (healthHomeBaseBinding == null || (candleStickChart = healthHomeBaseBinding.candleChart) == null) {
            candleStickChart = null;
        } else {
            ChartAnimator animator = candleStickChart.getAnimator();
            ViewPortHandler viewPortHandler = candleStickChart.getViewPortHandler();
            // Each renderer is built from its chart's own animator and viewport handler, so it
            // draws in that chart's coordinate space.
            candleStickChart.setRenderer(new CandleStickChartRendererOriginal(candleStickChart, animator, viewPortHandler));
            candleStickChart.getDescription().setEnabled(false);
            candleStickChart.setDragEnabled(true);
            // An empty no-data text leaves the chart blank, instead of showing the library's
            // default message, until the first LiveData value arrives.
            candleStickChart.setNoDataText("");
            candleStickChart.setDrawGridBackground(false);
            candleStickChart.setTouchEnabled(true);
            // Scaling is off while dragging stays on, so the user can pan but not zoom; all four
            // charts use this setting.
            candleStickChart.setScaleEnabled(false);
            candleStickChart.getLegend().setEnabled(false);

            XAxis xAxis = candleStickChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(Color.BLACK);
            ChartViewModel vmFmt = viewModel;
            ChartLabels xAxisValueFormatter = vmFmt != null ? vmFmt.xAxisValueFormatter : null;
            // The x labels come from the view model's xAxisValueFormatter, the same object the
            // candle marker below uses, so axis labels and marker text share one source.
            xAxis.setValueFormatter(new IndexAxisValueFormatterBar(xAxisValueFormatter, 1));
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);

            YAxis yAxisLeft = candleStickChart.getAxisLeft();
            yAxisLeft.setTextColor(Color.BLACK);
            yAxisLeft.setTextSize(10.0f);
            // With force set to true the axis shows exactly five labels, evenly spaced between its
            // minimum and maximum; every chart here uses this on its left axis.
            yAxisLeft.setLabelCount(5, true);
            yAxisLeft.setDrawGridLines(true);
            // Dashes of 10 units with 10-unit gaps, starting at phase 0; every dashed grid in this
            // method uses the same pattern.
            yAxisLeft.enableGridDashedLine(10f, 10f, 0f);
            yAxisLeft.setDrawAxisLine(false);

            YAxis yAxisRight = candleStickChart.getAxisRight();
            // Only the left axis shows values; turning the right one off frees its label space.
            yAxisRight.setEnabled(false);

            candleStickChart.setOnChartValueSelectedListener(new ChartDataListener(this));
        }

        if (candleStickChart != null) {
            Context context = AppContext.getContext();
            ChartViewModel vmMarker = viewModel;
            ChartLabels formatter = vmMarker != null ? vmMarker.xAxisValueFormatter : null;
            MarkerView customMarker = new ChartMarkerView(context, formatter);
            // Linking the marker to its chart lets it place itself within this chart's bounds.
            customMarker.setChartView(candleStickChart);
            candleStickChart.setMarker(customMarker);
        }

        ChartViewModel candleVm = viewModel;
        if (candleVm != null) {
            // The candle chart is fed from barEntriesLiveData through CandleDataObserver, observed
            // only when that LiveData is not null.
            LiveData barEntriesLiveData = candleVm.barEntriesLiveData;
            if (barEntriesLiveData != null) {
                CandleDataObserver barDataUpdater = new CandleDataObserver(this);
                barEntriesLiveData.observe(getViewLifecycleOwner(), barDataUpdater::invoke);
            }
        }

        BarChart barChart;
        HealthHomeBaseBinding bind2Vol = binding;
        if (bind2Vol == null || (barChart = bind2Vol.volumeChart) == null) {
            barChart = null;
        } else {
            ChartAnimator animatorVol = barChart.getAnimator();
            ViewPortHandler viewportVol = barChart.getViewPortHandler();
            barChart.setRenderer(new BarChartRendererSwitchable(barChart, animatorVol, viewportVol));
            barChart.getDescription().setEnabled(false);
            barChart.setDragEnabled(true);
            barChart.setNoDataText("");
            barChart.setDrawGridBackground(false);
            barChart.setTouchEnabled(true);
            barChart.setScaleEnabled(false);
            barChart.getLegend().setEnabled(false);

            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // This chart's colours come from resources through AppContext, unlike the candle
            // chart's fixed black.
            xAxis.setTextColor(AppContext.getColor(R.color.chart_label_text));
            ChartViewModel volVm = viewModel;
            // The volume chart's x labels use yAxisValueFormatter from the view model.
            ChartLabels volVmFormatter = volVm != null ? volVm.yAxisValueFormatter : null;
            xAxis.setValueFormatter(new IndexAxisValueFormatterBar(volVmFormatter, 1));
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            // With force set to false the library picks roughly four x labels rather than exactly
            // four.
            xAxis.setLabelCount(4, false);

            YAxis yAxisVolLeft = barChart.getAxisLeft();
            yAxisVolLeft.setTextColor(AppContext.getColor(R.color.chart_axis_text));
            yAxisVolLeft.setLabelCount(5, true);
            yAxisVolLeft.setDrawGridLines(true);
            yAxisVolLeft.enableGridDashedLine(10f, 10f, 0f);
            yAxisVolLeft.setDrawAxisLine(false);
            // Starting the axis at 0 anchors bars at zero rather than at the smallest value; the
            // second bar chart does the same.
            yAxisVolLeft.setAxisMinimum(0f);

            YAxis yAxisVolRight = barChart.getAxisRight();
            yAxisVolRight.setEnabled(false);

            barChart.setOnChartValueSelectedListener(new VolumeChartSelectionListener(this));
        }

        ChartViewModel volumeVm = viewModel;
        if (volumeVm != null) {
            // lineEntriesLiveData feeds the volume bar chart through BarChartUpdater.
            LiveData lineEntriesLiveData = volumeVm.lineEntriesLiveData;
            if (lineEntriesLiveData != null) {
                BarChartUpdater volumeUpdater = new BarChartUpdater(this);
                lineEntriesLiveData.observe(getViewLifecycleOwner(), volumeUpdater::invoke);
            }
        }

        LineChart lineChart;
        HealthHomeBaseBinding bind2Line = binding;
        if (bind2Line == null || (lineChart = bind2Line.lineChart) == null) {
            lineChart = null;
        } else {
            ChartAnimator lineAnimator = lineChart.getAnimator();
            ViewPortHandler lineViewport = lineChart.getViewPortHandler();
            lineChart.setRenderer(new LineChartRendererCustomized(lineChart, lineAnimator, lineViewport));
            lineChart.getDescription().setEnabled(false);
            lineChart.setNoDataText("");
            lineChart.setDragEnabled(true);
            lineChart.setTouchEnabled(true);
            lineChart.setScaleEnabled(false);
            lineChart.getLegend().setEnabled(false);

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(androidx.core.content.ContextCompat.getColor(AppContext.getContext(), R.color.split_line));
            ChartViewModel lineVm = viewModel;
            BSCharManager lineFormatter = lineVm != null ? lineVm.valueAxisFormatter : null;
            // The line chart's x labels come from valueAxisFormatter, built with a second argument
            // of 0 where the other charts pass 1.
            xAxis.setValueFormatter(new IndexAxisValueFormatterBar(lineFormatter, 0));
            xAxis.setGridColor(androidx.core.content.ContextCompat.getColor(AppContext.getContext(), R.color.chart_grid_line));
            // Unlike the other charts, the line chart draws dashed vertical grid lines on its x
            // axis and none on its y axis.
            xAxis.setDrawGridLines(true);
            xAxis.setDrawAxisLine(false);
            xAxis.enableGridDashedLine(10f, 10f, 0f);

            YAxis yAxisLineLeft = lineChart.getAxisLeft();
            yAxisLineLeft.setTextColor(androidx.core.content.ContextCompat.getColor(AppContext.getContext(), R.color.split_line));
            yAxisLineLeft.setLabelCount(5, true);
            yAxisLineLeft.setDrawGridLines(false);
            yAxisLineLeft.setDrawAxisLine(false);

            YAxis yAxisLineRight = lineChart.getAxisRight();
            yAxisLineRight.setEnabled(false);

            lineChart.setOnChartValueSelectedListener(new DataSyncCallback(this));
        }

        ChartViewModel lineDataVm = viewModel;
        if (lineDataVm != null) {
            // pieEntriesLiveData feeds the line chart through LineChartUpdater.
            LiveData pieEntriesLiveData = lineDataVm.pieEntriesLiveData;
            if (pieEntriesLiveData != null) {
                LineChartUpdater lineChartUpdater = new LineChartUpdater(this);
                pieEntriesLiveData.observe(getViewLifecycleOwner(), lineChartUpdater::invoke);
            }
        }

        HealthHomeBaseBinding bindingBar = binding;
        BarChart secondaryBarChart;
        // The layout's barChart is the second bar chart; its highlight is the one uiHandler clears
        // for what equal to fixedHeight.
        if (bindingBar == null || (secondaryBarChart = bindingBar.barChart) == null) {
            secondaryBarChart = null;
        } else {
            ChartAnimator secondaryAnimator = secondaryBarChart.getAnimator();
            ViewPortHandler secondaryViewport = secondaryBarChart.getViewPortHandler();
            secondaryBarChart.setRenderer(new BarChartRendererSwitchable(secondaryBarChart, secondaryAnimator, secondaryViewport));
            secondaryBarChart.getDescription().setEnabled(false);
            secondaryBarChart.setDragEnabled(true);
            secondaryBarChart.setNoDataText("");
            secondaryBarChart.setDrawGridBackground(false);
            secondaryBarChart.setTouchEnabled(true);
            secondaryBarChart.setScaleEnabled(false);
            secondaryBarChart.getLegend().setEnabled(false);

            XAxis xAxis = secondaryBarChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(AppContext.getColor(R.color.split_line));
            ChartViewModel secondaryVm = viewModel;
            ChartLabels pxFormatter = secondaryVm != null ? secondaryVm.secondaryFormatter : null;
            xAxis.setValueFormatter(new IndexAxisValueFormatterBar(pxFormatter, 1));
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            // Roughly six x labels, with the library choosing the exact number.
            xAxis.setLabelCount(6, false);

            YAxis yAxisSecLeft = secondaryBarChart.getAxisLeft();
            yAxisSecLeft.setTextColor(AppContext.getColor(R.color.split_line));
            yAxisSecLeft.setLabelCount(5, true);
            yAxisSecLeft.setDrawGridLines(true);
            yAxisSecLeft.enableGridDashedLine(10f, 10f, 0f);
            yAxisSecLeft.setDrawAxisLine(false);
            yAxisSecLeft.setAxisMinimum(0f);

            YAxis yAxisSecRight = secondaryBarChart.getAxisRight();
            yAxisSecRight.setEnabled(false);

            secondaryBarChart.setOnChartValueSelectedListener(new BarChartSelectionListener(this));
        }

        // Only the candle chart and this bar chart get a ChartMarkerView, and each reads its
        // marker text from the same formatter as its x axis.
        if (secondaryBarChart != null) {
            Context context = AppContext.getContext();
            ChartViewModel secondaryVmMarker = viewModel;
            ChartLabels formatter = secondaryVmMarker != null ? secondaryVmMarker.secondaryFormatter : null;
            MarkerView secondaryCustomMarker = new ChartMarkerView(context, formatter);
            secondaryCustomMarker.setChartView(secondaryBarChart);
            secondaryBarChart.setMarker(secondaryCustomMarker);
        }

        ChartViewModel barDataVm = viewModel;
        if (barDataVm != null) {
            // scatterEntriesLiveData feeds this chart through BmiBarChartUpdater.
            LiveData scatterEntriesLiveData = barDataVm.scatterEntriesLiveData;
            if (scatterEntriesLiveData != null) {
                BmiBarChartUpdater scatterUpdater = new BmiBarChartUpdater(this);
                scatterEntriesLiveData.observe(getViewLifecycleOwner(), scatterUpdater::invoke);
            }
        }

        HealthHomeBaseBinding bindingClick = binding;
        if (bindingClick != null) {
            // The integer tells each shared listener class which view was tapped.
            // ScreenClickListener gets 0, 1 and 2 for the icon, summary and chart containers;
            // ModeClickListener gets 0 and 1 for the legend and detail containers.
            bindingClick.iconView.setOnClickListener(new ScreenClickListener(this, 0));
            bindingClick.legendContainer.setOnClickListener(new ModeClickListener(this, 0));
            bindingClick.summaryContainer.setOnClickListener(new ScreenClickListener(this, 1));
            bindingClick.detailContainer.setOnClickListener(new ModeClickListener(this, 1));
            bindingClick.chartContainer.setOnClickListener(new ScreenClickListener(this, 2));
        }

        ChartViewModel viewModelObs = viewModel;
        if (viewModelObs != null) {
            // Each new bodyProfiles list starts a BMI load through ChartFragment$ListObserver.
            LiveData bpRecords = viewModelObs.bodyProfiles;
            ChartFragment$ListObserver listObserver = new ChartFragment$ListObserver(viewModelObs);
            bpRecords.observe(getViewLifecycleOwner(), listObserver::invoke);
            LiveData dayRecords = viewModelObs.dayRecords;

            // Reloads the candle data and caps the x-axis label count at six
            final class ListCallback extends Lambda<Object> implements Function1<Object, Object> {
                @Override
                public final Object invoke(Object o) {
                    // The load runs in viewModelScope, so it outlives this view and is cancelled
                    // only when the view model is cleared. The axis update below happens at once,
                    // without waiting for the load.
                    List list = (List) o;
                    ChartViewModel model = ChartFragment.this.viewModel;
                    if (model != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBpTrackerDataContinuation(model, list, null));
                    }
                    HealthHomeBaseBinding chartsBinding = ChartFragment.this.binding;
                    if (chartsBinding != null) {
                        CandleStickChart chart = chartsBinding.candleChart;
                        if (chart != null) {
                            XAxis xAxis = chart.getXAxis();
                            if (xAxis != null) {
                                // For example, 4 day records give 4 labels, 10 records give 6, and
                                // an empty list gives 0.
                                xAxis.setLabelCount(list.size() <= 6 ? list.size() : 6, false);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                public ListCallback() {
                    // Arity 1, as Function1 requires.
                    super(1);
                }
            }
            ListCallback listCallback = new ListCallback();
            dayRecords.observe(getViewLifecycleOwner(), listCallback::invoke);

            // Requests data only after every observer above is attached.
            HomeViewModel.refreshForTypeDefault(viewModelObs, null, 1);
        }
    }

    @SuppressLint("InflateParams")
    public final void showPopup() {
        Context context = AppContext.getContext();
        int widthInDp = (int) ChartUtils.dpToPx(context, 135.0F); // dp to px
        int popupXOffset = -widthInDp;                           // align the popup's right edge with the anchor's

        PopupWindow popupWindow = new PopupWindow(AppContext.getContext());
        popupWindow.setContentView(LayoutInflater.from(AppContext.getContext()).inflate(
                R.layout.popup_tip, null));
        popupWindow.setWidth(widthInDp);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the inflated content.
        popupWindow.setHeight(-2);
        // Alpha 0 hides the default background, so only the inflated layout is visible.
        popupWindow.getBackground().setAlpha(0);
        HealthHomeBaseBinding binding = this.binding;
        if (binding != null) {
            View view = binding.iconView;
            // For example, with a 300 px icon and a popup that is 405 px wide after conversion,
            // the x offset is 300 - 405 = -105.
            popupWindow.showAsDropDown(view, view.getWidth() + popupXOffset, 0);
            Handler handler = new Handler(Looper.getMainLooper());
            // The task checks isShowing because onPause may already have dismissed this window.
            // The lambda holds the window until it runs, up to 3000 ms later.
            handler.postDelayed(() -> {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }, delayMillis);
        }
        popupShownFlow$delegate.set(Boolean.TRUE);
        // The field is replaced on each call, so onPause dismisses only the latest popup; earlier
        // ones close through their own delayed task.
        this.popupWindow = popupWindow;
    }

    /**
     * Sticky and delivered on the main thread, so an event posted before this fragment registered
     * in onResume arrives on registration. If the stored dialog flag is false and the event is
     * enabled, the event's kind becomes selectedRange before a dialog opens, because showDialog()
     * reads it to build the reminder item. Otherwise the tip popup is shown while
     * popupShownFlow$delegate is still false.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ActionEvent event) {
        // A new CachedValue with default false is created on each event.
        CachedValue dialogShownPref = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), Boolean.FALSE);
        if (!(Boolean) dialogShownPref.get() && event.enabled) {
            ChartViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.selectedRange = event.kind;
            }
            // isPageAllowed(3) chooses between the showDialog overload taking 3 and the reminder
            // editor built by showDialog().
            boolean needsAlarm = viewModel != null && viewModel.isPageAllowed(3);
            if (needsAlarm) {
                showDialog(3);
            } else {
                showDialog();
            }
        } else if (!(Boolean) popupShownFlow$delegate.get()) {
            showPopup();
        }
        // Removing the sticky event means it is handled once; otherwise the next registration in
        // onResume would deliver it again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public final void onPause() {
        // Dismissing here stops the popup from outliving the visible fragment; the delayed task in
        // showPopup then finds it no longer showing and does nothing.
        super.onPause();
        PopupWindow window = this.popupWindow;
        if (window != null && window.isShowing() && this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        // The check comes first because EventBus rejects registering the same subscriber twice.
        // Paired with the unregister in onStop, delivery is limited to the started window, and
        // sticky events are caught up on the next resume.
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (!registered) {
            EventBus.getDefault().register(this);
        }
        String key = StringDecoder.decode("");
        EventCategory category = EventCategory.DEFAULT;
        EventAction action = EventAction.DEFAULT;
        EventLogger.logScreen(category, action, key, null);

        ChartViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Each preference is read once and its value passed into a coroutine: the int from
            // timeFormatPref goes to UpdateHrDataCoroutine and the long from measureUnitPref to
            // TrackerUpdateBsDataJob. Casting to Number first accepts whichever numeric box the
            // preference returns.
            int intValue = ((Number) viewModel.timeFormatPref.get()).intValue();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateHrDataCoroutine(intValue, viewModel, null));

            long longValue = ((Number) viewModel.measureUnitPref.get()).longValue();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackerUpdateBsDataJob(longValue, viewModel, null));
        }

        PromptScheduler.Companion.getInstance();

        // pushDialog is one instance, so isAdded blocks a second add when a resume repeats while
        // it is showing. A show that throws, as after state was saved, is caught and skipped.
        if (PromptScheduler.shouldShowPrompt()) {
            PromptDialog pushDialog = this.pushDialog;
            try {
                if (!pushDialog.isAdded()) {
                    pushDialog.show(getChildFragmentManager(), (String) null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        HomeViewModel model = (HomeViewModel) this.viewModel;
        if (model != null) {
            // Step states are refreshed on every resume, after the prompt check.
            model.updateStepStates(null);
        }
    }

    @Override
    public final void onStop() {
        // Unregisters only when registered, mirroring onResume, so sticky events posted while
        // stopped wait for the next registration instead of reaching a stopped fragment.
        super.onStop();
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (registered) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onDialogDismissed() {
        // Opens the reminder editor through showDialog(), so selectedRange at that moment decides
        // the reminder's kind.
        showDialog();
    }
}
