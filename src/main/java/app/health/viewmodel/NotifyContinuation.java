/*
 * Handles each PagingData emitted by BSHistoryModel's paged flow. It first submits the snapshot to
 * the model's adapter. It then checks whether a stored integer or the model's selection index has
 * changed. If either has, it forces a full adapter refresh, copies the stored value into
 * cachedCount and resets selectedPosition to 0. create stores each emitted value in pagedSnapshot,
 * so every emission runs in its own instance.
 */
package app.health.viewmodel;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import core.CachedValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;
import strings.StringDecoder;
import config.UnitSystem;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BSHistoryModel$updateData$4$1$2", f = "BSHistoryModel.kt", l = 88, m = "invokeSuspend")
public final class NotifyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final KProperty<Object>[] delegatedProperties;
    public int label;
    public Object pagedSnapshot;
    public final BSHistoryModel owner;

    static {
        KProperty[] properties = new KProperty[1];
        KProperty reference = new MutablePropertyReference1Impl(BSHistoryModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(o);
                PagingData it = (PagingData) this.pagedSnapshot;
                PagingDataAdapter asyncDiffer = this.owner.adapter;
                this.label = 1;
                // The checks below run only after submitData returns; under collectLatest, a newer
                // emission cancels this step before then.
                if (asyncDiffer.submitData(it, this) != coroutine_suspended) break;
                return coroutine_suspended;
            case 1:
                ResultKt.throwOnFailure(o);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        String key = StringDecoder.decode("");
        Integer defaultValue = Integer.valueOf(UnitSystem.DEFAULT.id);
        // Re-reads the stored integer each time, with the same default as BSHistoryModel's
        // constructor, so changes made since the last emission are seen.
        CachedValue<Integer> cached = new CachedValue<>(key, defaultValue);
        // nothing to refresh while the stored tab and the selection are unchanged
        if (cached.getValue().intValue() == this.owner.cachedCount) {
            int n = this.owner.selectedPosition;
            this.owner.getClass();
            // Example: stored 1, cachedCount 1 and selectedPosition 0 returns without a refresh.
            // Stored 1, cachedCount 1 and selectedPosition 2 falls through, refreshes the adapter
            // and resets the selection to 0.
            if (n == 0) return Unit.INSTANCE;
        }
        this.owner.adapter.notifyDataSetChanged();
        // Syncing cachedCount means the next emission with no further change skips the full
        // refresh.
        if (readCount(cached) != this.owner.cachedCount) {
            this.owner.cachedCount = readCount(cached);
        }
        if (this.owner.selectedPosition != 0) {
            this.owner.selectedPosition = 0;
        }
        return Unit.INSTANCE;
    }

    public NotifyContinuation(BSHistoryModel owner, Continuation<? super NotifyContinuation> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    /**
     * Unboxes through Number, so any numeric type held by the cached value becomes an int.
     */
    public static final int readCount(CachedValue<Integer> cachedValue) {
        return ((Number) cachedValue.getValue()).intValue();
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        NotifyContinuation n = new NotifyContinuation(this.owner, (Continuation) completion);
        n.pagedSnapshot = value;
        return (Continuation) n;
    }

    @Override
    public final Object invoke(Object value, Object p2) {
        return ((NotifyContinuation) (Object) create((PagingData) value, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
