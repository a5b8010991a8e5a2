/*
 * Decides, per alert card type, whether an alert may be shown now, and stores the rule sets those
 * decisions read. Each check method is a suspending function over a Snapshot of rules. It first
 * asks the alert-record store how many records of its AlertCardType exist and answers false when
 * there are any. It then applies one rule object taken from a Snapshot field: a null rule lets the
 * check pass, a zero switch value blocks it, and isWithinWindow limits it to a time of day, with
 * some checks adding a minimum day gap since a stored timestamp, an empty reminder store, or a run
 * of latest health records all away from a default level. parseRules turns a JSON string into two
 * Snapshots, of kinds 0 and 1, and swaps each in for the stored Snapshots of the same kind; checks
 * return Boolean.TRUE, Boolean.FALSE, or the suspension marker while the record count is pending.
 */
package alert;

import core.CachedValue;
import strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import sync.UserDataSyncManager;
import app.health.member.AlertRecordDataMember;
import app.health.member.DaoHolder;
import app.health.member.HeartRateMember;
import app.model.AlignInfo;
import app.model.AnnotatedText;
import app.model.Badge;
import app.model.BodyProfile;
import app.model.BsRecord;
import app.model.DetailItem;
import app.model.MarkedText;
import app.model.PlainMarkedText;
import app.model.ScheduleEntry;
import app.model.ScheduleItem;
import app.model.ScriptedText;
import app.model.ShortMarkedText;
import app.model.Snapshot;
import app.model.TaggedText;
import app.model.Tile;
import app.model.Token;
import app.storage.DaoRegistry;
import android.text.format.Time;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import org.json.JSONObject;
import common.AppContext;
import kotlin.reflect.KProperty;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import metrics.ImageInfo;
import chart.BsLevel;
import chart.ChartMath;
import state.PressureLevel;
import measure.MeasureType;
import kotlin.Unit;

/**
 * All checks are static and receive the ScheduleGate as an explicit argument, so instance state
 * reaches them only through that parameter; logTag is the one instance field they read, once per
 * verdict branch.
 */
public final class ScheduleGate {
    /**
     * Tag text decoded once at construction; every check copies it into a local at each verdict
     * branch.
     */
    public final String logTag;
    /**
     * Preference-backed value created from the application context with a decoded key and a
     * default of 0L.
     */
    public final CachedValue prefs;
    /**
     * Coroutine scope handed in by whoever builds the gate, stored exactly as given.
     */
    public final CoroutineScope source;

    /**
     * Builds the tag and the preference value eagerly, so both exist before any check can run
     * against this gate.
     */
    public ScheduleGate(CoroutineScope scopeHolder) {
        source = scopeHolder;
        this.logTag = StringDecoder.decode("");
        this.prefs = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), 0L);
    }

    /**
     * Five property references built once in the static block; the day-gap checks index it at 1,
     * 2, 3 and 4 while reading their stored timestamp, and slot 0 is the only mutable one.
     */
    public static final KProperty<Object>[] checkFunctions;

    static {
        // Slot 0 is a mutable property reference and is passed through Reflection.mutableProperty1
        // before the array is filled; slots 1 to 4 are read-only references, all declared on
        // ScheduleGate under decoded names.
        MutablePropertyReference1Impl prop0 = new MutablePropertyReference1Impl(ScheduleGate.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        Reflection.mutableProperty1(prop0);
        checkFunctions = new KProperty[]{
                prop0,
                new PropertyReference1Impl(ScheduleGate.class, StringDecoder.decode(""), StringDecoder.decode(""), 0),
                new PropertyReference1Impl(ScheduleGate.class, StringDecoder.decode(""), StringDecoder.decode(""), 0),
                new PropertyReference1Impl(ScheduleGate.class, StringDecoder.decode(""), StringDecoder.decode(""), 0),
                new PropertyReference1Impl(ScheduleGate.class, StringDecoder.decode(""), StringDecoder.decode(""), 0)
        };
    }

    /**
     * Suspending check for AlertCardType.FLAG: false while any FLAG record exists, otherwise
     * governed by the schedule's background rule, whose length field acts as an on switch and
     * whose label and code bound the allowed time of day. Call it with the caller's continuation;
     * when the record count suspends, the FlagContinuation made here comes back on resume and the
     * method continues from state 1.
     */
    public static final Object checkFlag(ScheduleGate gate, Snapshot schedule, Continuation argScope) {
        // Dereferences gate so a null gate fails at once with a NullPointerException, before any
        // continuation is made or any store is touched.
        gate.getClass();
        FlagContinuation continuation;
        // Reuse the caller's continuation when resuming, otherwise start a new one.
        resume:
        {
            // A FlagContinuation arriving here is normally this method's own state object coming
            // back on resume, recognised by the sign bit in its label.
            if (argScope instanceof FlagContinuation) {
                continuation = (FlagContinuation) argScope;
                int label = continuation.label;
                // The sign bit flags a resume; subtracting Integer.MIN_VALUE clears it, so a label
                // of 0x80000001 becomes 1 and the dispatch below jumps to the resumed state.
                // Without the bit, the object is treated as a caller's continuation and wrapped in
                // a new one instead.
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            // First entry: a new state object records gate and the caller's continuation, with its
            // label starting at 0.
            continuation = new FlagContinuation(gate, argScope);
        }
        // On resume this slot carries the record count, or a failure, handed back by
        // loadCountByType.
        Object result = continuation.result;
        // Marker a suspending callee returns when it has not finished; comparing the query result
        // against it tells a suspension from a real count.
        Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        // State 0 is first entry and starts the count query; state 1 is the resume after that
        // query suspended.
        if (label != 0) {
            if (label != 1) {
                // Only states 0 and 1 are valid here; any other label stops the call with
                // IllegalStateException rather than running a check on unknown state.
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // Restores the arguments saved before suspending, since a resumed call works from the
            // continuation rather than from its own parameters.
            schedule = continuation.schedule;
            gate = continuation.gate;
            // Rethrows the exception if the count query ended in failure, so a failed query never
            // reaches the count test below.
            ResultKt.throwOnFailure(result);
        } else {
            // On first entry the result slot is checked too; a failure stored there is rethrown
            // before any query starts.
            ResultKt.throwOnFailure(result);
            StringDecoder.decode("");
            // The alert-record store shared through the UserDataSyncManager singleton; every check
            // in this class counts against the same store.
            AlertRecordDataMember repo = UserDataSyncManager.Companion.getInstance().alertRecords;
            AlertCardType cardType = AlertCardType.FLAG;
            // Gate and schedule are saved and the label set to 1 before the call, because once the
            // callee suspends, resumption re-enters this method with only the continuation to go
            // on.
            continuation.gate = gate;
            continuation.schedule = schedule;
            continuation.label = 1;
            // Counts stored alert records of this card type; when ready at once the result is a
            // Number and execution falls through to the test below.
            result = repo.loadCountByType(cardType, continuation);
            // Suspended: the marker is handed up unchanged so the caller suspends too; the count
            // later arrives through continuation.result.
            if (result == value) {
                return value;
            }
        }
        // Any existing record of this type blocks the card: a count of 1 gives false, and only 0
        // goes on to the rule tests.
        if (((Number) result).intValue() > 0) {
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.FALSE;
        } else {
            // The rule sits in the background field; a schedule without it skips every further
            // test and passes.
            ShortMarkedText window = schedule.background;
            if (window != null) {
                // A length of 0 switches this rule off, and an off rule blocks rather than passes,
                // logging the rule text via toString.
                if (window.length == 0) {
                    String tag = gate.logTag;
                    StringDecoder.decode("");
                    window.toString();
                    return Boolean.FALSE;
                }
                // label and code hold the start and end of the allowed time of day, compared
                // against the clock read just below.
                String start = window.label;
                String end = window.code;
                long currentTimeMillis = System.currentTimeMillis();
                gate.getClass();
                // Outside the window the check fails; unparsable bounds count as inside, so a
                // malformed time only removes the time limit.
                if (!isWithinWindow(start, currentTimeMillis, end)) {
                    StringDecoder.decode("");
                    window.toString();
                    return Boolean.FALSE;
                }
            }
            // Reached when no FLAG record exists and the background rule is absent or satisfied.
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.TRUE;
        }
        return value;
    }

    /**
     * Same flow as checkFlag for AlertCardType.DAILY_LIMIT, using the label rule (a TaggedText)
     * switched by flags, with one more test after the window: at least policy.length whole days
     * must separate now from the timestamp read through a CachedValue built from a decoded key.
     */
    public static final Object checkDailyLimit(ScheduleGate gate, Snapshot schedule, Continuation argScope) {
        gate.getClass();
        DailyLimitContinuation continuation;
        resume:
        {
            // A DailyLimitContinuation with the sign bit set is this method resuming; any other
            // continuation is wrapped in a new one.
            if (argScope instanceof DailyLimitContinuation) {
                continuation = (DailyLimitContinuation) argScope;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new DailyLimitContinuation(gate, argScope);
        }
        Object result = continuation.result;
        Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        // State 1 means loadCountByType suspended earlier and has now delivered its count through
        // the continuation.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            schedule = continuation.schedule;
            gate = continuation.gate;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            StringDecoder.decode("");
            AlertRecordDataMember repo = UserDataSyncManager.Companion.getInstance().alertRecords;
            // Counting DAILY_LIMIT records; one stored record already blocks, whatever the rule
            // says.
            AlertCardType cardType = AlertCardType.DAILY_LIMIT;
            continuation.gate = gate;
            continuation.schedule = schedule;
            continuation.label = 1;
            // Gate, schedule and label 1 are stored first so a suspended query can resume into the
            // count test.
            result = repo.loadCountByType(cardType, continuation);
            if (result == value) {
                return value;
            }
        }
        // A positive count returns false without looking at the rule.
        if (((Number) result).intValue() > 0) {
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.FALSE;
        } else {
            // The label field holds this check's rule; when absent, only the record count decided
            // the result.
            TaggedText policy = schedule.label;
            if (policy != null) {
                // flags equal to 0 marks the rule as switched off, which blocks the card.
                if (policy.flags == 0) {
                    String tag = gate.logTag;
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                String start = policy.label;
                String end = policy.code;
                long currentTimeMillis = System.currentTimeMillis();
                gate.getClass();
                // Same time-of-day window as the other checks, bounded by the rule's label and
                // code strings.
                if (!isWithinWindow(start, currentTimeMillis, end)) {
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                // A CachedValue is built on each call from a decoded key with a Long.MIN_VALUE
                // default, then read once for the day-gap test.
                String key = StringDecoder.decode("");
                Long fallback = new Long(Long.MIN_VALUE);
                CachedValue lastSent = new CachedValue<>(key, fallback);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                long now = System.currentTimeMillis();
                KProperty<Object> ref = checkFunctions[3];
                // The gap is the absolute difference between now and the stored value in
                // milliseconds, truncated to whole days by TimeUnit.toDays. With policy.length 2,
                // a stored time 36 hours ago gives 1 day, below 2, so the check fails; 49 hours
                // gives 2 and passes. Math.abs makes a future stored time count the same as a past
                // one.
                if (unit.toDays(Math.abs(now - ((Number) lastSent.get()).longValue())) < policy.length) {
                    StringDecoder.decode("");
                    return Boolean.FALSE;
                }
            }
            String tag = gate.logTag;
            StringDecoder.decode("");
            // Reached when the count is zero and the rule is absent, or switched on, inside its
            // window and past its day gap.
            value = Boolean.TRUE;
        }
        return value;
    }

    /**
     * Check for AlertCardType.PENDING. After the record count, the badge rule's switch (flags) and
     * its window, it loads the latest BsRecord rows and passes only when there are at least
     * policy.length of them and none sits at BsLevel.NORMAL.
     */
    public static final Object checkPending(ScheduleGate gate, Snapshot schedule, Continuation argScope) {
        gate.getClass();
        PendingContinuation continuation;
        resume:
        {
            // Resume detection as in the other checks: the sign bit on a PendingContinuation's
            // label marks re-entry.
            if (argScope instanceof PendingContinuation) {
                continuation = (PendingContinuation) argScope;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new PendingContinuation(gate, argScope);
        }
        Object result = continuation.result;
        Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            schedule = continuation.schedule;
            gate = continuation.gate;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            StringDecoder.decode("");
            AlertRecordDataMember repo = UserDataSyncManager.Companion.getInstance().alertRecords;
            // PENDING records counted; any positive count blocks before the rule is read.
            AlertCardType cardType = AlertCardType.PENDING;
            continuation.gate = gate;
            continuation.schedule = schedule;
            continuation.label = 1;
            result = repo.loadCountByType(cardType, continuation);
            if (result == value) {
                return value;
            }
        }
        if (((Number) result).intValue() > 0) {
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.FALSE;
        } else {
            // The badge field, a ScriptedText, holds this check's rule; null passes straight to
            // true.
            ScriptedText policy = schedule.badge;
            if (policy != null) {
                // flags of 0 blocks the card, logging the rule via toString.
                if (policy.flags == 0) {
                    String tag = gate.logTag;
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                String start = policy.label;
                String end = policy.code;
                long currentTimeMillis = System.currentTimeMillis();
                gate.getClass();
                // Window test on label and code, before any record query is made.
                if (!isWithinWindow(start, currentTimeMillis, end)) {
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                // policy.length does double duty: it is the count passed to queryLatest and,
                // below, the minimum number of rows required.
                ArrayList list = UserDataSyncManager.Companion.getInstance().bsRecords.dao.queryLatest(policy.length);
                boolean hasItems = !list.isEmpty();
                Unit done = null;
                // An empty result becomes null so it skips the scan, leaves done unset and fails
                // the check, just as too few rows do.
                if (!hasItems) {
                    list = null;
                }
                // The latest records must all avoid the blocking verdict.
                scan:
                {
                    if (list != null) {
                        // Fewer rows than policy.length fails: with length 3 and only 2 rows
                        // returned there is not enough history to judge.
                        if (list.size() < policy.length) {
                            StringDecoder.decode("");
                            return Boolean.FALSE;
                        }
                        // Each record's level comes from ChartMath.levelOf; the loop stops at the
                        // first NORMAL one. With three records where the third is NORMAL the check
                        // fails, while three non-NORMAL records exhaust the iterator and set done.
                        Iterator iterator = list.iterator();
                        BsRecord record;
                        do {
                            if (!iterator.hasNext()) {
                                done = Unit.INSTANCE;
                                break scan;
                            }
                            record = (BsRecord) iterator.next();
                        } while (ChartMath.levelOf(ChartMath.INSTANCE, record) != BsLevel.NORMAL);
                        // Reached only when a NORMAL record stopped the loop early.
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        return Boolean.FALSE;
                    }
                }
                // done is still null only when the query result was empty and the scan was
                // skipped.
                if (done == null) {
                    StringDecoder.decode("");
                    return Boolean.FALSE;
                }
            }
            // Every latest record avoided NORMAL, so the card may show.
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.TRUE;
        }
        return value;
    }

    /**
     * Check for AlertCardType.RETRY using the cell rule (a MarkedText): record count, flags
     * switch, time window, then a minimum whole-day gap of policy.length since a stored timestamp,
     * read via checkFunctions slot 4's CachedValue pattern.
     */
    public static final Object checkRetry(ScheduleGate gate, Snapshot schedule, Continuation argScope) {
        gate.getClass();
        RetryContinuation continuation;
        resume:
        {
            // Re-entry test: a RetryContinuation whose label carries the sign bit resumes this
            // call at its saved state.
            if (argScope instanceof RetryContinuation) {
                continuation = (RetryContinuation) argScope;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new RetryContinuation(gate, argScope);
        }
        Object result = continuation.result;
        Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            schedule = continuation.schedule;
            gate = continuation.gate;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            StringDecoder.decode("");
            AlertRecordDataMember repo = UserDataSyncManager.Companion.getInstance().alertRecords;
            // RETRY records counted; one is enough to block.
            AlertCardType cardType = AlertCardType.RETRY;
            continuation.gate = gate;
            continuation.schedule = schedule;
            continuation.label = 1;
            result = repo.loadCountByType(cardType, continuation);
            if (result == value) {
                return value;
            }
        }
        if (((Number) result).intValue() > 0) {
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.FALSE;
        } else {
            // The cell field holds this rule; null skips the window and day-gap tests.
            MarkedText policy = schedule.cell;
            if (policy != null) {
                // flags 0 means switched off, and off blocks.
                if (policy.flags == 0) {
                    String tag = gate.logTag;
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                String start = policy.label;
                String end = policy.code;
                long currentTimeMillis = System.currentTimeMillis();
                gate.getClass();
                // Outside the label-to-code time window the check fails before the stored
                // timestamp is read.
                if (!isWithinWindow(start, currentTimeMillis, end)) {
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                // Fresh CachedValue per call with a decoded key and a Long.MIN_VALUE default, read
                // once below.
                String key = StringDecoder.decode("");
                Long fallback = new Long(Long.MIN_VALUE);
                CachedValue lastSent = new CachedValue<>(key, fallback);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                long now = System.currentTimeMillis();
                KProperty<Object> ref = checkFunctions[4];
                // Whole days between now and the stored time must reach policy.length: with length
                // 1, a stored time 23 hours ago gives 0 days and fails, while 25 hours gives 1 and
                // passes.
                if (unit.toDays(Math.abs(now - ((Number) lastSent.get()).longValue())) < policy.length) {
                    StringDecoder.decode("");
                    return Boolean.FALSE;
                }
            }
            String tag = gate.logTag;
            StringDecoder.decode("");
            // Zero RETRY records and the rule absent or fully satisfied.
            value = Boolean.TRUE;
        }
        return value;
    }

    /**
     * Check for AlertCardType.SCHEDULE. Besides the record count, it fails whenever the reminders
     * store holds any entry, and its foreground rule (a ShortMarkedText) has only an on switch and
     * a time window, with no day gap or record scan.
     */
    public static final Object checkSchedule(ScheduleGate gate, Snapshot schedule, Continuation argScope) {
        gate.getClass();
        ScheduleContinuation continuation;
        resume:
        {
            // A ScheduleContinuation with the sign bit set resumes here; any other continuation
            // gets wrapped.
            if (argScope instanceof ScheduleContinuation) {
                continuation = (ScheduleContinuation) argScope;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new ScheduleContinuation(gate, argScope);
        }
        Object result = continuation.result;
        Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            schedule = continuation.schedule;
            gate = continuation.gate;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            AlertRecordDataMember repo = UserDataSyncManager.Companion.getInstance().alertRecords;
            // SCHEDULE records are counted first; the reminder test runs only when that count is
            // zero.
            AlertCardType cardType = AlertCardType.SCHEDULE;
            continuation.gate = gate;
            continuation.schedule = schedule;
            continuation.label = 1;
            result = repo.loadCountByType(cardType, continuation);
            if (result == value) {
                return value;
            }
        }
        // Any SCHEDULE record blocks, as in every check.
        if (((Number) result).intValue() > 0) {
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.FALSE;
        } else {
            // listAll loads every stored reminder just to test for non-empty; one reminder is
            // enough to block, even with no rule in the schedule.
            if (UserDataSyncManager.Companion.getInstance().reminders.dao.listAll().size() > 0) {
                String tag = gate.logTag;
                StringDecoder.decode("");
                value = Boolean.FALSE;
            } else {
                // The foreground rule; when null the check passes once records and reminders are
                // both empty.
                ShortMarkedText policy = schedule.foreground;
                if (policy != null) {
                    // length 0 switches the rule off, which blocks.
                    if (policy.length == 0) {
                        String tag = gate.logTag;
                        StringDecoder.decode("");
                        policy.toString();
                        return Boolean.FALSE;
                    }
                    String start = policy.label;
                    String end = policy.code;
                    long currentTimeMillis = System.currentTimeMillis();
                    gate.getClass();
                    // Time-of-day bound from label and code; outside it the check fails.
                    if (!isWithinWindow(start, currentTimeMillis, end)) {
                        StringDecoder.decode("");
                        policy.toString();
                        return Boolean.FALSE;
                    }
                }
                // No record, no reminder, and the foreground rule absent or inside its window.
                String tag = gate.logTag;
                StringDecoder.decode("");
                value = Boolean.TRUE;
            }
        }
        return value;
    }

    /**
     * Check for AlertCardType.STATUS using the frame rule (a MarkedText). After the count, switch
     * and window tests, it loads ScheduleEntry rows from bpRecords via findByType and passes only
     * when there are at least policy.length of them and none has mode equal to
     * PressureLevel.DEFAULT.id().
     */
    public static final Object checkStatus(ScheduleGate gate, Snapshot schedule, Continuation argScope) {
        gate.getClass();
        StatusContinuation continuation;
        resume:
        {
            // Resume test on StatusContinuation, same sign-bit convention as the other checks.
            if (argScope instanceof StatusContinuation) {
                continuation = (StatusContinuation) argScope;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new StatusContinuation(gate, argScope);
        }
        Object result = continuation.result;
        Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            schedule = continuation.schedule;
            gate = continuation.gate;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            StringDecoder.decode("");
            AlertRecordDataMember repo = UserDataSyncManager.Companion.getInstance().alertRecords;
            // STATUS records counted; a positive count blocks.
            AlertCardType cardType = AlertCardType.STATUS;
            continuation.gate = gate;
            continuation.schedule = schedule;
            continuation.label = 1;
            result = repo.loadCountByType(cardType, continuation);
            if (result == value) {
                return value;
            }
        }
        if (((Number) result).intValue() > 0) {
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.FALSE;
        } else {
            // The frame rule; null passes after the count test alone.
            MarkedText policy = schedule.frame;
            if (policy != null) {
                // flags 0 blocks the card.
                if (policy.flags == 0) {
                    String tag = gate.logTag;
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                String start = policy.label;
                String end = policy.code;
                long currentTimeMillis = System.currentTimeMillis();
                gate.getClass();
                // Window on label and code, tested before the bpRecords query.
                if (!isWithinWindow(start, currentTimeMillis, end)) {
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                // policy.length is both the argument to findByType and the minimum row count
                // enforced below.
                ArrayList list = UserDataSyncManager.Companion.getInstance().bpRecords.dao.findByType(policy.length);
                boolean hasItems = !list.isEmpty();
                Unit done = null;
                // Empty list turned into null so that done stays unset and the check fails.
                if (!hasItems) {
                    list = null;
                }
                scan:
                {
                    if (list != null) {
                        // Too few rows fails: length 4 with 3 rows cannot pass.
                        if (list.size() < policy.length) {
                            StringDecoder.decode("");
                            return Boolean.FALSE;
                        }
                        Iterator iterator = list.iterator();
                        // Stops at the first entry whose mode equals PressureLevel.DEFAULT.id(),
                        // which fails the check; of three entries, one with that mode is enough,
                        // and only when all three differ does the iterator run out and done get
                        // set.
                        do {
                            if (!iterator.hasNext()) {
                                done = Unit.INSTANCE;
                                break scan;
                            }
                        } while (((ScheduleEntry) iterator.next()).mode != PressureLevel.DEFAULT.id());
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        return Boolean.FALSE;
                    }
                }
                // Only an empty query result leaves done null here.
                if (done == null) {
                    StringDecoder.decode("");
                    return Boolean.FALSE;
                }
            }
            // All fetched entries kept a mode other than the default, so the card may show.
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.TRUE;
        }
        return value;
    }

    /**
     * Check for AlertCardType.QUOTA using the icon rule (an AnnotatedText). After the count,
     * switch and window tests, it loads the latest heart-rate DetailItem rows and passes only when
     * at least policy.length exist and none has type equal to MeasureType.DEFAULT.code.
     */
    public static final Object checkQuota(ScheduleGate gate, Snapshot schedule, Continuation argScope) {
        gate.getClass();
        CanShowHrAbnormalAlertContinuation continuation;
        resume:
        {
            // A CanShowHrAbnormalAlertContinuation with the sign bit set is this method resuming.
            if (argScope instanceof CanShowHrAbnormalAlertContinuation) {
                continuation = (CanShowHrAbnormalAlertContinuation) argScope;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new CanShowHrAbnormalAlertContinuation(gate, argScope);
        }
        Object result = continuation.result;
        Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // This state object keeps the schedule in alertConfig and the gate in cachedManager,
            // saved below before suspending.
            schedule = continuation.alertConfig;
            gate = continuation.cachedManager;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            StringDecoder.decode("");
            AlertRecordDataMember repo = UserDataSyncManager.Companion.getInstance().alertRecords;
            // QUOTA records counted; one existing record blocks.
            AlertCardType cardType = AlertCardType.QUOTA;
            continuation.cachedManager = gate;
            continuation.alertConfig = schedule;
            continuation.label = 1;
            result = repo.loadCountByType(cardType, continuation);
            if (result == value) {
                return value;
            }
        }
        if (((Number) result).intValue() > 0) {
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.FALSE;
        } else {
            // The icon field holds this rule; null passes after the count test.
            AnnotatedText policy = schedule.icon;
            if (policy != null) {
                // flags 0 is the off switch and blocks.
                if (policy.flags == 0) {
                    String tag = gate.logTag;
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                String start = policy.label;
                String end = policy.code;
                long currentTimeMillis = System.currentTimeMillis();
                gate.getClass();
                // Window from label and code must contain the current time before any heart-rate
                // data is read.
                if (!isWithinWindow(start, currentTimeMillis, end)) {
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                // The heartRate store from the same UserDataSyncManager singleton as the alert
                // records.
                HeartRateMember detailRepo = UserDataSyncManager.Companion.getInstance().heartRate;
                int dtype = policy.length;
                // policy.length is the count requested from queryLatest and the minimum size
                // required below.
                ArrayList list = detailRepo.dao.queryLatest(dtype);
                boolean hasItems = !list.isEmpty();
                Unit done = null;
                // An empty result becomes null, leaving done unset and failing the check.
                if (!hasItems) {
                    list = null;
                }
                scan:
                {
                    if (list != null) {
                        // Fewer rows than requested fails; length 5 with 4 rows returns false.
                        if (list.size() < policy.length) {
                            StringDecoder.decode("");
                            return Boolean.FALSE;
                        }
                        Iterator iterator = list.iterator();
                        // Ends at the first item whose type equals MeasureType.DEFAULT.code,
                        // failing the check; the iterator runs out, setting done, only when every
                        // item's type differs.
                        do {
                            if (!iterator.hasNext()) {
                                done = Unit.INSTANCE;
                                break scan;
                            }
                        } while (((DetailItem) iterator.next()).type != MeasureType.DEFAULT.code);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        return Boolean.FALSE;
                    }
                }
                // done is null only when the query returned nothing.
                if (done == null) {
                    StringDecoder.decode("");
                    return Boolean.FALSE;
                }
            }
            // Every latest heart-rate item avoided the default type.
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.TRUE;
        }
        return value;
    }

    /**
     * Check for AlertCardType.COOLDOWN using the tile rule (a Token). Its switch is level, its
     * window bounds are title and subtitle, and its day-gap threshold is column, read against a
     * stored timestamp through checkFunctions slot 1's CachedValue pattern.
     */
    public static final Object checkCooldown(ScheduleGate gate, Snapshot schedule, Continuation argScope) {
        gate.getClass();
        CooldownContinuation continuation;
        resume:
        {
            // CooldownContinuation with the sign bit set means re-entry after the count query
            // suspended.
            if (argScope instanceof CooldownContinuation) {
                continuation = (CooldownContinuation) argScope;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new CooldownContinuation(gate, argScope);
        }
        Object result = continuation.result;
        Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            schedule = continuation.schedule;
            gate = continuation.gate;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            StringDecoder.decode("");
            AlertRecordDataMember repo = UserDataSyncManager.Companion.getInstance().alertRecords;
            // COOLDOWN records counted; any positive count blocks.
            AlertCardType cardType = AlertCardType.COOLDOWN;
            continuation.gate = gate;
            continuation.schedule = schedule;
            continuation.label = 1;
            result = repo.loadCountByType(cardType, continuation);
            if (result == value) {
                return value;
            }
        }
        if (((Number) result).intValue() > 0) {
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.FALSE;
        } else {
            // The tile field holds a Token rule; null passes after the count test.
            Token policy = schedule.tile;
            if (policy != null) {
                // level 0 switches this rule off and blocks.
                if (policy.level == 0) {
                    String tag = gate.logTag;
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                // This rule type keeps its window bounds in title and subtitle rather than label
                // and code.
                String start = policy.title;
                String end = policy.subtitle;
                long currentTimeMillis = System.currentTimeMillis();
                gate.getClass();
                if (!isWithinWindow(start, currentTimeMillis, end)) {
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                String key = StringDecoder.decode("");
                Long fallback = new Long(Long.MIN_VALUE);
                // New CachedValue with a decoded key and a Long.MIN_VALUE default, read once for
                // the gap.
                CachedValue lastSent = new CachedValue<>(key, fallback);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                long now = System.currentTimeMillis();
                KProperty<Object> ref = checkFunctions[1];
                // The threshold here is policy.column: with column 7 and a stored time 6 days 23
                // hours ago, toDays gives 6 and the check fails; at 7 full days it passes.
                if (unit.toDays(Math.abs(now - ((Number) lastSent.get()).longValue())) < policy.column) {
                    StringDecoder.decode("");
                    return Boolean.FALSE;
                }
            }
            String tag = gate.logTag;
            StringDecoder.decode("");
            // Zero COOLDOWN records and the rule absent or past every test.
            value = Boolean.TRUE;
        }
        return value;
    }

    /**
     * Check for AlertCardType.DEVICE: fails on any DEVICE record or any stored reminder, then
     * applies the overlay rule (a PlainMarkedText) with only a length switch and a label-to-code
     * time window.
     */
    public static final Object checkDevice(ScheduleGate gate, Snapshot schedule, Continuation argScope) {
        gate.getClass();
        DeviceContinuation continuation;
        resume:
        {
            // Resume detection on DeviceContinuation by the label's sign bit.
            if (argScope instanceof DeviceContinuation) {
                continuation = (DeviceContinuation) argScope;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new DeviceContinuation(gate, argScope);
        }
        Object result = continuation.result;
        Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            schedule = continuation.schedule;
            gate = continuation.gate;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            AlertRecordDataMember repo = UserDataSyncManager.Companion.getInstance().alertRecords;
            // DEVICE records counted first; reminders are only consulted when none exist.
            AlertCardType cardType = AlertCardType.DEVICE;
            continuation.gate = gate;
            continuation.schedule = schedule;
            continuation.label = 1;
            result = repo.loadCountByType(cardType, continuation);
            if (result == value) {
                return value;
            }
        }
        if (((Number) result).intValue() > 0) {
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.FALSE;
        } else {
            // A single stored reminder blocks, even when the schedule has no overlay rule.
            if (UserDataSyncManager.Companion.getInstance().reminders.dao.listAll().size() > 0) {
                String tag = gate.logTag;
                StringDecoder.decode("");
                value = Boolean.FALSE;
            } else {
                // The overlay rule; null passes once records and reminders are both empty.
                PlainMarkedText policy = schedule.overlay;
                if (policy != null) {
                    // length 0 is the off switch and blocks.
                    if (policy.length == 0) {
                        String tag = gate.logTag;
                        StringDecoder.decode("");
                        policy.toString();
                        return Boolean.FALSE;
                    }
                    String start = policy.label;
                    String end = policy.code;
                    long currentTimeMillis = System.currentTimeMillis();
                    gate.getClass();
                    // Current time must fall within label and code.
                    if (!isWithinWindow(start, currentTimeMillis, end)) {
                        StringDecoder.decode("");
                        policy.toString();
                        return Boolean.FALSE;
                    }
                }
                String tag = gate.logTag;
                StringDecoder.decode("");
                value = Boolean.TRUE;
            }
        }
        return value;
    }

    /**
     * Check for AlertCardType.TASK_LIMIT: fails on any TASK_LIMIT record or stored reminder, then
     * applies the border rule (a Badge) whose switch is column and whose window bounds are title
     * and subtitle.
     */
    public static final Object checkTaskLimit(ScheduleGate gate, Snapshot schedule, Continuation argScope) {
        gate.getClass();
        TaskLimitContinuation continuation;
        resume:
        {
            // A TaskLimitContinuation with the sign bit set resumes this call.
            if (argScope instanceof TaskLimitContinuation) {
                continuation = (TaskLimitContinuation) argScope;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new TaskLimitContinuation(gate, argScope);
        }
        Object result = continuation.result;
        Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            schedule = continuation.schedule;
            gate = continuation.gate;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            AlertRecordDataMember repo = UserDataSyncManager.Companion.getInstance().alertRecords;
            // TASK_LIMIT records counted; one blocks.
            AlertCardType cardType = AlertCardType.TASK_LIMIT;
            continuation.gate = gate;
            continuation.schedule = schedule;
            continuation.label = 1;
            result = repo.loadCountByType(cardType, continuation);
            if (result == value) {
                return value;
            }
        }
        if (((Number) result).intValue() > 0) {
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.FALSE;
        } else {
            // Any reminder at all blocks this card too.
            if (UserDataSyncManager.Companion.getInstance().reminders.dao.listAll().size() > 0) {
                String tag = gate.logTag;
                StringDecoder.decode("");
                value = Boolean.FALSE;
            } else {
                // The border rule; null passes after the record and reminder tests.
                Badge policy = schedule.border;
                if (policy != null) {
                    // column 0 switches the rule off, which blocks.
                    if (policy.column == 0) {
                        String tag = gate.logTag;
                        StringDecoder.decode("");
                        policy.toString();
                        return Boolean.FALSE;
                    }
                    String start = policy.title;
                    String end = policy.subtitle;
                    long currentTimeMillis = System.currentTimeMillis();
                    gate.getClass();
                    // Outside the title-to-subtitle window the check fails.
                    if (!isWithinWindow(start, currentTimeMillis, end)) {
                        StringDecoder.decode("");
                        policy.toString();
                        return Boolean.FALSE;
                    }
                }
                String tag = gate.logTag;
                StringDecoder.decode("");
                value = Boolean.TRUE;
            }
        }
        return value;
    }

    /**
     * Check for AlertCardType.BUDGET using the token rule (a Tile): level switch,
     * title-to-subtitle window, then at least column whole days since a stored timestamp, read
     * through checkFunctions slot 2's CachedValue pattern.
     */
    public static final Object checkBudget(ScheduleGate gate, Snapshot schedule, Continuation argScope) {
        gate.getClass();
        BudgetContinuation continuation;
        resume:
        {
            // Re-entry through BudgetContinuation, recognised by the sign bit in its label.
            if (argScope instanceof BudgetContinuation) {
                continuation = (BudgetContinuation) argScope;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new BudgetContinuation(gate, argScope);
        }
        Object result = continuation.result;
        Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            schedule = continuation.schedule;
            gate = continuation.gate;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            StringDecoder.decode("");
            AlertRecordDataMember repo = UserDataSyncManager.Companion.getInstance().alertRecords;
            // BUDGET records counted; a positive count blocks.
            AlertCardType cardType = AlertCardType.BUDGET;
            continuation.gate = gate;
            continuation.schedule = schedule;
            continuation.label = 1;
            result = repo.loadCountByType(cardType, continuation);
            if (result == value) {
                return value;
            }
        }
        if (((Number) result).intValue() > 0) {
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.FALSE;
        } else {
            // The token field holds a Tile rule; null passes after the count.
            Tile policy = schedule.token;
            if (policy != null) {
                // level 0 blocks.
                if (policy.level == 0) {
                    String tag = gate.logTag;
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                String start = policy.title;
                String end = policy.subtitle;
                long currentTimeMillis = System.currentTimeMillis();
                gate.getClass();
                // Time window from title and subtitle.
                if (!isWithinWindow(start, currentTimeMillis, end)) {
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                String key = StringDecoder.decode("");
                Long fallback = new Long(Long.MIN_VALUE);
                // Per-call CachedValue with a decoded key and a Long.MIN_VALUE default, read once
                // below.
                CachedValue lastSent = new CachedValue<>(key, fallback);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                long now = System.currentTimeMillis();
                KProperty<Object> ref = checkFunctions[2];
                // Whole days since the stored time must reach policy.column; column 3 with a gap
                // of 2 days 20 hours gives 2 and fails.
                if (unit.toDays(Math.abs(now - ((Number) lastSent.get()).longValue())) < policy.column) {
                    StringDecoder.decode("");
                    return Boolean.FALSE;
                }
            }
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.TRUE;
        }
        return value;
    }

    /**
     * Check for AlertCardType.SESSION_LIMIT: fails on any such record or any stored reminder, then
     * applies the shadow rule (a PlainMarkedText) with a length switch and a label-to-code window.
     */
    public static final Object checkSessionLimit(ScheduleGate gate, Snapshot schedule, Continuation argScope) {
        gate.getClass();
        SessionLimitContinuation continuation;
        resume:
        {
            // A SessionLimitContinuation with the sign bit set is this method resuming.
            if (argScope instanceof SessionLimitContinuation) {
                continuation = (SessionLimitContinuation) argScope;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new SessionLimitContinuation(gate, argScope);
        }
        Object result = continuation.result;
        Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            schedule = continuation.schedule;
            gate = continuation.gate;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            AlertRecordDataMember repo = UserDataSyncManager.Companion.getInstance().alertRecords;
            // SESSION_LIMIT records counted before anything else.
            AlertCardType cardType = AlertCardType.SESSION_LIMIT;
            continuation.gate = gate;
            continuation.schedule = schedule;
            continuation.label = 1;
            result = repo.loadCountByType(cardType, continuation);
            if (result == value) {
                return value;
            }
        }
        if (((Number) result).intValue() > 0) {
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.FALSE;
        } else {
            // Reminders present block this card regardless of its rule.
            if (UserDataSyncManager.Companion.getInstance().reminders.dao.listAll().size() > 0) {
                String tag = gate.logTag;
                StringDecoder.decode("");
                value = Boolean.FALSE;
            } else {
                // The shadow rule; null passes once records and reminders are empty.
                PlainMarkedText policy = schedule.shadow;
                if (policy != null) {
                    // length 0 switches it off and blocks.
                    if (policy.length == 0) {
                        String tag = gate.logTag;
                        StringDecoder.decode("");
                        policy.toString();
                        return Boolean.FALSE;
                    }
                    String start = policy.label;
                    String end = policy.code;
                    long currentTimeMillis = System.currentTimeMillis();
                    gate.getClass();
                    // Current time must lie within label and code.
                    if (!isWithinWindow(start, currentTimeMillis, end)) {
                        StringDecoder.decode("");
                        policy.toString();
                        return Boolean.FALSE;
                    }
                }
                String tag = gate.logTag;
                StringDecoder.decode("");
                value = Boolean.TRUE;
            }
        }
        return value;
    }

    /**
     * Check for AlertCardType.WINDOW_LIMIT using the caption rule (a ScheduleItem). Its switch is
     * dayOfWeek and its window bounds are title and note; it then loads BodyProfile rows from
     * bmiRecords and passes only when at least endHour exist and none has a bmiCategory id equal
     * to ImageInfo.DEFAULT.id.
     */
    public static final Object checkWindowLimit(ScheduleGate gate, Snapshot schedule, Continuation argScope) {
        gate.getClass();
        WindowLimitContinuation continuation;
        resume:
        {
            // Resume test on WindowLimitContinuation, sign-bit convention as elsewhere.
            if (argScope instanceof WindowLimitContinuation) {
                continuation = (WindowLimitContinuation) argScope;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new WindowLimitContinuation(gate, argScope);
        }
        Object result = continuation.result;
        Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            schedule = continuation.schedule;
            gate = continuation.gate;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            StringDecoder.decode("");
            AlertRecordDataMember repo = UserDataSyncManager.Companion.getInstance().alertRecords;
            // WINDOW_LIMIT records counted; one blocks.
            AlertCardType cardType = AlertCardType.WINDOW_LIMIT;
            continuation.gate = gate;
            continuation.schedule = schedule;
            continuation.label = 1;
            result = repo.loadCountByType(cardType, continuation);
            if (result == value) {
                return value;
            }
        }
        if (((Number) result).intValue() > 0) {
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.FALSE;
        } else {
            // The caption rule; null passes after the count test.
            ScheduleItem policy = schedule.caption;
            if (policy != null) {
                // dayOfWeek 0 acts as the off switch and blocks.
                if (policy.dayOfWeek == 0) {
                    String tag = gate.logTag;
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                String start = policy.title;
                String end = policy.note;
                long currentTimeMillis = System.currentTimeMillis();
                gate.getClass();
                // Window bounded by title and note instead of label and code.
                if (!isWithinWindow(start, currentTimeMillis, end)) {
                    StringDecoder.decode("");
                    policy.toString();
                    return Boolean.FALSE;
                }
                // endHour serves both as the findByType argument and as the minimum row count
                // enforced below.
                ArrayList list = UserDataSyncManager.Companion.getInstance().bmiRecords.dao.findByType(policy.endHour);
                boolean hasItems = !list.isEmpty();
                Unit done = null;
                // Empty results become null, leaving done unset so the check fails.
                if (!hasItems) {
                    list = null;
                }
                scan:
                {
                    if (list != null) {
                        // Fewer rows than endHour fails; endHour 2 with one row returns false.
                        if (list.size() < policy.endHour) {
                            StringDecoder.decode("");
                            return Boolean.FALSE;
                        }
                        Iterator iterator = list.iterator();
                        // Stops at the first profile whose bmiCategory id equals
                        // ImageInfo.DEFAULT.id, failing the check; only when every profile differs
                        // does the iterator run out and set done.
                        do {
                            if (!iterator.hasNext()) {
                                done = Unit.INSTANCE;
                                break scan;
                            }
                        } while (((BodyProfile) iterator.next()).bmiCategory().id != ImageInfo.DEFAULT.id);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        return Boolean.FALSE;
                    }
                }
                // Null done means the query came back empty.
                if (done == null) {
                    StringDecoder.decode("");
                    return Boolean.FALSE;
                }
            }
            // All fetched profiles avoided the default category.
            String tag = gate.logTag;
            StringDecoder.decode("");
            value = Boolean.TRUE;
        }
        return value;
    }

    // True when the given time of day lies between the start and end times; unparsable input counts as inside.
    public static boolean isWithinWindow(String startTime, long currentTimeMs, String endTime) {
        // All three Time values start from the same instant, so date and seconds match and only
        // the hour and minute set below can differ.
        try {
            Time tmNow = new Time();
            Time start = new Time();
            Time end = new Time();
            tmNow.set(currentTimeMs);
            start.set(currentTimeMs);
            end.set(currentTimeMs);
            // The start string is split on a decoded separator; only a split into exactly two
            // parts sets the bound, and any other shape leaves start at the current instant, which
            // now is never before.
            String[] steps = StringsKt.split(startTime, new String[]{StringDecoder.decode("")}, false, 0).toArray(new String[0]);
            if (steps.length == 2) {
                // parseInt throws NumberFormatException on non-numeric parts, which the catch
                // below turns into true.
                start.hour = Integer.parseInt(steps[0]);
                start.minute = Integer.parseInt(steps[1]);
            }
            // The end bound follows the same rule: without exactly two parts it stays at the
            // current instant, which now is never after.
            String[] steps2 = StringsKt.split(endTime, new String[]{StringDecoder.decode("")}, false, 0).toArray(new String[0]);
            if (steps2.length == 2) {
                end.hour = Integer.parseInt(steps2[0]);
                end.minute = Integer.parseInt(steps2[1]);
            }
            // Both bounds fall on today's date, so start 08:00 and end 22:00 admit 14:30 and
            // reject 23:10, and a start later than the end, such as 22:00 to 06:00, admits no time
            // at all. Seconds come from now, so a bound equal to the current minute still includes
            // it.
            if (tmNow.before(start)) return false;
            if (tmNow.after(end)) return false;
            return true;
        } catch (Exception e) {
            // Any exception is printed and reported as inside the window, so a bad time string
            // never blocks an alert by itself.
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Parses a JSON rule document and stores up to two Snapshots, kind 0 from one top-level object
     * and kind 1 from another, each replacing stored Snapshots of its kind. Null or empty input
     * returns without touching storage. Any failure propagates unchecked through rethrow; when
     * kind 0 was already stored before a later failure, it stays stored.
     */
    public static void parseRules(String configString) {
        try {
            StringDecoder.decode("");
            if (configString == null || configString.length() == 0) {
                return;
            }
            // Throws JSONException when the text is not a JSON object; rethrow passes it on as is.
            JSONObject configObj = new JSONObject(configString);

            // First rule set; when its key is absent optJSONObject returns null and the stored
            // kind-0 Snapshots are left as they are.
            JSONObject tile = configObj.optJSONObject(StringDecoder.decode(""));
            Snapshot alertConfig;
            if (tile != null) {
                // optInt yields 0 for an absent or non-numeric key, so missing integers become 0
                // rather than errors; the checks treat a 0 switch field as off.
                int a = tile.optInt(StringDecoder.decode(""));
                int b = tile.optInt(StringDecoder.decode(""));
                int c = tile.optInt(StringDecoder.decode(""));

                // Each optional sub-object becomes a rule value or stays null; the checks let a
                // null rule pass without window or extra tests.
                JSONObject backgroundJson = tile.optJSONObject(StringDecoder.decode(""));
                ShortMarkedText background = null;
                if (backgroundJson != null) {
                    String begin = backgroundJson.optString(StringDecoder.decode(""));
                    String end = backgroundJson.optString(StringDecoder.decode(""));
                    int limit = backgroundJson.optInt(StringDecoder.decode(""));
                    int cooldown = backgroundJson.optInt(StringDecoder.decode(""));
                    // These four-argument rule types take the two strings first, then two
                    // integers.
                    background = new ShortMarkedText(begin, end, limit, cooldown);
                }

                JSONObject foreground = tile.optJSONObject(StringDecoder.decode(""));
                ShortMarkedText foregroundOwned = null;
                if (foreground != null) {
                    String begin = foreground.optString(StringDecoder.decode(""));
                    String end = foreground.optString(StringDecoder.decode(""));
                    int limit = foreground.optInt(StringDecoder.decode(""));
                    int cooldown = foreground.optInt(StringDecoder.decode(""));
                    foregroundOwned = new ShortMarkedText(begin, end, limit, cooldown);
                }

                JSONObject badge = tile.optJSONObject(StringDecoder.decode(""));
                Badge badgeOwned = null;
                if (badge != null) {
                    String begin = badge.optString(StringDecoder.decode(""));
                    String end = badge.optString(StringDecoder.decode(""));
                    int limit = badge.optInt(StringDecoder.decode(""));
                    int cooldown = badge.optInt(StringDecoder.decode(""));
                    badgeOwned = new Badge(begin, end, limit, cooldown);
                }

                JSONObject shadowObj = tile.optJSONObject(StringDecoder.decode(""));
                PlainMarkedText shadow = null;
                if (shadowObj != null) {
                    String begin = shadowObj.optString(StringDecoder.decode(""));
                    String end = shadowObj.optString(StringDecoder.decode(""));
                    int limit = shadowObj.optInt(StringDecoder.decode(""));
                    int cooldown = shadowObj.optInt(StringDecoder.decode(""));
                    shadow = new PlainMarkedText(begin, end, limit, cooldown);
                }

                JSONObject overlay = tile.optJSONObject(StringDecoder.decode(""));
                PlainMarkedText overlayOwned = null;
                if (overlay != null) {
                    String begin = overlay.optString(StringDecoder.decode(""));
                    String end = overlay.optString(StringDecoder.decode(""));
                    int limit = overlay.optInt(StringDecoder.decode(""));
                    int cooldown = overlay.optInt(StringDecoder.decode(""));
                    overlayOwned = new PlainMarkedText(begin, end, limit, cooldown);
                }

                JSONObject frame = tile.optJSONObject(StringDecoder.decode(""));
                MarkedText frameOwned = null;
                if (frame != null) {
                    String begin = frame.optString(StringDecoder.decode(""));
                    String end = frame.optString(StringDecoder.decode(""));
                    // Five-argument rule types take three integers first and the two strings last,
                    // the reverse of the four-argument ones above.
                    int first = frame.optInt(StringDecoder.decode(""));
                    int second = frame.optInt(StringDecoder.decode(""));
                    int third = frame.optInt(StringDecoder.decode(""));
                    frameOwned = new MarkedText(first, second, third, begin, end);
                }

                JSONObject icon = tile.optJSONObject(StringDecoder.decode(""));
                AnnotatedText iconText = null;
                if (icon != null) {
                    String begin = icon.optString(StringDecoder.decode(""));
                    String end = icon.optString(StringDecoder.decode(""));
                    int first = icon.optInt(StringDecoder.decode(""));
                    int second = icon.optInt(StringDecoder.decode(""));
                    int third = icon.optInt(StringDecoder.decode(""));
                    iconText = new AnnotatedText(first, second, third, begin, end);
                }

                JSONObject badgeRecord = tile.optJSONObject(StringDecoder.decode(""));
                ScriptedText scriptedText = null;
                if (badgeRecord != null) {
                    String begin = badgeRecord.optString(StringDecoder.decode(""));
                    String end = badgeRecord.optString(StringDecoder.decode(""));
                    int first = badgeRecord.optInt(StringDecoder.decode(""));
                    int second = badgeRecord.optInt(StringDecoder.decode(""));
                    int third = badgeRecord.optInt(StringDecoder.decode(""));
                    scriptedText = new ScriptedText(first, second, third, begin, end);
                }

                JSONObject caption = tile.optJSONObject(StringDecoder.decode(""));
                ScheduleItem scheduleItem = null;
                if (caption != null) {
                    String begin = caption.optString(StringDecoder.decode(""));
                    String end = caption.optString(StringDecoder.decode(""));
                    int first = caption.optInt(StringDecoder.decode(""));
                    int second = caption.optInt(StringDecoder.decode(""));
                    int third = caption.optInt(StringDecoder.decode(""));
                    scheduleItem = new ScheduleItem(first, second, third, begin, end);
                }

                JSONObject foregroundScheme = tile.optJSONObject(StringDecoder.decode(""));
                Token foregroundTile = null;
                if (foregroundScheme != null) {
                    String begin = foregroundScheme.optString(StringDecoder.decode(""));
                    String end = foregroundScheme.optString(StringDecoder.decode(""));
                    int first = foregroundScheme.optInt(StringDecoder.decode(""));
                    int second = foregroundScheme.optInt(StringDecoder.decode(""));
                    int third = foregroundScheme.optInt(StringDecoder.decode(""));
                    foregroundTile = new Token(first, second, third, begin, end);
                }

                JSONObject backgroundScheme = tile.optJSONObject(StringDecoder.decode(""));
                Tile backgroundTile = null;
                if (backgroundScheme != null) {
                    String begin = backgroundScheme.optString(StringDecoder.decode(""));
                    String end = backgroundScheme.optString(StringDecoder.decode(""));
                    int first = backgroundScheme.optInt(StringDecoder.decode(""));
                    int second = backgroundScheme.optInt(StringDecoder.decode(""));
                    int third = backgroundScheme.optInt(StringDecoder.decode(""));
                    backgroundTile = new Tile(first, second, third, begin, end);
                }

                JSONObject kv = tile.optJSONObject(StringDecoder.decode(""));
                TaggedText kvText = null;
                if (kv != null) {
                    String begin = kv.optString(StringDecoder.decode(""));
                    String end = kv.optString(StringDecoder.decode(""));
                    int first = kv.optInt(StringDecoder.decode(""));
                    int second = kv.optInt(StringDecoder.decode(""));
                    int third = kv.optInt(StringDecoder.decode(""));
                    kvText = new TaggedText(first, second, third, begin, end);
                }

                JSONObject cell = tile.optJSONObject(StringDecoder.decode(""));
                MarkedText cellLayout = null;
                if (cell != null) {
                    String begin = cell.optString(StringDecoder.decode(""));
                    String end = cell.optString(StringDecoder.decode(""));
                    int first = cell.optInt(StringDecoder.decode(""));
                    int second = cell.optInt(StringDecoder.decode(""));
                    int third = cell.optInt(StringDecoder.decode(""));
                    cellLayout = new MarkedText(first, second, third, begin, end);
                }

                JSONObject glyph = tile.optJSONObject(StringDecoder.decode(""));
                AlignInfo alignInfo = null;
                if (glyph != null) {
                    // Only a single integer is read for this entry.
                    int align = glyph.optInt(StringDecoder.decode(""));
                    alignInfo = new AlignInfo(align);
                }

                // Kind 0, the three top-level integers and the fourteen rule values in a fixed
                // order; the constructor's parameter order decides which Snapshot field each lands
                // in, so reordering these arguments moves rules between checks.
                alertConfig = new Snapshot(
                        0,
                        a,
                        b,
                        c,
                        background,
                        foregroundOwned,
                        badgeOwned,
                        shadow,
                        overlayOwned,
                        frameOwned,
                        iconText,
                        scriptedText,
                        scheduleItem,
                        foregroundTile,
                        backgroundTile,
                        kvText,
                        cellLayout,
                        alignInfo
                );
            } else {
                alertConfig = null;
            }

            // Replace the stored rules of kind 0 with the parsed ones.
            if (alertConfig != null) {
                // Removing first keeps old kind-0 Snapshots from sitting beside the new one; when
                // none are stored, unregisterAll is skipped.
                DaoHolder<DaoRegistry> cache = UserDataSyncManager.Companion.getInstance().snapshots;
                ArrayList list = cache.dao.daosOfKind(0);
                if (list.isEmpty()) {
                    list = null;
                }
                if (list != null) {
                    cache.dao.unregisterAll(list);
                }
                // The new Snapshot is registered only after the old kind-0 entries are gone.
                UserDataSyncManager.Companion.getInstance().snapshots.dao.register(alertConfig);
            }

            // Second rule set, read the same way from another key and independent of the first: it
            // is parsed and stored even when the first key was absent.
            JSONObject emotion = configObj.optJSONObject(StringDecoder.decode(""));
            Snapshot alertConfig2;
            if (emotion != null) {
                int a = emotion.optInt(StringDecoder.decode(""));
                int b = emotion.optInt(StringDecoder.decode(""));
                int c = emotion.optInt(StringDecoder.decode(""));

                JSONObject okObj = emotion.optJSONObject(StringDecoder.decode(""));
                ShortMarkedText okConfig = null;
                if (okObj != null) {
                    String begin = okObj.optString(StringDecoder.decode(""));
                    String end = okObj.optString(StringDecoder.decode(""));
                    int limit = okObj.optInt(StringDecoder.decode(""));
                    int cooldown = okObj.optInt(StringDecoder.decode(""));
                    okConfig = new ShortMarkedText(begin, end, limit, cooldown);
                }

                JSONObject cautionObj = emotion.optJSONObject(StringDecoder.decode(""));
                ShortMarkedText cautionConfig = null;
                if (cautionObj != null) {
                    String begin = cautionObj.optString(StringDecoder.decode(""));
                    String end = cautionObj.optString(StringDecoder.decode(""));
                    int limit = cautionObj.optInt(StringDecoder.decode(""));
                    int cooldown = cautionObj.optInt(StringDecoder.decode(""));
                    cautionConfig = new ShortMarkedText(begin, end, limit, cooldown);
                }

                JSONObject warningObj = emotion.optJSONObject(StringDecoder.decode(""));
                Badge warningConfig = null;
                if (warningObj != null) {
                    String begin = warningObj.optString(StringDecoder.decode(""));
                    String end = warningObj.optString(StringDecoder.decode(""));
                    int limit = warningObj.optInt(StringDecoder.decode(""));
                    int cooldown = warningObj.optInt(StringDecoder.decode(""));
                    warningConfig = new Badge(begin, end, limit, cooldown);
                }

                JSONObject dangerObj = emotion.optJSONObject(StringDecoder.decode(""));
                PlainMarkedText dangerConfig = null;
                if (dangerObj != null) {
                    String begin = dangerObj.optString(StringDecoder.decode(""));
                    String end = dangerObj.optString(StringDecoder.decode(""));
                    int limit = dangerObj.optInt(StringDecoder.decode(""));
                    int cooldown = dangerObj.optInt(StringDecoder.decode(""));
                    dangerConfig = new PlainMarkedText(begin, end, limit, cooldown);
                }

                JSONObject criticalObj = emotion.optJSONObject(StringDecoder.decode(""));
                PlainMarkedText criticalConfig = null;
                if (criticalObj != null) {
                    String begin = criticalObj.optString(StringDecoder.decode(""));
                    String end = criticalObj.optString(StringDecoder.decode(""));
                    int limit = criticalObj.optInt(StringDecoder.decode(""));
                    int cooldown = criticalObj.optInt(StringDecoder.decode(""));
                    criticalConfig = new PlainMarkedText(begin, end, limit, cooldown);
                }

                JSONObject emergencyObj = emotion.optJSONObject(StringDecoder.decode(""));
                MarkedText emergencyConfig = null;
                if (emergencyObj != null) {
                    String begin = emergencyObj.optString(StringDecoder.decode(""));
                    String end = emergencyObj.optString(StringDecoder.decode(""));
                    int first = emergencyObj.optInt(StringDecoder.decode(""));
                    int second = emergencyObj.optInt(StringDecoder.decode(""));
                    int third = emergencyObj.optInt(StringDecoder.decode(""));
                    emergencyConfig = new MarkedText(first, second, third, begin, end);
                }

                JSONObject finalObj = emotion.optJSONObject(StringDecoder.decode(""));
                AnnotatedText finalConfig = null;
                if (finalObj != null) {
                    String begin = finalObj.optString(StringDecoder.decode(""));
                    String end = finalObj.optString(StringDecoder.decode(""));
                    int first = finalObj.optInt(StringDecoder.decode(""));
                    int second = finalObj.optInt(StringDecoder.decode(""));
                    int third = finalObj.optInt(StringDecoder.decode(""));
                    finalConfig = new AnnotatedText(first, second, third, begin, end);
                }

                JSONObject hrFinalObj = emotion.optJSONObject(StringDecoder.decode(""));
                ScriptedText hrFinalConfig = null;
                if (hrFinalObj != null) {
                    String begin = hrFinalObj.optString(StringDecoder.decode(""));
                    String end = hrFinalObj.optString(StringDecoder.decode(""));
                    int first = hrFinalObj.optInt(StringDecoder.decode(""));
                    int second = hrFinalObj.optInt(StringDecoder.decode(""));
                    int third = hrFinalObj.optInt(StringDecoder.decode(""));
                    hrFinalConfig = new ScriptedText(first, second, third, begin, end);
                }

                JSONObject finalStatusObj = emotion.optJSONObject(StringDecoder.decode(""));
                ScheduleItem finalStatusConfig = null;
                if (finalStatusObj != null) {
                    String begin = finalStatusObj.optString(StringDecoder.decode(""));
                    String end = finalStatusObj.optString(StringDecoder.decode(""));
                    int first = finalStatusObj.optInt(StringDecoder.decode(""));
                    int second = finalStatusObj.optInt(StringDecoder.decode(""));
                    int third = finalStatusObj.optInt(StringDecoder.decode(""));
                    finalStatusConfig = new ScheduleItem(first, second, third, begin, end);
                }

                JSONObject hrAdviceObj = emotion.optJSONObject(StringDecoder.decode(""));
                Token hrAdviceConfig = null;
                if (hrAdviceObj != null) {
                    String begin = hrAdviceObj.optString(StringDecoder.decode(""));
                    String end = hrAdviceObj.optString(StringDecoder.decode(""));
                    int first = hrAdviceObj.optInt(StringDecoder.decode(""));
                    int second = hrAdviceObj.optInt(StringDecoder.decode(""));
                    int third = hrAdviceObj.optInt(StringDecoder.decode(""));
                    hrAdviceConfig = new Token(first, second, third, begin, end);
                }

                JSONObject kvObj = emotion.optJSONObject(StringDecoder.decode(""));
                Tile kvConfig = null;
                if (kvObj != null) {
                    String begin = kvObj.optString(StringDecoder.decode(""));
                    String end = kvObj.optString(StringDecoder.decode(""));
                    int first = kvObj.optInt(StringDecoder.decode(""));
                    int second = kvObj.optInt(StringDecoder.decode(""));
                    int third = kvObj.optInt(StringDecoder.decode(""));
                    kvConfig = new Tile(first, second, third, begin, end);
                }

                JSONObject triggerObj = emotion.optJSONObject(StringDecoder.decode(""));
                TaggedText triggerConfig = null;
                if (triggerObj != null) {
                    String begin = triggerObj.optString(StringDecoder.decode(""));
                    String end = triggerObj.optString(StringDecoder.decode(""));
                    int first = triggerObj.optInt(StringDecoder.decode(""));
                    int second = triggerObj.optInt(StringDecoder.decode(""));
                    int third = triggerObj.optInt(StringDecoder.decode(""));
                    triggerConfig = new TaggedText(first, second, third, begin, end);
                }

                JSONObject modeObj = emotion.optJSONObject(StringDecoder.decode(""));
                MarkedText modeConfig = null;
                if (modeObj != null) {
                    String begin = modeObj.optString(StringDecoder.decode(""));
                    String end = modeObj.optString(StringDecoder.decode(""));
                    int first = modeObj.optInt(StringDecoder.decode(""));
                    int second = modeObj.optInt(StringDecoder.decode(""));
                    int third = modeObj.optInt(StringDecoder.decode(""));
                    modeConfig = new MarkedText(first, second, third, begin, end);
                }

                JSONObject weatherObj = emotion.optJSONObject(StringDecoder.decode(""));
                AlignInfo weatherConfig = null;
                if (weatherObj != null) {
                    int align = weatherObj.optInt(StringDecoder.decode(""));
                    weatherConfig = new AlignInfo(align);
                }

                // Kind 1 with the same argument layout as the kind-0 Snapshot above.
                alertConfig2 = new Snapshot(
                        1,
                        a,
                        b,
                        c,
                        okConfig,
                        cautionConfig,
                        warningConfig,
                        dangerConfig,
                        criticalConfig,
                        emergencyConfig,
                        finalConfig,
                        hrFinalConfig,
                        finalStatusConfig,
                        hrAdviceConfig,
                        kvConfig,
                        triggerConfig,
                        modeConfig,
                        weatherConfig
                );
            } else {
                alertConfig2 = null;
            }

            // Replace the stored rules of kind 1 with the parsed ones.
            if (alertConfig2 != null) {
                // Same swap as for kind 0: existing kind-1 Snapshots are unregistered, then the
                // new one is registered.
                DaoHolder<DaoRegistry> cache = UserDataSyncManager.Companion.getInstance().snapshots;
                ArrayList list = cache.dao.daosOfKind(1);
                if (list.isEmpty()) {
                    list = null;
                }
                if (list != null) {
                    cache.dao.unregisterAll(list);
                }
                UserDataSyncManager.Companion.getInstance().snapshots.dao.register(alertConfig2);
            }
        } catch (Throwable failure) {
            // rethrow never returns, so this throw statement only marks the path as ending; the
            // original throwable, checked or not, reaches the caller unwrapped.
            throw rethrow(failure);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the given throwable is thrown as is, checked
        // exceptions included, without wrapping; the RuntimeException return type only lets
        // callers write throw rethrow(x).
        throw (T) thrown;
    }
}
