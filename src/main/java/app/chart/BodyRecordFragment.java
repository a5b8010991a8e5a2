/*
 * Shows a blood-sugar history screen. setupViews registers with EventBus, styles a line chart and
 * a pie chart, sets up three lists, observes the view model's history and pie data, wires click
 * listeners and then asks the view model to load data. Later refreshes come from events: a
 * ToastEvent reloads data for the selected user, and a sticky ActionEvent of kind BLOOD_SUGAR may
 * open a dialog. Saving or cancelling the reminder-edit dialog, through
 * BodyRecordFragment$DialogListener, calls requestPermissionsIfNeeded, which may show a
 * DismissDialogFragment. onDialogDismissed reopens the reminder editor. The EventBus registration
 * in setupViews is paired with unregistration in onDestroy.
 */
package app.chart;

import com.health.app.obvalin.R;
import kotlin.jvm.internal.Reflection;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.health.app.obvalin.view.page.BSRecordScreen;

import java.io.Serializable;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import app.ui.binding.HistoryBaseBinding;
import com.health.app.obvalin.helper.ConfigHelper;
import action.ActionType;
import app.permission.NotificationPermission;
import app.permission.PermissionContract;
import app.health.viewmodel.HomeViewModel;
import app.dialog.AlarmEditDialog;
import app.dialog.DismissDialogFragment;
import app.dialog.InfoDialog;
import events.ActionEvent;
import events.ToastEvent;
import app.model.ListItem;
import app.recycler.EmptyStateAdapter;
import app.recycler.HistoryAdapter;
import app.recycler.SpannableTextAdapter;
import strings.StringDecoder;
import types.ActionKind;
import common.AppContext;
import app.health.viewmodel.BodyScaleModel;
import app.health.viewmodel.NotificationPermissionViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import core.CachedValue;
import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ViewPortHandler;
import app.chart.renderer.IndexAxisValueFormatterBar;
import app.chart.renderer.LineChartRendererCustomized;

public final class BodyRecordFragment extends BaseLoadingFragment<HistoryBaseBinding, BodyScaleModel> {
    /**
     * Holds the single mutable property reference built in the static initializer, named by
     * decoded strings.
     */
    public static final KProperty<Object>[] propertyDelegates;
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the fragment is created; results go to PermissionResultCallback.
     */
    public final ActivityResultLauncher<ActionType> resultLauncher3;
    /**
     * One InfoDialog instance reused on every resume; onResume checks isAdded so this same
     * instance is not shown while already attached.
     */
    public final InfoDialog tipDialog = new InfoDialog();

    public BodyRecordFragment() {
        super(BodyScaleModel.class, R.layout.fragment_history_screen);
        this.resultLauncher3 = registerForActivityResult(new PermissionContract(), new PermissionResultCallback());
    }

    /**
     * Logs a body-category click, then starts BSRecordScreen with a null Serializable extra under
     * a decoded key. requireActivity throws when the fragment is detached; that and any launch
     * failure are caught and only printed, so the tap then does nothing.
     */
    public static void openRecordScreen(BodyRecordFragment fragment) {
        // getClass here only forces a NullPointerException when fragment is null.
        fragment.getClass();
        String eventName = StringDecoder.decode("");
        EventCategory eventCategory = EventCategory.BODY;
        EventAction eventAction = EventAction.CLICK;
        EventLogger.logEvent(eventCategory, eventAction, eventName, null);
        try {
            Intent intent = new Intent(fragment.requireActivity(), BSRecordScreen.class);
            intent.putExtra(StringDecoder.decode(""), (Serializable) null);
            fragment.requireActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static so the dialog listener can call it with its fragment. On API 33 and above, where
     * notification permission is granted at runtime, it first logs one of two events depending on
     * NotificationPermission.isGranted. Then, if the view model exists and
     * NotificationPermissionViewModel reports that permission is needed, it logs a further event
     * and shows a DismissDialogFragment carrying a BodyRecordDismissCallback for this fragment.
     */
    public static final void requestPermissionsIfNeeded(BodyRecordFragment fragment) {
        boolean needsPermission;
        if (Build.VERSION.SDK_INT >= 33) {
            fragment.getClass();
            if (NotificationPermission.isGranted()) {
                String eventName = StringDecoder.decode("");
                EventCategory eventCategory = EventCategory.BODY;
                EventAction eventAction = EventAction.CLICK;
                EventLogger.logEvent(eventCategory, eventAction, eventName, null);
            } else {
                String eventName2 = StringDecoder.decode("");
                EventCategory eventCategory2 = EventCategory.BODY;
                EventAction eventAction2 = EventAction.CLICK;
                EventLogger.logEvent(eventCategory2, eventAction2, eventName2, null);
            }
        }
        BodyScaleModel bodyScaleModel = fragment.viewModel;
        // A null view model is treated as not needing permission, so no dialog is shown.
        if (bodyScaleModel != null) {
            needsPermission = NotificationPermissionViewModel.needsNotificationPermission();
        } else {
            needsPermission = false;
        }
        if (needsPermission) {
            EventLogger.logWithSource(StringDecoder.decode(""), EventCategory.BODY, EventAction.CLICK, EventLabel.DEFAULT);
            BodyRecordDismissCallback bodyRecordDismissCallback = new BodyRecordDismissCallback(fragment);
            DismissDialogFragment dismissDialogFragment = new DismissDialogFragment();
            dismissDialogFragment.callback = bodyRecordDismissCallback;
            // Shown through the child fragment manager, so the dialog belongs to this fragment.
            dismissDialogFragment.show(fragment.getChildFragmentManager(), (String) null);
        }
    }

    @Override
    public final void onDialogDismissed() {
        showPermissionDialog();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setupViews; without it, events would keep reaching this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, an ActionEvent posted before this fragment registered is still delivered when
     * it registers; delivery happens on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ActionEvent actionEvent) {
        // Only BLOOD_SUGAR events are handled; any other kind is ignored and stays sticky.
        if (actionEvent.kind == ActionKind.BLOOD_SUGAR) {
            // Coroutine body: offers the reminder flow once, then drops the sticky event
            @DebugMetadata(c = "com.health.app.obvalin.view.fragment.BSFrag$onMessageEvent$1", f = "BSFrag.kt", l = {}, m = "invokeSuspend")
            final class StickyEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Object invokeSuspend(Object result) {
                    // Rethrows when the coroutine was resumed with a failure.
                    ResultKt.throwOnFailure(result);
                    CachedValue promptShown = CachedValue.create(AppContext.AppContextHolder,
                            StringDecoder.decode(""), Boolean.FALSE);
                    if (!((Boolean) promptShown.get()).booleanValue() && actionEvent.enabled) {
                        HomeViewModel reminderViewModel = BodyRecordFragment.this.viewModel;
                        // A null view model counts as not allowed, which falls back to
                        // showPermissionDialog.
                        boolean hasReminders = reminderViewModel != null && reminderViewModel.isPageAllowed(3);
                        if (hasReminders) {
                            BodyRecordFragment.this.showDialog(3);
                        } else {
                            BodyRecordFragment.this.showPermissionDialog();
                        }
                    }
                    // Removed whether or not a dialog was shown, so the same event is not
                    // delivered again on a later registration.
                    EventBus.getDefault().removeStickyEvent(actionEvent);
                    return Unit.INSTANCE;
                }

                public StickyEventJob(Continuation<? super StickyEventJob> completion) {
                    // Arity 2 matches Function2, which takes a scope and a continuation.
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    // Builds a fresh job for each start; the value argument is not used.
                    return (Continuation<Unit>) (Continuation) new StickyEventJob((Continuation) completion);
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    // Runs the body at once with Unit as the resume value; nothing in it suspends,
                    // so it completes in this one call.
                    return ((StickyEventJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            // Launched on the fragment's lifecycle scope, so it is cancelled if the fragment is
            // destroyed before it runs.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StickyEventJob(null));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        String eventName = StringDecoder.decode("");
        EventCategory eventCategory = EventCategory.BODY;
        EventAction eventAction = EventAction.CLICK;
        EventLogger.logEvent(eventCategory, eventAction, eventName, null);
        // The VIP and privacy page when the remote settings ask for it
        if (ConfigHelper.getInstance().config.visible) {
            InfoDialog tipDialogFragment = this.tipDialog;
            try {
                // Nulling the reference when the dialog is already added skips show, because
                // adding the same fragment instance twice fails.
                if (tipDialogFragment.isAdded()) {
                    tipDialogFragment = null;
                }
                if (tipDialogFragment != null) {
                    tipDialogFragment.show(getChildFragmentManager(), (String) null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BodyScaleModel bodyScaleModel = this.viewModel;
        if (bodyScaleModel != null) {
            // Recomputes the BLOOD_SUGAR step state each time the screen comes back to the
            // foreground.
            bodyScaleModel.updateStepStates(ActionKind.BLOOD_SUGAR);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ToastEvent toastEvent) {
        BodyScaleModel bodyScaleModel = this.viewModel;
        if (bodyScaleModel != null) {
            // Reloads for the user id held by the view model's delegate, read as a Number and
            // narrowed to long.
            bodyScaleModel.updateData(((Number) bodyScaleModel.selectedUserId$delegate.get()).longValue());
        }
    }

    @Override
    public final void setupViews() {
        // Registering here means a pending sticky ActionEvent is delivered during view setup, and
        // its handler then reads this.viewModel.
        EventBus.getDefault().register(this);
        HistoryBaseBinding historyBaseBinding = this.binding;
        if (historyBaseBinding != null) {
            LineChart lineChart = historyBaseBinding.lineChart;
            if (lineChart != null) {
                ChartAnimator animator = lineChart.getAnimator();
                ViewPortHandler viewPortHandler = lineChart.getViewPortHandler();
                // The custom renderer is built from the chart's own animator and viewport handler
                // and replaces the default line renderer.
                lineChart.setRenderer(new LineChartRendererCustomized(lineChart, animator, viewPortHandler));
                lineChart.getDescription().setEnabled(false);
                lineChart.setNoDataText("");
                lineChart.setDragEnabled(true);
                lineChart.setTouchEnabled(true);
                // Dragging is on and scaling is off, so the user can pan along the points but
                // cannot zoom.
                lineChart.setScaleEnabled(false);
                lineChart.getLegend().setEnabled(false);
                XAxis xAxis = lineChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                AppContext.AppContextHolder.getClass();
                xAxis.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.split_line));
                BodyScaleModel bodyScaleModel = this.viewModel;
                // X labels come from the view model's dataSource; with no view model the formatter
                // receives null.
                xAxis.setValueFormatter(new IndexAxisValueFormatterBar(bodyScaleModel != null ? bodyScaleModel.dataSource : null, 0));
                xAxis.setGridColor(ContextCompat.getColor(AppContext.getContext(), R.color.chart_grid_line));
                xAxis.setDrawGridLines(true);
                xAxis.setDrawAxisLine(false);
                // Dashes 10 long with gaps of 10, starting at phase 0.
                xAxis.enableGridDashedLine(10f, 10f, 0f);
                YAxis axisLeft = lineChart.getAxisLeft();
                axisLeft.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.split_line));
                // Forces exactly 5 evenly spaced labels from the axis minimum to its maximum.
                axisLeft.setLabelCount(5, true);
                axisLeft.setDrawGridLines(false);
                axisLeft.setDrawAxisLine(false);
                lineChart.getAxisRight().setEnabled(false);
                lineChart.setOnChartValueSelectedListener(new ChartLaunchObserver(this));
            }
        }
        BodyScaleModel bodyScaleModel2 = this.viewModel;
        if (bodyScaleModel2 != null) {
            LiveData liveData2 = bodyScaleModel2.history;
            if (liveData2 != null) {
                LineDataObserver lineDataObserver = new LineDataObserver(this);
                // Observing with the view lifecycle owner removes the observer when the view is
                // destroyed, even if the fragment itself survives.
                liveData2.observe(getViewLifecycleOwner(), lineDataObserver::invoke);
            }
        }
        HistoryBaseBinding historyBaseBinding2 = this.binding;
        if (historyBaseBinding2 != null) {
            PieChart pieChart = historyBaseBinding2.pieChart;
            if (pieChart != null) {
                // Clearing first drops any data drawn earlier before the chart is restyled.
                pieChart.clear();
                pieChart.setCenterTextSize(10.0f);
                AppContext.AppContextHolder.getClass();
                pieChart.setCenterTextColor(AppContext.getColor(R.color.chart_center_text));
                pieChart.getDescription().setEnabled(false);
                pieChart.setTouchEnabled(false);
                pieChart.getLegend().setEnabled(false);
                pieChart.setDrawHoleEnabled(true);
                pieChart.setHoleRadius(60.0f);
                pieChart.setHoleColor(AppContext.getColor(R.color.chart_pie_hole));
                // With the hole at 60% and the transparent circle at 70% of the radius, a 10% band
                // around the hole is drawn fully opaque (alpha 255).
                pieChart.setTransparentCircleRadius(70.0f);
                pieChart.setTransparentCircleColor(AppContext.getColor(R.color.chart_pie_ring));
                pieChart.setTransparentCircleAlpha(255);
                pieChart.setDrawEntryLabels(false);
                pieChart.setDrawRoundedSlices(true);
            }
        }
        BodyScaleModel bodyScaleModel3 = this.viewModel;
        if (bodyScaleModel3 != null) {
            LiveData liveData = bodyScaleModel3.pieChartData;
            RawPieChartUpdater rawPieChartUpdater = new RawPieChartUpdater(this, bodyScaleModel3);
            // Pie data is observed with the view lifecycle owner, like the history data.
            liveData.observe(getViewLifecycleOwner(), rawPieChartUpdater::invoke);
        }
        HistoryBaseBinding historyBaseBinding3 = this.binding;
        if (historyBaseBinding3 != null) {
            // The int argument chooses which action each shared listener class runs; each of the
            // two listener classes serves three views with indices 0 to 2.
            historyBaseBinding3.headerAction.setOnClickListener(new BodyRecordClickListener(this, 0));
            RecyclerView recyclerView = historyBaseBinding3.trendList;
            recyclerView.getContext();
            // Horizontal, non-reversed strip of trend items.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(new SpannableTextAdapter());
            RecyclerView recyclerView2 = historyBaseBinding3.recordList;
            recyclerView2.getContext();
            // Two-column grid for the record list.
            recyclerView2.setLayoutManager(new GridLayoutManager(recyclerView2.getContext(), 2));
            recyclerView2.setAdapter(new EmptyStateAdapter());
            RecyclerView recyclerView3 = historyBaseBinding3.summaryList;
            recyclerView3.getContext();
            recyclerView3.setLayoutManager(new LinearLayoutManager(recyclerView3.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView3.setAdapter(new HistoryAdapter(this.viewModel));
            historyBaseBinding3.detailsView.setOnClickListener(new BodyRecordActionClickListener(this, 0));
            historyBaseBinding3.unitText.setOnClickListener(new BodyRecordClickListener(this, 1));
            historyBaseBinding3.headerTitle.setOnClickListener(new BodyRecordActionClickListener(this, 1));
            historyBaseBinding3.firstSectionView.setOnClickListener(new BodyRecordClickListener(this, 2));
            historyBaseBinding3.secondSectionView.setOnClickListener(new BodyRecordActionClickListener(this, 2));
        }
        BodyScaleModel bodyScaleModel4 = this.viewModel;
        if (bodyScaleModel4 != null) {
            // Initial load: history for the selected user, then a BLOOD_SUGAR refresh with its
            // flag set to false.
            bodyScaleModel4.updateData(((Number) bodyScaleModel4.selectedUserId$delegate.get()).longValue());
            bodyScaleModel4.refreshForType(ActionKind.BLOOD_SUGAR, false);
        }
    }

    public final void showPermissionDialog() {
        // A new blood-sugar reminder item with fixed preset values, enabled, is passed to the
        // dialog factory.
        ListItem listItem = new ListItem(6, 25, true, ActionKind.BLOOD_SUGAR.value, 25);
        AlarmEditDialog.Factory factory = AlarmEditDialog.factory;
        String title = StringDecoder.decode("");
        factory.getClass();
        AlarmEditDialog create = AlarmEditDialog.Factory.newInstance(title, listItem);
        // The listener holds both the dialog and this fragment, so confirm can dismiss the dialog
        // and then run the permission check.
        create.listener = new BodyRecordFragment$DialogListener(create, this);
        try {
            // Skips show when this instance is already attached; other show failures are printed
            // and ignored.
            if (!create.isAdded()) {
                create.show(getChildFragmentManager(), (String) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        // Fills the one-element property array with a mutable property reference named by decoded
        // strings, passed through Reflection.mutableProperty1.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl propertyReference = new MutablePropertyReference1Impl(BodyRecordFragment.class, StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        Reflection.mutableProperty1(propertyReference);
        properties[0] = propertyReference;
        propertyDelegates = properties;
    }
}
