package com.health.app.goodmate.view.page;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;

import continuation.Continuation2;

import core.VoidResult;

import coroutines.TaskScope;

import functions.BinaryFunction;

import intrinsics.SuspendMarker;

import results.ResultUtils;

import strings.StringDecoder;

import suspending.CoroutineMetadata;
import suspending.SuspendBlock;

import app.obvalin.chart.DataSyncManager;

@CoroutineMetadata(c = "com.health.app.goodmate.view.page.MeasureDetailsScreen$loadApiAd$2",
        f = "MeasureDetailsScreen.kt",
        l = 191,
        m = "invokeSuspend")
public final class MeasureDetailsScreen$LoadApiAdContinuation extends SuspendBlock implements BinaryFunction {

    public int label;
    public final String measureId;
    public final MeasureDetailsScreen screen;

    public MeasureDetailsScreen$LoadApiAdContinuation(String measureId, MeasureDetailsScreen screen,
            Continuation2<? super MeasureDetailsScreen$LoadApiAdContinuation> continuation) {
        super(2, (Continuation2) continuation);
        this.measureId = measureId;
        this.screen = screen;
    }

    @Override
    public final Continuation2<VoidResult> create(Object value,
            Continuation2<?> continuation) {
        return (Continuation2<VoidResult>) (Continuation2) new MeasureDetailsScreen$LoadApiAdContinuation(
                measureId, screen, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((MeasureDetailsScreen$LoadApiAdContinuation) (Object) create((TaskScope) value,
                (Continuation2) continuation)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        SuspendMarker suspended = SuspendMarker.SUSPENDED;
        int state = label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultUtils.throwOnFailure(input);
        } else {
            ResultUtils.throwOnFailure(input);
            DataSyncManager.Companion.getClass();
            DataSyncManager syncManager = DataSyncManager.Holder.getInstance();
            String id = measureId;
            label = 1;
            input = syncManager.checkAvailable(id, this);
            if (input == suspended) {
                return suspended;
            }
        }

        if ((Boolean) input) {
            DataSyncManager.Companion.getClass();
            DataSyncManager.Holder.getInstance().setAvailable(measureId, true);

            EventLogger.Companion.getClass();
            EventLogger.logWithOption(StringDecoder.decode(""), EventCategory.DEFAULT,
                    EventAction.DEFAULT, EventLabel.NONE);

            DataSyncManager syncManager = DataSyncManager.Holder.getInstance();
            MeasureDetailsScreen host = screen;
            String id = measureId;
            DataSyncManager.subscribe(syncManager, host, id,
                    new MeasureDetailsScreen$LoadCallback(host, id));
        } else {
            DataSyncManager.Companion.getClass();
            DataSyncManager.Holder.getInstance().setAvailable(measureId, false);
        }

        return VoidResult.INSTANCE;
    }
}
