// Stand-in for androidx.paging's cachedIn: shares the latest PagingData of a flow within a scope.
package androidx.paging;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class CachedPagingDataKt {
    private CachedPagingDataKt() {
    }

    public static <T> Flow<PagingData<T>> cachedIn(Flow<PagingData<T>> flow, CoroutineScope scope) {
        return FlowKt.shareIn(flow, scope, SharingStarted.Companion.getLazily(), 1);
    }
}
