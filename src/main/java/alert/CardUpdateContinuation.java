/*
 * Coroutine body that runs in a single step with no suspension point: it plays the chart data
 * store's sound if the item asks for one, then has the card manager refresh its cards.
 */
package alert;

import app.model.ListItem;
import app.obvalin.chart.ChartDataStore;

import common.AppContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

/**
 * The reminder that went off (AlarmEventReceiver): its sound plays when it has one, and its card is
 * posted and then refreshed while the reminder lasts (AlertCardManager.refreshAlerts).
 */
public final class CardUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlertCardManager cardManager;
    public final ListItem item;
    /**
     * Coroutine state; this body never suspends, so it stays 0, and a frame resumed in any other
     * state is rejected at the top of invokeSuspend.
     */
    public int label;

    public CardUpdateContinuation(AlertCardManager cardManager, ListItem item, Continuation<? super CardUpdateContinuation> completion) {
        super(2, (Continuation) completion);
        this.cardManager = cardManager;
        this.item = item;
    }

    /**
     * Builds a fresh frame bound to the same manager and item; the scope value is ignored, so each
     * launch starts from label 0.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CardUpdateContinuation(cardManager, item, (Continuation) completion);
    }

    /**
     * Launch entry point: a new frame per call, started with Unit as its result.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CardUpdateContinuation) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // A failure passed in on start is rethrown before any sound or refresh happens.
        ResultKt.throwOnFailure(result);
        if (item.sound) {
            ChartDataStore.Companion.getInstance().play(AppContext.getContext());
        }
        // Runs after the sound call returns, whether or not a sound was played.
        cardManager.refreshAlerts();
        return Unit.INSTANCE;
    }
}
