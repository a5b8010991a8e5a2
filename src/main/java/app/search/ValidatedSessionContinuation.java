package app.search;

import callbacks.ValidatedListener;

import kotlin.coroutines.Continuation;

/** Suspend frame of SearchEngine.loadValidatedSession. */
public final class ValidatedSessionContinuation extends SlotContinuation<ValidatedListener> {
    public ValidatedSessionContinuation(SearchEngine engine, Continuation completion) {
        super(engine, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return SearchEngine.loadValidatedSession(null, null, engine, null, null, this);
    }
}
