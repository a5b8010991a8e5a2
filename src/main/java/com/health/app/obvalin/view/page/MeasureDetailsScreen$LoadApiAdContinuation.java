/*
 * Coroutine body that MeasureDetailsScreen.loadApiAd launches for ids other than its special key.
 * It asks DataSyncManager whether the id is loaded and records the answer. When the answer is
 * true, it logs and starts a sync that reports to a MeasureDetailsScreen$LoadCallback. It runs as
 * a two-state machine over label, so it can suspend inside isLoaded and resume after it.
 */
package com.health.app.obvalin.view.page;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;







import strings.StringDecoder;


import app.obvalin.chart.DataSyncManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.health.app.goodmate.view.page.MeasureDetailsScreen$loadApiAd$2",
        f = "MeasureDetailsScreen.kt",
        l = 191,
        m = "invokeSuspend")
public final class MeasureDetailsScreen$LoadApiAdContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point: 0 before the isLoaded call and 1 after it; any other value throws
     * IllegalStateException.
     */
    public int label;
    public final String measureId;
    public final MeasureDetailsScreen screen;

    public MeasureDetailsScreen$LoadApiAdContinuation(String measureId, MeasureDetailsScreen screen,
            Continuation<? super MeasureDetailsScreen$LoadApiAdContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.measureId = measureId;
        this.screen = screen;
    }

    /**
     * Each start gets a fresh instance, so label begins at 0 and the id and screen are carried
     * over.
     */
    @Override
    public final Continuation<Unit> create(Object value,
            Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MeasureDetailsScreen$LoadApiAdContinuation(
                measureId, screen, (Continuation) continuation);
    }

    /**
     * Entry point used by the coroutine builder: it creates a new instance for the scope and runs
     * it with Unit as the initial result.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((MeasureDetailsScreen$LoadApiAdContinuation) (Object) create((CoroutineScope) value,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed call arrives with label 1 and carries isLoaded's result in input;
        // throwOnFailure rethrows if that call failed.
        int state = label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(input);
        } else {
            ResultKt.throwOnFailure(input);
            DataSyncManager syncManager = DataSyncManager.Holder.getInstance();
            String id = measureId;
            // label is set before the call so that a suspension resumes in state 1. If isLoaded
            // returns COROUTINE_SUSPENDED, this frame returns it, and the Boolean arrives later as
            // input.
            label = 1;
            input = syncManager.isLoaded(id, this);
            if (input == suspended) {
                return suspended;
            }
        }

        // A loaded id is marked true, logged, and synced with this screen as host and a
        // LoadCallback for the same id. Otherwise the id is marked false and nothing is synced.
        if ((Boolean) input) {
            DataSyncManager.Holder.getInstance().setLoaded(measureId, true);

            EventLogger.logWithOption(StringDecoder.decode(""), EventCategory.DEFAULT,
                    EventAction.DEFAULT, EventLabel.NONE);

            DataSyncManager syncManager = DataSyncManager.Holder.getInstance();
            MeasureDetailsScreen host = screen;
            String id = measureId;
            DataSyncManager.sync(syncManager, host, id,
                    new MeasureDetailsScreen$LoadCallback(host, id));
        } else {
            DataSyncManager.Holder.getInstance().setLoaded(measureId, false);
        }

        return Unit.INSTANCE;
    }
}
