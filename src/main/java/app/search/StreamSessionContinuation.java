package app.search;

import callbacks.StreamListener;

import kotlin.coroutines.Continuation;

/** Suspend frame of SearchEngine.loadStreamSession. */
public final class StreamSessionContinuation extends SlotContinuation<StreamListener> {
    public StreamSessionContinuation(SearchEngine engine, Continuation completion) {
        super(engine, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return SearchEngine.loadStreamSession(null, null, engine, null, null, this);
    }
}
