package query;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import model2.Event;

import sync.CanRequestCoroutine;

/** The ad limiter's entry: may this placement request an ad now (cool-down and daily caps, on the IO dispatcher)? */
public final class QueryExecutor {
    public static Object execute(Event placement, Continuation<? super Boolean> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new CanRequestCoroutine(placement, null), continuation);
    }
}
