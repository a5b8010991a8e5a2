// Stand-in for androidx.paging's PagingSource: loads one page of items for a key.
package androidx.paging;

import java.util.List;

/**
 * Unlike the library, load here is not suspending, there is no getRefreshKey or invalidation, and
 * LoadResult lacks Invalid.
 */
public abstract class PagingSource<Key, Value> {
    public abstract LoadResult<Key, Value> load(LoadParams<Key> params);

    public static final class LoadParams<Key> {
        public final Key key;
        public final int loadSize;

        public LoadParams(Key key, int loadSize) {
            this.key = key;
            this.loadSize = loadSize;
        }
    }

    public abstract static class LoadResult<Key, Value> {
        public static final class Page<Key, Value> extends LoadResult<Key, Value> {
            public final List<Value> data;
            public final Key prevKey;
            public final Key nextKey;

            public Page(List<Value> data, Key prevKey, Key nextKey) {
                this.data = data;
                this.prevKey = prevKey;
                this.nextKey = nextKey;
            }
        }

        public static final class Error<Key, Value> extends LoadResult<Key, Value> {
            public final Throwable throwable;

            public Error(Throwable throwable) {
                this.throwable = throwable;
            }
        }
    }
}
