package app.search;

import callbacks.AdListener;

import kotlin.coroutines.Continuation;

/** Suspend frame of SearchEngine.loadFragmentSlot. */
public final class FragmentSlotContinuation extends SlotContinuation<AdListener> {
    public FragmentSlotContinuation(SearchEngine engine, Continuation completion) {
        super(engine, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return SearchEngine.loadFragmentSlot(null, null, engine, null, null, this);
    }
}
