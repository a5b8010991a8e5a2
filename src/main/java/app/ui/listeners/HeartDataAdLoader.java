/*
 * Coroutine body that picks the analytics label for the HeartDataDetailsScreen ad, asks the
 * DataSyncManager singleton whether the ad unit is available, and records the answer with
 * setLoaded. When the unit is available, it shows the ad mask and the loading dialog, logs a
 * status event and starts sync with a HeartDataAdCallback. That callback shares the same label
 * reference and unit id. When the unit is not available, the screen continues through
 * continueAfterAd. invokeSuspend runs as a two-state machine around the suspending isLoaded call.
 */
package app.ui.listeners;

import android.view.View;
import strings.StringDecoder;

import analytics.EventLabel;

import com.health.app.obvalin.view.page.HeartDataDetailsScreen;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.health.app.obvalin.view.page.HeartDataDetailsScreen$loadAd$1", f = "HeartDataDetailsScreen.kt", l = {126}, m = "invokeSuspend")
public final class HeartDataAdLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The label reference and the unit id are kept in fields so both survive the suspension and
    // are restored on resume.
    public kotlin.jvm.internal.Ref.ObjectRef<EventLabel> adHolder;
    public java.lang.String adUnitId;
    public final HeartDataDetailsScreen screen;
    // 0 for a first run and 1 after suspending in isLoaded. Any other value throws
    // IllegalStateException.
    public int state;

    public HeartDataAdLoader(final HeartDataDetailsScreen screen, final kotlin.coroutines.Continuation<? super HeartDataAdLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.screen = screen;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(final java.lang.Object obj, final kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new HeartDataAdLoader(this.screen, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object coroutineScope, final java.lang.Object continuation) {
        return ((HeartDataAdLoader) (java.lang.Object)
                create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override
    public final java.lang.Object invokeSuspend(java.lang.Object coroutineSingletons) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        final int i = this.state;
        kotlin.jvm.internal.Ref.ObjectRef<EventLabel> adHolder;
        java.lang.String adUnitId;
        if (i != 0) {
            if (i != 1) {
                throw new java.lang.IllegalStateException(strings.StringDecoder.decode(""));
            }
            // resumed after the suspending isLoaded call
            adUnitId = this.adUnitId;
            adHolder = this.adHolder;
            kotlin.ResultKt.throwOnFailure(coroutineSingletons);
        } else {
            kotlin.ResultKt.throwOnFailure(coroutineSingletons);
            (adHolder = new kotlin.jvm.internal.Ref.ObjectRef<>()).element = EventLabel.HEART_DATA;
            final app.health.viewmodel.HistoryViewState viewState = this.screen.viewModel;
            String type = null;
            lookup:
            {
                if (viewState != null) {
                    final androidx.lifecycle.LiveData selectedRecord = viewState.selectedRecord;
                    if (selectedRecord != null) {
                        final records.MeasureRecord record = (records.MeasureRecord) selectedRecord.getValue();
                        if (record != null) {
                            type = record.type;
                            break lookup;
                        }
                    }
                }
                type = null;
            }
            // areEqual accepts a null type, so the null case simply fails the comparison instead
            // of throwing.
            if (kotlin.jvm.internal.Intrinsics.areEqual(type, EventLabel.HEART_RECORD.key)) {
                adHolder.element = EventLabel.HEART_RECORD;
            }
            adUnitId = strings.StringDecoder.decode("");
            final app.obvalin.chart.DataSyncManager dataManager = app.obvalin.chart.DataSyncManager.Holder.getInstance();
            // These are saved before calling isLoaded. A COROUTINE_SUSPENDED return exits here,
            // and the method re-enters with state 1 and reads the fields back.
            this.adHolder = adHolder;
            this.adUnitId = adUnitId;
            this.state = 1;
            coroutineSingletons = dataManager.isLoaded(adUnitId, this);
            if (coroutineSingletons == coroutineSingletons2) {
                return coroutineSingletons2;
            }
        }
        // The Boolean comes either straight from isLoaded or from the resume argument after
        // throwOnFailure has passed it.
        if ((java.lang.Boolean) coroutineSingletons) {
            final app.obvalin.chart.DataSyncManager dataManager2 = app.obvalin.chart.DataSyncManager.Holder.getInstance();
            final String adUnitId2 = adUnitId;
            dataManager2.setLoaded(adUnitId2, true);
            final com.health.app.obvalin.view.page.HeartDataDetailsScreen screen2 = this.screen;
            final app.ui.binding.HeartDataDetailsBinding binding = screen2
                    .binding;
            android.view.View adMask;
            if (binding != null) {
                adMask = binding.adMask;
            } else {
                adMask = null;
            }
            // The mask is made visible before the ad arrives. A missing binding or mask view is
            // skipped.
            if (adMask != null) {
                adMask.setVisibility(View.VISIBLE);
            }
            final com.health.app.obvalin.view.page.HeartDataDetailsScreen screen3 = this.screen;
            try {
                app.dialog.LoadingAnimationDialog loadingDialog = screen3.loadingDialog;
                if (loadingDialog != null) {
                    // A dialog already added to a fragment manager is not shown a second time. Any
                    // exception from show is printed and ignored, so the flow still reaches the
                    // logging and sync below.
                    if (loadingDialog.isAdded()) {
                        loadingDialog = null;
                    }
                    if (loadingDialog != null) {
                        loadingDialog.show(screen3.getSupportFragmentManager(), null);
                    }
                }
            } catch (java.lang.Exception ex) {
                ex.printStackTrace();
            }
            analytics.EventLogger.log(strings.StringDecoder.decode(""), analytics.EventCategory.AD, analytics.EventAction.STATUS, adHolder.element);
            final app.obvalin.chart.DataSyncManager dataManager3 = app.obvalin.chart.DataSyncManager.Holder.getInstance();
            final HeartDataDetailsScreen screen4 = this.screen;
            // The callback receives the same ObjectRef, so its later logs use the label chosen
            // above.
            app.obvalin.chart.DataSyncManager.sync(dataManager3, screen4, adUnitId2, new HeartDataAdCallback(adHolder, screen4, adUnitId2));
        } else {
            app.obvalin.chart.DataSyncManager.Holder.getInstance().setLoaded(adUnitId, false);
            // With no ad available, the screen moves on at once. HeartDataAdCallback takes the
            // same step on a failed load when the view model is not dirty.
            com.health.app.obvalin.view.page.HeartDataDetailsScreen.continueAfterAd(this.screen);
        }
        return kotlin.Unit.INSTANCE;
    }
}
