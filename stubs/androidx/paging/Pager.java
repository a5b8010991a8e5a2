// Stand-in for androidx.paging's Pager: a flow that loads the source page by page into one PagingData.
package androidx.paging;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class Pager<Key, Value> {
    public final PagingConfig config;
    public final Key initialKey;
    public final Function0<? extends PagingSource<Key, Value>> pagingSourceFactory;

    public Pager(PagingConfig config, Key initialKey, Function0<? extends PagingSource<Key, Value>> pagingSourceFactory) {
        this.config = config;
        this.initialKey = initialKey;
        this.pagingSourceFactory = pagingSourceFactory;
    }

    // Each collection makes a new source and loads its pages until one has no next key or fails.
    public Flow<PagingData<Value>> getFlow() {
        return FlowKt.asFlow(() -> {
            PagingSource<Key, Value> source = pagingSourceFactory.invoke();
            List<Value> items = new ArrayList<>();
            Key key = initialKey;
            while (true) {
                PagingSource.LoadResult<Key, Value> result = source.load(new PagingSource.LoadParams<>(key, Math.max(1, config.pageSize)));
                if (!(result instanceof PagingSource.LoadResult.Page)) {
                    break;
                }
                PagingSource.LoadResult.Page<Key, Value> page = (PagingSource.LoadResult.Page<Key, Value>) result;
                items.addAll(page.data);
                if (page.nextKey == null) {
                    break;
                }
                key = page.nextKey;
            }
            return new PagingData<>(items);
        });
    }
}
