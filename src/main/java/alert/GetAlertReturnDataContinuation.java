/*
 * Decides whether an alert card should be produced and of which kind, and returns an AlertResult
 * or null. It reads the first snapshot as its configuration and runs local gates on stored times,
 * the newest alert record, foreground activity and the chart store flag. It then calls thirteen
 * suspending ScheduleGate checks in a fixed order, and the first that answers true names the
 * AlertCardType of the result. invokeSuspend is a state machine: label holds the step, and the
 * gate and config are carried across each suspension in fields that the matching resume case reads
 * back. TryPushMessageContinuation runs it on the IO dispatcher and acts on the result.
 */
package alert;

import kotlinx.coroutines.CoroutineScope;

import com.health.app.obvalin.HealthMateApp;

import util.ChartUtils;
import core.CachedValue;

import app.obvalin.chart.ChartDataStore;

import app.model.Snapshot;
import app.model.TimedSample;

import sync.UserDataSyncManager;

import strings.StringDecoder;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.health.app.obvalin.libs.alert.AlertLimitManager$getAlertReturnData$2", f = "AlertLimitManager.kt", l = {433, 435, 437, 439, 441, 443, 445, 447, 449, 451, 453, 455, 457}, m = "invokeSuspend")
public final class GetAlertReturnDataContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Filled once by the static initializer with a single mutable property reference on
    // ScheduleGate.
    public static final kotlin.reflect.KProperty<Object>[] delegatedProperties;
    // The gate whose checks this coroutine calls; fixed at construction and handed unchanged to
    // every instance create builds.
    public final ScheduleGate alertLimitManager;
    // Configuration saved across a suspension: written before each of the first twelve checks,
    // read back by resume cases 1 to 12, and set to null before the flag check.
    public Snapshot alertConfig;
    // Starts as the value passed to create, which is the coroutine scope when the run starts
    // through invoke; from the first check on it carries the ScheduleGate across suspensions, and
    // it is cleared together with alertConfig before the flag check.
    public Object currentValue;
    // Resume point: 0 on a fresh start, 1 to 13 for the check that last suspended; any other value
    // makes invokeSuspend throw.
    public int label;

    public GetAlertReturnDataContinuation(ScheduleGate alertLimitManager2, kotlin.coroutines.Continuation<? super GetAlertReturnDataContinuation> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.alertLimitManager = alertLimitManager2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each call builds a new instance that shares only the gate, so the label and saved fields
        // of one run never leak into another.
        GetAlertReturnDataContinuation getAlertReturnDataContinuation = new GetAlertReturnDataContinuation(this.alertLimitManager, (kotlin.coroutines.Continuation) completion);
        getAlertReturnDataContinuation.currentValue = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) getAlertReturnDataContinuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope must be a CoroutineScope or the cast throws; the new instance starts with Unit
        // as its input, which case 0 only checks for failure.
        return ((GetAlertReturnDataContinuation) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation<?>) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** The last card shown: the newest of the alert records, or null. */
    static TimedSample latestCard() {
        TimedSample latest = null;
        for (TimedSample sample : UserDataSyncManager.Companion.getInstance().alertRecords.dao.loadBefore(System.currentTimeMillis() + 1L)) {
            // sampleDuration is compared as a timestamp here and is later subtracted from
            // currentTimeMillis. With an empty list the result stays null, and on equal values the
            // record seen first is kept.
            if (latest == null || sample.sampleDuration > latest.sampleDuration) {
                latest = sample;
            }
        }
        return latest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The marker a suspending call returns when it has suspended instead of finishing. Every
        // check result is compared to it by identity, and on a match it is returned at once so
        // that the caller suspends too.
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Object flagResult;
        // The nested labeled blocks mirror the check order from the inside out, with cooldown
        // innermost and flag outermost. A break out of a block lands right after the matching
        // check, where its answer is tested and the next check begins, so a resume skips every
        // earlier step.
        flagStep: {
            Snapshot config;
            ScheduleGate manager;
            Object deviceResult;
            deviceStep: {
                Object sessionLimitResult;
                sessionLimitStep: {
                    Object taskLimitResult;
                    taskLimitStep: {
                        Object scheduleResult;
                        scheduleStep: {
                            Object windowLimitResult;
                            windowLimitStep: {
                                Object pendingResult;
                                pendingStep: {
                                    Object hrAbnormalResult;
                                    hrAbnormalStep: {
                                        Object statusResult;
                                        statusStep: {
                                            Object retryResult;
                                            retryStep: {
                                                Object dailyLimitResult;
                                                dailyLimitStep: {
                                                    Object budgetResult;
                                                    budgetStep: {
                                                        Object cooldownResult;
                                                        // each resume label continues right after the check that suspended
                                                        switch (this.label) {
                                                            case 0: {
                                                                // On a fresh start, a failed input is rethrown
                                                                // before any data is read.
                                                                kotlin.ResultKt.throwOnFailure(result);
                                                                // Only the first snapshot row is used as
                                                                // configuration. When it is absent the run returns
                                                                // null without calling any check, and the caller
                                                                // treats that as nothing to show.
                                                                config = UserDataSyncManager.Companion.getInstance().snapshots.dao.daoAt(0);
                                                                if (config != null) {
                                                                    manager = this.alertLimitManager;
                                                                    // The local gates below run in a fixed order, and
                                                                    // each one can end the run with an AlertResult built
                                                                    // from a single string. None of them suspends, so
                                                                    // they run only on a fresh start and never again
                                                                    // after a resume.
                                                                    if (ChartUtils.isDisabled()) {
                                                                        StringDecoder.decode("");
                                                                        return new AlertResult(StringDecoder.decode(""));
                                                                    }
                                                                    long now = System.currentTimeMillis();
                                                                    CachedValue prefs = manager.prefs;
                                                                    // config.height is a span in minutes: with height 30
                                                                    // the window is 30 * 60000 = 1,800,000 ms, so a
                                                                    // stored time 10 minutes old (600,000 ms) ends the
                                                                    // run. Math.abs treats a stored time in the future
                                                                    // the same way, and a height of 0 or less never ends
                                                                    // it because the gap cannot be below zero.
                                                                    if (Math.abs(now - ((Number) prefs.getValue()).longValue()) < config.height * 60000L) {
                                                                        StringDecoder.decode("");
                                                                        StringDecoder.decode("");
                                                                        return new AlertResult(StringDecoder.decode(""));
                                                                    }
                                                                    TimedSample sample = latestCard();
                                                                    // Ends the run when the newest alert record is less
                                                                    // than config.depth minutes old. When there are no
                                                                    // records, latestCard returns null and this gate is
                                                                    // passed.
                                                                    if (sample != null
                                                                            && Math.abs(System.currentTimeMillis() - sample.sampleDuration) < config.depth * 60000L) {
                                                                        StringDecoder.decode("");
                                                                        StringDecoder.decode("");
                                                                        sample.toString();
                                                                        return new AlertResult(StringDecoder.decode(""));
                                                                    }
                                                                    // A second stored time, read through a CachedValue
                                                                    // created on every run with 0L passed in. If the
                                                                    // read yields that 0, the gap equals the full epoch
                                                                    // time in milliseconds and the config.layer window
                                                                    // does not end the run. A stored time within layer
                                                                    // minutes of now does end it.
                                                                    CachedValue<Long> simpleCollector = new CachedValue<>(StringDecoder.decode(""), Long.valueOf(0L));
                                                                    long now2 = System.currentTimeMillis();
                                                                    if (Math.abs(now2 - ((Number) simpleCollector.getValue()).longValue()) < config.layer * 60000L) {
                                                                        StringDecoder.decode("");
                                                                        StringDecoder.decode("");
                                                                        ((Number) simpleCollector.getValue()).longValue();
                                                                        return new AlertResult(StringDecoder.decode(""));
                                                                    }
                                                                    // Any foreground activity counted by the application
                                                                    // class ends the run, so the checks below are
                                                                    // reached only while that count is zero.
                                                                    if (HealthMateApp.foregroundActivityCount > 0) {
                                                                        StringDecoder.decode("");
                                                                        return new AlertResult(StringDecoder.decode(""));
                                                                    }
                                                                    // The shared ChartDataStore's enabled flag also ends
                                                                    // the run; CallbackHandler type 0 uses the same flag
                                                                    // to decide whether to call refreshAlerts.
                                                                    if (ChartDataStore.Companion.getInstance().enabled) {
                                                                        StringDecoder.decode("");
                                                                        return new AlertResult(StringDecoder.decode(""));
                                                                    }
                                                                    // Locals do not survive a suspension, so the gate
                                                                    // and config are stored in fields and label is set
                                                                    // before the call. Resume case 1 reads them back.
                                                                    this.currentValue = manager;
                                                                    this.alertConfig = config;
                                                                    this.label = 1;
                                                                    cooldownResult = ScheduleGate.checkCooldown(manager, config, this);
                                                                    // If checkCooldown suspended, the marker is returned
                                                                    // now, and invokeSuspend is entered again later with
                                                                    // label 1 and the check's answer as result.
                                                                    if (cooldownResult == coroutineSingletons) {
                                                                        return coroutineSingletons;
                                                                    }
                                                                    // The check finished without suspending: leaving the
                                                                    // switch lands on the cooldown test with
                                                                    // cooldownResult already set.
                                                                    break;
                                                                }
                                                                // Reached only when the snapshot lookup returned
                                                                // null.
                                                                return null;
                                                            }
                                                            // Resume cases 1 to 12 read back the gate and
                                                            // config, rethrow a failed check result, and take
                                                            // the check's answer from result. Each break leaves
                                                            // the block named for that step, so the answer is
                                                            // tested exactly as if the call had returned without
                                                            // suspending.
                                                            case 1:
                                                                config = this.alertConfig;
                                                                manager = (ScheduleGate) this.currentValue;
                                                                kotlin.ResultKt.throwOnFailure(result);
                                                                cooldownResult = result;
                                                                break;
                                                            case 2:
                                                                config = this.alertConfig;
                                                                manager = (ScheduleGate) this.currentValue;
                                                                kotlin.ResultKt.throwOnFailure(result);
                                                                budgetResult = result;
                                                                break budgetStep;
                                                            case 3:
                                                                config = this.alertConfig;
                                                                manager = (ScheduleGate) this.currentValue;
                                                                kotlin.ResultKt.throwOnFailure(result);
                                                                dailyLimitResult = result;
                                                                break dailyLimitStep;
                                                            case 4:
                                                                config = this.alertConfig;
                                                                manager = (ScheduleGate) this.currentValue;
                                                                kotlin.ResultKt.throwOnFailure(result);
                                                                retryResult = result;
                                                                break retryStep;
                                                            case 5:
                                                                config = this.alertConfig;
                                                                manager = (ScheduleGate) this.currentValue;
                                                                kotlin.ResultKt.throwOnFailure(result);
                                                                statusResult = result;
                                                                break statusStep;
                                                            case 6:
                                                                config = this.alertConfig;
                                                                manager = (ScheduleGate) this.currentValue;
                                                                kotlin.ResultKt.throwOnFailure(result);
                                                                hrAbnormalResult = result;
                                                                break hrAbnormalStep;
                                                            case 7:
                                                                config = this.alertConfig;
                                                                manager = (ScheduleGate) this.currentValue;
                                                                kotlin.ResultKt.throwOnFailure(result);
                                                                pendingResult = result;
                                                                break pendingStep;
                                                            case 8:
                                                                config = this.alertConfig;
                                                                manager = (ScheduleGate) this.currentValue;
                                                                kotlin.ResultKt.throwOnFailure(result);
                                                                windowLimitResult = result;
                                                                break windowLimitStep;
                                                            case 9:
                                                                config = this.alertConfig;
                                                                manager = (ScheduleGate) this.currentValue;
                                                                kotlin.ResultKt.throwOnFailure(result);
                                                                scheduleResult = result;
                                                                break scheduleStep;
                                                            case 10:
                                                                config = this.alertConfig;
                                                                manager = (ScheduleGate) this.currentValue;
                                                                kotlin.ResultKt.throwOnFailure(result);
                                                                taskLimitResult = result;
                                                                break taskLimitStep;
                                                            case 11:
                                                                config = this.alertConfig;
                                                                manager = (ScheduleGate) this.currentValue;
                                                                kotlin.ResultKt.throwOnFailure(result);
                                                                sessionLimitResult = result;
                                                                break sessionLimitStep;
                                                            case 12:
                                                                config = this.alertConfig;
                                                                manager = (ScheduleGate) this.currentValue;
                                                                kotlin.ResultKt.throwOnFailure(result);
                                                                deviceResult = result;
                                                                break deviceStep;
                                                            // Case 13 reads back nothing, because the fields
                                                            // were cleared before the flag check and only
                                                            // flagResult is used after it.
                                                            case 13:
                                                                kotlin.ResultKt.throwOnFailure(result);
                                                                flagResult = result;
                                                                break flagStep;
                                                            // A label outside 0 to 13 is never set by this
                                                            // machine, so reaching here means invokeSuspend was
                                                            // entered in an unknown state.
                                                            default:
                                                                throw new IllegalStateException(StringDecoder.decode(""));
                                                        }
                                                        // Each answer is cast to Boolean and unboxed, so
                                                        // every check must complete with a non-null Boolean.
                                                        // True ends the run with an alerting result, an
                                                        // empty message and that check's card type, and
                                                        // false moves on. For example, cooldown false and
                                                        // budget true give AlertCardType.BUDGET, and no
                                                        // later check runs.
                                                        if ((Boolean) cooldownResult) {
                                                            return new AlertResult(true, "", AlertCardType.COOLDOWN);
                                                        }
                                                        this.currentValue = manager;
                                                        this.alertConfig = config;
                                                        this.label = 2;
                                                        // label is set to 2 before the call, so a suspension
                                                        // inside checkBudget resumes at case 2, which jumps
                                                        // straight to the budget test below.
                                                        budgetResult = ScheduleGate.checkBudget(manager, config, this);
                                                        if (budgetResult == coroutineSingletons) {
                                                            return coroutineSingletons;
                                                        }
                                                    }
                                                    if ((Boolean) budgetResult) {
                                                        return new AlertResult(true, "", AlertCardType.BUDGET);
                                                    }
                                                    this.currentValue = manager;
                                                    this.alertConfig = config;
                                                    this.label = 3;
                                                    // The third check, on the daily limit; the order of
                                                    // checks decides which card type wins when several
                                                    // would answer true.
                                                    dailyLimitResult = ScheduleGate.checkDailyLimit(manager, config, this);
                                                    if (dailyLimitResult == coroutineSingletons) {
                                                        return coroutineSingletons;
                                                    }
                                                }
                                                if ((Boolean) dailyLimitResult) {
                                                    return new AlertResult(true, "", AlertCardType.DAILY_LIMIT);
                                                }
                                                this.currentValue = manager;
                                                this.alertConfig = config;
                                                this.label = 4;
                                                retryResult = ScheduleGate.checkRetry(manager, config, this);
                                                if (retryResult == coroutineSingletons) {
                                                    return coroutineSingletons;
                                                }
                                            }
                                            if ((Boolean) retryResult) {
                                                return new AlertResult(true, "", AlertCardType.RETRY);
                                            }
                                            this.currentValue = manager;
                                            this.alertConfig = config;
                                            this.label = 5;
                                            statusResult = ScheduleGate.checkStatus(manager, config, this);
                                            if (statusResult == coroutineSingletons) {
                                                return coroutineSingletons;
                                            }
                                        }
                                        if ((Boolean) statusResult) {
                                            return new AlertResult(true, "", AlertCardType.STATUS);
                                        }
                                        this.currentValue = manager;
                                        this.alertConfig = config;
                                        this.label = 6;
                                        // The quota check's answer is kept in hrAbnormalResult and
                                        // maps to AlertCardType.QUOTA.
                                        // CanShowHrAbnormalAlertContinuation re-enters this same
                                        // checkQuota when it resumes.
                                        hrAbnormalResult = ScheduleGate.checkQuota(manager, config, this);
                                        if (hrAbnormalResult == coroutineSingletons) {
                                            return coroutineSingletons;
                                        }
                                    }
                                    if ((Boolean) hrAbnormalResult) {
                                        return new AlertResult(true, "", AlertCardType.QUOTA);
                                    }
                                    this.currentValue = manager;
                                    this.alertConfig = config;
                                    this.label = 7;
                                    pendingResult = ScheduleGate.checkPending(manager, config, this);
                                    if (pendingResult == coroutineSingletons) {
                                        return coroutineSingletons;
                                    }
                                }
                                if ((Boolean) pendingResult) {
                                    return new AlertResult(true, "", AlertCardType.PENDING);
                                }
                                this.currentValue = manager;
                                this.alertConfig = config;
                                this.label = 8;
                                // The window-limit check resumes at case 8. Like the ones before
                                // it, it is only reached after every earlier check answered false.
                                windowLimitResult = ScheduleGate.checkWindowLimit(manager, config, this);
                                if (windowLimitResult == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            }
                            if ((Boolean) windowLimitResult) {
                                return new AlertResult(true, "", AlertCardType.WINDOW_LIMIT);
                            }
                            this.currentValue = manager;
                            this.alertConfig = config;
                            this.label = 9;
                            scheduleResult = ScheduleGate.checkSchedule(manager, config, this);
                            if (scheduleResult == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        }
                        if ((Boolean) scheduleResult) {
                            return new AlertResult(true, "", AlertCardType.SCHEDULE);
                        }
                        this.currentValue = manager;
                        this.alertConfig = config;
                        this.label = 10;
                        // The tenth check; a true answer here yields TASK_LIMIT even if session
                        // limit, device or flag would also answer true.
                        taskLimitResult = ScheduleGate.checkTaskLimit(manager, config, this);
                        if (taskLimitResult == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                    if ((Boolean) taskLimitResult) {
                        return new AlertResult(true, "", AlertCardType.TASK_LIMIT);
                    }
                    this.currentValue = manager;
                    this.alertConfig = config;
                    this.label = 11;
                    sessionLimitResult = ScheduleGate.checkSessionLimit(manager, config, this);
                    if (sessionLimitResult == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                if ((Boolean) sessionLimitResult) {
                    return new AlertResult(true, "", AlertCardType.SESSION_LIMIT);
                }
                this.currentValue = manager;
                this.alertConfig = config;
                this.label = 12;
                // The device check is the last call before which the gate and config are saved
                // into the fields.
                deviceResult = ScheduleGate.checkDevice(manager, config, this);
                if (deviceResult == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            if ((Boolean) deviceResult) {
                return new AlertResult(true, "", AlertCardType.DEVICE);
            }
            // Nothing after the flag check needs the gate or config, so the fields are cleared
            // instead of saved, and their references are dropped while the run is suspended. The
            // locals are still valid for the call itself.
            this.currentValue = null;
            this.alertConfig = null;
            this.label = 13;
            flagResult = ScheduleGate.checkFlag(manager, config, this);
            if (flagResult == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Flag is the last check. When it and all twelve checks before it answered false, the run
        // ends with a single-string AlertResult.
        if ((Boolean) flagResult) {
            return new AlertResult(true, "", AlertCardType.FLAG);
        }
        return new AlertResult(StringDecoder.decode(""));
    }

    static {
        // Builds, once when the class loads, the one-element array of property references for a
        // mutable delegated property on ScheduleGate.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.MutablePropertyReference1Impl propertyReference = new kotlin.jvm.internal.MutablePropertyReference1Impl(ScheduleGate.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        properties[0] = propertyReference;
        delegatedProperties = properties;
    }
}
