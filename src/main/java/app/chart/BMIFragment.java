/*
 * Drives a BMI report screen: it sets up a bar chart and a ring-style pie chart, binds two lists,
 * and redraws each of them from view-model LiveData tied to the view lifecycle. A record picked in
 * the model opens the record screen through an activity-result launcher. A record handed back by
 * that screen, or carried in the activity's launch intent, is shown in a detail dialog. Sticky BMI
 * action events arrive over EventBus between the registration in setupViews and the unregistration
 * in onDestroy; each one either opens a page dialog or a reminder-value picker. Confirming a new
 * value in the picker stores a reminder and then may offer the notification-permission dialog.
 */
package app.chart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.health.app.obvalin.R;
import com.health.app.obvalin.view.page.BMIRecordScreen;

import java.io.Serializable;
import java.util.List;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import analytics.EventLabel;
import app.prompt.PromptScheduler;
import action.ActionType;
import app.permission.NotificationPermission;
import app.model.BodyProfile;
import app.dialog.DismissDialogFragment;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.ResultKt;
import common.AppContext;
import util.ChartUtils;
import app.dialog.AlarmEditDialog;
import app.dialog.PromptDialog;
import app.dialog.RecordDetailDialog;
import events.ActionEvent;
import app.health.viewmodel.BPNoteModel;
import app.health.viewmodel.HomeViewModel;
import app.health.viewmodel.NotificationPermissionViewModel;
import app.health.viewmodel.BmiInitializer;
import app.model.ListItem;
import app.permission.PermissionContract;
import app.recycler.EmptyStateAdapter;
import app.recycler.HeaderAdapter;
import strings.StringDecoder;
import types.ActionKind;
import app.ui.binding.ReportBinding;

import org.greenrobot.eventbus.ThreadMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwnerKt;
import core.CachedValue;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import app.chart.renderer.ChartLabels;
import app.chart.renderer.BarChartRendererSwitchable;
import app.chart.renderer.IndexAxisValueFormatterBar;
import app.chart.renderer.ChartMarkerView;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.utils.ViewPortHandler;
import sync.UserDataSyncManager;

public final class BMIFragment
  extends BaseLoadingFragment<ReportBinding, BPNoteModel>
{
  /**
   * Holds the single mutable property reference built in the static initializer.
   */
  public static final KProperty<Object>[] delegates;
  public final long delayMillis = 3000L;
  /**
   * Registered while the fragment is being constructed, because AndroidX requires
   * registerForActivityResult to run before the fragment is created.
   */
  public final ActivityResultLauncher<ActionType> permissionLauncher = registerForActivityResult(new PermissionContract(), new PermissionResultCallback());
  /**
   * Used as the Message.what value that the main-thread handler reacts to; messages with any other
   * code are ignored.
   */
  public final int requestCode = 291;
  public final ActivityResultLauncher<Intent> screenLauncher;
  public final Handler handler3;
  
  static
  {
    KProperty[] refs = new KProperty[1];
    // Both name arguments come from StringDecoder and are left as they are; the trailing 0 is the
    // flags value passed to the reference.
    refs[0] = new MutablePropertyReference1Impl(BMIFragment.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
    delegates = refs;
  }
  
  public BMIFragment()
  {
    super(BPNoteModel.class, R.layout.fragment_bmi);
    // Registered in the constructor for the same lifecycle reason as permissionLauncher; the
    // lambda runs when BMIRecordScreen finishes.
    this.screenLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
      // the record screen hands back the record it saved
      if (result.getResultCode() == android.app.Activity.RESULT_OK) {
        // Only RESULT_OK results are read, so a cancelled screen changes nothing; null data is
        // handled inside loadRecordFromIntent.
        loadRecordFromIntent(result.getData());
      }
    });
    // A selected bar shows its marker for a while
    this.handler3 = new Handler(Looper.getMainLooper(), msg -> {
      // The binding check keeps a message that arrives after the view is gone from touching a
      // released chart.
      if (msg.what == this.requestCode && this.binding != null) {
        // Passing null clears the current bar highlight, and false keeps the chart's
        // value-selected listener from firing again for this change.
        this.binding.barChart.highlightValue(null, false);
      }
      // Returning true marks every message as handled, including ones with another what value.
      return true;
    });
  }
  
  // Offers the notification permission dialog when it is still needed.
  public static final void checkAndShowDialog(BMIFragment paramBMIFragment)
  {
    // Android 13 (API 33) made notification permission a runtime grant, so only there is the grant
    // state logged, as one of two events; older versions skip the logging entirely.
    if (Build.VERSION.SDK_INT >= 33)
    {
      if (NotificationPermission.isGranted())
      {
        EventLogger.logEvent(EventCategory.GENERAL, EventAction.DEFAULT, StringDecoder.decode(""), null);
      }
      else
      {
        EventLogger.logEvent(EventCategory.GENERAL, EventAction.DEFAULT, StringDecoder.decode(""), null);
      }
    }
    // This test is independent of the SDK branch above: the dialog appears whenever a view model
    // exists and the permission view model reports that the permission is still needed.
    if ((paramBMIFragment.viewModel != null) && (NotificationPermissionViewModel.needsNotificationPermission()))
    {
      EventLogger.logSourceEvent(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.DEFAULT, EventLabel.PAGE);
      BmiDialogDismissListener callback = new BmiDialogDismissListener(paramBMIFragment);
      DismissDialogFragment permissionDialog = new DismissDialogFragment();
      permissionDialog.callback = callback;
      // Hosted by the child fragment manager, so the dialog belongs to this fragment rather than
      // to the activity.
      permissionDialog.show(paramBMIFragment.getChildFragmentManager(), null);
    }
  }
  
  /**
   * Does nothing when the intent is null, lacks the extra, or carries anything other than a
   * BodyProfile. It runs both from setupViews with the activity's launch intent and from
   * screenLauncher with a returned result.
   */
  public final void loadRecordFromIntent(Intent paramIntent)
  {
    if (paramIntent != null)
    {
      Serializable serializableExtra = paramIntent.getSerializableExtra(StringDecoder.decode(""));
      if (serializableExtra instanceof BodyProfile) {
        // Any exception thrown while building or showing the dialog, for example from
        // fragment-manager state, is printed and swallowed, so the screen keeps running without
        // the dialog.
        try
        {
          BodyProfile record = (BodyProfile)serializableExtra;
          RecordDetailDialog detailDialog = new RecordDetailDialog();
          Bundle bundle = new Bundle();
          // The record is packed back into the dialog's arguments so that the dialog can rebuild
          // it from its own Bundle.
          bundle.putSerializable(StringDecoder.decode(""), record);
          detailDialog.setArguments(bundle);
          if (detailDialog.isAdded()) {
            detailDialog = null;
          }
          if (detailDialog != null) {
            detailDialog.show(getChildFragmentManager(), null);
          }
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
    }
  }
  
  /**
   * Does nothing while the fragment is detached and getActivity() returns null.
   */
  public final void openRecordScreen(BodyProfile paramBodyHeight)
  {
    FragmentActivity activity = getActivity();
    if (activity != null)
    {
      Intent intent = new Intent(activity, BMIRecordScreen.class);
      // putExtra returns the same Intent, so the null-result test never holds and the event is
      // logged only when no record is given. The screen is launched either way.
      if ((paramBodyHeight == null) || (intent.putExtra(StringDecoder.decode(""), paramBodyHeight) == null))
      {
        EventLogger.logEvent(EventCategory.GENERAL, EventAction.DEFAULT, StringDecoder.decode(""), null);
      }
      // The screen's result comes back through the screenLauncher callback set up in the
      // constructor.
      this.screenLauncher.launch(intent);
    }
  }
  
  public final void showInputDialog()
  {
    // The picker is seeded with fixed values and tagged with the BMI action kind; PickerListener
    // later reads the kind back from the confirmed item.
    ListItem item = new ListItem(6, 25, true, ActionKind.BMI.value, 25);
    AlarmEditDialog localAlarmEditDialog = AlarmEditDialog.Factory.newInstance(StringDecoder.decode(""), item);
    localAlarmEditDialog.listener = new PickerListener(localAlarmEditDialog, this);
    try
    {
      // The isAdded check keeps a second show call from re-adding a dialog that is already
      // attached.
      if (!localAlarmEditDialog.isAdded()) {
        localAlarmEditDialog.show(getChildFragmentManager(), null);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  @Override
  public final void setupViews()
  {
    // Because onMessageEvent is a sticky subscriber, registering here delivers any pending sticky
    // ActionEvent right away, on the main thread.
    EventBus.getDefault().register(this);
    Activity activity = getActivity();
    Chart barChartView = null;
    // The launch intent is checked before the charts are configured, so a record passed in by the
    // activity opens its detail dialog at once.
    loadRecordFromIntent(activity != null ? activity.getIntent() : null);
    ReportBinding chartBinding = this.binding;
    if (chartBinding != null)
    {
      BarChart chart = chartBinding.barChart;
      if (chart != null)
      {
        ChartAnimator animator = chart.getAnimator();
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        // The default renderer is replaced before any axis setup, so every later draw goes through
        // BarChartRendererSwitchable.
        chart.setRenderer(new BarChartRendererSwitchable(chart, animator, viewPortHandler));
        chart.getDescription().setEnabled(false);
        chart.setDragEnabled(true);
        chart.setNoDataText("");
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        chart.setScaleEnabled(false);
        chart.getLegend().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(AppContext.getColor(R.color.split_line));
        xAxis.setValueFormatter(new IndexAxisValueFormatterBar(this.viewModel, 1));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Asks for about six x-axis labels without forcing them; the chart may pick fewer to keep
        // spacing even.
        xAxis.setLabelCount(6, false);
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setTextColor(AppContext.getColor(R.color.split_line));
        // Forces exactly five evenly spaced y-axis labels, so the dashed grid lines (10 px dash,
        // 10 px gap) always split the range into four bands.
        axisLeft.setLabelCount(5, true);
        axisLeft.setDrawGridLines(true);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisLeft.setDrawAxisLine(false);
        // Pinning the minimum to zero keeps bar heights proportional to their values.
        axisLeft.setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);
        chart.setOnChartValueSelectedListener(new DelayedRefreshListener(this));
        // barChartView stays null unless both the binding and the chart exist, which in turn
        // decides whether a marker is attached below.
        barChartView = chart;
      }
    }
    if (barChartView != null)
    {
      Context context = AppContext.getContext();
      MarkerView marker = new ChartMarkerView(context, this.viewModel);
      // setChartView lets the marker read the chart's bounds, so it can place itself inside the
      // visible area.
      marker.setChartView(barChartView);
      barChartView.setMarker(marker);
    }
    BPNoteModel entriesModel = this.viewModel;
    if (entriesModel != null)
    {
      LiveData chartEntriesLive = entriesModel.chartEntriesLive;
      if (chartEntriesLive != null)
      {
        BaseRecordBinding entriesObserver = new BaseRecordBinding(this);
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so a rebuilt view does not stack duplicate observers.
        chartEntriesLive.observe(getViewLifecycleOwner(), entriesObserver::invoke);
      }
    }
    ReportBinding pieBinding = this.binding;
    if (pieBinding != null)
    {
      PieChart chart = pieBinding.pieChart;
      if (chart != null)
      {
        // Clearing first drops any data left from an earlier view before the styling is applied.
        chart.clear();
        chart.setCenterTextSize(10.0F);
        chart.setCenterTextColor(AppContext.getColor(R.color.font_gray));
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setDrawHoleEnabled(true);
        // A 60% hole inside a 70% transparent circle, drawn with colorPrimary5 at full alpha 255,
        // leaves an opaque ring between 60% and 70% of the radius around the slices.
        chart.setHoleRadius(60.0F);
        chart.setHoleColor(AppContext.getColor(R.color.transparent));
        chart.setTransparentCircleRadius(70.0F);
        chart.setTransparentCircleColor(AppContext.getColor(R.color.colorPrimary5));
        chart.setTransparentCircleAlpha(255);
        chart.setDrawEntryLabels(false);
        chart.setDrawRoundedSlices(true);
      }
    }
    BPNoteModel pieModel = this.viewModel;
    if (pieModel != null)
    {
      // Unlike chartEntriesLive, this field is observed without a null check.
      LiveData pieEntriesLive = pieModel.pieChartData;
      HostPieChartUpdater pieUpdater = new HostPieChartUpdater(this, pieModel);
      pieEntriesLive.observe(getViewLifecycleOwner(), pieUpdater::invoke);
    }
    ReportBinding viewsBinding = this.binding;
    if (viewsBinding != null)
    {
      viewsBinding.iconView.setOnClickListener(new NavClickListener(this, 0));
      viewsBinding.iconRight.setOnClickListener(new BmiActionClickListener(this, 0));
      viewsBinding.emptyText.setOnClickListener(new NavClickListener(this, 1));
      RecyclerView listView = viewsBinding.listView;
      listView.getContext();
      // Horizontal, non-reversed row fed by HeaderAdapter from the view model.
      listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), RecyclerView.HORIZONTAL, false));
      listView.setAdapter(new HeaderAdapter(this.viewModel));
      RecyclerView historyList = viewsBinding.historyList;
      historyList.getContext();
      // Two-column grid; for example, five items fill three rows, with the last row half empty.
      historyList.setLayoutManager(new GridLayoutManager(historyList.getContext(), 2));
      historyList.setAdapter(new EmptyStateAdapter());
      viewsBinding.frame.setOnClickListener(new BmiActionClickListener(this, 1));
      viewsBinding.summaryLayout.setOnClickListener(new NavClickListener(this, 2));
    }
    BPNoteModel recordsModel = this.viewModel;
    if (recordsModel != null)
    {
      LiveData bpRecords = recordsModel.bpRecords;
      ListObserver listObserver = new ListObserver(recordsModel);
      // Each emitted list starts BmiInitializer in the view model's scope, so that work survives
      // view recreation and is cancelled only when the model is cleared.
      bpRecords.observe(getViewLifecycleOwner(), listObserver::invoke);
      LiveData selectedRecordLive = recordsModel.selectedRecordLive;
      final class SelectedRecordObserver
        extends Lambda<Object>
        implements Function1<Object, Object>
      {
        SelectedRecordObserver()
        {
          super(1);
        }
        
        @Override
        public final Object invoke(Object paramObject)
        {
          BodyProfile record = (BodyProfile)paramObject;
          // Each emitted value opens the record screen; a null value still launches it, after
          // openRecordScreen logs its event.
          BMIFragment.this.openRecordScreen(record);
          return Unit.INSTANCE;
        }
      }
      SelectedRecordObserver selectedObserver = new SelectedRecordObserver();
      selectedRecordLive.observe(getViewLifecycleOwner(), selectedObserver::invoke);
      // Runs after every observer above is attached, so the first BMI data loaded here reaches the
      // charts and lists.
      recordsModel.refreshForType(ActionKind.BMI, false);
    }
  }
  
  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    // Balances the register call in setupViews, so the bus stops holding a reference to a
    // destroyed fragment.
    EventBus.getDefault().unregister(this);
  }
  
  @Subscribe(sticky=true, threadMode=ThreadMode.MAIN)
  public final void onMessageEvent(ActionEvent event)
  {
    // Events of any other kind are ignored and are not removed from the sticky store.
    if (event.kind == ActionKind.BMI)
    {
      @DebugMetadata(c = "com.health.app.obvalin.view.fragment.BMIFragment$onMessageEvent$1", f = "BMIFragment.kt", l = {}, m = "invokeSuspend")
      final class OnMessageEventCoroutine
        extends SuspendLambda
        implements Function2<Object, Object, Object>
      {
        public OnMessageEventCoroutine(Continuation<? super OnMessageEventCoroutine> completion)
        {
          super(2, (Continuation)completion);
        }
        
        @Override
        public final Object invokeSuspend(Object paramObject)
        {
          ResultKt.throwOnFailure(paramObject);
          // The stored flag defaults to FALSE. The dialog path runs only while the flag is still
          // false and the event is enabled.
          CachedValue shownPreference = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), Boolean.FALSE);
          int i = 0;
          if ((!((Boolean)shownPreference.getValue()).booleanValue()) && (event.enabled))
          {
            HomeViewModel homeModel = BMIFragment.this.viewModel;
            if (homeModel != null)
            {
              // When the home model allows page 3, the page dialog is shown; otherwise, including
              // when there is no view model, the value picker opens instead.
              if (homeModel.isPageAllowed(3)) {
                i = 1;
              }
            }
            if (i != 0) {
              BMIFragment.this.showDialog(3);
            } else {
              BMIFragment.this.showInputDialog();
            }
          }
          // Removed on every path for a BMI event, so the next EventBus registration does not
          // replay it.
          EventBus.getDefault().removeStickyEvent(event);
          return Unit.INSTANCE;
        }
        
        @Override
        public final Continuation<Unit> create(Object paramObject, Continuation<?> completion)
        {
          // Coroutine plumbing: each create call returns a fresh instance for the same event.
          return (Continuation<Unit>)(Continuation)new OnMessageEventCoroutine((Continuation)completion);
        }
        
        @Override
        public final Object invoke(Object scope, Object completion)
        {
          return ((OnMessageEventCoroutine)(Object)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        }
      }
      // Launched in the fragment's lifecycle scope, so the work is cancelled if the fragment is
      // destroyed before it runs.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnMessageEventCoroutine(null));
    }
  }
  
  @Override
  public final void onResume()
  {
    super.onResume();
    EventLogger.logEvent(EventCategory.GENERAL, EventAction.DEFAULT, StringDecoder.decode(""), null);
    PromptScheduler.Companion.getInstance();
    // getInstance above is called only for its side effect; the check itself goes through the
    // static shouldShowPrompt.
    if (PromptScheduler.shouldShowPrompt())
    {
      PromptDialog promptDialog = new PromptDialog();
      try
      {
        if (promptDialog.isAdded()) {
          promptDialog = null;
        }
        if (promptDialog != null) {
          promptDialog.show(getChildFragmentManager(), null);
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    HomeViewModel homeModel = this.viewModel;
    if (homeModel != null) {
      // Refreshes the BMI step states on every resume, including after returning from
      // BMIRecordScreen.
      homeModel.updateStepStates(ActionKind.BMI);
    }
  }
  
  @Override
  public final void onDialogDismissed()
  {
    // Dismissing the dialog leads straight to the value picker.
    showInputDialog();
  }
  
  public static final class ListObserver
    extends Lambda<Object>
    implements Function1<Object, Object>
  {
    public final BPNoteModel noteModel;
    
    public ListObserver(BPNoteModel paramBPNoteModel)
    {
      super(1);
      this.noteModel = paramBPNoteModel;
    }
    
    @Override
    public final Object invoke(Object paramObject)
    {
      // The LiveData payload is assumed to be a List; any other type fails the cast here.
      List list = (List)paramObject;
      BPNoteModel model = this.noteModel;
      BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BmiInitializer(model, list, null));
      return Unit.INSTANCE;
    }
  }
  
  public static final class PickerListener
    implements AlarmEditDialog.ValueListener
  {
    public final AlarmEditDialog dialog;
    public final BMIFragment fragment;
    
    public PickerListener(AlarmEditDialog paramAlarmEditDialog, BMIFragment paramBMIFragment)
    {
      this.dialog = paramAlarmEditDialog;
      this.fragment = paramBMIFragment;
    }
    
    @Override
    public final void onCancel()
    {
      // Even a cancelled picker goes on to the notification-permission check.
      checkAndShowDialog(this.fragment);
    }
    
    @Override
    public final void onConfirm(ListItem paramListItem)
    {
      // A value that already exists only shows a toast; the picker stays open and nothing is
      // stored.
      if (UserDataSyncManager.Companion.getInstance().reminders.exists(paramListItem, null))
      {
        ChartUtils.showToast(R.string.value_exists);
      }
      else
      {
        // Chooses the analytics label from the item's kind; kinds outside these four are stored
        // without a log event.
        int type = paramListItem.kind;
        if (type == ActionKind.BLOOD_PRESSURE.value)
        {
          EventLogger.logLabeledEvent(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.DEFAULT, EventLabel.PAGE, EventLabel.FIRST);
        }
        else if (type == ActionKind.HEART_RATE.value)
        {
          EventLogger.logLabeledEvent(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.DEFAULT, EventLabel.PAGE, EventLabel.SECOND);
        }
        else if (type == ActionKind.BLOOD_SUGAR.value)
        {
          EventLogger.logLabeledEvent(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.DEFAULT, EventLabel.PAGE, EventLabel.THIRD);
        }
        else if (type == ActionKind.BMI.value)
        {
          EventLogger.logLabeledEvent(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.DEFAULT, EventLabel.PAGE, EventLabel.BMI);
        }
        // The order matters: store the reminder, confirm it with a toast, close the picker, then
        // offer the permission dialog.
        UserDataSyncManager.Companion.getInstance().reminders.insert(paramListItem);
        ChartUtils.showToast(R.string.value_added);
        // The state-loss variant avoids an IllegalStateException if the host state has already
        // been saved.
        this.dialog.dismissAllowingStateLoss();
        checkAndShowDialog(this.fragment);
      }
    }
  }
}
