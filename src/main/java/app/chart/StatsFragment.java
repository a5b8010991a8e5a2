/*
 * Sets up a blood-sugar statistics screen. It configures a line chart and a pie chart, wires two
 * lists and several click handlers, and subscribes to view-model LiveData so that chart items, pie
 * data and loading state redraw the views under the view lifecycle owner. setupViews also copies a
 * record passed in the launching intent into the status LiveData, launches a coroutine seeded with
 * a cached day count, and starts a data sync. The dialog flow runs through the view model's
 * selectedIndex: the loading observer sets it to 5 and opens a dialog, and onDialogDismissed reads
 * it back to either open the reminder editor (4) or toggle the selected record (5).
 */
package app.chart;

import com.health.app.obvalin.R;
import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import java.io.Serializable;

import app.recycler.EmptyStateAdapter;
import app.recycler.SimpleBindingAdapter;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import analytics.EventLabel;
import common.AppContext;
import util.ChartUtils;
import app.obvalin.chart.BSCharManager;
import app.obvalin.chart.DataSyncManager;
import app.ui.binding.AbstractDetailBinding;
import app.ui.binding.LinearContainerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import app.model.BsRecord;
import app.model.ListItem;
import app.health.viewmodel.ChartValueSelectedLambda;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import app.ads.ValidatedSession;
import strings.StringDecoder;
import types.ActionKind;
import app.dialog.AlarmEditDialog;
import chart.ChartMath;
import app.health.viewmodel.BSResultModel;
import app.health.viewmodel.BsResultUpdater;
import app.health.viewmodel.HomeViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.Observer;
import core.CachedValue;
import app.chart.renderer.IndexAxisValueFormatterBar;
import app.chart.renderer.LineChartRendererCustomized;
import androidx.core.content.ContextCompat;
import sync.UserDataSyncManager;

/**
 * The base class receives the model class and layout resource and supplies the binding, viewModel
 * and helper fields; the code here checks each of them for null before use.
 */
public final class StatsFragment extends BaseLoadingFragment<AbstractDetailBinding, BSResultModel> {

    /**
     * Used when there is no view model on dismissal; -1 matches neither 4 nor 5, so
     * onDialogDismissed then does nothing.
     */
    public static final int DEFAULT_SELECTION = -1;

    public StatsFragment() {
        super(BSResultModel.class, R.layout.fragment_report_detail2);
    }

    /**
     * The line chart is fully configured before its observer is registered, so the renderer, axes
     * and listener are already in place whenever chart items arrive.
     */
    @Override
    public final void setupViews() {
        EventLogger.logEvent(StringDecoder.decode(""), EventCategory.INSTANCE, EventAction.INSTANCE, EventLabel.INSTANCE);

        if (this.binding != null) {
            AbstractDetailBinding binding = this.binding;
            LineChart lineChart = binding != null ? binding.chartLinear : null;
            if (lineChart != null) {
                // The custom renderer is built from the chart's own animator and view port
                // handler, so it draws with the chart's animation progress and bounds.
                lineChart.setRenderer(new LineChartRendererCustomized(
                        lineChart,
                        lineChart.getAnimator(),
                        lineChart.getViewPortHandler()
                ));

                lineChart.getDescription().setEnabled(false);
                // An empty no-data text keeps the chart blank, rather than showing the library's
                // default message, until data arrives.
                lineChart.setNoDataText("");
                lineChart.setDragEnabled(true);
                lineChart.setTouchEnabled(true);
                // Dragging stays on while scaling is off, so the user can pan across points but
                // cannot pinch-zoom.
                lineChart.setScaleEnabled(false);
                lineChart.getLegend().setEnabled(false);

                XAxis xAxis = lineChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.split_line));
                // The formatter receives the model's data source, which is null when there is no
                // view model, together with the fixed argument 0.
                BSCharManager dataSource = viewModel != null
                        ? viewModel.dataSource : null;
                xAxis.setValueFormatter(new IndexAxisValueFormatterBar(dataSource, 0));
                xAxis.setGridColor(ContextCompat.getColor(AppContext.getContext(), R.color.chart_grid_line));
                // Dashes are 10 px long with 10 px gaps and phase 0.
                xAxis.enableGridDashedLine(10f, 10f, 0f);
                xAxis.setDrawGridLines(true);
                xAxis.setDrawAxisLine(false);

                YAxis leftAxis = lineChart.getAxisLeft();
                leftAxis.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.split_line));
                // Forcing the count spreads exactly five labels evenly from the axis minimum to
                // its maximum; for example, 0 to 200 gives 0, 50, 100, 150 and 200.
                leftAxis.setLabelCount(5, true);
                leftAxis.setDrawGridLines(false);
                leftAxis.setDrawAxisLine(false);

                // Only the left axis shows values.
                lineChart.getAxisRight().setEnabled(false);

                lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public final void onValueSelected(Entry entry, Highlight highlight) {
                        BSResultModel model = StatsFragment.this.viewModel;
                        if (model != null) {
                            // The coroutine runs in the view-model scope, so it is cancelled with
                            // the model, not with the fragment view; ChartValueSelectedLambda
                            // receives the model and the tapped entry.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChartValueSelectedLambda(model, entry, null));
                        }
                    }

                    @Override
                    public final void onNothingSelected() {
                    }
                });
            }
        }

        BSResultModel viewModel = this.viewModel;
        if (viewModel != null) {
            StatsFragment fragment = this;
            // Each observer in this method is bound to the view lifecycle owner, so it detaches
            // when the view is destroyed and never writes into a stale binding.
            LiveData liveData = viewModel.chartItemsLiveData;
            if (liveData != null) {
                ChartDataObserver listener = new ChartDataObserver(fragment);
                Observer adapter = listener::invoke;
                liveData.observe(fragment.getViewLifecycleOwner(), adapter);
            }
        }

        if (this.binding != null) {
            AbstractDetailBinding binding = this.binding;
            PieChart pieChart = binding != null ? binding.chartPie : null;
            if (pieChart != null) {
                // clear() drops any earlier data, so a repeated setup starts from an empty pie.
                pieChart.clear();
                pieChart.setCenterTextSize(10f);
                pieChart.setCenterTextColor(AppContext.getColor(R.color.chart_center_text));
                pieChart.getDescription().setEnabled(false);
                pieChart.setTouchEnabled(false);
                pieChart.getLegend().setEnabled(false);
                pieChart.setDrawHoleEnabled(true);
                // The hole covers 60% of the radius and the opaque transparent circle reaches 70%,
                // which leaves a solid 10% ring in the ring colour around the hole.
                pieChart.setHoleRadius(60f);
                pieChart.setHoleColor(AppContext.getColor(R.color.chart_pie_hole));
                pieChart.setTransparentCircleRadius(70f);
                pieChart.setTransparentCircleColor(AppContext.getColor(R.color.chart_pie_ring));
                pieChart.setTransparentCircleAlpha(255);
                pieChart.setDrawEntryLabels(false);
                pieChart.setDrawRoundedSlices(true);
            }
        }

        BSResultModel resultModel = this.viewModel;
        if (resultModel != null) {
            StatsFragment fragment = this;
            LiveData liveData = resultModel.pieChartData;
            // Unlike the chart-items observer, PieChartUpdater also holds the model.
            PieChartUpdater listener = new PieChartUpdater(fragment, resultModel);
            Observer adapter = listener::invoke;
            liveData.observe(fragment.getViewLifecycleOwner(), adapter);
        }

        AbstractDetailBinding binding = this.binding;
        if (binding != null) {
            RecyclerView rangeList = binding.listRange;
            rangeList.getContext();
            // The range list lays its items out in two columns.
            GridLayoutManager layoutManager = new GridLayoutManager(rangeList.getContext(), 2);
            rangeList.setLayoutManager(layoutManager);
            RecyclerView.Adapter adapter = new EmptyStateAdapter();
            rangeList.setAdapter(adapter);
            // The same listener class serves the footer (0) and the main layout (1); the integer
            // selects the action.
            binding.layoutFooter.setOnClickListener(new StatsActionClickListener(this, 0));
            binding.layoutTrend.setOnClickListener(v -> {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The refresh time is stamped on the model before the result dialog opens and
                    // the sync starts; the sync reports back through a LineChartPresenter that
                    // holds this fragment.
                    this.viewModel.lastRefreshMillis = System.currentTimeMillis();
                    showResultDialog(ActionKind.BLOOD_SUGAR, 1, 0);
                    DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity, StringDecoder.decode(""), new LineChartPresenter(this));
                }
            });
            binding.clMain.setOnClickListener(new StatsActionClickListener(this, 1));
            RecyclerView historyList = binding.list;
            historyList.getContext();
            LinearLayoutManager layoutManager3 = new LinearLayoutManager(historyList.getContext(), RecyclerView.VERTICAL, false);
            historyList.setLayoutManager(layoutManager3);
            SimpleBindingAdapter listAdapter3;
            // The history adapter is built on this same view model, viewed as a HomeViewModel.
            HomeViewModel homeModel = (HomeViewModel) this.viewModel;
            listAdapter3 = new SimpleBindingAdapter(homeModel);
            historyList.setAdapter(listAdapter3);
        }

        BSResultModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            StatsFragment fragment = this;
            LiveData liveData2 = viewModel2.loadingLiveData;
            // Kotlin-style one-argument function that reacts to the loading flag. On true, it
            // opens page 5 if the model allows it and otherwise toggles the selected record. On
            // false, it returns without any effect.
            final class StateObserver extends Lambda<Object> implements Function1<Object, Object> {
                StateObserver() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    boolean it = (Boolean) obj;
                    Object result;
                    if (it) {
                        if (viewModel2.isPageAllowed(5)) {
                            // The index is stored before the dialog opens, so when that dialog is
                            // dismissed, onDialogDismissed sees 5 and toggles the record.
                            viewModel2.selectedIndex = 5;
                            showDialog(5);
                            result = Unit.INSTANCE;
                        } else {
                            viewModel2.toggleSelectedRecord();
                            result = Unit.INSTANCE;
                        }
                    } else {
                        return Unit.INSTANCE;
                    }
                    return result;
                }
            }
            StateObserver listener2 = new StateObserver();
            Observer adapter2 = listener2::invoke;
            liveData2.observe(fragment.getViewLifecycleOwner(), adapter2);

            Intent intent = null;
            Activity activity = getActivity();
            if (activity != null) {
                intent = activity.getIntent();
            }
            if (intent != null) {
                Serializable model = intent.getSerializableExtra(StringDecoder.decode(""));
                // Only a BsRecord extra changes anything; a missing intent, a missing extra or
                // another type leaves the status LiveData untouched.
                if (model instanceof BsRecord) {
                    androidx.lifecycle.MutableLiveData liveData3 = viewModel2.statusLiveData;
                    // The level computed from the record is written with setValue, which must run
                    // on the main thread; setupViews is called there.
                    Object status = ChartMath.levelOf(ChartMath.INSTANCE, (BsRecord) model);
                    liveData3.setValue(status);
                }
            }

            CachedValue key = viewModel2.titleKey;
            KProperty ref = BSResultModel.propertyRefs[0];
            Object valueObj = key.get();
            // The cached value is read as a Number, so either an Integer or a Long yields the day
            // count for the updater.
            long days = ((Number) valueObj).longValue();

            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BsResultUpdater(days, viewModel2, null));

            // Requests a blood-sugar refresh through the shared helper, with 2 as its last
            // argument.
            HomeViewModel.refreshForTypeDefault(viewModel2, ActionKind.BLOOD_SUGAR, 2);
        }

        FragmentActivity activity2 = getActivity();
        // The status event and the second sync run only while an activity is attached;
        // ChartLayoutController receives the result.
        if (activity2 != null) {
            EventLogger.logStatusEvent(StringDecoder.decode(""), EventCategory.INSTANCE, EventAction.INSTANCE, EventLabel.ACTIVE);
            DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity2, StringDecoder.decode(""), new ChartLayoutController(this));
        }
    }

    /**
     * Dispatches on the index left by the dialog. For 4 it opens the reminder editor, for 5 it
     * toggles the selected record, and for any other value, including -1 when there is no model,
     * it returns.
     */
    @Override
    public final void onDialogDismissed() {
        BSResultModel viewModel1 = this.viewModel;
        int selectedIndex = viewModel1 != null ? viewModel1.selectedIndex : DEFAULT_SELECTION;
        if (selectedIndex != 4) {
            if (selectedIndex != 5) {
                return;
            }
            BSResultModel viewModel3 = this.viewModel;
            if (viewModel3 != null) {
                viewModel3.toggleSelectedRecord();
            }
        } else {
            showSelectionDialog();
        }
    }

    /**
     * super runs first. The container is handed to the sync manager only when the helper exists
     * and reports being within its window, and only if the included container layout is present.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ValidatedSession session = this.helper;
        if (session != null && session.isWithinWindow()) {
            AbstractDetailBinding binding = this.binding;
            LinearContainerBinding containerInfo = binding != null ? binding.include : null;
            if (containerInfo != null) {
                LinearLayout adContainer = containerInfo.containerLayout;
                if (adContainer != null) {
                    app.obvalin.chart.DataSyncManager.attach(app.obvalin.chart.DataSyncManager.Holder.getInstance(), session, adContainer, false);
                }
            }
        }
    }

    /**
     * Opens the reminder editor for the currently selected record, with no dialog when the record
     * or the model is null. The record is cast to ListItem for the dialog factory.
     */
    public final void showSelectionDialog() {
        EventLogger.logEventWithExtra(
                EventCategory.INSTANCE, EventAction.INSTANCE, StringDecoder.decode(""), null);
        BSResultModel viewModel1 = this.viewModel;

        LiveData<?> recordLiveData = null;
        if (viewModel1 != null) {
            recordLiveData = viewModel1.selectedRecordLiveData;
        }

        Object record = recordLiveData != null ? recordLiveData.getValue() : null;
        String title = StringDecoder.decode("");

        if (record != null) {
            AlarmEditDialog dialog = AlarmEditDialog.Factory.newInstance(title, (ListItem) record);
            dialog.listener = new AlarmEditDialog.ValueListener() {
                @Override
                public final void onCancel() {
                }

                @Override
                public final void onConfirm(ListItem record2) {
                    // A reminder that already exists shows a toast and returns before dismissing,
                    // so the dialog stays open for another edit.
                    if (UserDataSyncManager.Companion.getInstance().reminders.exists(record2, null)) {
                        ChartUtils.showToast(R.string.health_reminder_already_exists);
                        return;
                    }
                    // A saved reminder is always stored enabled, even if the user turned it off in
                    // the editor.
                    if (!record2.enabled) {
                        record2.enabled = true;
                    }
                    UserDataSyncManager.Companion.getInstance().reminders.insert(record2);
                    BSResultModel statsModel = StatsFragment.this.viewModel;
                    if (statsModel != null) {
                        androidx.lifecycle.MutableLiveData mutableLiveData = statsModel.selectedRecordLiveData;
                        // Publishing the saved record lets observers of the selection see the
                        // stored version.
                        mutableLiveData.setValue(record2);
                    }
                    ChartUtils.showToast(R.string.health_reminder_save_success);
                    dialog.dismissAllowingStateLoss();
                }
            };
            AlarmEditDialog shownDialog = dialog;
            // Showing the dialog is skipped once the fragment is detached, because
            // getChildFragmentManager throws when the fragment is not added.
            if (!isAdded()) {
                shownDialog = null;
            }
            if (shownDialog != null) {
                shownDialog.show(getChildFragmentManager(), null);
            }
        }
    }
}
