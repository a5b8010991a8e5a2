/*
 * Shows heart-rate history: a bar chart fed by the view model's chartEntries LiveData, a vertical
 * list, and a two-page pager with tabs, plus six click targets. setupViews registers the fragment
 * with EventBus, and onDestroy unregisters it. In between, sticky HEART_RATE ActionEvents reload
 * the data and launch a coroutine that may offer a reminder prompt. The permission dialog's
 * dismissal and that coroutine's fallback both lead to showSettingsDialog, which opens an alarm
 * editor. onResume may show the tip dialog and always updates step states for heart rate.
 */
package app.chart;

import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import app.dialog.AlarmEditDialog;
import app.dialog.DismissDialogFragment;
import app.dialog.InfoDialog;
import app.health.viewmodel.HeartTrackerModel;
import app.health.viewmodel.HomeViewModel;
import app.health.viewmodel.NotificationPermissionViewModel;
import app.model.ListItem;
import app.recycler.FragmentPagerAdapter;
import app.recycler.HeartListAdapter;
import app.ui.binding.ChartPageBinding;
import action.ActionType;
import com.health.app.obvalin.R;
import app.chart.renderer.BarChartRendererSwitchable;
import app.chart.renderer.ChartLabels;
import app.chart.renderer.IndexAxisValueFormatterBar;
import app.permission.NotificationPermission;
import app.permission.PermissionContract;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import common.AppContext;
import events.ActionEvent;
import com.health.app.obvalin.helper.ConfigHelper;
import strings.StringDecoder;
import types.ActionKind;

import org.greenrobot.eventbus.ThreadMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import core.CachedValue;

public final class HeartTrackerFrag extends BaseLoadingFragment<ChartPageBinding, HeartTrackerModel> {
    /**
     * Holds the single mutable property reference built once in the static block and registered
     * through Reflection.
     */
    public static final KProperty<Object>[] propertyDelegates;
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to run
     * before the fragment is created; PermissionResultCallback receives the PermissionContract
     * result.
     */
    public final ActivityResultLauncher<ActionType> pickerLauncher;
    /**
     * A single dialog instance is reused on every resume, so the isAdded check in onResume is what
     * keeps it from being shown twice.
     */
    public final InfoDialog tipDialog = new InfoDialog();

    static {
        MutablePropertyReference1Impl _boundReference = new MutablePropertyReference1Impl(HeartTrackerFrag.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        Reflection.mutableProperty1(_boundReference);
        propertyDelegates = new KProperty[]{_boundReference};
    }

    public HeartTrackerFrag() {
        super(HeartTrackerModel.class, R.layout.fragment_measure_history);
        this.pickerLauncher = registerForActivityResult(new PermissionContract(), new PermissionResultCallback());
    }

    /**
     * Static, so it takes the fragment explicitly. On API 33 and above it logs one of two events
     * depending on the current notification permission. It then shows a DismissDialogFragment only
     * when a view model exists and the permission is still needed.
     */
    public static final void checkPermissions(HeartTrackerFrag fragment) {
        // API 33 is Android 13, where posting notifications became a runtime permission.
        if (Build.VERSION.SDK_INT >= 33) {
            EventCategory eventCategory = EventCategory.HEALTH;
            if (NotificationPermission.isGranted()) {
                EventLogger.logEvent(eventCategory, EventAction.VIEW, StringDecoder.decode(""), null);
            } else {
                EventLogger.logEvent(eventCategory, EventAction.VIEW, StringDecoder.decode(""), null);
            }
        }
        // Below API 33 the logging is skipped, but this check still runs.
        if (fragment.viewModel != null && NotificationPermissionViewModel.needsNotificationPermission()) {
            EventLogger.logEventFrom(StringDecoder.decode(""), EventCategory.HEALTH, EventAction.VIEW, EventLabel.DEFAULT);
            BodyMeasureDismissCallback bodyMeasureDismissCallback = new BodyMeasureDismissCallback(fragment);
            DismissDialogFragment dismissDialogFragment = new DismissDialogFragment();
            // BodyMeasureDismissCallback receives the dismissal, and onDialogDismissed at the end
            // of this class also opens the settings dialog.
            dismissDialogFragment.callback = bodyMeasureDismissCallback;
            dismissDialogFragment.show(fragment.getChildFragmentManager(), (String) null);
        }
    }

    public final void showSettingsDialog() {
        // Builds a default heart-rate alarm item from ActionKind.HEART_RATE.value; the other
        // arguments are fixed constants.
        ListItem listItem = new ListItem(6, 25, true, ActionKind.HEART_RATE.value, 25);
        AlarmEditDialog.Factory factory = AlarmEditDialog.factory;
        String str = StringDecoder.decode("");
        // getClass only forces a NullPointerException if the factory is null, and the dialog
        // itself comes from the static newInstance.
        factory.getClass();
        AlarmEditDialog newInstance = AlarmEditDialog.Factory.newInstance(str, listItem);
        newInstance.listener = new HeartAlarmCallback(newInstance, this);
        try {
            // The isAdded guard avoids showing the same dialog twice. Failures from show, such as
            // IllegalStateException after the state is saved, are printed and swallowed.
            if (!newInstance.isAdded()) {
                newInstance.show(getChildFragmentManager(), (String) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setupViews() {
        // Because onMessageEvent is sticky, registering here delivers any pending sticky
        // ActionEvent at once.
        EventBus.getDefault().register(this);
        ChartPageBinding chartPageBinding = this.binding;
        if (chartPageBinding != null) {
            BarChart barChart = chartPageBinding.chart;
            if (barChart != null) {
                // The custom renderer is installed before the other chart settings, using the
                // chart's own animator and viewport handler.
                barChart.setRenderer(new BarChartRendererSwitchable(barChart, barChart.getAnimator(), barChart.getViewPortHandler()));
                barChart.getDescription().setEnabled(false);
                barChart.setDragEnabled(true);
                // An empty no-data text leaves the chart blank until entries arrive.
                barChart.setNoDataText("");
                barChart.setDrawGridBackground(false);
                barChart.setTouchEnabled(true);
                barChart.setScaleEnabled(false);
                barChart.getLegend().setEnabled(false);
                XAxis xAxis = barChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextColor(AppContext.getColor(R.color.chart_label_text));
                // the view model supplies the labels of the x axis
                xAxis.setValueFormatter(new IndexAxisValueFormatterBar(this.viewModel, 1));
                xAxis.setDrawGridLines(false);
                xAxis.setDrawAxisLine(false);
                // Sets at most six x labels without forcing them, so the chart may place fewer.
                xAxis.setLabelCount(6, false);
                YAxis axisLeft = barChart.getAxisLeft();
                axisLeft.setTextColor(AppContext.getColor(R.color.chart_axis_text));
                // Forces exactly five y labels, so the dashed grid lines are evenly spaced from
                // the zero minimum set below.
                axisLeft.setLabelCount(5, true);
                axisLeft.setDrawGridLines(true);
                // Dashes are 10 px long with 10 px gaps and zero phase.
                axisLeft.enableGridDashedLine(10f, 10f, 0f);
                axisLeft.setDrawAxisLine(false);
                axisLeft.setAxisMinimum(0f);
                barChart.getAxisRight().setEnabled(false);
                barChart.setOnChartValueSelectedListener(new DataLoadListener(this));
            }
        }
        HeartTrackerModel heartTrackerModel = this.viewModel;
        if (heartTrackerModel != null) {
            LiveData liveData = heartTrackerModel.chartEntries;
            if (liveData != null) {
                // Observing with the view lifecycle owner stops updates once the view is
                // destroyed, while ChartDataConsumer pushes each new entry list into the chart.
                liveData.observe(getViewLifecycleOwner(), new ChartDataConsumer(this)::invoke);
            }
        }
        chartPageBinding = this.binding;
        if (chartPageBinding != null) {
            RecyclerView recyclerView = chartPageBinding.recyclerList;
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(new HeartListAdapter(this.viewModel));
            // The three MeasureClickListener and three MeasureDetailsClickListener instances take
            // codes 0 to 2, and the code alone decides which action each view triggers.
            chartPageBinding.trendText.setOnClickListener(new MeasureClickListener(this, 0));
            chartPageBinding.summaryText.setOnClickListener(new MeasureDetailsClickListener(this, 0));
            chartPageBinding.innerBinding.setOnClickListener(new MeasureClickListener(this, 1));
            chartPageBinding.statusText.setOnClickListener(new MeasureDetailsClickListener(this, 1));
            chartPageBinding.emptyLayout.setOnClickListener(new MeasureClickListener(this, 2));
            chartPageBinding.dotsLayout.setOnClickListener(new MeasureDetailsClickListener(this, 2));
            ViewPager2 viewPager2 = chartPageBinding.pager;
            // A limit of 2 keeps both pager pages alive while the other is shown.
            viewPager2.setOffscreenPageLimit(2);
            ArrayList arrayList = new ArrayList();
            arrayList.add(new HeartRatePieFragment());
            arrayList.add(new ChartPageFragment());
            viewPager2.setAdapter(new FragmentPagerAdapter(this, arrayList));
            // The tab titles follow the list order: position 0 is the pie distribution page, and
            // every other position is labelled as records.
            new TabLayoutMediator(chartPageBinding.tabLayout, chartPageBinding.pager, (tab, position) -> tab.setText(position == 0 ? R.string.hr_tab_distribution : R.string.hr_tab_records)).attach();
        }
        HeartTrackerModel heartTrackerModel2 = this.viewModel;
        if (heartTrackerModel2 != null) {
            // The first load uses the current selectedPosition, and the cast requires that value
            // to be a Number.
            heartTrackerModel2.updateData(((Number) heartTrackerModel2.selectedPosition.get()).intValue());
            heartTrackerModel2.refreshForType(ActionKind.HEART_RATE, false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setupViews, so no events arrive after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and also receives an event posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ActionEvent event) {
        // Events of other kinds are ignored and stay sticky for other subscribers.
        if (event.kind == ActionKind.HEART_RATE) {
            HeartTrackerModel heartTrackerModel = this.viewModel;
            if (heartTrackerModel != null) {
                heartTrackerModel.updateData(((Number) heartTrackerModel.selectedPosition.get()).intValue());
            }
            // Offers the reminder setup once the preference has not been set yet and the event asks for it
            final class MessageHandler extends SuspendLambda implements Function2<Object, Object, Object> {
                MessageHandler(Continuation<? super MessageHandler> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    // Rethrows if the coroutine was resumed with a failure.
                    ResultKt.throwOnFailure(result);
                    HeartTrackerModel model = HeartTrackerFrag.this.viewModel;
                    boolean shouldPrompt = false;
                    if (model != null) {
                        // The preference defaults to false when unset, so a first run can prompt
                        // if the event is enabled.
                        CachedValue shownPref = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), Boolean.FALSE);
                        shouldPrompt = !((Boolean) shownPref.get()).booleanValue() && event.enabled;
                    }
                    if (shouldPrompt) {
                        HomeViewModel homeViewModel = HeartTrackerFrag.this.viewModel;
                        // Shows page 3 when the view model allows it, and otherwise falls back to
                        // the alarm settings dialog.
                        if (homeViewModel != null && homeViewModel.isPageAllowed(3)) {
                            HeartTrackerFrag.this.showDialog(3);
                        } else {
                            HeartTrackerFrag.this.showSettingsDialog();
                        }
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    // The incoming value is ignored, and each call builds a fresh handler bound to
                    // the same fragment.
                    return (Continuation<Unit>) (Continuation) new MessageHandler((Continuation) completion);
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    // Runs the body at once; it has no suspension points, so it finishes in a
                    // single step.
                    return ((MessageHandler) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            // The coroutine is tied to the fragment's lifecycle scope and is cancelled when that
            // lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessageHandler(null));
            // Removing the event stops the next registration from reloading and prompting again.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The VIP and privacy page when the remote settings ask for it
        if (ConfigHelper.getInstance().config.visible) {
            InfoDialog newInstance = this.tipDialog;
            try {
                if (!newInstance.isAdded()) {
                    newInstance.show(getChildFragmentManager(), (String) null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HomeViewModel homeViewModel = this.viewModel;
        if (homeViewModel != null) {
            // Step states for heart rate are refreshed on every resume, whether or not the tip
            // dialog was shown.
            homeViewModel.updateStepStates(ActionKind.HEART_RATE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDialogDismissed() {
        // A dismissed dialog leads straight to the alarm settings dialog.
        showSettingsDialog();
    }
}
