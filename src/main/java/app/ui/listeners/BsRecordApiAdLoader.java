/*
 * Coroutine body that asks the DataSyncManager singleton whether the BSRecordScreen ad unit is
 * available and records the answer with setLoaded. When the unit is available, it logs a status
 * event and starts sync with a BsRecordApiAdCallback bound to the same unit id. invokeSuspend is a
 * resumable state machine: state 0 starts the check and state 1 resumes after isLoaded has
 * suspended. create and invoke build a fresh instance for each launch.
 */
package app.ui.listeners;

import strings.StringDecoder;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.health.app.obvalin.view.page.BSRecordScreen$loadApiAd$1", f = "BSRecordScreen.kt", l = {146}, m = "invokeSuspend")
public final class BsRecordApiAdLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Keeps the unit id across the suspension in isLoaded, so the resumed call in state 1 uses the
    // same id it asked about.
    public java.lang.String adUnitId;
    public final com.health.app.obvalin.view.page.BSRecordScreen screen;
    // 0 before the first run and 1 while waiting on isLoaded. Any other value makes invokeSuspend
    // throw IllegalStateException.
    public int state;

    public BsRecordApiAdLoader(com.health.app.obvalin.view.page.BSRecordScreen screen, kotlin.coroutines.Continuation<? super BsRecordApiAdLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.screen = screen;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(final java.lang.Object obj, final kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new BsRecordApiAdLoader(this.screen, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object coroutineScope, final java.lang.Object continuation) {
        return ((BsRecordApiAdLoader) (java.lang.Object)
                create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @java.lang.Override
    public final java.lang.Object invokeSuspend(java.lang.Object coroutineSingletons) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        final int i = this.state;
        final java.lang.String mediaUrl;
        // A nonzero state means this call is a resume. The argument then carries isLoaded's
        // result, and throwOnFailure rethrows it if the check failed.
        if (i != 0) {
            if (i != 1) {
                throw new java.lang.IllegalStateException(strings.StringDecoder.decode(""));
            }
            // resumed after the suspending isLoaded call
            mediaUrl = this.adUnitId;
            kotlin.ResultKt.throwOnFailure(coroutineSingletons);
        } else {
            kotlin.ResultKt.throwOnFailure(coroutineSingletons);
            mediaUrl = strings.StringDecoder.decode("");

            final app.obvalin.chart.DataSyncManager dataManager = app.obvalin.chart.DataSyncManager.Holder.getInstance();
            // The id and state are saved before the call. If isLoaded returns COROUTINE_SUSPENDED,
            // this method returns at once and is later re-entered with state 1, which reads them
            // back.
            this.adUnitId = mediaUrl;
            this.state = 1;
            coroutineSingletons = dataManager.isLoaded(mediaUrl, this);
            if (coroutineSingletons == coroutineSingletons2) {
                return coroutineSingletons2;
            }
        }
        // Reached either directly, when isLoaded answered without suspending, or on resume. The
        // result is unboxed as a Boolean, so a null result would throw NullPointerException.
        if ((java.lang.Boolean) coroutineSingletons) {
            app.obvalin.chart.DataSyncManager.Holder.getInstance().setLoaded(mediaUrl, true);
            analytics.EventLogger.log(strings.StringDecoder.decode(""), analytics.EventCategory.AD, analytics.EventAction.STATUS, analytics.EventLabel.BS_RECORD);
            final app.obvalin.chart.DataSyncManager dataManager2 = app.obvalin.chart.DataSyncManager.Holder.getInstance();
            final com.health.app.obvalin.view.page.BSRecordScreen screen = this.screen;
            final java.lang.String adKey = strings.StringDecoder.decode("");
            final app.ui.listeners.BsRecordApiAdCallback adEventListener = new app.ui.listeners.BsRecordApiAdCallback(this.screen, mediaUrl);

            app.obvalin.chart.DataSyncManager.sync(dataManager2, screen, adKey, adEventListener);
        } else {
            app.obvalin.chart.DataSyncManager.Holder.getInstance().setLoaded(mediaUrl, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
