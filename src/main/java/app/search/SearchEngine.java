/*
 * Picks and loads an ad slot or session for a query string. Each of the four static loaders first
 * fetches the query's events from RecordRepository and returns false when there are none. It then
 * asks the parser cache for a ready session for the first event; a hit of the expected type is
 * logged, bound to the activity and listener, handed to the listener, and the call returns true.
 * Otherwise it walks the events in order. It skips an event while the lifecycle is below CREATED,
 * checks it with QueryExecutor, builds a slot through the registry entry keyed by the event's
 * message, and runs it. The first true result wins and running out of events gives false. Each
 * loader stores its locals in its own continuation frame, whose label says where to resume after a
 * suspension. One shared engine is built lazily.
 */
package app.search;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.ads.AdFragmentSlot;
import app.ads.BannerAdSlot;
import app.ads.BaseSession;
import app.ads.StreamSession;
import app.ads.ValidatedSession;
import app.analytics.EventLogger;
import app.health.dao.RecordRepository;
import app.util.AppUtilsKt;

import callbacks.AdListener;
import callbacks.StreamListener;
import callbacks.ValidatedListener;
import callbacks.ViewAdListener;

import com.health.app.obvalin.helper.AppHelper;

import handlers.Registry;
import handlers.RegistryEntry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import model2.ConfigSnapshot;
import model2.Event;
import query.QueryExecutor;
import reporting.Priority;
import reporting.ReportCategory;
import sync.AdRequestCache;
import sync.SyncResponseHandler;
import strings.StringDecoder;

import java.util.Iterator;
import java.util.List;

/**
 * The loaders are static and take the engine as a parameter. They read only its dispatcher,
 * registry and parser fields.
 */
public final class SearchEngine {
    /**
     * Tag for the Log.i call made when an event passes its check but no registry entry or slot
     * exists for its message.
     */
    public static final String logTag = StringDecoder.decode("");
    public static final Companion Companion = new Companion();
    /**
     * SYNCHRONIZED mode makes concurrent first calls to getInstance share a single engine, built
     * by SearchEngineFactory on the first access.
     */
    public static final Lazy<SearchEngine> instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, SearchEngineFactory.INSTANCE);
    /**
     * Coroutine scope bound to the IO dispatcher, created once per engine in the constructor.
     */
    public final CoroutineScope scheduler;
    public final SyncResponseHandler loader;
    /**
     * The loaders call execute statically on QueryExecutor. They touch this field only through
     * getClass, which throws NullPointerException if the field is null.
     */
    public final QueryExecutor dispatcher;
    /**
     * The loaders look up entries in registry.entries by Event.message. A missing key makes the
     * event count as having no slot.
     */
    public final Registry registry;
    /**
     * Cache consulted through takeEntry with only the first event of a query. A result of the
     * loader's expected type ends the call before any event check runs.
     */
    public final AdRequestCache parser;

    /**
     * Builds all collaborators eagerly, so a freshly made engine never has a null field.
     */
    public SearchEngine() {
        scheduler = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        loader = new SyncResponseHandler();
        dispatcher = new QueryExecutor();
        registry = new Registry();
        parser = new AdRequestCache();
    }

    // Suspend state machine: label 0 starts, 1 resumes after the query check, 2 after the slot call.
    public static final Object loadFragmentSlot(FragmentActivity fragment, Lifecycle lifecycle, SearchEngine engine,
            AdListener listener, String query, Continuation continuation) {
        SearchEngine engineRef = engine;
        AdListener listenerRef = listener;
        // Calling getClass on the engine throws NullPointerException for a null engine before the
        // repository or cache is touched.
        engine.getClass();
        // Events are tried only while the lifecycle in use is at least CREATED. A state such as
        // INITIALIZED or DESTROYED makes the walk skip events.
        Lifecycle.State minState = Lifecycle.State.CREATED;
        FragmentSlotContinuation frame;
        // On a resume the caller passes back this loader's own frame with the top bit of label
        // set. Clearing that bit restores the real label, for example 0x80000002 minus
        // Integer.MIN_VALUE gives 2. Any other continuation is a fresh call and gets wrapped in a
        // new frame.
        reuse: {
            if (continuation instanceof FragmentSlotContinuation) {
                frame = (FragmentSlotContinuation) continuation;
                int frameLabel = frame.label;
                if ((frameLabel & 0x80000000) != 0) {
                    frame.label = frameLabel - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            frame = new FragmentSlotContinuation(engine, continuation);
        }
        // result holds the value delivered on resume: the Boolean from the query check or from
        // fetchAd, or a failure that throwOnFailure rethrows.
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        // Three groups of locals carry state between steps. resumed* holds what the label 2 path
        // restored, current* holds the event being processed, and loop* holds the walk state used
        // by step 0.
        Iterator resumedIterator = null;
        Lifecycle resumedLifecycle = null;
        AdListener resumedListener = null;
        FragmentActivity currentFragment = null;
        SearchEngine currentEngine = null;
        Event currentEvent = null;
        Iterator currentIterator = null;
        Lifecycle currentLifecycle = null;
        Object checkResult = null;
        AdListener currentListener = null;
        FragmentActivity loopFragment = null;
        CoroutineSingletons loopSuspended = null;
        FragmentSlotContinuation loopFrame = null;
        Lifecycle.State loopState = null;
        Iterator loopIterator = null;
        SearchEngine loopEngine = null;
        Lifecycle loopLifecycle = null;
        int step;
        // Only labels 0, 1 and 2 are valid. Any other label means the frame was resumed in an
        // unexpected state and raises IllegalStateException.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                // Label 2 resumes after fetchAd. The iterator, lifecycle, listener, activity and
                // engine come back from the frame, and step 2 then reads result as the slot's
                // Boolean.
                resumedIterator = frame.iterator;
                resumedLifecycle = frame.lifecycle;
                resumedListener = frame.listener;
                currentFragment = frame.fragment;
                currentEngine = frame.engine;
                AppUtilsKt.throwOnFailure(result);
                step = 2;
            } else {
                // Label 1 resumes after QueryExecutor.execute. The pending event comes back from
                // frame.item, and result becomes the check outcome that step 1 reads.
                currentEvent = frame.item;
                currentIterator = frame.iterator;
                currentLifecycle = frame.lifecycle;
                currentListener = frame.listener;
                currentFragment = frame.fragment;
                currentEngine = frame.engine;
                AppUtilsKt.throwOnFailure(result);
                checkResult = result;
                step = 1;
            }
        } else {
            AppUtilsKt.throwOnFailure(result);
            // Fresh call: all work starts from the events stored for this query.
            List<Event> entries = RecordRepository.RepositoryAccess.getInstance().getEntries(query);
            // No events means no slot can be made. The call returns false without consulting the
            // cache or the listener.
            if (entries.isEmpty()) {
                StringDecoder.decode("");
                return Boolean.FALSE;
            }
            // Only entries.get(0) is offered to the cache. A hit of another session type does not
            // end the call, and the walk below runs over all events, the first included.
            BaseSession cached = engine.parser.takeEntry(entries.get(0));
            if (cached != null && cached instanceof AdFragmentSlot) {
                new StringBuilder(StringDecoder.decode("")).append(cached.request);
                // The logged key is derived from the cached request and the query, so each cache
                // hit is recorded under a query-specific name.
                EventLogger.recordEvent$default(AppHelper.Companion.getInstance().eventLogger, cached.request.prefixedKey(query),
                        ReportCategory.DEFAULT, Priority.NORMAL, null, 24);
                // The slot gets the current activity and listener before onAdLoaded runs, so the
                // listener receives a slot already bound to this caller.
                cached.context = fragment;
                cached.listener = listener;
                listener.onAdLoaded((AdFragmentSlot) cached);
                return Boolean.TRUE;
            }
            // Seeds the walk state for step 0 from the parameters.
            loopFragment = fragment;
            loopIterator = entries.iterator();
            loopSuspended = suspended;
            loopFrame = frame;
            loopState = minState;
            currentListener = listenerRef;
            loopEngine = engineRef;
            loopLifecycle = lifecycle;
            step = 0;
        }
        // Step 0 takes the next event and runs its check. Step 1 acts on the check result. The
        // default step acts on the fetchAd result. Steps 1 and 2 break out of the switch when the
        // event yields nothing, and the lines after the switch reset step to 0 for the next event.
        while (true) {
            Object returnValue;
            switch (step) {
                case 0:
                    if (loopIterator.hasNext()) {
                        Event event = (Event) loopIterator.next();
                        Unit unit;
                        // An explicit lifecycle takes priority. unit is null only when no
                        // lifecycle was passed, and then the activity's own lifecycle decides
                        // whether the event is tried.
                        if (loopLifecycle != null) {
                            if (!loopLifecycle.getCurrentState().isAtLeast(loopState)) {
                                StringDecoder.decode("");
                                step = 0;
                                // A skipped event does not end the walk. Control goes straight
                                // back to step 0 for the following event.
                                continue;
                            }
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        if (unit == null && !loopFragment.getLifecycle().getCurrentState().isAtLeast(loopState)) {
                            StringDecoder.decode("");
                            step = 0;
                            continue;
                        }
                        QueryExecutor executor = loopEngine.dispatcher;
                        // Everything needed to continue is written to the frame, with label 1,
                        // before execute runs. If execute suspends, the resume re-enters at label
                        // 1 with the same iterator and event.
                        loopFrame.engine = loopEngine;
                        loopFrame.fragment = loopFragment;
                        loopFrame.listener = currentListener;
                        loopFrame.lifecycle = loopLifecycle;
                        loopFrame.iterator = loopIterator;
                        loopFrame.item = event;
                        loopFrame.label = 1;
                        executor.getClass();
                        // execute either returns the check Boolean at once or returns
                        // COROUTINE_SUSPENDED and resumes this frame later.
                        checkResult = QueryExecutor.execute(event, loopFrame);
                        // The suspension marker is passed up unchanged. The loader's real answer
                        // then reaches the caller's continuation when the frame resumes.
                        if (checkResult == loopSuspended) {
                            returnValue = loopSuspended;
                            return returnValue;
                        }
                        // The check finished without suspending, so the walk state is copied into
                        // the current* group and step 1 runs in the same pass.
                        currentLifecycle = loopLifecycle;
                        currentEvent = event;
                        currentEngine = loopEngine;
                        currentIterator = loopIterator;
                        minState = loopState;
                        frame = loopFrame;
                        suspended = loopSuspended;
                        currentFragment = loopFragment;
                        step = 1;
                        continue;
                    }
                    // The iterator ran out with no slot showing, so the overall result is false.
                    returnValue = Boolean.FALSE;
                    return returnValue;
                case 1:
                    // A false check drops the event and moves on to the next one.
                    if ((Boolean) checkResult) {
                        RegistryEntry entry = currentEngine.registry.entries.get(currentEvent.message);
                        if (entry != null) {
                            AdFragmentSlot slot = entry.createFragmentSlot(currentFragment, currentEvent, currentListener);
                            if (slot != null) {
                                // The frame is saved with label 2 before fetchAd. item is cleared
                                // because the label 2 path does not need the event.
                                frame.engine = currentEngine;
                                frame.fragment = currentFragment;
                                frame.listener = currentListener;
                                frame.lifecycle = currentLifecycle;
                                frame.iterator = currentIterator;
                                frame.item = null;
                                frame.label = 2;
                                result = slot.fetchAd(frame);
                                if (result == suspended) {
                                    returnValue = suspended;
                                    return returnValue;
                                }
                                // fetchAd finished immediately, so its Boolean in result goes to
                                // step 2 without a suspension.
                                resumedIterator = currentIterator;
                                resumedLifecycle = currentLifecycle;
                                resumedListener = currentListener;
                                step = 2;
                                continue;
                            }
                        }
                        int logResult = Log.i(logTag, StringDecoder.decode(""));
                        new Integer(logResult);
                    }
                    // The event produced nothing, so the current* state is copied back into loop*
                    // and the walk continues with the same iterator.
                    loopLifecycle = currentLifecycle;
                    loopFragment = currentFragment;
                    loopSuspended = suspended;
                    loopFrame = frame;
                    loopState = minState;
                    loopIterator = currentIterator;
                    break;
                default:
                    {
                        // A false result is mapped to null, so only TRUE ends the call. For
                        // example, fetchAd returning false falls through to the next event, while
                        // true returns true.
                        if (!(Boolean) result) {
                            result = null;
                        }
                        Boolean shown = (Boolean) result;
                        if (shown != null) {
                            shown.booleanValue();
                            StringDecoder.decode("");
                            returnValue = Boolean.TRUE;
                            return returnValue;
                        }
                        StringDecoder.decode("");
                        // The walk continues from the values restored on the label 2 path or saved
                        // just before fetchAd.
                        currentListener = resumedListener;
                        loopFragment = currentFragment;
                        loopSuspended = suspended;
                        loopFrame = frame;
                        loopState = minState;
                        loopIterator = resumedIterator;
                        loopLifecycle = resumedLifecycle;
                        break;
                    }
            }
            // The engine is carried back into the walk state before each new step 0.
            loopEngine = currentEngine;
            step = 0;
        }
    }

    // Suspend state machine: label 0 starts, 1 resumes after the query check, 2 after the view call.
    public static final Object loadBannerSlot(ViewGroup group, FragmentActivity fragment, Lifecycle lifecycle, SearchEngine engine,
            ViewAdListener listener, String query, Continuation continuation) {
        // Unlike the other loaders, this one keeps a single set of locals. Labelled blocks replace
        // the step switch: leaving ready starts or continues the walk, and leaving resumed goes to
        // the view result check.
        SearchEngine currentEngine = engine;
        ViewAdListener currentListener = listener;
        // Throws NullPointerException for a null engine before any work starts.
        engine.getClass();
        // Lifecycle threshold used by the walk below. Events are skipped while the state in use is
        // below CREATED.
        Lifecycle.State minState = Lifecycle.State.CREATED;
        BannerSlotContinuation frame;
        // Reuses the caller's frame only when it is this loader's own frame with the top bit of
        // label set, and clears that bit to recover labels 1 or 2.
        reuse: {
            if (continuation instanceof BannerSlotContinuation) {
                frame = (BannerSlotContinuation) continuation;
                int frameLabel = frame.label;
                if ((frameLabel & 0x80000000) != 0) {
                    frame.label = frameLabel - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            frame = new BannerSlotContinuation(engine, continuation);
        }
        // result is the Boolean delivered on resume, from the query check at label 1 or from
        // createView at label 2.
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        Lifecycle currentLifecycle;
        Iterator iterator;
        FragmentActivity currentFragment;
        ViewGroup currentGroup;
        Boolean shown;
        ready: {
            if (label != 0) {
                resumed: {
                    // Label 1 resumes after the query check and handles the pending event inline.
                    // A true check with an entry and a slot calls createView. Otherwise the event
                    // is dropped, and a passing event with no slot is logged.
                    if (label == 1) {
                        Event event = frame.item;
                        iterator = frame.iterator;
                        currentLifecycle = frame.lifecycle;
                        currentListener = frame.listener;
                        currentGroup = frame.group;
                        currentFragment = frame.fragment;
                        currentEngine = frame.engine;
                        AppUtilsKt.throwOnFailure(result);
                        if ((Boolean) result) {
                            RegistryEntry entry = currentEngine.registry.entries.get(event.message);
                            if (entry != null) {
                                BannerAdSlot slot = entry.createBannerSlot(currentFragment, event, currentListener);
                                if (slot != null) {
                                    // The frame is saved with label 2 before createView, the group
                                    // included, so the walk can go on after a suspension.
                                    frame.engine = currentEngine;
                                    frame.fragment = currentFragment;
                                    frame.group = currentGroup;
                                    frame.listener = currentListener;
                                    frame.lifecycle = currentLifecycle;
                                    frame.iterator = iterator;
                                    frame.item = null;
                                    frame.label = 2;
                                    result = slot.createView(currentGroup, frame);
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                    // createView finished immediately, and its value in result
                                    // goes to the same check used after a label 2 resume.
                                    break resumed;
                                }
                            }
                            int logResult = Log.i(logTag, StringDecoder.decode(""));
                            new Integer(logResult);
                        }
                        // The pending event produced nothing, so the walk resumes over the
                        // remaining events.
                        break ready;
                    }
                    // Any label other than 0, 1 or 2 is an invalid frame state and raises
                    // IllegalStateException.
                    if (label != 2) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    // Label 2 resumes after createView. The walk state is restored so a false view
                    // result can continue with the next event.
                    iterator = frame.iterator;
                    currentLifecycle = frame.lifecycle;
                    currentListener = frame.listener;
                    currentGroup = frame.group;
                    currentFragment = frame.fragment;
                    currentEngine = frame.engine;
                    AppUtilsKt.throwOnFailure(result);
                }
                // Only a TRUE view result ends the call with true. FALSE becomes null and falls
                // through to the walk.
                shown = (Boolean) (!((Boolean) result).booleanValue() ? null : result);
                if (shown != null) {
                    shown.booleanValue();
                    StringDecoder.decode("");
                    return Boolean.TRUE;
                }
                StringDecoder.decode("");
            } else {
                AppUtilsKt.throwOnFailure(result);
                // Fresh call: looks up the query's events. An empty list returns false at once.
                List<Event> entries = RecordRepository.RepositoryAccess.getInstance().getEntries(query);
                if (entries.isEmpty()) {
                    StringDecoder.decode("");
                    return Boolean.FALSE;
                }
                // Only the first event is offered to the cache, and only a BannerAdSlot hit
                // short-circuits. The hit is bound to the activity and listener before onAdLoaded.
                BaseSession cached = engine.parser.takeEntry(entries.get(0));
                if (cached != null && cached instanceof BannerAdSlot) {
                    new StringBuilder(StringDecoder.decode(""))
                            .append(cached.request);
                    EventLogger.recordEvent$default(AppHelper.Companion.getInstance().eventLogger, cached.request.prefixedKey(query),
                            ReportCategory.DEFAULT, Priority.NORMAL, null, 24);
                    cached.context = fragment;
                    cached.listener = listener;
                    listener.onAdLoaded((BannerAdSlot) cached);
                    return Boolean.TRUE;
                }
                // Seeds the walk with the parameters. The group is kept so each built slot can
                // create its view in it.
                currentFragment = fragment;
                iterator = entries.iterator();
                currentGroup = group;
                currentLifecycle = lifecycle;
            }
        }
        // Walks the events that remain. Running out without a shown view returns false.
        while (true) {
            if (!iterator.hasNext()) {
                return Boolean.FALSE;
            }
            Event event = (Event) iterator.next();
            Unit unit;
            // An explicit lifecycle decides whether the event is tried. Without one, the
            // activity's lifecycle is checked against CREATED instead.
            if (currentLifecycle != null) {
                if (!currentLifecycle.getCurrentState().isAtLeast(minState)) {
                    StringDecoder.decode("");
                    continue;
                }
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null && !currentFragment.getLifecycle().getCurrentState().isAtLeast(minState)) {
                StringDecoder.decode("");
                continue;
            }
            QueryExecutor executor = currentEngine.dispatcher;
            // The frame is saved with label 1 before the check, so a suspended execute resumes in
            // the label 1 branch above with this event.
            frame.engine = currentEngine;
            frame.fragment = currentFragment;
            frame.group = currentGroup;
            frame.listener = currentListener;
            frame.lifecycle = currentLifecycle;
            frame.iterator = iterator;
            frame.item = event;
            frame.label = 1;
            executor.getClass();
            // execute returns either the check Boolean or COROUTINE_SUSPENDED, and the marker is
            // returned to the caller unchanged.
            Object checkResult = QueryExecutor.execute(event, frame);
            if (checkResult == suspended) {
                return suspended;
            }
            if ((Boolean) checkResult) {
                // A passing event still needs a registry entry for its message and a non-null
                // BannerAdSlot. Without either, the event is logged and skipped.
                RegistryEntry entry = currentEngine.registry.entries.get(event.message);
                if (entry != null) {
                    BannerAdSlot slot = entry.createBannerSlot(currentFragment, event, currentListener);
                    if (slot != null) {
                        frame.engine = currentEngine;
                        frame.fragment = currentFragment;
                        frame.group = currentGroup;
                        frame.listener = currentListener;
                        frame.lifecycle = currentLifecycle;
                        frame.iterator = iterator;
                        frame.item = null;
                        frame.label = 2;
                        // A suspended createView breaks out of the loop to the final return. The
                        // label 2 frame state saved above lets the walk continue on resume.
                        Object viewResult = slot.createView(currentGroup, frame);
                        if (viewResult == suspended) {
                            break;
                        }
                        // Only TRUE ends with true. A FALSE view result continues the walk with
                        // the next event.
                        if (!(Boolean) viewResult) {
                            viewResult = null;
                        }
                        shown = (Boolean) viewResult;
                        if (shown != null) {
                            shown.booleanValue();
                            StringDecoder.decode("");
                            return Boolean.TRUE;
                        }
                        StringDecoder.decode("");
                        continue;
                    }
                }
                int logResult = Log.i(logTag, StringDecoder.decode(""));
                new Integer(logResult);
            }
        }
        // Reached only through the break taken when createView suspends.
        return suspended;
    }

    // Suspend state machine: label 0 starts, 1 resumes after the query check, 2 after the session call.
    public static final Object loadStreamSession(FragmentActivity fragment, Lifecycle lifecycle, SearchEngine engine,
            StreamListener listener, String query, Continuation continuation) {
        // The stream loader follows the same steps as loadFragmentSlot. The cache hit must be a
        // StreamSession and is delivered through onResult, and slots come from createStreamSession
        // and run through execute.
        SearchEngine engineRef = engine;
        StreamListener listenerRef = listener;
        // Throws NullPointerException for a null engine before any lookup.
        engine.getClass();
        Lifecycle.State minState = Lifecycle.State.CREATED;
        StreamSessionContinuation frame;
        // A resume passes back this loader's frame with the top bit of label set. Subtracting
        // Integer.MIN_VALUE restores labels 1 or 2, and any other continuation gets a new frame.
        reuse: {
            if (continuation instanceof StreamSessionContinuation) {
                frame = (StreamSessionContinuation) continuation;
                int frameLabel = frame.label;
                if ((frameLabel & 0x80000000) != 0) {
                    frame.label = frameLabel - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            frame = new StreamSessionContinuation(engine, continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        Iterator resumedIterator = null;
        Lifecycle resumedLifecycle = null;
        StreamListener resumedListener = null;
        FragmentActivity currentFragment = null;
        SearchEngine currentEngine = null;
        Event currentEvent = null;
        Iterator currentIterator = null;
        Lifecycle currentLifecycle = null;
        Object checkResult = null;
        StreamListener currentListener = null;
        FragmentActivity loopFragment = null;
        CoroutineSingletons loopSuspended = null;
        StreamSessionContinuation loopFrame = null;
        Lifecycle.State loopState = null;
        Iterator loopIterator = null;
        SearchEngine loopEngine = null;
        Lifecycle loopLifecycle = null;
        int step;
        // Labels 1 and 2 restore state from the frame and jump to step 1 or step 2. Any other
        // non-zero label raises IllegalStateException.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                resumedIterator = frame.iterator;
                resumedLifecycle = frame.lifecycle;
                resumedListener = frame.listener;
                currentFragment = frame.fragment;
                currentEngine = frame.engine;
                AppUtilsKt.throwOnFailure(result);
                step = 2;
            } else {
                currentEvent = frame.item;
                currentIterator = frame.iterator;
                currentLifecycle = frame.lifecycle;
                currentListener = frame.listener;
                currentFragment = frame.fragment;
                currentEngine = frame.engine;
                AppUtilsKt.throwOnFailure(result);
                checkResult = result;
                step = 1;
            }
        } else {
            AppUtilsKt.throwOnFailure(result);
            // With no events for the query, the call returns false at once.
            List<Event> entries = RecordRepository.RepositoryAccess.getInstance().getEntries(query);
            if (entries.isEmpty()) {
                StringDecoder.decode("");
                return Boolean.FALSE;
            }
            // Only the first event is offered to the cache. A non-stream hit leaves the walk to
            // run over every event.
            BaseSession streamSession = engine.parser.takeEntry(entries.get(0));
            if (streamSession != null && streamSession instanceof StreamSession) {
                new StringBuilder(StringDecoder.decode(""))
                        .append(streamSession.request);
                EventLogger.recordEvent$default(AppHelper.Companion.getInstance().eventLogger, streamSession.request.prefixedKey(query),
                        ReportCategory.DEFAULT, Priority.NORMAL, null, 24);
                // Binds the cached session to this caller before onResult, so the listener gets a
                // session already tied to the activity.
                streamSession.context = fragment;
                streamSession.listener = listener;
                listener.onResult((StreamSession) streamSession);
                return Boolean.TRUE;
            }
            loopFragment = fragment;
            loopIterator = entries.iterator();
            loopSuspended = suspended;
            loopFrame = frame;
            loopState = minState;
            currentListener = listenerRef;
            loopEngine = engineRef;
            loopLifecycle = lifecycle;
            step = 0;
        }
        while (true) {
            Object returnValue;
            switch (step) {
                case 0:
                    if (loopIterator.hasNext()) {
                        Event event = (Event) loopIterator.next();
                        Unit unit;
                        // A given lifecycle decides alone. Without one, the activity's lifecycle
                        // must reach CREATED or the event is skipped.
                        if (loopLifecycle != null) {
                            if (!loopLifecycle.getCurrentState().isAtLeast(loopState)) {
                                StringDecoder.decode("");
                                step = 0;
                                continue;
                            }
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        if (unit == null && !loopFragment.getLifecycle().getCurrentState().isAtLeast(loopState)) {
                            StringDecoder.decode("");
                            step = 0;
                            continue;
                        }
                        QueryExecutor queryExecutor = loopEngine.dispatcher;
                        // The frame is saved with label 1 before the check, so a suspended execute
                        // resumes at step 1 with this event.
                        loopFrame.engine = loopEngine;
                        loopFrame.fragment = loopFragment;
                        loopFrame.listener = currentListener;
                        loopFrame.lifecycle = loopLifecycle;
                        loopFrame.iterator = loopIterator;
                        loopFrame.item = event;
                        loopFrame.label = 1;
                        queryExecutor.getClass();
                        checkResult = QueryExecutor.execute(event, loopFrame);
                        if (checkResult == loopSuspended) {
                            returnValue = loopSuspended;
                            return returnValue;
                        }
                        currentLifecycle = loopLifecycle;
                        currentEvent = event;
                        currentEngine = loopEngine;
                        currentIterator = loopIterator;
                        minState = loopState;
                        frame = loopFrame;
                        suspended = loopSuspended;
                        currentFragment = loopFragment;
                        step = 1;
                        continue;
                    }
                    returnValue = Boolean.FALSE;
                    return returnValue;
                case 1:
                    // A false check, a missing handler or a null session drops this event. The
                    // last two also log with logTag.
                    if ((Boolean) checkResult) {
                        RegistryEntry handler = currentEngine.registry.entries.get(currentEvent.message);
                        if (handler != null) {
                            StreamSession streamSessionF = handler.createStreamSession(currentFragment, currentEvent, currentListener);
                            if (streamSessionF != null) {
                                // The frame is saved with label 2 before running the session, and
                                // the event is cleared because label 2 does not need it.
                                frame.engine = currentEngine;
                                frame.fragment = currentFragment;
                                frame.listener = currentListener;
                                frame.lifecycle = currentLifecycle;
                                frame.iterator = currentIterator;
                                frame.item = null;
                                frame.label = 2;
                                result = streamSessionF.execute(frame);
                                if (result == suspended) {
                                    returnValue = suspended;
                                    return returnValue;
                                }
                                resumedIterator = currentIterator;
                                resumedLifecycle = currentLifecycle;
                                resumedListener = currentListener;
                                step = 2;
                                continue;
                            }
                        }
                        int logResult = Log.i(logTag, StringDecoder.decode(""));
                        new Integer(logResult);
                    }
                    loopLifecycle = currentLifecycle;
                    loopFragment = currentFragment;
                    loopSuspended = suspended;
                    loopFrame = frame;
                    loopState = minState;
                    loopIterator = currentIterator;
                    break;
                default:
                    {
                        // FALSE becomes null, so only a TRUE session result returns true.
                        // Otherwise the walk goes on with the restored iterator.
                        if (!(Boolean) result) {
                            result = null;
                        }
                        Boolean boolResult = (Boolean) result;
                        if (boolResult != null) {
                            boolResult.booleanValue();
                            StringDecoder.decode("");
                            returnValue = Boolean.TRUE;
                            return returnValue;
                        }
                        StringDecoder.decode("");
                        currentListener = resumedListener;
                        loopFragment = currentFragment;
                        loopSuspended = suspended;
                        loopFrame = frame;
                        loopState = minState;
                        loopIterator = resumedIterator;
                        loopLifecycle = resumedLifecycle;
                        break;
                    }
            }
            loopEngine = currentEngine;
            step = 0;
        }
    }

    // Suspend state machine: label 0 starts, 1 resumes after the query check, 2 after the session call.
    public static final Object loadValidatedSession(FragmentActivity loader, Lifecycle lifecycle, SearchEngine engine,
            ValidatedListener listener, String query, Continuation continuation) {
        // The validated loader follows the same steps as loadFragmentSlot. The cache hit must be a
        // ValidatedSession delivered through onAttached, and sessions come from
        // createValidatedSession. The activity parameter named loader is stored in frame.fragment.
        SearchEngine engineRef = engine;
        ValidatedListener listenerRef = listener;
        // Throws NullPointerException for a null engine before the repository is read.
        engine.getClass();
        Lifecycle.State minState = Lifecycle.State.CREATED;
        ValidatedSessionContinuation frame;
        // Reuses the frame only on a resume, which is marked by the top bit of label, and clears
        // that bit to get the real label.
        reuse: {
            if (continuation instanceof ValidatedSessionContinuation) {
                frame = (ValidatedSessionContinuation) continuation;
                int frameLabel = frame.label;
                if ((frameLabel & 0x80000000) != 0) {
                    frame.label = frameLabel - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            frame = new ValidatedSessionContinuation(engine, continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        Iterator resumedIterator = null;
        Lifecycle resumedLifecycle = null;
        ValidatedListener resumedListener = null;
        FragmentActivity currentLoader = null;
        SearchEngine currentEngine = null;
        Event currentEvent = null;
        Iterator currentIterator = null;
        Lifecycle currentLifecycle = null;
        Object checkResult = null;
        ValidatedListener currentListener = null;
        FragmentActivity loopLoader = null;
        CoroutineSingletons loopSuspended = null;
        ValidatedSessionContinuation loopFrame = null;
        Lifecycle.State loopState = null;
        Iterator loopIterator = null;
        SearchEngine loopEngine = null;
        Lifecycle loopLifecycle = null;
        int step;
        // Labels 1 and 2 rebuild the locals from the frame. An unknown label raises
        // IllegalStateException.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                resumedIterator = frame.iterator;
                resumedLifecycle = frame.lifecycle;
                resumedListener = frame.listener;
                currentLoader = frame.fragment;
                currentEngine = frame.engine;
                AppUtilsKt.throwOnFailure(result);
                step = 2;
            } else {
                currentEvent = frame.item;
                currentIterator = frame.iterator;
                currentLifecycle = frame.lifecycle;
                currentListener = frame.listener;
                currentLoader = frame.fragment;
                currentEngine = frame.engine;
                AppUtilsKt.throwOnFailure(result);
                checkResult = result;
                step = 1;
            }
        } else {
            AppUtilsKt.throwOnFailure(result);
            // No events means false, with no cache lookup.
            List<Event> entries = RecordRepository.RepositoryAccess.getInstance().getEntries(query);
            if (entries.isEmpty()) {
                StringDecoder.decode("");
                return Boolean.FALSE;
            }
            // Only the first event goes to the cache. A hit of another type does not stop the
            // walk.
            BaseSession validatedSession = engine.parser.takeEntry(entries.get(0));
            if (validatedSession != null && validatedSession instanceof ValidatedSession) {
                new StringBuilder(StringDecoder.decode("")).append(validatedSession.request);
                EventLogger.recordEvent$default(AppHelper.Companion.getInstance().eventLogger, validatedSession.request.prefixedKey(query),
                        ReportCategory.DEFAULT, Priority.NORMAL, null, 24);
                // The cached session gets this activity and listener before onAttached runs.
                validatedSession.context = loader;
                validatedSession.listener = listener;
                listener.onAttached((ValidatedSession) validatedSession);
                return Boolean.TRUE;
            }
            loopLoader = loader;
            loopIterator = entries.iterator();
            loopSuspended = suspended;
            loopFrame = frame;
            loopState = minState;
            currentListener = listenerRef;
            loopEngine = engineRef;
            loopLifecycle = lifecycle;
            step = 0;
        }
        while (true) {
            Object returnValue;
            switch (step) {
                case 0:
                    if (loopIterator.hasNext()) {
                        Event event = (Event) loopIterator.next();
                        Unit unit;
                        // A given lifecycle decides alone. Otherwise the activity's own lifecycle
                        // must reach CREATED.
                        if (loopLifecycle != null) {
                            if (!loopLifecycle.getCurrentState().isAtLeast(loopState)) {
                                StringDecoder.decode("");
                                step = 0;
                                continue;
                            }
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        if (unit == null && !loopLoader.getLifecycle().getCurrentState().isAtLeast(loopState)) {
                            StringDecoder.decode("");
                            step = 0;
                            continue;
                        }
                        QueryExecutor queryExecutor = loopEngine.dispatcher;
                        // The frame is saved with label 1 before execute, so a suspension resumes
                        // with this event.
                        loopFrame.engine = loopEngine;
                        loopFrame.fragment = loopLoader;
                        loopFrame.listener = currentListener;
                        loopFrame.lifecycle = loopLifecycle;
                        loopFrame.iterator = loopIterator;
                        loopFrame.item = event;
                        loopFrame.label = 1;
                        queryExecutor.getClass();
                        checkResult = QueryExecutor.execute(event, loopFrame);
                        if (checkResult == loopSuspended) {
                            returnValue = loopSuspended;
                            return returnValue;
                        }
                        currentLifecycle = loopLifecycle;
                        currentEvent = event;
                        currentEngine = loopEngine;
                        currentIterator = loopIterator;
                        minState = loopState;
                        frame = loopFrame;
                        suspended = loopSuspended;
                        currentLoader = loopLoader;
                        step = 1;
                        continue;
                    }
                    returnValue = Boolean.FALSE;
                    return returnValue;
                case 1:
                    // A passing event with no handler, or a handler that returns no session, is
                    // logged and skipped.
                    if ((Boolean) checkResult) {
                        RegistryEntry handler = currentEngine.registry.entries.get(currentEvent.message);
                        if (handler != null) {
                            ValidatedSession validatedSessionF = handler.createValidatedSession(currentLoader, currentEvent, currentListener);
                            if (validatedSessionF != null) {
                                // The frame is saved with label 2 before the session runs, so its
                                // result can be handled after a suspension.
                                frame.engine = currentEngine;
                                frame.fragment = currentLoader;
                                frame.listener = currentListener;
                                frame.lifecycle = currentLifecycle;
                                frame.iterator = currentIterator;
                                frame.item = null;
                                frame.label = 2;
                                result = validatedSessionF.execute(frame);
                                if (result == suspended) {
                                    returnValue = suspended;
                                    return returnValue;
                                }
                                resumedIterator = currentIterator;
                                resumedLifecycle = currentLifecycle;
                                resumedListener = currentListener;
                                step = 2;
                                continue;
                            }
                        }
                        int logResult = Log.i(logTag,
                                StringDecoder.decode(""));
                        new Integer(logResult);
                    }
                    loopLifecycle = currentLifecycle;
                    loopLoader = currentLoader;
                    loopSuspended = suspended;
                    loopFrame = frame;
                    loopState = minState;
                    loopIterator = currentIterator;
                    break;
                default:
                    {
                        // Only a TRUE session result ends with true. FALSE continues the walk with
                        // the next event.
                        if (!(Boolean) result) {
                            result = null;
                        }
                        Boolean boolResult = (Boolean) result;
                        if (boolResult != null) {
                            boolResult.booleanValue();
                            StringDecoder.decode("");
                            returnValue = Boolean.TRUE;
                            return returnValue;
                        }
                        StringDecoder.decode("");
                        currentListener = resumedListener;
                        loopLoader = currentLoader;
                        loopSuspended = suspended;
                        loopFrame = frame;
                        loopState = minState;
                        loopIterator = resumedIterator;
                        loopLifecycle = resumedLifecycle;
                        break;
                    }
            }
            loopEngine = currentEngine;
            step = 0;
        }
    }

    /**
     * Returns false when no config snapshot is loaded yet, and otherwise returns the snapshot's
     * enabled flag.
     */
    public static boolean isEnabled() {
        ConfigSnapshot config = AppHelper.Holder.getInstance().config;
        return config != null && config.enabled;
    }

    /**
     * Static shortcut that returns the same lazily built engine as Companion.getInstance.
     */
    public static final SearchEngine getInstance() {
        return Companion.getInstance();
    }

    /**
     * Holder for the accessor that reads the lazy delegate.
     */
    public static final class Companion {
        public static SearchEngine getInstance() {
            return SearchEngine.instance$delegate.getValue();
        }
    }
}
