/*
 * Drives a screen that edits one blood-pressure record held in the view model's entry. Wheels set
 * systolic, diastolic and pulse, cards open a date-time picker and a note-label list, and two
 * prompt dialogs let the user cover or delete the record. Dialogs and their listeners are built
 * once in the constructor and read the view model only when they fire, launching its coroutine
 * jobs on the IO dispatcher. initViews wires clicks and wheels, then observes the model's
 * LiveData: an event value chooses a prompt, a timestamp fills the date summary, and a true save
 * flag shows a success animation. It ends by reading launch extras, where a passed record replaces
 * the entry before the entry's values are pushed back into LiveData.
 */
package com.health.app.obvalin.view.page;
import com.health.app.obvalin.R;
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
import app.ui.binding.FiveTextBinding;

import app.obvalin.chart.DataSyncManager;

import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

import types.AnimationType;
import model.PromptContent;
import model.PromptType;

import app.dialog.DateTimePickerDialog;
import app.dialog.AdPromptDialog;
import app.dialog.AnimationDialog;
import app.dialog.FlexListDialog;


import android.os.Bundle;

import com.google.gson.Gson;


import listeners.ChartBinder;
import listeners.ChartViewModel;
import listeners.ScreenDismissListener;

import app.model.Label;
import app.model.ScheduleEntry;


import common.AppContext;


import state.DialogEvent;
import bp.ListState;
import state.PressureLevel;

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

/**
 * Keeps each dialog in a field so the same instance is re-shown; every show is guarded by an
 * isAdded check so an instance already attached is not shown a second time.
 */
public final class BPRecordScreen extends BaseScreen<DashboardBinding, RecordPickerModel> {

    public static final int ZERO_INDEX = 0;

    public final FlexListDialog actionHandler;
    /**
     * One date-time dialog is reused for every pick; showDatePicker resets its arguments and time
     * listener before each show.
     */
    public final DateTimePickerDialog stateHolder = new DateTimePickerDialog();
    public final AdPromptDialog pickerDialog;
    public final AdPromptDialog confirmDialog;
    public AdFragmentSlot pendingCallback;

    /**
     * Builds all three dialogs before any view exists, taking text from AppContext string
     * resources and colours from PromptType values. Each listener looks up viewModel only when it
     * fires, so if the model is null at that moment the callback does nothing.
     */
    public BPRecordScreen() {
        super(RecordPickerModel.class, R.layout.activity_health_detail2, 4);

        AdPromptDialog.Factory factory = AdPromptDialog.factory;
        int primaryColor = PromptType.SAVE.value;
        AppContext.AppContextHolder.getClass();
        String title = AppContext.getString(R.string.bp_record_overwrite_title);
        String message = AppContext.getString(R.string.alarm_add);
        String positive = AppContext.getString(R.string.bp_record_positive);
        PromptContent config = new PromptContent(title, primaryColor,
                R.drawable.bg_prompt_save, message, positive);

        // Both answers launch the same cover-data job in the model's viewModelScope on the IO
        // dispatcher with default start; only the flag differs, true on confirm and false on
        // cancel, so a cancel is reported to the model too.
        AdPromptDialog.PromptListener pickerListener = new AdPromptDialog.PromptListener() {
            @Override
            public final void onConfirm() {
                RecordPickerModel vm = BPRecordScreen.this.viewModel;
                if (vm != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BPRecordCoverDataJob(true, vm, null));
                }
            }

            @Override
            public final void onCancel() {
                RecordPickerModel vm = BPRecordScreen.this.viewModel;
                if (vm != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BPRecordCoverDataJob(false, vm, null));
                }
            }
        };
        factory.getClass();
        pickerDialog = AdPromptDialog.Factory.newInstance(config, pickerListener);

        // 确认弹窗
        int warningColor = PromptType.DELETE.value;
        String confirmTitle = AppContext.getString(R.string.bp_record_delete_title);
        String confirmMessage = AppContext.getString(R.string.dialog_cancel);
        String confirmPositive = AppContext.getString(R.string.dialog_delete);
        PromptContent confirmConfig = new PromptContent(
                confirmTitle, warningColor, R.drawable.bg_prompt_delete,
                confirmMessage, confirmPositive);

        // Only confirm acts, launching DeleteRecordAction on the IO dispatcher; cancel does
        // nothing and leaves the entry untouched.
        AdPromptDialog.PromptListener confirmListener = new AdPromptDialog.PromptListener() {
            @Override
            public final void onConfirm() {
                RecordPickerModel vm = BPRecordScreen.this.viewModel;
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
        // Callbacks of the label list dialog: confirm and any change in the selection both refresh
        // the model's selection message, and cancel opens BPNoteScreen.
        flexList.listener = new FlexListDialog.FlexListListener() {
            @Override
            public final void onConfirm() {
                RecordPickerModel vm = BPRecordScreen.this.viewModel;
                if (vm != null) {
                    vm.updateSelectionMessage();
                }
            }

            // Serialises the chosen labels into entry.note as a Gson JSON array of their ids, so
            // labels with ids 3 and 7 give the note [3,7]; an empty list clears the note instead
            // of storing an empty array. showNoteLabels parses this note back.
            @Override
            public final void onItemsChanged(ArrayList items) {
                RecordPickerModel vm = BPRecordScreen.this.viewModel;
                if (vm != null) {
                    if (items.isEmpty()) {
                        vm.entry.note = "";
                    } else {
                        long[] ids = new long[items.size()];
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            // Every item must be a Label, otherwise this cast throws
                            // ClassCastException.
                            ids[i] = ((Label) items.get(i)).id;
                        }
                        ScheduleEntry entry = vm.entry;
                        entry.getClass();
                        entry.note = new Gson().toJson(ids);
                    }
                    vm.updateSelectionMessage();
                }
            }

            @Override
            public final void onCancel() {
                // The activity is started through the dialog fragment, so the dialog must be
                // attached to a host when cancel fires.
                flexList.startActivity(new Intent(BPRecordScreen.this, BPNoteScreen.class));
            }
        };
        this.actionHandler = flexList;
    }

    @Override
    public final void initViews() {
        RecordPickerModel vm = this.viewModel;
        if (vm != null) {
            // The chart job gets EmptyCoroutineContext instead of the IO dispatcher, so it runs on
            // the dispatcher of the model's viewModelScope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChartViewModel(this, null));
        }

        DashboardBinding binding = this.binding;
        if (binding != null) {
            EventLogger logger = EventLogger.companion;
            String eventName = StringDecoder.decode("");
            logger.getClass();
            // Logs one RECORD view event with the SCREEN_SHOWN label each time views are
            // initialised with a binding present.
            EventLogger.logEvent(eventName, EventCategory.RECORD,
                    EventAction.VIEW, EventLabel.SCREEN_SHOWN);

            DataSyncManager syncManager = DataSyncManager.Holder.getInstance();
            String syncKey = StringDecoder.decode("");
            ChartBinder chartBinder = new ChartBinder(binding);
            syncManager.getClass();
            DataSyncManager.bind(this, binding.rootContainer, syncKey,
                    chartBinder, getLifecycle());
        }

        // Back is taken by this callback, enabled from the start, and just finishes the screen.
        backPressedDispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                BPRecordScreen.this.finish();
            }
        });

        DashboardBinding lb = this.binding;
        if (lb != null) {
            // The first card and, below, the optional card layout both open the date picker; the
            // marquee text and the second card both open the label dialog.
            lb.firstCard.setOnClickListener(v -> showDatePicker());
            lb.marqueeText.setOnClickListener(v -> showNoteLabels());
            lb.secondCard.setOnClickListener(v -> showNoteLabels());
        }

        DashboardBinding lb2 = this.binding;
        if (lb2 != null) {
            View vCheckAll = lb2.cardLayout;
            // cardLayout is null-checked, so when the layout has none only firstCard opens the
            // picker.
            if (vCheckAll != null) {
                vCheckAll.setOnClickListener(v -> showDatePicker());
            }
        }

        final RecordPickerModel vm2 = this.viewModel;
        if (vm2 != null) {
            DashboardBinding lb3 = this.binding;
            if (lb3 != null) {
                // Each wheel is filled from the same list its listener reads by index: wheelThree
                // and wheelOne use systolicValues with DayListener and HourListener, and wheelTwo
                // uses diastolicValues with MinuteListener, so a wheel index always names an entry
                // of that list.
                HealthMateProWheelView hWheelsLayer = lb3.wheelThree;
                if (hWheelsLayer != null) {
                    hWheelsLayer.setEntries(vm2.systolicValues);
                }
            }
            DashboardBinding lb4 = this.binding;
            HealthMateProWheelView life = (lb4 != null) ? lb4.wheelThree : null;
            if (life != null) {
                life.setOnWheelChangedListener(new DayListener(vm2));
            }

            DashboardBinding lb5 = this.binding;
            if (lb5 != null) {
                HealthMateProWheelView hWheelsLayer2 = lb5.wheelOne;
                if (hWheelsLayer2 != null) {
                    hWheelsLayer2.setEntries(vm2.systolicValues);
                }
            }
            DashboardBinding lb6 = this.binding;
            HealthMateProWheelView hWheel = (lb6 != null) ? lb6.wheelOne : null;
            if (hWheel != null) {
                hWheel.setOnWheelChangedListener(new HourListener(vm2));
            }

            DashboardBinding lb7 = this.binding;
            if (lb7 != null) {
                HealthMateProWheelView hVIcon = lb7.wheelTwo;
                if (hVIcon != null) {
                    hVIcon.setEntries(vm2.diastolicValues);
                }
            }
            DashboardBinding lb8 = this.binding;
            HealthMateProWheelView hVIcon2 = (lb8 != null) ? lb8.wheelTwo : null;
            if (hVIcon2 != null) {
                hVIcon2.setOnWheelChangedListener(new MinuteListener(vm2));
            }

            LiveData levelLiveData = vm2.levelLiveData;
            // Maps each event value to a dialog: SHOW_PICKER shows the cover prompt, SHOW_CONFIRM
            // the delete prompt, and null or any other value shows nothing.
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
                                // The double negation means an already added dialog is set to null
                                // and not shown again; any exception from show is printed and
                                // ignored, so a failed show leaves the screen running.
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
            // Shows the record's date and time as numbers in the five summary fields; the value
            // must be a non-null Long, since it is unboxed directly.
            final class DateObserver extends Lambda<Object> implements Function1<Object, Object> {
                @Override
                public final Object invoke(Object value) {
                    long result = ((Long) value).longValue();
                    BPRecordScreen screen = BPRecordScreen.this;
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTimeInMillis(result);

                    DashboardBinding lb9 = screen.binding;
                    if (lb9 != null) {
                        FiveTextBinding summaryLayout = lb9.includedSummary;
                        if (summaryLayout != null) {
                            // Calendar field numbers: 1 is YEAR, 2 MONTH, 5 DAY_OF_MONTH, 11
                            // HOUR_OF_DAY and 12 MINUTE, read in the default time zone. MONTH
                            // counts from zero, so March comes back as 2 and is shown as 3; hours
                            // run 0 to 23.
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
            // Reacts only to true: it shows a new success animation dialog whose dismiss listener
            // is built from this screen; false does nothing.
            final class AnimationObserver extends Lambda<Object> implements Function1<Object, Object> {
                @Override
                public final Object invoke(Object value) {
                    if (((Boolean) value).booleanValue()) {
                        BPRecordScreen screen = BPRecordScreen.this;
                        int animationType = AnimationType.SUCCESS.code;
                        AnimationDialog animationDialog = AnimationDialog.Companion.newInstance(animationType);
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
                // Reads the ready flag, false when absent, and the source code, 0 when absent: 0
                // logs a SOURCE_PRIMARY view event, 1 a SOURCE_SECONDARY one, and any other value
                // logs nothing, so a launch without extras counts as primary.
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
                // A passed ScheduleEntry replaces the model's entry and is published with the
                // action_show text and false; a missing extra or another type keeps the current
                // entry and publishes it with action_hide and true. Both copy timestamp, systolic,
                // diastolic and pulse into the ListState.
                if (serial instanceof ScheduleEntry) {
                    ScheduleEntry schedule = (ScheduleEntry) serial;
                    vm2.entry = schedule;
                    MutableLiveData<ListState> statusLive = vm2.listStateLiveData;
                    AppContext.AppContextHolder.getClass();
                    String statusMessage = AppContext.getString(R.string.action_show);
                    ListState statusHolder = new ListState(statusMessage, false,
                            schedule.timestamp, schedule.systolic, schedule.diastolic, schedule.pulse);
                    statusLive.setValue(statusHolder);
                } else {
                    MutableLiveData<ListState> statusLive2 = vm2.listStateLiveData;
                    AppContext.AppContextHolder.getClass();
                    String statusMessage2 = AppContext.getString(R.string.action_hide);
                    ScheduleEntry entry = vm2.entry;
                    ListState statusHolder2 = new ListState(statusMessage2, true,
                            entry.timestamp, entry.systolic, entry.diastolic, entry.pulse);
                    statusLive2.setValue(statusHolder2);
                }

                // Seeds the rest from whichever entry is now current: the timestamp goes to
                // dateLiveData, which DateObserver turns into the summary, the stored mode becomes
                // a PressureLevel for unitLiveData, and the selection message is rebuilt.
                vm2.dateLiveData.setValue(vm2.entry.timestamp);
                vm2.unitLiveData.setValue(PressureLevel.of(vm2.entry.mode));
                vm2.updateSelectionMessage();
            }
        }
    }

    /** The record's date and time, picked in the date-time dialog. */
    public final void showDatePicker() {
        RecordPickerModel vm = this.viewModel;
        // Does nothing without a model or while the dialog is already attached, so quick repeated
        // taps open one picker.
        if (vm == null || stateHolder.isAdded()) {
            return;
        }
        Bundle args = new Bundle();
        // The dialog receives the record's current timestamp under timeArgKey so it opens at the
        // stored time.
        args.putLong(DateTimePickerDialog.timeArgKey, vm.entry.timestamp);
        stateHolder.setArguments(args);
        // The listener is replaced on each open; a picked time is written to the entry first and
        // then to dateLiveData, so DateObserver refreshes the summary from the same value.
        stateHolder.timeListener = value -> {
            vm.entry.timestamp = value;
            vm.dateLiveData.setValue(value);
        };
        stateHolder.show(getSupportFragmentManager(), null);
    }

    /** The note labels, the record's own marked, picked in the label dialog. */
    public final void showNoteLabels() {
        RecordPickerModel vm = this.viewModel;
        // Same guard as the date picker: no model or an attached dialog means no show.
        if (vm == null || actionHandler.isAdded()) {
            return;
        }
        try {
            // Turns the note written by onItemsChanged back into ids to preselect, so [3,7] gives
            // ids 3 and 7; any parse exception leaves selectedIds null.
            actionHandler.selectedIds = new Gson().fromJson(vm.entry.note, long[].class);
        } catch (Exception e) {
            actionHandler.selectedIds = null;
        }
        actionHandler.show(getSupportFragmentManager(), null);
    }
}
