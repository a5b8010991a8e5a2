/*
 * Builds the BMI result screen around a BmiResultModel. It configures a bar chart and a pie chart,
 * then wires the model's LiveData to them: bmiRecords emissions launch a coroutine in the model's
 * scope, chartPoints feed ChartDataUpdater, and pieChartData feeds BmiResultPieChartUpdater. All
 * observers use the view lifecycle. selectedIndex is shared state between the hasData observer,
 * which stores 5 before showing a dialog, and onDialogDismissed, which acts on 4 or 5. onResume
 * attaches an in-window session to the summary container, and showEditDialog saves a reminder
 * built from currentRecord.
 */
package app.chart;

import com.health.app.obvalin.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.io.Serializable;
import java.util.List;

import types.ActionKind;
import app.ads.ValidatedSession;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import analytics.EventLabel;
import app.dialog.AlarmEditDialog;
import app.health.viewmodel.BmiLoadChartDataCoroutine;
import app.health.viewmodel.BmiResultModel;
import app.health.viewmodel.HomeViewModel;
import app.obvalin.chart.DataSyncManager;
import app.model.BodyProfile;
import app.model.ListItem;
import app.recycler.EmptyStateAdapter;
import app.recycler.SimpleBindingAdapter;
import strings.StringDecoder;
import app.ui.binding.ChartsBinding;
import app.ui.binding.LinearContainerBinding;
import common.AppContext;
import util.ChartUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.chart.renderer.ChartLabels;
import app.chart.renderer.BarChartRendererSwitchable;
import app.chart.renderer.IndexAxisValueFormatterBar;
import app.chart.renderer.ChartMarkerView;
import sync.UserDataSyncManager;

public final class ChartFragment4 extends BaseLoadingFragment<ChartsBinding, BmiResultModel> {

    /**
     * Set to 0 in the static initializer.
     */
    public static final int DEFAULT_INDEX;

    public ChartFragment4() {
        // The base class receives the model class and layout resource. The binding and viewModel
        // fields used below come from it and are checked for null before use.
        super(BmiResultModel.class, R.layout.fragment_chart_report);
    }

    @Override
    public final void setupViews() {
        String screenKey = StringDecoder.decode("");
        EventCategory category = EventCategory.GENERAL;
        EventAction action = EventAction.VIEW;
        EventLogger.log(screenKey, category, action, EventLabel.CHART);
        // Stays null when there is no activity, so the intent extra is never read.
        Intent intent = null;
        ChartsBinding binding = this.binding;
        BarChart barChart;
        // Chart setup runs only when both the binding and the chart exist. Otherwise barChart is
        // null and the marker step below is skipped.
        if (binding != null && (barChart = binding.barChart) != null) {
            ChartAnimator animator = barChart.getAnimator();
            ViewPortHandler viewPortHandler = barChart.getViewPortHandler();
            // The custom renderer is built from this chart's own animator and viewport handler so
            // it draws into the same viewport.
            barChart.setRenderer(new BarChartRendererSwitchable(barChart, animator, viewPortHandler));
            barChart.getDescription().setEnabled(false);
            barChart.setDragEnabled(true);
            barChart.setNoDataText("");
            barChart.setDrawGridBackground(false);
            barChart.setTouchEnabled(true);
            // Dragging is on but pinch scaling is off. The zoom is only set in code by
            // ChartDataUpdater, and the user pans horizontally.
            barChart.setScaleEnabled(false);
            barChart.getLegend().setEnabled(false);
            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(AppContext.getColor(R.color.split_line));
            // The view model is used as the source of axis labels, and the marker below reads from
            // the same source.
            ChartLabels valueSource = (ChartLabels) this.viewModel;
            xAxis.setValueFormatter(new IndexAxisValueFormatterBar(valueSource, 1));
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            // Starts with 6 labels. ChartDataUpdater lowers this to the record count when there
            // are fewer records.
            barChart.getXAxis().setLabelCount(6, false);
            YAxis axisLeft = barChart.getAxisLeft();
            axisLeft.setTextColor(AppContext.getColor(R.color.split_line));
            // Forces 5 evenly spaced y labels, counted from the zero minimum set below, so bar
            // heights are proportional.
            axisLeft.setLabelCount(5, true);
            axisLeft.setDrawGridLines(true);
            axisLeft.enableGridDashedLine(10f, 10f, 0f);
            axisLeft.setDrawAxisLine(false);
            axisLeft.setAxisMinimum(0f);
            barChart.getAxisRight().setEnabled(false);
            barChart.setOnChartValueSelectedListener(new ChartSelectionListener(this));
        } else {
            barChart = null;
        }

        if (barChart != null) {
            Context context = AppContext.getContext();
            ChartLabels valueSource = (ChartLabels) this.viewModel;
            MarkerView markerView = new ChartMarkerView(context, valueSource);
            markerView.setChartView(barChart);
            barChart.setMarker(markerView);
        }

        BmiResultModel viewModel;
        LiveData points;
        viewModel = this.viewModel;
        if (viewModel != null) {
            points = viewModel.chartPoints;
            if (points != null) {
                ChartDataUpdater chartObserver = new ChartDataUpdater(this);
                // The method reference adapts the Function1 to a LiveData observer, so chart
                // updates stop when the view is destroyed.
                points.observe(getViewLifecycleOwner(), chartObserver::invoke);
            }
        }

        binding = this.binding;
        if (binding != null) {
            PieChart pieChart = binding.pieChart;
            if (pieChart != null) {
                // Cleared before styling so no earlier data remains.
                pieChart.clear();
                pieChart.setCenterTextSize(10.0F);
                pieChart.setCenterTextColor(AppContext.getColor(R.color.chart_center_text));
                pieChart.getDescription().setEnabled(false);
                pieChart.setTouchEnabled(false);
                pieChart.getLegend().setEnabled(false);
                pieChart.setDrawHoleEnabled(true);
                // A 60 hole inside a 70 transparent circle with full alpha leaves a solid band
                // between the slices and the centre.
                pieChart.setHoleRadius(60.0F);
                pieChart.setHoleColor(AppContext.getColor(R.color.chart_pie_hole));
                pieChart.setTransparentCircleRadius(70.0F);
                pieChart.setTransparentCircleColor(AppContext.getColor(R.color.chart_pie_ring));
                pieChart.setTransparentCircleAlpha(255);
                pieChart.setDrawEntryLabels(false);
                pieChart.setDrawRoundedSlices(true);
            }
        }
        viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData pieEntries = viewModel.pieChartData;
            BmiResultPieChartUpdater observer = new BmiResultPieChartUpdater(this, viewModel);
            pieEntries.observe(getViewLifecycleOwner(), observer::invoke);
        }

        // The same model instance is passed as a HomeViewModel to the list adapter.
        HomeViewModel homeViewModel = (HomeViewModel) this.viewModel;
        SimpleBindingAdapter clickHandler = new SimpleBindingAdapter(homeViewModel);
        binding = this.binding;
        if (binding != null) {
            RecyclerView gridView = binding.gridView;
            Context ctx = gridView.getContext();
            GridLayoutManager rv = new GridLayoutManager(ctx, 2);
            gridView.setLayoutManager(rv);
            gridView.setAdapter(new EmptyStateAdapter());
            // Left panel and chart container share ClickHandler, told apart by the index 0 or 1.
            binding.leftPanel.setOnClickListener(new ClickHandler(this, 0));
            binding.rightPanel.setOnClickListener(v -> {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The refresh time is stored before the result dialog opens and the sync
                    // starts. The handler runs only while an activity is attached.
                    this.viewModel.lastRefreshMillis = System.currentTimeMillis();
                    showResultDialog(ActionKind.BMI, 1, 0);
                    DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity, StringDecoder.decode(""), new DataScreenHandler(this));
                }
            });
            binding.chartContainer.setOnClickListener(new ClickHandler(this, 1));
            RecyclerView listView = binding.listView;
            Context context2 = listView.getContext();
            LinearLayoutManager vertical = new LinearLayoutManager(context2, RecyclerView.VERTICAL, false);
            listView.setLayoutManager(vertical);
            listView.setAdapter(clickHandler);
        }

        BmiResultModel model = this.viewModel;
        if (model != null) {
            LiveData bmiRecords = model.bmiRecords;
            Function1 dataFunc = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    List records = (List) obj;
                    BmiResultModel current = ChartFragment4.this.viewModel;
                    if (current != null) {
                        // Each bmiRecords emission launches a new coroutine in the model's
                        // viewModelScope with the model and the new list, so this work ends when
                        // the model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(current), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BmiLoadChartDataCoroutine(current, records, null));
                    }
                    return Unit.INSTANCE;
                }
            };
            bmiRecords.observe(getViewLifecycleOwner(), dataFunc::invoke);
            LiveData hasData = model.hasData;
            dataFunc = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    // Only true emissions act; false ones do nothing.
                    if ((Boolean) obj) {
                        // The measurement toggles either way. If page 5 is allowed, it waits for
                        // the dialog to close, with 5 stored for onDialogDismissed. Otherwise it
                        // toggles at once.
                        if (model.isPageAllowed(5)) {
                            model.selectedIndex = 5;
                            ChartFragment4.this.showDialog(5);
                        } else {
                            model.toggleMeasurement();
                        }
                    }
                    return Unit.INSTANCE;
                }
            };
            hasData.observe(getViewLifecycleOwner(), dataFunc::invoke);

            Activity activity = this.getActivity();
            if (activity != null) {
                intent = activity.getIntent();
            }
            if (intent != null) {
                // Seeds selectedBmi only when the launching intent carries a BodyProfile under
                // this key. Any other type is ignored.
                Serializable extra = intent.getSerializableExtra(StringDecoder.decode(""));
                if (extra instanceof BodyProfile) {
                    ((MutableLiveData) model.selectedBmi).setValue(extra);
                }
            }

            // Requests a BMI refresh once the observers above are registered, so the emissions
            // that follow reach them.
            HomeViewModel.refreshForTypeDefault(model, ActionKind.BMI, 2);
        }

        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            EventLogger.logResult(
                    StringDecoder.decode(""),
                    category,
                    action,
                    EventLabel.SUCCESS);
            // Starts a second sync after logging success. LayoutLoadHandler handles its result.
            DataSyncManager.sync(
                    DataSyncManager.Holder.getInstance(),
                    activity,
                    StringDecoder.decode(""),
                    new LayoutLoadHandler(this));
        }
    }

    @Override
    public final void onDialogDismissed() {
        BmiResultModel model = this.viewModel;
        int state;
        if (model != null) {
            // The index is set before a dialog is shown, as in the hasData observer for 5.
            state = model.selectedIndex;
        } else {
            // Without a model, -1 matches neither case, so nothing happens.
            state = -1;
        }

        // 4 opens the record edit dialog, 5 toggles the measurement
        if (state != 4) {
            if (state == 5) {
                if (model != null) {
                    model.toggleMeasurement();
                }
            }
        } else {
            this.showEditDialog();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ValidatedSession validSession = this.helper;
        if (validSession != null) {
            // The session is used only while isWithinWindow holds. Otherwise nothing is attached.
            ValidatedSession activeSession = validSession.isWithinWindow() ? validSession : null;
            if (activeSession != null) {
                ChartsBinding binding = this.binding;
                if (binding != null) {
                    LinearContainerBinding summaryView = binding.summaryView;
                    if (summaryView != null) {
                        LinearLayout containerLayout = summaryView.containerLayout;
                        if (containerLayout != null) {
                            app.obvalin.chart.DataSyncManager.attach(app.obvalin.chart.DataSyncManager.Holder.getInstance(), activeSession, containerLayout, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs a view event, then opens the edit dialog for the model's currentRecord. No dialog opens
     * when there is no record.
     */
    public final void showEditDialog() {
        String actionKey = StringDecoder.decode("");
        EventLogger.logAction(
                EventCategory.GENERAL,
                EventAction.VIEW,
                actionKey,
                null);
        BmiResultModel viewModel = this.viewModel;
        ListItem record = null;
        if (viewModel != null) {
            LiveData currentRecord = viewModel.currentRecord;
            if (currentRecord != null) {
                record = (ListItem) currentRecord.getValue();
            }
        }

        String dialogKey = StringDecoder.decode("");
        if (record != null) {
            AlarmEditDialog editDialog = AlarmEditDialog.Factory.newInstance(dialogKey, record);
            // A second reference the listener keeps for dismissing, because editDialog may be set
            // to null below.
            AlarmEditDialog dialog = editDialog;
            editDialog.listener = new AlarmEditDialog.ValueListener() {
                @Override
                public final void onConfirm(ListItem data) {
                    // A reminder that already exists only gets a toast, and the dialog stays open.
                    if (UserDataSyncManager.Companion.getInstance().reminders.exists(data, null)) {
                        ChartUtils.showToast(R.string.health_reminder_already_exists);
                    } else {
                        if (!data.enabled) {
                            // A saved reminder is always stored enabled.
                            data.enabled = true;
                        }

                        UserDataSyncManager.Companion.getInstance().reminders.insert(data);
                        BmiResultModel current = ChartFragment4.this.viewModel;
                        if (current != null) {
                            // Publishes the saved record so currentRecord observers see it.
                            current.currentRecord.setValue(data);
                        }

                        ChartUtils.showToast(R.string.health_reminder_save_success);
                        // Allows state loss so dismissing after the state is saved does not throw.
                        dialog.dismissAllowingStateLoss();
                    }
                }

                @Override
                public final void onCancel() {
                }
            };
            // Shows only while the fragment is added, because getChildFragmentManager throws when
            // it is not attached.
            if (!this.isAdded()) {
                editDialog = null;
            }

            if (editDialog != null) {
                editDialog.show(this.getChildFragmentManager(), null);
            }
        }
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
