/*
 * Runs the blood-pressure chart screen: a candlestick chart, a pie chart and two record lists, all
 * fed by LiveData from the MoodStatsViewModel held by the base class. setupViews configures the
 * charts, attaches observers to the view lifecycle, wires click listeners, registers with EventBus
 * and, last of all, asks the view model to refresh blood-pressure data so the new observers
 * receive it. A sticky blood-pressure ActionEvent launches a coroutine that opens either the
 * page-3 dialog or the reminder-entry dialog and then drops the event. Reminder results go to
 * RecordDialogCallback, which leads on to showNotificationPrompt, and onDialogDismissed reopens
 * the entry dialog.
 */
package app.chart;

import android.graphics.Color;
import com.health.app.obvalin.R;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.health.app.obvalin.view.page.BPRecordScreen;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import types.ActionKind;
import action.ActionType;
import app.permission.NotificationPermission;
import app.permission.PermissionContract;
import com.health.app.obvalin.helper.ConfigHelper;
import app.base.BaseFragment;
import app.dialog.AlarmEditDialog;
import app.dialog.DismissDialogFragment;
import app.dialog.InfoDialog;
import events.ActionEvent;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import app.health.viewmodel.HomeViewModel;
import app.health.viewmodel.LoadTrackerDataContinuation;
import app.health.viewmodel.MoodStatsViewModel;
import app.health.viewmodel.NotificationPermissionViewModel;
import app.model.ListItem;
import app.recycler.EmptyStateAdapter;
import app.recycler.FooterAdapter;
import strings.StringDecoder;
import app.ui.binding.ChartScreenBinding;
import common.AppContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import alert.CallbackHandler;
import core.CachedValue;
import app.chart.renderer.ChartLabels;
import app.chart.renderer.IndexAxisValueFormatterBar;
import app.chart.renderer.ChartMarkerView;
import app.chart.renderer.CandleStickChartRendererOriginal;

public final class BloodPressureFragment extends BaseLoadingFragment<ChartScreenBinding, MoodStatsViewModel> {
    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires. Permission results are delivered to
     * PermissionResultCallback.
     */
    public final ActivityResultLauncher<ActionType> activityResultLauncher = registerForActivityResult(new PermissionContract(), new PermissionResultCallback());
    /**
     * Messages posted here are handled on the main thread by a CallbackHandler built with this
     * fragment.
     */
    public final Handler handler2 = new Handler(Looper.getMainLooper(), new CallbackHandler(this, 1));
    public final long delayMillis;
    /**
     * One dialog instance reused across every onResume, so its isAdded state can stop a second
     * show.
     */
    public final InfoDialog tipDialog = new InfoDialog();
    public final int refreshMessage;
    /**
     * Holds a single property reference, built once in the static block and read by the event
     * coroutine.
     */
    public static final KProperty<Object>[] delegates;

    static {
        final KProperty[] propertyRefs = new KProperty[1];
        final PropertyReference1Impl reference = new PropertyReference1Impl(BloodPressureFragment.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        propertyRefs[0] = reference;
        delegates = propertyRefs;
    }

    public BloodPressureFragment() {
        // Passes the view model class and the layout to the base class, which supplies viewModel
        // and binding.
        super(MoodStatsViewModel.class, R.layout.fragment_chart_panel);
        delayMillis = 3000L;
        refreshMessage = 857;
    }

    /**
     * Static so that RecordDialogCallback can call it with the fragment it holds. On API 33 and
     * above it first logs a SCREEN/VIEW event, with the event name chosen by whether notification
     * permission is granted. Then, only if a view model exists and NotificationPermissionViewModel
     * reports the permission is still needed, it logs a page view and shows a
     * DismissDialogFragment whose callback is bound to the fragment.
     */
    public static final void showNotificationPrompt(final BloodPressureFragment fragment) {
        if (Build.VERSION.SDK_INT >= 33) {
            fragment.getClass();
            if (NotificationPermission.isGranted()) {
                final String s = StringDecoder.decode("");
                final EventCategory category = EventCategory.SCREEN;
                final EventAction action = EventAction.VIEW;
                EventLogger.logEvent(category, action, s, null);
            }
            else {
                final String s2 = StringDecoder.decode("");
                final EventCategory category = EventCategory.SCREEN;
                final EventAction action = EventAction.VIEW;
                EventLogger.logEvent(category, action, s2, null);
            }
        }
        if (fragment.viewModel != null && NotificationPermissionViewModel.needsNotificationPermission()) {
            EventLogger.logPage(StringDecoder.decode(""), EventCategory.SCREEN, EventAction.VIEW, EventLabel.NONE);
            final BloodPressureDismissCallback callback = new BloodPressureDismissCallback(fragment);
            final DismissDialogFragment dialog = new DismissDialogFragment();
            dialog.callback = callback;
            // The child fragment manager ties the dialog to this fragment's lifecycle rather than
            // to the activity's.
            dialog.show(fragment.getChildFragmentManager(), null);
        }
    }
    
    public final void openRecordScreen() {
        final String s = StringDecoder.decode("");
        final EventCategory category = EventCategory.SCREEN;
        final EventAction action = EventAction.VIEW;
        EventLogger.logEvent(category, action, s, null);
        final FragmentActivity activity = this.getActivity();
        // getActivity returns null once the fragment is detached; in that case the view is still
        // logged but no screen opens.
        if (activity != null) {
            this.startActivity(new Intent((Context)activity, BPRecordScreen.class));
        }
    }
    
    public final void showDataDialog() {
        // The dialog starts from a preset ListItem that carries the blood-pressure kind value.
        final ListItem item = new ListItem(6, 25, true, ActionKind.BLOOD_PRESSURE.value, 25);
        final AlarmEditDialog.Factory factory = AlarmEditDialog.factory;
        final String s = StringDecoder.decode("");
        factory.getClass();
        final AlarmEditDialog dialog = AlarmEditDialog.Factory.newInstance(s, item);
        // Confirm and cancel go to RecordDialogCallback, which receives both the dialog and this
        // fragment.
        dialog.listener = new RecordDialogCallback(dialog, this);
        try {
            // The isAdded guard avoids showing the same instance twice. The try block catches
            // failures from show, such as a call made after the state is saved; the exception is
            // printed and no dialog appears.
            if (!dialog.isAdded()) {
                dialog.show(this.getChildFragmentManager(), null);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public final void setupViews() {
        // Registering first means a pending sticky ActionEvent is delivered at once. When this
        // runs on the main thread, onMessageEvent is invoked during this call, before the charts
        // are configured.
        EventBus.getDefault().register(this);
        final ChartScreenBinding binding = this.binding;
        CandleStickChart candleStickChart;
        if (binding != null && (candleStickChart = binding.candleChart) != null) {
            final ChartAnimator animator = candleStickChart.getAnimator();
            final ViewPortHandler viewPortHandler = candleStickChart.getViewPortHandler();
            // Replaces the library's default candle renderer with a custom one built on this
            // chart's own animator and viewport handler.
            candleStickChart.setRenderer(new CandleStickChartRendererOriginal(candleStickChart, animator, viewPortHandler));
            candleStickChart.getDescription().setEnabled(false);
            candleStickChart.setDragEnabled(true);
            candleStickChart.setNoDataText("");
            candleStickChart.setDrawGridBackground(false);
            candleStickChart.setTouchEnabled(true);
            // Dragging stays on while scaling is off, so the user can pan along the series but
            // cannot zoom.
            candleStickChart.setScaleEnabled(false);
            candleStickChart.getLegend().setEnabled(false);
            final XAxis xAxis = candleStickChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(Color.BLACK);
            // The x-axis labels come from the view model through the formatter, so they follow
            // whatever data the model currently holds.
            xAxis.setValueFormatter(new IndexAxisValueFormatterBar(this.viewModel, 1));
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            final YAxis axisLeft = candleStickChart.getAxisLeft();
            axisLeft.setTextColor(Color.BLACK);
            axisLeft.setTextSize(10.0f);
            // Passing true forces exactly five evenly spaced labels on the left axis, whatever the
            // data range.
            axisLeft.setLabelCount(5, true);
            axisLeft.setDrawGridLines(true);
            // Grid lines are dashed, with dashes of length 10, gaps of length 10 and no phase
            // offset.
            axisLeft.enableGridDashedLine(10f, 10f, 0f);
            axisLeft.setDrawAxisLine(false);
            candleStickChart.getAxisRight().setEnabled(false);
            candleStickChart.setOnChartValueSelectedListener(new ListenerHelper(this));
        }
        else {
            // A missing binding or chart leaves this null, which skips the marker setup below.
            candleStickChart = null;
        }
        if (candleStickChart != null) {
            final Context context = AppContext.getContext();
            final MarkerView markerView = new ChartMarkerView(context, this.viewModel);
            // Links the marker to the chart so it can position itself against the chart's bounds
            // when a value is highlighted.
            markerView.setChartView(candleStickChart);
            candleStickChart.setMarker(markerView);
        }
        final MoodStatsViewModel statsModel = this.viewModel;
        if (statsModel != null) {
            final LiveData summaryItems = statsModel.summaryItems;
            if (summaryItems != null) {
                final ChartDataCallback summaryCallback = new ChartDataCallback(this);
                // Observers bound to getViewLifecycleOwner are removed when the view is destroyed.
                // A recreated view gets fresh observers instead of piling up stale ones.
                summaryItems.observe(getViewLifecycleOwner(), summaryCallback::invoke);
            }
        }
        final ChartScreenBinding binding2 = this.binding;
        if (binding2 != null) {
            final PieChart pieChart = binding2.pieChart;
            if (pieChart != null) {
                // Clears any earlier data before the pie chart is restyled.
                pieChart.clear();
                pieChart.setCenterTextSize(10.0f);
                pieChart.setCenterTextColor(AppContext.getColor(R.color.chart_center_text));
                pieChart.getDescription().setEnabled(false);
                pieChart.setTouchEnabled(false);
                pieChart.getLegend().setEnabled(false);
                pieChart.setDrawHoleEnabled(true);
                // Sizes are percentages of the pie radius. The hole covers 60 percent and the ring
                // reaches 70 percent, and alpha 255 makes the ring fully opaque, so it shows as a
                // solid band between 60 and 70 percent.
                pieChart.setHoleRadius(60.0f);
                pieChart.setHoleColor(AppContext.getColor(R.color.chart_pie_hole));
                pieChart.setTransparentCircleRadius(70.0f);
                pieChart.setTransparentCircleColor(AppContext.getColor(R.color.chart_pie_ring));
                pieChart.setTransparentCircleAlpha(255);
                pieChart.setDrawEntryLabels(false);
                pieChart.setDrawRoundedSlices(true);
            }
        }
        final MoodStatsViewModel statsModel2 = this.viewModel;
        if (statsModel2 != null) {
            final LiveData pieChartData = statsModel2.pieChartData;
            // The binder gets both the fragment and the model, so it can read the model while it
            // fills the pie chart.
            final BloodPressurePieChartBinder pieChartCallback = new BloodPressurePieChartBinder(this, statsModel2);
            pieChartData.observe(getViewLifecycleOwner(), pieChartCallback::invoke);
        }
        final ChartScreenBinding binding3 = this.binding;
        if (binding3 != null) {
            final ChartScreenBinding chartScreenBinding = binding3;
            final RecyclerView recordList = binding3.recordList;
            final Context context2 = recordList.getContext();
            // Records scroll in one horizontal row; the second list below is a two-column grid.
            recordList.setLayoutManager(new LinearLayoutManager(context2, RecyclerView.HORIZONTAL, false));
            recordList.setAdapter(new FooterAdapter(this.viewModel));
            final RecyclerView subRecordList = chartScreenBinding.subRecordList;
            subRecordList.getContext();
            subRecordList.setLayoutManager(new GridLayoutManager(subRecordList.getContext(), 2));
            subRecordList.setAdapter(new EmptyStateAdapter());
            final ChartScreenBinding chartScreenBinding2 = chartScreenBinding;
            // The numbers 0 to 3 choose the action, and some views share one: unitText and
            // iconSecondary both use 1, iconTertiary and rightPanel use 2, and leftPanel and
            // bottomPanel use 3.
            chartScreenBinding2.iconPrimary.setOnClickListener(new HistoryClickListener(this, 0));
            chartScreenBinding2.unitText.setOnClickListener(new HistoryClickListener(this, 1));
            chartScreenBinding2.iconSecondary.setOnClickListener(new HistoryClickListener(this, 1));
            chartScreenBinding2.iconTertiary.setOnClickListener(new HistoryClickListener(this, 2));
            chartScreenBinding2.rightPanel.setOnClickListener(new HistoryClickListener(this, 2));
            chartScreenBinding2.leftPanel.setOnClickListener(new HistoryClickListener(this, 3));
            chartScreenBinding2.bottomPanel.setOnClickListener(new HistoryClickListener(this, 3));
        }
        final MoodStatsViewModel statsModel3 = this.viewModel;
        if (statsModel3 != null) {
            final LiveData dayRecords = statsModel3.dayRecords;
            // Runs on every dayRecords change and does two things: it has the view model load
            // tracker data for the new list and it resizes the x-axis labels.
            final class RecordsChangedCallback extends Lambda<Object> implements Function1<Object, Object> {
                @Override
                public final Object invoke(Object o) {
                    // Treats each emission as a List. For example, 4 records give 4 labels and 10
                    // records give 6; passing false lets the library adjust the spacing.
                    final List list = (List) o;
                    final MoodStatsViewModel model = (MoodStatsViewModel) BloodPressureFragment.this.viewModel;
                    if (model != null) {
                        // Launched in the view model scope, so the load keeps running after the
                        // view goes away and stops only when the model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTrackerDataContinuation(model, list, null));
                    }
                    final ChartScreenBinding screenBinding = BloodPressureFragment.this.binding;
                    if (screenBinding != null) {
                        final CandleStickChart chart = screenBinding.candleChart;
                        if (chart != null) {
                            final AxisBase axis = chart.getXAxis();
                            if (axis != null) {
                                // At most six labels on the x axis
                                axis.setLabelCount(list.size() <= 6 ? list.size() : 6, false);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                public RecordsChangedCallback() {
                    super(1);
                }
            }
            final RecordsChangedCallback recordsCallback = new RecordsChangedCallback();
            dayRecords.observe(getViewLifecycleOwner(), recordsCallback::invoke);
            // Called only after every observer is attached, so the data this refresh emits reaches
            // all of them.
            statsModel3.refreshForType(ActionKind.BLOOD_PRESSURE, false);
        }
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the register call in setupViews; once unregistered, the fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Because the subscription is sticky, the latest posted ActionEvent is delivered on
     * registration even if it was posted earlier. Delivery happens on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(final ActionEvent event) {
        // Events of any other kind are ignored and stay sticky, since only this branch removes the
        // event.
        if (event.kind == ActionKind.BLOOD_PRESSURE) {
            @DebugMetadata(c = "com.health.app.obvalin.view.fragment.BPFrag$onMessageEvent$1", f = "BPFrag.kt", l = {}, m = "invokeSuspend")
            final class MessageEventAction extends SuspendLambda implements Function2<Object, Object, Object> {
                // Unless the stored flag is set, shows the prompt or the entry dialog; the sticky event is consumed either way
                @Override
                public final Object invokeSuspend(Object result) {
                    // Rethrows if the coroutine was resumed with a failure.
                    ResultKt.throwOnFailure(result);
                    final BloodPressureFragment fragment = BloodPressureFragment.this;
                    final ActionEvent actionEvent = event;
                    fragment.getClass();
                    // A stored boolean that defaults to false when nothing has been saved under
                    // its key.
                    final CachedValue preference = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), Boolean.FALSE);
                    final KProperty<Object> property = BloodPressureFragment.delegates[0];
                    boolean needsPrompt = false;
                    if (!((Boolean) preference.getValue()).booleanValue() && actionEvent.enabled) {
                        final HomeViewModel trackerModel = BloodPressureFragment.this.viewModel;
                        if (trackerModel != null) {
                            // The view model decides whether page 3 may be shown. If it may, the
                            // base class dialog for page 3 opens; otherwise the reminder-entry
                            // dialog opens.
                            if (trackerModel.isPageAllowed(3)) {
                                needsPrompt = true;
                            }
                        }
                        if (needsPrompt) {
                            BloodPressureFragment.this.showDialog(3);
                        } else {
                            BloodPressureFragment.this.showDataDialog();
                        }
                    }
                    // Removing the event keeps it from being redelivered the next time this
                    // fragment registers.
                    EventBus.getDefault().removeStickyEvent(event);
                    return Unit.INSTANCE;
                }

                public MessageEventAction(Continuation<? super MessageEventAction> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new MessageEventAction((Continuation) completion);
                }

                @Override
                public final Object invoke(Object o, Object o1) {
                    // Runs the body straight away with Unit. The body has no suspension points, so
                    // it finishes in this one call.
                    return ((MessageEventAction) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
                }
            }
            // The lifecycle scope cancels the coroutine if the fragment is destroyed before it
            // runs, and it runs on the main thread.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessageEventAction(null));
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        final String s = StringDecoder.decode("");
        final EventCategory category = EventCategory.SCREEN;
        final EventAction action = EventAction.VIEW;
        EventLogger.logEvent(category, action, s, null);
        // The VIP and privacy page when the remote settings ask for it
        if (ConfigHelper.getInstance().config.visible) {
            // isAdded guards against adding the same dialog again on a later resume. The catch
            // prints any exception from show, for example one thrown after the state was saved,
            // instead of crashing.
            final InfoDialog infoDialog = this.tipDialog;
            try {
                boolean b = true;
                if (infoDialog.isAdded()) {
                    b = false;
                }
                if (b) {
                    infoDialog.show(this.getChildFragmentManager(), null);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        final HomeViewModel trackerModel = this.viewModel;
        if (trackerModel != null) {
            // Refreshes the view model's step states for blood pressure on every resume, after any
            // tip dialog has been requested.
            trackerModel.updateStepStates(ActionKind.BLOOD_PRESSURE);
        }
    }
    
    @Override
    public final void onDialogDismissed() {
        // Each dismissal reopens the reminder-entry dialog.
        this.showDataDialog();
    }
}
