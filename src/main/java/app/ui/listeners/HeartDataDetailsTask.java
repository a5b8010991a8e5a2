/*
 * Coroutine body that schedules the close of the screen's loading animation. It measures how long
 * the state has been showing and does nothing once the page limit has passed. Otherwise it posts
 * message 0 to the screen's handler, either at once or when two seconds are reached.
 */
package app.ui.listeners;

import android.os.Handler;

import app.health.viewmodel.HistoryViewState;
import com.health.app.obvalin.view.page.HeartDataDetailsScreen;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The ad is ready: a loading animation still playing its runs closes once it has shown two seconds. */
public final class HeartDataDetailsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HeartDataDetailsScreen screen;

    public HeartDataDetailsTask(HeartDataDetailsScreen screen, Continuation<? super HeartDataDetailsTask> continuation) {
        super(2, (Continuation) continuation);
        this.screen = screen;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a fresh instance that shares the same screen.
        return (Continuation<Unit>) (Continuation) new HeartDataDetailsTask(screen, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HeartDataDetailsTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure.
        ResultKt.throwOnFailure(result);
        HistoryViewState state = screen.viewModel;
        if (state != null) {
            long shown = System.currentTimeMillis() - state.lastRefreshMillis;
            // The limit is pageIndex seconds, and the cast makes the multiply a long one. With
            // pageIndex 5 the limit is 5000 ms, so a 6000 ms show time returns without posting.
            if (shown >= (long) state.pageIndex * 1000) {
                return Unit.INSTANCE;
            }
            Handler handler = screen.handler;
            // Clears any earlier pending message 0, so only one close is queued.
            handler.removeMessages(0);
            if (shown >= 2000) {
                handler.sendEmptyMessage(0);
            } else {
                // With 500 ms shown, the message is sent after 1500 ms.
                handler.sendEmptyMessageDelayed(0, 2000 - shown);
            }
        }
        return Unit.INSTANCE;
    }
}
