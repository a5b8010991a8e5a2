package app.search;

import callbacks.ViewAdListener;

import kotlin.coroutines.Continuation;

/** Suspend frame of SearchEngine.loadBannerSlot. */
public final class BannerSlotContinuation extends SlotContinuation<ViewAdListener> {
    public BannerSlotContinuation(SearchEngine engine, Continuation completion) {
        super(engine, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return SearchEngine.loadBannerSlot(null, null, null, engine, null, null, this);
    }
}
