/*
 * Builds a record-detail page around a bar chart and a list, both fed by HealthRecordModel.
 * setupViews styles the chart and its marker, redraws it on each chartEntries emission, wires the
 * panels' clicks, and reacts to hasData by opening dialog 5 or toggling measurement. The model's
 * selectedIndex links the click paths to onDialogDismissed: a stored 4 later opens the reminder
 * editor and a stored 5 toggles measurement. Last, it starts an HrUpdateCoroutine for the measure
 * type taken from the launching intent's DetailItem extra, or MeasureType.DEFAULT when there is
 * none, and starts a data sync.
 */
package app.chart;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import java.io.Serializable;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import app.ads.ValidatedSession;
import app.chart.renderer.BarChartRendererSwitchable;
import app.chart.renderer.ChartMarkerView;
import app.chart.renderer.IndexAxisValueFormatterBar;
import app.dialog.AlarmEditDialog;
import app.health.viewmodel.HealthRecordModel;
import app.health.viewmodel.HomeViewModel;
import app.health.viewmodel.HrUpdateCoroutine;
import app.model.DetailItem;
import app.model.ListItem;
import app.obvalin.chart.DataSyncManager;
import app.recycler.SimpleBindingAdapter;
import app.ui.binding.TabbedChartBinding;
import com.health.app.obvalin.R;
import common.AppContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import measure.MeasureType;
import strings.StringDecoder;
import sync.UserDataSyncManager;
import types.ActionKind;
import util.ChartUtils;

/**
 * The heart-rate result page (opened after a measurement is saved): count, highest, lowest and
 * average of the record's measuring type, the records' bar chart, the two panels unlocked by an
 * ad, the measuring reminder and a native ad, as the other kinds' result pages have them.
 */
public final class HealthRecordFragment extends BaseLoadingFragment<TabbedChartBinding, HealthRecordModel> {
    public static final int INITIAL_TAB = 0;

    public HealthRecordFragment() {
        super(HealthRecordModel.class, R.layout.fragment_report_detail);
    }

    @Override
    public final void setupViews() {
        EventLogger.log(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.VIEW, EventLabel.HEALTH_RECORD);
        TabbedChartBinding binding = this.binding;
        HealthRecordModel model = this.viewModel;
        BarChart barChart = binding.barChart;
        // Replaces the default bar renderer with one built from this chart's own animator and
        // viewport handler, so it draws in the same animation and viewport state as the chart.
        barChart.setRenderer(new BarChartRendererSwitchable(barChart, barChart.getAnimator(), barChart.getViewPortHandler()));
        barChart.getDescription().setEnabled(false);
        barChart.setDragEnabled(true);
        barChart.setNoDataText("");
        barChart.setDrawGridBackground(false);
        barChart.setTouchEnabled(true);
        // Dragging is on but scaling is off, so the user can pan across bars but cannot pinch to
        // zoom.
        barChart.setScaleEnabled(false);
        barChart.getLegend().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(AppContext.getColor(R.color.split_line));
        // Axis labels come from the model, and the marker below reads the same model, so labels
        // and marker text share one data source.
        xAxis.setValueFormatter(new IndexAxisValueFormatterBar(model, 1));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setTextColor(AppContext.getColor(R.color.split_line));
        // Forces exactly five evenly spaced labels; with the minimum fixed at 0 below, every bar
        // is measured from a zero baseline.
        axisLeft.setLabelCount(5, true);
        axisLeft.setDrawGridLines(true);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setAxisMinimum(0f);
        // Only the left axis is drawn, so values are labelled on one side.
        barChart.getAxisRight().setEnabled(false);
        barChart.setOnChartValueSelectedListener(new RangeSelectionCallback(this));
        MarkerView markerView = new ChartMarkerView(AppContext.getContext(), model);
        markerView.setChartView(barChart);
        barChart.setMarker(markerView);
        // Each chartEntries emission goes to HealthRecordBarChartUpdater; observing with the view
        // lifecycle owner stops updates once the view is destroyed.
        model.chartEntries.observe(getViewLifecycleOwner(), new HealthRecordBarChartUpdater(this)::invoke);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(new SimpleBindingAdapter(model));
        // The top panel and the content layout share one listener class, told apart by action code
        // 0 and 1.
        binding.topPanel.setOnClickListener(new HealthRecordActionClickListener(this, 0));
        // Stamps lastRefreshMillis before the result dialog and the sync start, so the model holds
        // this request's time; nothing happens while the fragment has no activity.
        binding.bottomPanel.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                model.lastRefreshMillis = System.currentTimeMillis();
                showResultDialog(ActionKind.HEART_RATE, 1, 0);
                // ChartTypeListener receives this sync's result.
                DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity, StringDecoder.decode(""), new ChartTypeListener(this));
            }
        });
        binding.contentLayout.setOnClickListener(new HealthRecordActionClickListener(this, 1));

        // Only a true value acts. If page 5 is allowed, 5 is stored in selectedIndex so
        // onDialogDismissed toggles measurement once the dialog closes; otherwise the toggle runs
        // at once.
        model.hasData.observe(getViewLifecycleOwner(), asked -> {
            if (asked) {
                if (model.isPageAllowed(5)) {
                    model.selectedIndex = 5;
                    showDialog(5);
                } else {
                    model.toggleMeasurement();
                }
            }
        });
        // Stays DEFAULT unless the intent carries a DetailItem; then that item becomes the model's
        // selection and its type drives the update coroutine. Any other or missing extra keeps
        // DEFAULT.
        int type = MeasureType.DEFAULT.id;
        Activity activity = getActivity();
        Intent intent = activity != null ? activity.getIntent() : null;
        Serializable extra = intent != null ? intent.getSerializableExtra(StringDecoder.decode("")) : null;
        if (extra instanceof DetailItem) {
            model.selectedItem.setValue((DetailItem) extra);
            type = ((DetailItem) extra).type;
        }
        // Launched in the view model's scope, so it is cancelled when the model is cleared, not
        // when the view is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HrUpdateCoroutine(type, model, null));
        HomeViewModel.refreshForTypeDefault(model, ActionKind.HEART_RATE, 2);
        if (activity != null) {
            // A second sync, answered by ChartLayoutListener, started only while an activity is
            // present.
            DataSyncManager.sync(DataSyncManager.Holder.getInstance(), (FragmentActivity) activity, StringDecoder.decode(""), new ChartLayoutListener(this));
        }
    }

    @Override
    public final void onDialogDismissed() {
        HealthRecordModel model = this.viewModel;
        // With no model the state is -1, which matches no branch, so nothing follows the
        // dismissal.
        int state = model != null ? model.selectedIndex : -1;
        if (state == 4) {
            showEditDialog();
        } else if (state == 5) {
            model.toggleMeasurement();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ValidatedSession session = this.helper;
        // The summary container is attached only when the session exists, isWithinWindow holds and
        // the view is still bound.
        if (session != null && session.isWithinWindow() && this.binding != null) {
            DataSyncManager.attach(DataSyncManager.Holder.getInstance(), session, this.binding.summaryView.containerLayout, false);
        }
    }

    /** The measuring reminder's time: a time no other reminder has is saved and switched on. */
    public final void showEditDialog() {
        // Edits the model's current record; with no model or no record yet, no dialog is built.
        ListItem record = this.viewModel != null ? this.viewModel.currentRecord.getValue() : null;
        if (record == null) {
            return;
        }
        AlarmEditDialog dialog = AlarmEditDialog.Factory.newInstance(StringDecoder.decode(""), record);
        dialog.listener = new AlarmEditDialog.ValueListener() {
            @Override
            public final void onConfirm(ListItem data) {
                // On a duplicate the dialog stays open. A new reminder is switched on, inserted,
                // copied into currentRecord so the page shows it, and the dialog is then closed.
                if (UserDataSyncManager.Companion.getInstance().reminders.exists(data, null)) {
                    ChartUtils.showToast(R.string.health_reminder_already_exists);
                    return;
                }
                data.enabled = true;
                UserDataSyncManager.Companion.getInstance().reminders.insert(data);
                HealthRecordModel current = HealthRecordFragment.this.viewModel;
                if (current != null) {
                    current.currentRecord.setValue(data);
                }
                ChartUtils.showToast(R.string.health_reminder_save_success);
                // Allowing state loss lets the dialog close even after the host has saved its
                // state.
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public final void onCancel() {
            }
        };
        // Shown only while added, because getChildFragmentManager throws on a fragment that is not
        // attached.
        if (isAdded()) {
            dialog.show(getChildFragmentManager(), null);
        }
    }
}
