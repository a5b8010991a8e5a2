package com.health.app.obvalin.view.page;
import base.BaseScreen;

import app.ads.AdFragmentSlot;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;

import android.content.Intent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.DashboardBinding;
import binding.SummaryBinding;

import app.obvalin.chart.DataSyncManager;

import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

import coroutines.ConfigHolder;

import design.AnimationType;
import design.PromptConfig;
import design.ThemeColor;

import app.dialog.ActionHandler;
import app.dialog.AdPromptDialog;
import app.dialog.AnimationDialog;
import app.dialog.FlexListDialog;


import json.JsonConverter;


import listeners.ChartBinder;
import listeners.ChartViewModel;
import listeners.ClickHandler;
import listeners.ClickRouter;
import listeners.ScreenDismissListener;

import app.model.Label;
import app.model.ScheduleEntry;


import common.AppContext;


import scope.Logger;

import state.DialogEvent;
import state.ScheduleStatus;

import strings.StringDecoder;

import app.health.viewmodel.BPRecordCoverDataJob;
import app.health.viewmodel.DeleteRecordAction;
import app.health.viewmodel.RecordPickerModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

public final class BPRecordScreen extends BaseScreen<DashboardBinding, RecordPickerModel> {

    public static final int ZERO_INDEX = 0;

    public final FlexListDialog actionHandler;
    public final ActionHandler stateHolder = new ActionHandler();
    public final AdPromptDialog pickerDialog;
    public final AdPromptDialog confirmDialog;
    public AdFragmentSlot pendingCallback;

    public BPRecordScreen() {
        super(RecordPickerModel.class, 2131558435, 4);

        AdPromptDialog.Factory factory = AdPromptDialog.factory;
        int primaryColor = ThemeColor.PRIMARY.value;
        AppContext.AppContextHolder.getClass();
        String title = AppContext.getString(2131952205);
        String message = AppContext.getString(2131951865);
        String positive = AppContext.getString(2131952203);
        PromptConfig config = new PromptConfig(title, primaryColor,
                2131231612, message, positive);

        AdPromptDialog.PromptListener pickerListener = new AdPromptDialog.PromptListener() {
            @Override
            public final void onConfirm() {
                RecordPickerModel vm = (RecordPickerModel) BPRecordScreen.this.viewModel;
                if (vm != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BPRecordCoverDataJob(true, vm, null));
                }
            }

            @Override
            public final void onCancel() {
                RecordPickerModel vm = (RecordPickerModel) BPRecordScreen.this.viewModel;
                if (vm != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BPRecordCoverDataJob(false, vm, null));
                }
            }
        };
        factory.getClass();
        pickerDialog = AdPromptDialog.Factory.newInstance(config, pickerListener);

        // 确认弹窗
        int warningColor = ThemeColor.WARNING.value;
        String confirmTitle = AppContext.getString(2131951808);
        String confirmMessage = AppContext.getString(2131952265);
        String confirmPositive = AppContext.getString(2131952206);
        PromptConfig confirmConfig = new PromptConfig(
                confirmTitle, warningColor, 2131231615,
                confirmMessage, confirmPositive);

        AdPromptDialog.PromptListener confirmListener = new AdPromptDialog.PromptListener() {
            @Override
            public final void onConfirm() {
                RecordPickerModel vm = (RecordPickerModel) BPRecordScreen.this.viewModel;
                if (vm != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteRecordAction(vm, null));
                }
            }

            @Override
            public final void onCancel() {}
        };
        confirmDialog = AdPromptDialog.Factory.newInstance(confirmConfig, confirmListener);

        // 列表弹窗
        FlexListDialog flexList = new FlexListDialog();
        flexList.listener = new FlexListDialog.FlexListListener() {
            @Override
            public final void onConfirm() {
                RecordPickerModel vm = (RecordPickerModel) BPRecordScreen.this.viewModel;
                if (vm != null) {
                    vm.updateSelectionMessage();
                }
            }

            @Override
            public final void onItemsChanged(ArrayList items) {
                RecordPickerModel vm = (RecordPickerModel) BPRecordScreen.this.viewModel;
                if (vm != null) {
                    if (items.isEmpty()) {
                        vm.entry.note = "";
                    } else {
                        long[] ids = new long[items.size()];
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            ids[i] = ((Label) items.get(i)).id;
                        }
                        ScheduleEntry entry = vm.entry;
                        entry.getClass();
                        entry.note = new JsonConverter().toJson(ids);
                    }
                    vm.updateSelectionMessage();
                }
            }

            @Override
            public final void onCancel() {
                flexList.startActivity(new Intent(BPRecordScreen.this, BPNoteScreen.class));
            }
        };
        this.actionHandler = flexList;
    }

    @Override
    public final void initViews() {
        RecordPickerModel vm = (RecordPickerModel) this.viewModel;
        if (vm != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChartViewModel(this, null));
        }

        DashboardBinding binding = (DashboardBinding) this.binding;
        if (binding != null) {
            EventLogger logger = EventLogger.companion;
            String eventName = StringDecoder.decode("");
            logger.getClass();
            EventLogger.logEvent(eventName, EventCategory.RECORD,
                    EventAction.VIEW, EventLabel.SCREEN_SHOWN);

            DataSyncManager.Companion.getClass();
            DataSyncManager syncManager = DataSyncManager.Holder.getInstance();
            String syncKey = StringDecoder.decode("");
            ChartBinder chartBinder = new ChartBinder(binding);
            syncManager.getClass();
            DataSyncManager.bind(this, binding.rootContainer, syncKey,
                    chartBinder, getLifecycle());
        }

        backPressedDispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                BPRecordScreen.this.finish();
            }
        });

        DashboardBinding lb = (DashboardBinding) this.binding;
        if (lb != null) {
            lb.firstCard.setOnClickListener(new ClickHandler(this, 0));
            lb.marqueeText.setOnClickListener(new ClickRouter(this, 0));
            lb.secondCard.setOnClickListener(new ClickHandler(this, 1));
        }

        DashboardBinding lb2 = (DashboardBinding) this.binding;
        if (lb2 != null) {
            View vCheckAll = lb2.checkAllView;
            if (vCheckAll != null) {
                vCheckAll.setOnClickListener(new ClickRouter(this, 1));
            }
        }

        final RecordPickerModel vm2 = (RecordPickerModel) this.viewModel;
        if (vm2 != null) {
            DashboardBinding lb3 = (DashboardBinding) this.binding;
            if (lb3 != null) {
                HealthMateProWheelView hWheelsLayer = lb3.wheelThree;
                if (hWheelsLayer != null) {
                    hWheelsLayer.setEntries(vm2.systolicValues);
                }
            }
            DashboardBinding lb4 = (DashboardBinding) this.binding;
            HealthMateProWheelView life = (lb4 != null) ? lb4.wheelThree : null;
            if (life != null) {
                life.setOnWheelChangedListener(new DayListener(vm2));
            }

            DashboardBinding lb5 = (DashboardBinding) this.binding;
            if (lb5 != null) {
                HealthMateProWheelView hWheelsLayer2 = lb5.wheelOne;
                if (hWheelsLayer2 != null) {
                    hWheelsLayer2.setEntries(vm2.systolicValues);
                }
            }
            DashboardBinding lb6 = (DashboardBinding) this.binding;
            HealthMateProWheelView hWheel = (lb6 != null) ? lb6.wheelOne : null;
            if (hWheel != null) {
                hWheel.setOnWheelChangedListener(new HourListener(vm2));
            }

            DashboardBinding lb7 = (DashboardBinding) this.binding;
            if (lb7 != null) {
                HealthMateProWheelView hVIcon = lb7.wheelTwo;
                if (hVIcon != null) {
                    hVIcon.setEntries(vm2.diastolicValues);
                }
            }
            DashboardBinding lb8 = (DashboardBinding) this.binding;
            HealthMateProWheelView hVIcon2 = (lb8 != null) ? lb8.wheelTwo : null;
            if (hVIcon2 != null) {
                hVIcon2.setOnWheelChangedListener(new MinuteListener(vm2));
            }

            LiveData levelLiveData = vm2.levelLiveData;
            final class DialogObserver extends Lambda<Object> implements Function1<Object, Object> {
                @Override
                public final Object invoke(Object value) {
                    Integer result = (Integer) value;
                    int pickValue = DialogEvent.SHOW_PICKER.value;
                    if (result == null || result.intValue() != pickValue) {
                        int confirmValue = DialogEvent.SHOW_CONFIRM.value;
                        if (result != null && result.intValue() == confirmValue) {
                            BPRecordScreen screen = BPRecordScreen.this;
                            try {
                                AdPromptDialog dialog = screen.confirmDialog;
                                if (!!dialog.isAdded()) {
                                    dialog = null;
                                }
                                if (dialog != null) {
                                    dialog.show(screen.getSupportFragmentManager(), null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        BPRecordScreen screen = BPRecordScreen.this;
                        try {
                            AdPromptDialog dialog = screen.pickerDialog;
                            if (!!dialog.isAdded()) {
                                dialog = null;
                            }
                            if (dialog != null) {
                                dialog.show(screen.getSupportFragmentManager(), null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return Unit.INSTANCE;
                }

                DialogObserver() {
                    super(1);
                }
            }
            DialogObserver dialogObserver = new DialogObserver();
            levelLiveData.observe(this, dialogObserver::invoke);

            LiveData dateLiveData = vm2.dateLiveData;
            final class DateObserver extends Lambda<Object> implements Function1<Object, Object> {
                @Override
                public final Object invoke(Object value) {
                    long result = ((Long) value).longValue();
                    BPRecordScreen screen = BPRecordScreen.this;
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTimeInMillis(result);

                    DashboardBinding lb9 = (DashboardBinding) screen.binding;
                    if (lb9 != null) {
                        SummaryBinding summaryLayout = lb9.includedSummary;
                        if (summaryLayout != null) {
                            summaryLayout.fifthText.setText(String.valueOf(calendar2.get(1)));
                            summaryLayout.fourthText.setText(
                                    String.valueOf(calendar2.get(2) + 1));
                            summaryLayout.firstText.setText(String.valueOf(calendar2.get(5)));
                            summaryLayout.secondText.setText(String.valueOf(calendar2.get(11)));
                            summaryLayout.thirdText.setText(String.valueOf(calendar2.get(12)));
                        }
                    }
                    return Unit.INSTANCE;
                }

                DateObserver() {
                    super(1);
                }
            }
            DateObserver dateObserver = new DateObserver();
            dateLiveData.observe(this, dateObserver::invoke);

            LiveData canSave = vm2.canSave;
            final class AnimationObserver extends Lambda<Object> implements Function1<Object, Object> {
                @Override
                public final Object invoke(Object value) {
                    if (((Boolean) value).booleanValue()) {
                        BPRecordScreen screen = BPRecordScreen.this;
                        AnimationDialog.Factory factory = AnimationDialog.factory;
                        int animationType = AnimationType.SAVED.value;
                        factory.getClass();
                        AnimationDialog animationDialog = AnimationDialog.Factory.newInstance(animationType);
                        animationDialog.dismissListener = new ScreenDismissListener(screen);
                        try {
                            if (!!animationDialog.isAdded()) {
                                animationDialog = null;
                            }
                            if (animationDialog != null) {
                                animationDialog.show(screen.getSupportFragmentManager(), null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return Unit.INSTANCE;
                }

                AnimationObserver() {
                    super(1);
                }
            }
            AnimationObserver animObserver = new AnimationObserver();
            canSave.observe(this, animObserver::invoke);

            Intent intent = getIntent();
            if (intent != null) {
                vm2.ready = intent.getBooleanExtra(StringDecoder.decode(""), false);
                int source = intent.getIntExtra(StringDecoder.decode(""), 0);
                if (source != 0) {
                    if (source == 1) {
                        EventLogger logger = EventLogger.companion;
                        String eventName = StringDecoder.decode("");
                        logger.getClass();
                        EventLogger.logEvent(eventName, EventCategory.RECORD,
                                EventAction.VIEW, EventLabel.SOURCE_SECONDARY);
                    }
                } else {
                    EventLogger logger = EventLogger.companion;
                    String eventName = StringDecoder.decode("");
                    logger.getClass();
                    EventLogger.logEvent(eventName, EventCategory.RECORD,
                            EventAction.VIEW, EventLabel.SOURCE_PRIMARY);
                }

                Serializable serial = intent.getSerializableExtra(RecordPickerModel.EXTRA_KEY);
                if (serial instanceof ScheduleEntry) {
                    ScheduleEntry schedule = (ScheduleEntry) serial;
                    vm2.entry = schedule;
                    MutableLiveData<ScheduleStatus> statusLive = vm2.listStateLiveData;
                    AppContext.AppContextHolder.getClass();
                    String statusMessage = AppContext.getString(2131952284);
                    ScheduleStatus statusHolder = new ScheduleStatus(statusMessage, false,
                            schedule.timestamp, schedule.day, schedule.hour, schedule.minute);
                    statusLive.setValue(statusHolder);
                } else {
                    MutableLiveData<ScheduleStatus> statusLive2 = vm2.listStateLiveData;
                    AppContext.AppContextHolder.getClass();
                    String statusMessage2 = AppContext.getString(2131952286);
                    ScheduleEntry entry = vm2.entry;
                    ScheduleStatus statusHolder2 = new ScheduleStatus(statusMessage2, true,
                            entry.timestamp, entry.day, entry.hour, entry.minute);
                    statusLive2.setValue(statusHolder2);
                }

                vm2.dateLiveData.setValue(vm2.entry.timestamp);
                vm2.unitLiveData.setValue(Integer.valueOf(vm2.entry.position));
                vm2.updateSelectionMessage();
            }
        }
    }
}
