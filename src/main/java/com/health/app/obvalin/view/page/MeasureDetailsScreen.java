/*
 * Screen for entering or reviewing a measurement record held in BPMeasureViewModel. initViews
 * wires back handling, the status and saving observers, the click listeners and the digit-only
 * input, then loads the record from the intent or a default one. It next fills the formatted
 * texts, may open the first picker, and starts banner and ad loading. The pickers form a chain:
 * selecting in the item picker opens the option picker, and confirming that opens the wheel
 * picker, each writing its value into the view model. Two cached boolean flags gate which dialogs
 * appear, and activeRequest holds the current ad slot.
 */
package com.health.app.obvalin.view.page;

import com.health.app.obvalin.R;
import app.ads.AdFragmentSlot;
import app.ads.BaseSession;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseScreen;

import callbacks.AdListener;

import com.health.app.obvalin.helper.AppHelper;

import common.AppContext;

import app.ui.binding.ProgressEditBinding;

import app.dialog.AnimationDialog;
import app.dialog.ItemPickerFragment;
import app.dialog.OptionPickerDialog;
import app.dialog.AdPromptDialog;
import app.dialog.WheelPickerFragment;

import model2.Event;

import formatting.DigitsFilter;
import app.format.RecordFormatter;


import java.io.Serializable;
import java.util.List;

import app.ui.listeners.MeasureDetailsCallback;
import listeners.FirstPromptListener;
import app.ui.listeners.MeasureDetailsClickListener;
import listeners.BannerListener;
import listeners.SecondPromptListener;

import app.model.DetailItem;



import reporting.Priority;
import reporting.ReportCategory;

import app.health.dao.RecordRepository;

import app.search.SearchEngine;

import strings.StringDecoder;

import app.obvalin.chart.DataSyncManager;


import app.constants.MeasureStatus;
import types.AnimationType;
import types.MeasureState;
import types.PickerArgs;
import model.PromptContent;
import model.PromptType;

import app.health.viewmodel.BPMeasureViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import core.CachedValue;

public final class MeasureDetailsScreen extends BaseScreen<ProgressEditBinding, BPMeasureViewModel> {

    /**
     * Two property references on this class, read-only at index 0 and mutable at index 1, built
     * once when the class loads.
     */
    public static final KProperty<Object>[] delegates;

    static {
        KProperty[] refs = new KProperty[2];
        PropertyReference1Impl ref0 = new PropertyReference1Impl(MeasureDetailsScreen.class,
                StringDecoder.decode(""), StringDecoder.decode(""), 0);
        refs[0] = ref0;
        refs[1] = new MutablePropertyReference1Impl(MeasureDetailsScreen.class,
                StringDecoder.decode(""), StringDecoder.decode(""), 0);
        delegates = refs;
    }

    /**
     * Cached flag, default true; every picker that is neither forced nor primary needs it to be
     * true.
     */
    public final CachedValue dialogEnabled;
    /**
     * Cached flag, default true. It also gates the non-primary option and wheel pickers and
     * decides whether the first picker is primary; onDestroy clears it.
     */
    public final CachedValue keepScreenOnFlag;
    /**
     * Current ad slot, set by either load listener or when a parsed stored session is a slot.
     */
    public AdFragmentSlot activeRequest;

    public MeasureDetailsScreen() {
        // Gives BaseScreen the view model class and layout; both flags are created per instance
        // with default true.
        super(BPMeasureViewModel.class, R.layout.activity_progress_arc, 4);
        AppContext appContext = AppContext.INSTANCE;
        String key = StringDecoder.decode("");
        Boolean defaultValue = Boolean.TRUE;
        dialogEnabled = CachedValue.create(appContext, key, defaultValue);
        keepScreenOnFlag = CachedValue.create(appContext, StringDecoder.decode(""), defaultValue);
    }

    /**
     * Takes one of two paths by id. The special key is served from an entry already stored in
     * RecordRepository; any other id goes through a coroutine on the view model's scope that
     * checks the id and syncs it.
     */
    public final void loadApiAd(String measureId) {
        if (Intrinsics.areEqual(measureId, StringDecoder.decode(""))) {
            DataSyncManager syncManager = DataSyncManager.Holder.getInstance();

            // Inline listener that works like MeasureDetailsScreen$LoadCallback, except that
            // loading logs nothing and dismissal logs through EventLogger.log.
            AdListener listener = new AdListener() {

                @Override
                public final void onAdLoaded(AdFragmentSlot session) {
                    activeRequest = session;
                }

                @Override
                public final void onEvent(Event event) {
                    BPMeasureViewModel vm = viewModel;
                    if (vm != null) {
                        vm.openResultScreen();
                    }
                }

                @Override
                public final void onAdDismissed(Event event) {
                    BPMeasureViewModel vm = viewModel;
                    MutableLiveData<Boolean> loading = vm != null ? vm.isLoading : null;
                    if (loading != null) loading.setValue(Boolean.TRUE);

                    EventLogger.log(EventCategory.DEFAULT, EventAction.DEFAULT,
                            StringDecoder.decode(""), null);

                            DataSyncManager.Holder.getInstance().remove(measureId);
                }
            };

            // The discarded getClass() calls throw NullPointerException if either singleton is
            // null.
            syncManager.getClass();
            SearchEngine engine = SearchEngine.getInstance();
            engine.getClass();

            List<Event> entries = RecordRepository.RepositoryAccess.getInstance().getEntries(measureId);
            // With no stored entry, nothing is attached and activeRequest is left unchanged.
            if (entries.isEmpty()) {
                StringDecoder.decode("");
            } else {
                // Only the first stored entry is used; if the parser returns null, nothing further
                // happens.
                BaseSession session = engine.parser.takeEntry(entries.get(0));
                if (session != null) {
                    new StringBuilder(StringDecoder.decode("")).append(session.request);
                    app.analytics.EventLogger.recordEvent$default(AppHelper.Companion.getInstance().eventLogger,
                            session.request.prefixedKey(measureId),
                            ReportCategory.DEFAULT, Priority.NORMAL,
                            null, 24);

                    // The session gets this screen and the listener, so its later events reach the
                    // view model; only slot sessions become activeRequest.
                    session.context = this;
                    session.listener = listener;

                    if (session instanceof AdFragmentSlot) {
                        activeRequest = (AdFragmentSlot) session;
                    }
                }
            }
        } else {
            BPMeasureViewModel vm = viewModel;
            if (vm != null) {
                // Without a view model nothing is launched; the coroutine is tied to the view
                // model's scope and is cancelled when that scope ends.
                CoroutineScope scope = ViewModelKt.getViewModelScope(vm);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MeasureDetailsScreen$LoadApiAdContinuation(measureId, this, null));
            }
        }
    }

    /**
     * Last picker of the chain, seeded with the record's delay; both value callbacks go to
     * setDiastolic.
     */
    public final void showPickerDialog(boolean isPrimary) {
        try {
            BPMeasureViewModel vm = viewModel;
            LiveData recordData;
            DetailItem detail;
            int delay;
            // A missing view model or record, or a negative delay, falls back to 30. For example,
            // delay -1 opens the wheel at 30, while delay 0 opens it at 0.
            if (vm == null || (recordData = vm.recordLiveData) == null
                    || (detail = (DetailItem) recordData.getValue()) == null || (delay = detail.delay) < 0) {
                delay = 30;
            }

            WheelPickerFragment.EmptyWheelToken token = WheelPickerFragment.TOKEN;
            PickerArgs args = new PickerArgs(isPrimary, delay);

            WheelPickerFragment.WheelListener listener = new WheelPickerFragment.WheelListener() {
                @Override
                public final void onValueChanged(int value) {
                    BPMeasureViewModel vm = viewModel;
                    if (vm != null) vm.setDiastolic(value);
                }

                @Override
                public final void onValueSettled(int value) {
                    BPMeasureViewModel vm = viewModel;
                    if (vm != null) vm.setDiastolic(value);
                }
            };

            token.getClass();
            WheelPickerFragment fragment = new WheelPickerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(StringDecoder.decode(""), args);
            fragment.setArguments(bundle);
            fragment.listener = listener;

            // A primary call always shows the picker; otherwise both cached flags must be true.
            if (isPrimary) {
                if (!fragment.isAdded()) {
                    fragment.show(getSupportFragmentManager(), null);
                }
            } else if (isDialogEnabled() && isKeepScreenOn()) {
                if (!fragment.isAdded()) {
                    fragment.show(getSupportFragmentManager(), null);
                }
            }
        } catch (Exception e) {
            // Any failure while building or showing is printed and swallowed, so the screen keeps
            // running.
            e.printStackTrace();
        }
    }

    /**
     * Middle picker, seeded with the record's index. Confirming sets the tag and then opens the
     * wheel picker as a non-primary step; previewing only sets the tag.
     */
    public final void showSecondaryPicker(boolean isPrimary) {
        try {
            BPMeasureViewModel vm = viewModel;
            LiveData recordData;
            DetailItem detail;
            int index;
            // A negative index or a missing record falls back to 0; index 0 itself is kept.
            if (vm == null || (recordData = vm.recordLiveData) == null
                    || (detail = (DetailItem) recordData.getValue()) == null || (index = detail.index) < 0) {
                index = 0;
            }

            PickerArgs args = new PickerArgs(isPrimary, index);

            OptionPickerDialog.SelectionListener listener = new OptionPickerDialog.SelectionListener() {
                @Override
                public final void onOptionConfirmed(int index) {
                    showPickerDialog(false);
                    BPMeasureViewModel vm = viewModel;
                    if (vm != null) vm.setTag(index);
                }

                @Override
                public final void onOptionPreviewed(int index) {
                    BPMeasureViewModel vm = viewModel;
                    if (vm != null) vm.setTag(index);
                }
            };

            OptionPickerDialog dialog = new OptionPickerDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(StringDecoder.decode(""), args);
            dialog.setArguments(bundle);
            dialog.listener = listener;

            // Same gating as the wheel picker: a primary call always shows, otherwise both flags
            // must be true.
            if (isPrimary) {
                if (!dialog.isAdded()) {
                    dialog.show(getSupportFragmentManager(), null);
                }
            } else if (isDialogEnabled() && isKeepScreenOn()) {
                if (!dialog.isAdded()) {
                    dialog.show(getSupportFragmentManager(), null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First picker of the chain, seeded with the record's value. Selecting sets systolic and opens
     * the option picker as a non-primary step.
     */
    public final void showItemPicker(boolean isPrimary, boolean forceShow) {
        try {
            BPMeasureViewModel vm = viewModel;
            LiveData recordData;
            DetailItem detail;
            int value;
            // Unlike the other pickers, zero also counts as unset here: value 0 or -5 becomes 0,
            // while 120 stays 120.
            if (vm == null || (recordData = vm.recordLiveData) == null
                    || (detail = (DetailItem) recordData.getValue()) == null || (value = detail.value) <= 0) {
                value = 0;
            }

            ItemPickerFragment.EmptyToken token = ItemPickerFragment.TOKEN;
            PickerArgs args = new PickerArgs(isPrimary, value);

            ItemPickerFragment.SelectionListener listener = new ItemPickerFragment.SelectionListener() {
                @Override
                public final void onItemSelected(int value) {
                    showSecondaryPicker(false);
                    BPMeasureViewModel vm = viewModel;
                    if (vm != null) vm.setSystolic(value);
                }

                @Override
                public final void onItemDeselected(int value) {
                    BPMeasureViewModel vm = viewModel;
                    if (vm != null) vm.setSystolic(value);
                }
            };

            token.getClass();
            ItemPickerFragment fragment = new ItemPickerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(StringDecoder.decode(""), args);
            fragment.setArguments(bundle);
            fragment.listener = listener;

            // forceShow bypasses every check. Otherwise dialogEnabled must be true and canSave
            // must hold TRUE. isPrimary only travels in the arguments here and does not decide
            // visibility.
            if (forceShow) {
                if (!fragment.isAdded()) {
                    fragment.show(getSupportFragmentManager(), null);
                }
            } else if (isDialogEnabled()) {
                BPMeasureViewModel vm2 = viewModel;
                boolean canEdit = vm2 != null && Intrinsics.areEqual(vm2.canSave.getValue(), Boolean.TRUE);
                if (canEdit) {
                    if (!fragment.isAdded()) {
                        fragment.show(getSupportFragmentManager(), null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the record and canSave are set from the intent before showItemPicker and the
     * final loadApiAd call read them.
     */
    @Override
    public final void initViews() {
        // Back presses go through handleBack, so a modified record raises the discard prompt
        // instead of closing.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                handleBack();
            }
        });

        BPMeasureViewModel vm = viewModel;
        if (vm != null) {
            // Only DISCARD and DELETE produce a dialog; any other status is ignored.
            LiveData statusLiveData = vm.statusLiveData;
            if (statusLiveData != null) {
                // Shows the prompt dialog that matches the emitted action kind.
                final class StatusHandler extends Lambda<Object> implements Function1<Object, Object> {
                    @Override
                    public final Object invoke(Object o) {
                        MeasureStatus status = (MeasureStatus) o;
                        MeasureDetailsScreen screen = MeasureDetailsScreen.this;
                        AdPromptDialog dialog = null;
                        if (status == MeasureStatus.DISCARD) {
                            PromptContent content = new PromptContent(screen.getString(R.string.measure_unsaved_title), PromptType.SAVE.value, R.drawable.bg_prompt_save,
                                    screen.getString(R.string.dialog_cancel), screen.getString(R.string.dialog_save));
                            // FirstPromptListener answers the cancel/save prompt, and
                            // SecondPromptListener answers the delete confirmation.
                            dialog = AdPromptDialog.Factory.newInstance(content, new FirstPromptListener(screen));
                        } else if (status == MeasureStatus.DELETE) {
                            PromptContent content = new PromptContent(screen.getString(R.string.measure_delete_title), PromptType.DELETE.value, R.drawable.bg_prompt_delete,
                                    screen.getString(R.string.dialog_cancel), screen.getString(R.string.measure_delete));
                            dialog = AdPromptDialog.Factory.newInstance(content, new SecondPromptListener(screen));
                        }
                        if (dialog != null && !dialog.isAdded()) {
                            dialog.show(screen.getSupportFragmentManager(), null);
                        }
                        return Unit.INSTANCE;
                    }

                    public StatusHandler() {
                        super(1);
                    }
                }
                StatusHandler statusCallback = new StatusHandler();
                // Observed with this screen as lifecycle owner, so updates stop once it is
                // destroyed.
                statusLiveData.observe(this, statusCallback::invoke);
            }
        }

        View buttonLayout;
        // Each of the four clickable views gets a MeasureDetailsClickListener with its own integer
        // code; a missing binding or view is skipped.
        ProgressEditBinding binderBinaryBinding = binding;
        if (binderBinaryBinding != null && (buttonLayout = binderBinaryBinding.thirdLayout) != null) {
            buttonLayout.setOnClickListener(new MeasureDetailsClickListener(this, 2));
        }

        binderBinaryBinding = binding;
        if (binderBinaryBinding != null && (buttonLayout = binderBinaryBinding.secondLayout) != null) {
            buttonLayout.setOnClickListener(new MeasureDetailsClickListener(this, 0));
        }

        binderBinaryBinding = binding;
        if (binderBinaryBinding != null && (buttonLayout = binderBinaryBinding.firstLayout) != null) {
            buttonLayout.setOnClickListener(new MeasureDetailsClickListener(this, 3));
        }

        binderBinaryBinding = binding;
        if (binderBinaryBinding != null && (buttonLayout = binderBinaryBinding.fifthLabel) != null) {
            buttonLayout.setOnClickListener(new MeasureDetailsClickListener(this, 1));
        }

        binderBinaryBinding = binding;
        if (binderBinaryBinding != null) {
            AppCompatEditText inputField = binderBinaryBinding.inputField;
            if (inputField != null) {
                // DigitsFilter limits what can be typed before the watcher normalises the text and
                // updates the view model flags.
                InputFilter[] filters = {new DigitsFilter()};
                inputField.setFilters(filters);
                inputField.addTextChangedListener(new MeasureDetailsScreen$InputTextWatcher(inputField, this));
            }
        }

        vm = viewModel;
        if (vm != null) {
            LiveData isSaving = vm.isSaving;
            if (isSaving != null) {
                // Plays the save animation when saving is signalled.
                final class SavingHandler extends Lambda<Object> implements Function1<Object, Object> {
                    @Override
                    public final Object invoke(Object o) {
                        // Only a true value plays the success animation. MeasureDetailsCallback
                        // handles its dismissal, and errors from show are printed and ignored.
                        if ((Boolean) o) {
                            MeasureDetailsScreen screen = MeasureDetailsScreen.this;
                            int kind = AnimationType.SUCCESS.code;
                            AnimationDialog dialog = AnimationDialog.Companion.newInstance(kind);
                            dialog.dismissListener = new MeasureDetailsCallback(screen);
                            try {
                                if (!dialog.isAdded()) {
                                    dialog.show(screen.getSupportFragmentManager(), null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return Unit.INSTANCE;
                    }

                    public SavingHandler() {
                        super(1);
                    }
                }
                SavingHandler saveCallback = new SavingHandler();
                isSaving.observe(this, saveCallback::invoke);
            }
        }

        BPMeasureViewModel vm3 = viewModel;
        if (vm3 != null) {
            Intent intent = getIntent();
            if (intent != null) {
                // fromResultFlow defaults to false when the extra is absent.
                vm3.fromResultFlow = intent.getBooleanExtra(StringDecoder.decode(""), false);

                Serializable extra = intent.getSerializableExtra(StringDecoder.decode(""));
                // A missing extra, or one of another type, is treated as no record.
                DetailItem record = extra instanceof DetailItem ? (DetailItem) extra : null;

                if (record != null) {
                    // Type 0 records are editable (canSave true); any other type is read-only.
                    if (record.type == 0) {
                        vm3.canSave.setValue(Boolean.TRUE);
                        vm3.recordLiveData.setValue(record);
                    } else {
                        vm3.canSave.setValue(Boolean.FALSE);
                        vm3.recordLiveData.setValue(record);
                    }
                } else {
                    // No record passed in: start from a default one.
                    vm3.canSave.setValue(Boolean.TRUE);
                    // Default record used when none is passed in; it is editable.
                    vm3.recordLiveData.setValue(new DetailItem(83, MeasureState.DEFAULT.code, 237));
                }

                // Non-null here, since every branch above has just set a record.
                DetailItem detail = vm3.recordLiveData.getValue();
                if (detail != null) {
                    MutableLiveData<String> systolicText = vm3.systolicText;
                    int value = detail.value;
                    systolicText.setValue(RecordFormatter.formatPressure(value));
                    vm3.tagLabel.setValue(RecordFormatter.formatTag(detail.index));

                    MutableLiveData<String> diastolicText = vm3.diastolicText;
                    int delay = detail.delay;
                    String delayText;
                    // A negative delay shows the no-value text; for example, delay -1 displays
                    // that text, while 72 displays "72".
                    if (delay < 0) {
                        delayText = AppContext.getString(R.string.no_value);
                    } else {
                        delayText = String.valueOf(delay);
                    }
                    diastolicText.setValue(delayText);
                }
            }
        }

        // The first picker is primary when keepScreenOnFlag is off. Because forceShow is false, it
        // still appears only if dialogEnabled is true and the record is editable.
        showItemPicker(!isKeepScreenOn(), false);

        ProgressEditBinding binding3 = binding;
        if (binding3 != null) {
                EventLogger.logWithOption(StringDecoder.decode(""), EventCategory.DEFAULT,
                    EventAction.DEFAULT, EventLabel.DEFAULT);

            // The banner is bound to this screen's lifecycle through DataSyncManager.bind, with a
            // BannerListener on the same layout.
            DataSyncManager syncManager = DataSyncManager.Holder.getInstance();
            LinearLayout layout = binding3.linearLayout;
            DataSyncManager.bind(this, layout, StringDecoder.decode(""), new BannerListener(layout), getLifecycle());
        }

        BPMeasureViewModel vm5 = viewModel;
        if (vm5 != null) {
            DetailItem detail = vm5.recordLiveData.getValue();
            // The key passed to loadApiAd depends on whether the record is both ACTIVE and
            // editable. Either way, loadApiAd runs once per initViews whenever a view model
            // exists.
            boolean isActive = detail != null && detail.status == MeasureState.ACTIVE.code;
            boolean canEdit = Intrinsics.areEqual(vm5.canSave.getValue(), Boolean.TRUE);
            if (isActive && canEdit) {
                loadApiAd(StringDecoder.decode(""));
            } else {
                loadApiAd(StringDecoder.decode(""));
            }
        }
    }

    /**
     * Logs the back action. If the record was modified, it posts DISCARD, which the status
     * observer turns into the save prompt; otherwise it closes directly.
     */
    public final void handleBack() {
        EventLogger.log(EventCategory.DEFAULT, EventAction.DEFAULT,
                StringDecoder.decode(""), null);

        BPMeasureViewModel vm = viewModel;
        if (vm != null) {
            if (vm.modified) {
                vm.statusLiveData.setValue(MeasureStatus.DISCARD);
            } else {
                vm.onClose();
            }
        }
    }

    /**
     * When the screen is destroyed with keepScreenOnFlag on, the flag is reset to false.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (isKeepScreenOn()) {
            keepScreenOnFlag.set(Boolean.FALSE);
        }
    }

    /**
     * Unboxes the cached value; both accessors read their flag afresh on every call.
     */
    public final boolean isDialogEnabled() {
        return (Boolean) dialogEnabled.get();
    }

    public final boolean isKeepScreenOn() {
        return (Boolean) keepScreenOnFlag.get();
    }
}
