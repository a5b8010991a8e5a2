/*
 * Backs a blood sugar entry screen by checking, classifying and saving the number held as text in
 * valueLiveData against the record held in recordLiveData. checkSaveData runs validateInput, which
 * bounds the number by the selected unit. It then does one of three things: raises a replace
 * confirmation when stored records share the record's time, inserts the record, or hands it to an
 * update coroutine. insertData writes on the IO dispatcher, announces the save through EventBus,
 * writes unitCode and lastRecordTime back to preferences and finally posts saved as true. Rejected
 * or unparsable input shows an error that a main-thread handler clears after three seconds.
 */
package app.health.viewmodel;
import com.health.app.obvalin.R;
import sync.UserDataSyncManager;
import org.greenrobot.eventbus.EventBus;
import events.ActionEvent;
import app.health.member.BloodSugarDataMember;
import kotlin.jvm.internal.Reflection;
import app.base.Navigator;
import core.CachedValue;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import alert.AlertCardManager;
import app.model.BsRecord;
import types.RecordIds;
import chart.BsLevel;
import config.UnitSystem;
import uistate.ScreenEvent;
import chart.ChartMath;
import common.AppContext;
import util.ChartUtils;
import events.ToastEvent;
import strings.StringDecoder;
import types.ActionKind;

import com.health.app.obvalin.view.page.ResultManagerScreen;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public final class BsRecordModel extends Navigator {
    /**
     * Two property references built once in the static block. Index 0 is read next to every
     * unitPreference access and index 1 next to every lastRecordTimePreference access, while the
     * preferences themselves are read and written directly.
     */
    public static final KProperty<Object>[] PREFERENCE_DELEGATES;

    /**
     * Stored unit code, defaulting to the MG_DL id. It is copied into unitCode at construction and
     * written back by syncPreferences only when unitCode differs.
     */
    public final CachedValue unitPreference;

    /**
     * Stored value with the DEFAULT record id as fallback, mirrored in lastRecordTime and written
     * back the same way as the unit.
     */
    public final CachedValue lastRecordTimePreference;
    /**
     * Working copy of the unit preference. validateInput stamps it on accepted records and uses it
     * as the target unit when it rebuilds the text after a parse failure.
     */
    public int unitCode;
    public long lastRecordTime;

    /**
     * Starts false and is posted true from the IO coroutine at the end of insertData, so observers
     * see it only after the insert and the preference write-back.
     */
    public MutableLiveData<Boolean> saved;

    public MutableLiveData<Long> timeLiveData;

    public MutableLiveData<BsRecord> recordLiveData;

    public MutableLiveData<String> valueLiveData;

    public MutableLiveData<BsLevel> classificationLiveData;

    /**
     * Selected unit; validateInput takes the allowed range from it, and when it is null the error
     * message is skipped.
     */
    public MutableLiveData<UnitSystem> categoryLiveData;

    /**
     * Chooses the save path in checkSaveData: true or null inserts after a duplicate check, false
     * goes through UpdateBsDataCoroutine.
     */
    public MutableLiveData<Boolean> enabledLiveData;

    public MutableLiveData<String> errorLiveData;

    /**
     * Main-looper handler that blanks errorLiveData on any message; validateInput sends it one
     * 3000 ms after showing an error.
     */
    public final Handler timerHandler;
    public boolean inputChecked;
    public boolean isEditing;

    /**
     * Stored records that share the new record's time. checkSaveData clears and refills this list
     * before raising CONFIRM_REPLACE, so an earlier attempt leaves no stale entries, and
     * insertData deletes them when called with replaceDuplicates true.
     */
    public ArrayList pendingDuplicates;

    /**
     * Carries one-off screen requests; checkSaveData posts CONFIRM_REPLACE here when duplicates
     * are found.
     */
    public MutableLiveData<ScreenEvent> dialogLiveData;

    static {
        // Only the first reference is passed through Reflection.mutableProperty1; both are stored
        // at the fixed indexes the rest of the class reads.
        KProperty[] properties = new KProperty[2];
        MutablePropertyReference1Impl unitProperty = new MutablePropertyReference1Impl(BsRecordModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        Reflection.mutableProperty1(unitProperty);
        properties[0] = unitProperty;
        properties[1] = new MutablePropertyReference1Impl(BsRecordModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        PREFERENCE_DELEGATES = properties;
    }

    public BsRecordModel() {
        super();
        this.unitPreference = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), UnitSystem.MG_DL.id);
        this.lastRecordTimePreference = new CachedValue<>(StringDecoder.decode(""), RecordIds.DEFAULT.id);
        KProperty<Object> delegate0 = PREFERENCE_DELEGATES[0];
        // The stored values come back as Number and are unboxed, so later edits to unitCode and
        // lastRecordTime leave storage untouched until syncPreferences runs.
        this.unitCode = ((Number) this.unitPreference.get()).intValue();
        KProperty<Object> delegate1 = PREFERENCE_DELEGATES[1];
        this.lastRecordTime = ((Number) this.lastRecordTimePreference.get()).longValue();
        MutableLiveData<Boolean> savedData = new MutableLiveData<>();
        savedData.setValue(Boolean.FALSE);
        this.saved = savedData;
        this.timeLiveData = new MutableLiveData<>();
        this.recordLiveData = new MutableLiveData<>();
        this.valueLiveData = new MutableLiveData<>();
        this.classificationLiveData = new MutableLiveData<>();
        MutableLiveData<UnitSystem> category = new MutableLiveData<>();
        // The initial unit follows the stored code; for example, the default MG_DL id maps back to
        // MG_DL through ChartMath.unitOf.
        category.setValue(ChartMath.unitOf(this.unitCode));
        this.categoryLiveData = category;
        MutableLiveData<Boolean> enabled = new MutableLiveData<>();
        enabled.setValue(Boolean.TRUE);
        this.enabledLiveData = enabled;
        this.errorLiveData = new MutableLiveData<>();
        // The message content is ignored: any message clears the error and is reported as handled.
        this.timerHandler = new Handler(Looper.getMainLooper(), msg -> {
            this.errorLiveData.setValue("");
            return true;
        });
        this.pendingDuplicates = new ArrayList<>();
        this.dialogLiveData = new MutableLiveData<>();
    }

    /**
     * Writes each field back only when it differs from the stored value. insertData's IO coroutine
     * calls this after the record has been inserted.
     */
    public static final void syncPreferences(BsRecordModel model) {
        long l = model.lastRecordTime;
        KProperty<Object> delegate1 = PREFERENCE_DELEGATES[1];
        if (l != ((Number) model.lastRecordTimePreference.get()).longValue()) {
            long l1 = model.lastRecordTime;
            KProperty<Object> delegate1b = PREFERENCE_DELEGATES[1];
            model.lastRecordTimePreference.set(l1);
        }

        int i = model.unitCode;
        KProperty<Object> delegate0 = PREFERENCE_DELEGATES[0];
        if (i != ((Number) model.unitPreference.get()).intValue()) {
            int i1 = model.unitCode;
            KProperty<Object> delegate0b = PREFERENCE_DELEGATES[0];
            model.unitPreference.set(i1);
        }
    }

    /**
     * Returns true only when a record exists and the text parses to a number inside the unit's
     * range. Every other path, including null text, falls through to the range error and returns
     * false. inputChecked is set first whatever the outcome.
     */
    public final boolean validateInput() {
        this.inputChecked = true;
        String s = this.valueLiveData.getValue();
        if (s != null) {
            try {
                float parseFloat = Float.parseFloat(s);
                BsRecord record = this.recordLiveData.getValue();
                if (record != null) {
                    UnitSystem category = this.categoryLiveData.getValue();
                    boolean inRange;
                    // Bounds are inclusive: in mg/dL 120 passes and 700 fails, in mmol/L 5.5
                    // passes and 0.5 fails, and any other category fails.
                    if (category == UnitSystem.MG_DL) {
                        inRange = 18.0F <= parseFloat && parseFloat <= 630.0F;
                    } else {
                        inRange = category == UnitSystem.MMOL_L && 1.0F <= parseFloat && parseFloat <= 35.0F;
                    }

                    if (inRange) {
                        // The accepted number is stored on the record together with the current
                        // unitCode. The text is then replaced by the rounded stored value, so
                        // display and record agree before updateClassification reads them.
                        record.value = parseFloat;
                        record.unit = this.unitCode;
                        this.recordLiveData.setValue(record);
                        MutableLiveData<String> valueData = this.valueLiveData;
                        float f = record.value;
                        valueData.setValue(String.valueOf(ChartUtils.round(f)));
                        this.updateClassification();
                        return true;
                    } else {
                        // On rejection the text reverts to the record's existing value, rounded,
                        // and the error path below runs.
                        MutableLiveData<String> valueData = this.valueLiveData;
                        float f = record.value;
                        valueData.setValue(String.valueOf(ChartUtils.round(f)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure lands here. The text is rebuilt from the record's value
                // converted from its own unit to unitCode; without a record, unit 0 and value 0
                // are converted instead.
                MutableLiveData<String> valueData = this.valueLiveData;
                BsRecord record = this.recordLiveData.getValue();
                int i = record != null ? record.unit : 0;
                BsRecord latest = this.recordLiveData.getValue();
                float f = latest != null ? latest.value : 0.0F;
                float converted = ChartMath.convert(i, f, this.unitCode);
                valueData.setValue(String.valueOf(ChartUtils.round(converted)));
            }
        }

        // Cancels any clear still pending from an earlier error, so it cannot blank the message
        // about to be shown three seconds too early.
        this.timerHandler.removeCallbacksAndMessages(null);
        this.errorLiveData.setValue("");

        UnitSystem category = this.categoryLiveData.getValue();
        if (category != null) {
            // Ordinal 0 produces the MG_DL label and suffix and ordinal 1 the MMOL_L ones; any
            // other ordinal throws.
            int ordinal = category.ordinal();
            String unitText;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }

                UnitSystem mmol = UnitSystem.MMOL_L;
                unitText = mmol.label() + " " + mmol.suffix;
            } else {
                UnitSystem mgdl = UnitSystem.MG_DL;
                unitText = mgdl.label() + " " + mgdl.suffix;
            }

            this.errorLiveData.setValue(AppContext.getContext().getString(R.string.bs_value_out_of_range, new Object[]{unitText}));
            this.timerHandler.sendEmptyMessageDelayed(0, 3000L);
        }

        return false;
    }

    /**
     * An argument of 0 only adds an analytics log. The save runs in a coroutine on viewModelScope
     * with no extra context, so the LiveData reads and writes inside stay on that scope's main
     * dispatcher.
     */
    public final void checkSaveData(Integer integer) {
        if (integer != null && integer.intValue() == 0) {
            String s = StringDecoder.decode("");
            EventCategory category = EventCategory.DEFAULT;
            EventAction action = EventAction.DEFAULT;
            EventLogger.log(category, action, s, null);
        }

        @DebugMetadata(c = "com.health.app.obvalin.viewmodel.BSRecordModel$checkSaveData$1", f = "BSRecordModel.kt", l = {}, m = "invokeSuspend")
        final class CheckSaveDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                // Nothing is saved unless validation passes and a record exists; validation has
                // already shown any error.
                if (BsRecordModel.this.validateInput()) {
                    Boolean b = BsRecordModel.this.enabledLiveData.getValue();
                    boolean booleanValue = b == null ? Boolean.TRUE : b;
                    BsRecord record = BsRecordModel.this.recordLiveData.getValue();
                    if (record != null) {
                        BsRecordModel model = BsRecordModel.this;
                        if (booleanValue) {
                            // Looks up stored records with exactly this record's time. Any match
                            // defers the save to the replace confirmation instead of inserting a
                            // second entry.
                            Collection collection = UserDataSyncManager.Companion.getInstance().bsRecords.dao.findByTime(record.time);
                            if (!collection.isEmpty()) {
                                model.pendingDuplicates.clear();
                                model.pendingDuplicates.addAll(collection);
                                model.dialogLiveData.setValue(ScreenEvent.CONFIRM_REPLACE);
                            } else {
                                model.insertData(record, false);
                            }
                        } else {
                            model.getClass();
                            // With enabled false, the record goes to UpdateBsDataCoroutine on the
                            // IO dispatcher instead of being inserted.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateBsDataCoroutine(record, model, null));
                        }
                    }
                }

                return Unit.INSTANCE;
            }

            public CheckSaveDataContinuation(Continuation<? super CheckSaveDataContinuation> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                // Each launch gets a fresh continuation; invoke builds one and runs it at once
                // with Unit.
                return (Continuation<Unit>) (Continuation) new CheckSaveDataContinuation((Continuation<? super CheckSaveDataContinuation>) completion);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((CheckSaveDataContinuation) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckSaveDataContinuation(null));
    }

    /**
     * Runs on the IO dispatcher. With replaceDuplicates true, the records collected in
     * pendingDuplicates are deleted before the insert, so that list must already have been filled
     * by checkSaveData.
     */
    public final void insertData(BsRecord record, boolean replaceDuplicates) {
        @DebugMetadata(c = "com.health.app.obvalin.viewmodel.BSRecordModel$insertData$1", f = "BSRecordModel.kt", l = {}, m = "invokeSuspend")
        final class InsertDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
            public final boolean val$replaceDuplicates;
            public final BsRecordModel owner;
            public final BsRecord val$record;

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                if (val$replaceDuplicates && !owner.pendingDuplicates.isEmpty()) {
                    UserDataSyncManager.Companion.getInstance().bsRecords.dao.deleteAll(owner.pendingDuplicates);
                }

                BloodSugarDataMember bpDao = UserDataSyncManager.Companion.getInstance().bsRecords;
                BsRecord newRecord = val$record;
                bpDao.dao.insert(newRecord);
                // After the insert, it posts a toast event and stores the current time under a
                // preference whose unset default is Long.MIN_VALUE.
                EventBus.getDefault().post(new ToastEvent(0));

                CachedValue lastSaveTime = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), Long.MIN_VALUE);
                long currentTimeMillis = System.currentTimeMillis();
                lastSaveTime.set(currentTimeMillis);

                // Sticky, so subscribers that register later still receive the latest blood sugar
                // save; alert card sync starts right after.
                EventBus.getDefault().postSticky(new ActionEvent(ActionKind.BLOOD_SUGAR, true));
                AlertCardManager.Companion.getInstance().startSync();

                // Preferences are written back only after the insert succeeds. postValue is used
                // because this code runs off the main thread.
                syncPreferences(owner);
                owner.saved.postValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }

            public InsertDataContinuation(boolean replace, BsRecordModel model, BsRecord record, Continuation<? super InsertDataContinuation> continuation) {
                super(2, (Continuation) continuation);
                val$replaceDuplicates = replace;
                owner = model;
                val$record = record;
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new InsertDataContinuation(val$replaceDuplicates, owner, val$record, (Continuation<? super InsertDataContinuation>) completion);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((InsertDataContinuation) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertDataContinuation(replaceDuplicates, this, record, null));
    }

    /**
     * The level comes from the record alone through ChartMath.levelOf; the text only decides
     * whether one is shown, and null text gives a null level. A missing record leaves the previous
     * level in place. validateInput calls this after updating both record and text.
     */
    public final void updateClassification() {
        BsRecord record = this.recordLiveData.getValue();
        if (record != null) {
            MutableLiveData<BsLevel> classification = this.classificationLiveData;
            String s = this.valueLiveData.getValue();
            BsLevel result;
            if (s != null) {
                ChartMath chartMath = ChartMath.INSTANCE;
                Float f = Float.parseFloat(s);
                result = ChartMath.levelOf(chartMath, record);
            } else {
                result = null;
            }

            classification.setValue(result);
        }
    }

    /**
     * Passes the blood sugar action kind and the current record as extras, then opens
     * ResultManagerScreen through Navigator.startScreen.
     */
    public final void openResultScreen() {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_SUGAR.value);
        intent.putExtra(StringDecoder.decode(""), this.recordLiveData.getValue());
        this.startScreen(intent, ResultManagerScreen.class, true);
    }
}
