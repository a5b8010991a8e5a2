/*
 * Drives a blood-pressure detail screen backed by a HeartNoteModel. setupViews configures a
 * candlestick chart, with a custom renderer, label formatter, marker and selection listener, and a
 * donut-style pie chart. It also wires two lists and three click targets, then observes the
 * model's LiveData to redraw charts, start the tracker-data coroutine and open dialogs. Observers
 * are registered with the view lifecycle owner, so they stop when the view is destroyed. The
 * model's selectedPosition records which dialog was opened, and onDialogDismissed uses it to chain
 * the next step. onResume attaches content to the included container only while the helper session
 * reports it is within its window.
 */
package app.chart;

import android.graphics.Color;
import com.health.app.obvalin.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.PieChart;

import java.io.Serializable;
import java.util.List;

import types.ActionKind;
import app.ads.ValidatedSession;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLabel;
import analytics.EventLogger;
import app.dialog.AlarmEditDialog;
import app.health.viewmodel.HeartNoteModel;
import app.health.viewmodel.LoadTrackerDataCoroutine;
import app.obvalin.chart.DataSyncManager;
import app.model.ListItem;
import app.model.ScheduleEntry;
import app.recycler.EmptyStateAdapter;
import app.recycler.SimpleBindingAdapter;
import util.ChartUtils;
import state.PressureLevel;
import app.ui.binding.BaseReportBinding;
import app.ui.binding.LinearContainerBinding;
import strings.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import app.chart.renderer.ChartLabels;
import app.chart.renderer.IndexAxisValueFormatterBar;
import app.chart.renderer.ChartMarkerView;
import app.chart.renderer.CandleStickChartRendererOriginal;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.utils.Utils;
import common.AppContext;
import sync.UserDataSyncManager;
import app.health.viewmodel.HomeViewModel;

/**
 * The two type arguments fix the binding and view-model types that the base class exposes as
 * binding and viewModel.
 */
public class ChartFragment3 extends BaseLoadingFragment<BaseReportBinding, HeartNoteModel> {
    /**
     * Always 0; because it is assigned in the static block rather than in the declaration, it is
     * not a compile-time constant and reads go through the field.
     */
    public static final int ZERO_INDEX;

    static {
        ZERO_INDEX = 0;
    }

    /**
     * Chooses the follow-up step from the model's selectedPosition: 4 opens the reminder picker, 5
     * toggles the status, and any other value, including the -1 used when the model is null, does
     * nothing.
     */
    @Override
    public final void onDialogDismissed() {
        HeartNoteModel noteModel = viewModel;
        int i = noteModel != null ? noteModel.selectedPosition : -1;
        if (i == 4) {
            showSelectDialog();
        } else if (i == 5) {
            HeartNoteModel noteModel2 = viewModel;
            if (noteModel2 != null) {
                noteModel2.toggleStatus();
            }
        }
    }

    @Override
    public final void onResume() {
        LinearContainerBinding linearContainerBinding;
        super.onResume();
        // The session is used only when present and inside its window; otherwise nothing is
        // attached on this resume.
        ValidatedSession validatedSession = helper;
        ValidatedSession validatedSession2 = null;
        if (validatedSession != null) {
            if (validatedSession.isWithinWindow()) {
                validatedSession2 = validatedSession;
            }
            if (validatedSession2 != null) {
                BaseReportBinding baseReportBinding = binding;
                // Assigns linearContainerBinding inside the condition, so the container is reached
                // only when both binding levels exist.
                if (baseReportBinding != null && (linearContainerBinding = baseReportBinding.includedContent) != null) {
                    LinearLayout containerLayout = linearContainerBinding.containerLayout;
                    if (containerLayout != null) {
                        app.obvalin.chart.DataSyncManager.attach(app.obvalin.chart.DataSyncManager.Holder.getInstance(), validatedSession2, containerLayout, false);
                    }
                }
            }
        }
    }

    /**
     * Runs the view setup once: charts first, then LiveData observers, list adapters and click
     * handlers, and finally the intent check, data refresh and sync.
     */
    @Override
    public final void setupViews() {
        PieChart pieChart;
        EventLogger.logStart(StringDecoder.decode(""), EventCategory.UI, EventAction.VIEW, EventLabel.NORMAL);
        BaseReportBinding baseReportBinding = binding;
        CandleStickChart candleStickChart = null;
        // candleStickChart stays null when the binding is missing, which also makes the marker
        // block below skip.
        if (baseReportBinding != null && (candleStickChart = baseReportBinding.candleChart) != null) {
            ChartAnimator animator = candleStickChart.getAnimator();
            ViewPortHandler viewPortHandler = candleStickChart.getViewPortHandler();
            // The renderer is replaced before any styling, using the chart's own animator and
            // viewport handler so they stay shared.
            candleStickChart.setRenderer(new CandleStickChartRendererOriginal(candleStickChart, animator, viewPortHandler));
            candleStickChart.getDescription().setEnabled(false);
            candleStickChart.setDragEnabled(true);
            candleStickChart.setNoDataText("");
            candleStickChart.setDrawGridBackground(false);
            candleStickChart.setTouchEnabled(true);
            // Drag stays enabled while pinch and double-tap scaling are off.
            candleStickChart.setScaleEnabled(false);
            candleStickChart.getLegend().setEnabled(false);
            XAxis xAxis = candleStickChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(Color.BLACK);
            // The model is cast to ChartLabels, so a model that does not implement it fails here
            // with ClassCastException.
            xAxis.setValueFormatter(new IndexAxisValueFormatterBar((ChartLabels) this.viewModel, 1));
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            YAxis axisLeft = candleStickChart.getAxisLeft();
            axisLeft.setTextColor(Color.BLACK);
            axisLeft.setTextSize(10.0f);
            // Forces exactly five evenly spaced left-axis labels from the axis minimum to its
            // maximum.
            axisLeft.setLabelCount(5, true);
            axisLeft.setDrawGridLines(true);
            // Dashed grid lines: 10-pixel dashes, 10-pixel gaps, phase 0.
            axisLeft.enableGridDashedLine(10f, 10f, 0f);
            axisLeft.setDrawAxisLine(false);
            candleStickChart.getAxisRight().setEnabled(false);
            candleStickChart.setOnChartValueSelectedListener(new DataRequestCallback(this));
        }
        if (candleStickChart != null) {
            Context context = AppContext.getContext();
            // The marker is built from the application context and bound to the chart so it can
            // place itself within the chart's bounds.
            MarkerView marker = new ChartMarkerView(context, (ChartLabels) this.viewModel);
            marker.setChartView(candleStickChart);
            candleStickChart.setMarker(marker);
        }
        HeartNoteModel noteModel = viewModel;
        if (noteModel != null) {
            LiveData liveData = noteModel.chartEntriesLive;
            if (liveData != null) {
                // Each new value of chartEntriesLive goes to CandleChartUpdater; the method
                // reference adapts the Function1 to an Observer.
                liveData.observe(getViewLifecycleOwner(), new CandleChartUpdater(this)::invoke);
            }
        }
        BaseReportBinding baseReportBinding2 = binding;
        if (!(baseReportBinding2 == null || (pieChart = baseReportBinding2.pieChart) == null)) {
            pieChart.clear();
            pieChart.setCenterTextSize(10.0f);
            pieChart.setCenterTextColor(AppContext.getColor(R.color.chart_center_text));
            pieChart.getDescription().setEnabled(false);
            pieChart.setTouchEnabled(false);
            pieChart.getLegend().setEnabled(false);
            pieChart.setDrawHoleEnabled(true);
            // Hole at 60% of the radius and an opaque ring out to 70%, giving a 10% ring in the
            // ring color around the hole.
            pieChart.setHoleRadius(60.0f);
            pieChart.setHoleColor(AppContext.getColor(R.color.chart_pie_hole));
            pieChart.setTransparentCircleRadius(70.0f);
            pieChart.setTransparentCircleColor(AppContext.getColor(R.color.chart_pie_ring));
            pieChart.setTransparentCircleAlpha(255);
            pieChart.setDrawEntryLabels(false);
            pieChart.setDrawRoundedSlices(true);
        }
        HeartNoteModel noteModel2 = viewModel;
        if (noteModel2 != null) {
            LiveData liveData2 = noteModel2.pieChartData;
            // The pie updater receives both this fragment and the model captured here.
            liveData2.observe(getViewLifecycleOwner(), new BloodPressureResultPieChartUpdater(this, noteModel2)::invoke);
        }
        HeartNoteModel noteModel3 = viewModel;
        // The adapter is built before the null check on the binding; it is attached to listStats
        // below.
        SimpleBindingAdapter bindingAdapter = new SimpleBindingAdapter(noteModel3);
        BaseReportBinding baseReportBinding3 = binding;
        if (baseReportBinding3 != null) {
            RecyclerView recyclerView = baseReportBinding3.listHistory;
            recyclerView.getContext();
            // listHistory shows two columns and starts with EmptyStateAdapter.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
            recyclerView.setAdapter(new EmptyStateAdapter());
            // The same listener class serves two targets, told apart by index: 0 for the legend, 1
            // for the container.
            baseReportBinding3.layoutLegend.setOnClickListener(new ToolbarClickListener(this, 0));
            // Runs only while the fragment has an activity: stores the click time on the model,
            // opens the blood-pressure result dialog, then starts a sync whose result goes to
            // SessionCallback.
            baseReportBinding3.layoutDetails.setOnClickListener(v -> {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    this.viewModel.lastRefreshMillis = System.currentTimeMillis();
                    showResultDialog(ActionKind.BLOOD_PRESSURE, 1, 0);
                    DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity, StringDecoder.decode(""), new SessionCallback(this));
                }
            });
            baseReportBinding3.layoutContainer.setOnClickListener(new ToolbarClickListener(this, 1));
            RecyclerView recyclerView2 = baseReportBinding3.listStats;
            recyclerView2.getContext();
            recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), RecyclerView.VERTICAL, false));
            recyclerView2.setAdapter(bindingAdapter);
        }
        HeartNoteModel noteModel4 = viewModel;
        if (noteModel4 != null) {
            // For each heartRecords list: starts LoadTrackerDataCoroutine in the model's
            // viewModelScope, so it is cancelled when the model is cleared, then adjusts the
            // candle chart's x-axis labels.
            final class DataObserver extends Lambda<Object> implements Function1<Object, Object> {
                @Override
                public final Object invoke(Object obj) {
                    List list = (List) obj;
                    HeartNoteModel noteModel = ChartFragment3.this.viewModel;
                    if (noteModel != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(noteModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTrackerDataCoroutine(noteModel, list, null));
                    }
                    BaseReportBinding baseReportBinding = ChartFragment3.this.binding;
                    if (baseReportBinding != null) {
                        Chart candleChart = baseReportBinding.candleChart;
                        if (candleChart != null) {
                            XAxis xAxis = candleChart.getXAxis();
                            if (xAxis != null) {
                                // Label count is min(size, 6): 3 records give 3 labels, 9 give 6;
                                // an empty list gives 0.
                                xAxis.setLabelCount(list.size() <= 6 ? list.size() : 6, false);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                public DataObserver() {
                    super(1);
                }
            }
            noteModel4.heartRecords.observe(getViewLifecycleOwner(), new DataObserver()::invoke);
            // Acts only on true from loadingLive: if page 5 is allowed it records position 5,
            // which onDialogDismissed later checks, and shows dialog 5; otherwise it toggles the
            // status at once. False is ignored.
            final class ToggleObserver extends Lambda<Object> implements Function1<Object, Object> {
                @Override
                public final Object invoke(Object obj) {
                    if (((Boolean) obj).booleanValue()) {
                        HeartNoteModel noteModel = noteModel4;
                        if (noteModel.isPageAllowed(5)) {
                            noteModel4.selectedPosition = 5;
                            ChartFragment3.this.showDialog(5);
                        } else {
                            noteModel.toggleStatus();
                        }
                    }
                    return Unit.INSTANCE;
                }

                public ToggleObserver() {
                    super(1);
                }
            }
            noteModel4.loadingLive.observe(getViewLifecycleOwner(), new ToggleObserver()::invoke);
            Activity activity = getActivity();
            Intent intent = activity != null ? activity.getIntent() : null;
            // Reads a Serializable extra from the host activity's intent; only a ScheduleEntry
            // sets the selected pressure level from its mode, and any other type or a missing
            // extra leaves it unchanged.
            Serializable serializableExtra = intent != null ? intent.getSerializableExtra(StringDecoder.decode("")) : null;
            if (serializableExtra instanceof ScheduleEntry) {
                noteModel4.selectedRecordLive.setValue(PressureLevel.of(((ScheduleEntry) serializableExtra).mode));
            }
            // Triggers the model's refresh for the blood-pressure kind after all observers are
            // registered, so the first results reach them.
            HomeViewModel.refreshForTypeDefault(noteModel4, ActionKind.BLOOD_PRESSURE, 2);
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            EventLogger.log(StringDecoder.decode(""), EventCategory.UI, EventAction.VIEW, EventLabel.DEBUG);
            // Logs the view and starts a sync whose outcome goes to AdDisplayCallback; skipped
            // when the fragment has no activity.
            DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity2, StringDecoder.decode(""), new AdDisplayCallback(this));
        }
    }

    /**
     * Logs a click, then opens a reminder editor for the model's selected status item; nothing is
     * shown when the model, its LiveData or its value is null.
     */
    public final void showSelectDialog() {
        LiveData liveData;
        String decode = StringDecoder.decode("");
        EventCategory eventCategory = EventCategory.UI;
        EventAction eventAction = EventAction.VIEW;
        EventLogger.logClick(eventCategory, eventAction, decode, null);
        HeartNoteModel noteModel = viewModel;
        ListItem item = (noteModel == null || (liveData = noteModel.selectedStatusLive) == null) ? null : (ListItem) liveData.getValue();
        String decode2 = StringDecoder.decode("");
        if (item != null) {
            AlarmEditDialog.factory.getClass();
            AlarmEditDialog alarmEditDialog = AlarmEditDialog.Factory.newInstance(decode2, item);
            alarmEditDialog.listener = new AlarmEditDialog.ValueListener() {
                @Override
                public final void onConfirm(ListItem listItem) {
                    if (!UserDataSyncManager.Companion.getInstance().reminders.exists(listItem, null)) {
                        if (!listItem.enabled) {
                            listItem.enabled = true;
                        }
                        UserDataSyncManager.Companion.getInstance().reminders.update(listItem);
                        HeartNoteModel noteModel = ChartFragment3.this.viewModel;
                        if (noteModel != null) {
                            noteModel.selectedStatusLive.setValue(listItem);
                        }
                        ChartUtils.showToast(R.string.health_reminder_save_success);
                        // Allowing state loss keeps a dismissal after the activity has saved its
                        // state from throwing.
                        alarmEditDialog.dismissAllowingStateLoss();
                        return;
                    }
                    ChartUtils.showToast(R.string.health_reminder_already_exists);
                }

                // Cancelling changes nothing; the dialog handles its own dismissal.
                @Override
                public final void onCancel() {
                }
            };
            AlarmEditDialog alarmEditDialog2 = alarmEditDialog;
            // Shown only while the fragment is added, and through the child fragment manager so
            // the dialog belongs to this fragment.
            if (!isAdded()) {
                alarmEditDialog2 = null;
            }
            if (alarmEditDialog2 != null) {
                alarmEditDialog2.show(getChildFragmentManager(), (String) null);
            }
        }
    }

    /**
     * Passes the model class and the detail layout to the base fragment, which uses them for the
     * viewModel and binding.
     */
    public ChartFragment3() {
        super(HeartNoteModel.class, R.layout.fragment_health_detail);
    }
}
