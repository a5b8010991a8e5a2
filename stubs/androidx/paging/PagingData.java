// Stand-in for androidx.paging's PagingData: the items loaded so far, in order.
package androidx.paging;

import java.util.Collections;
import java.util.List;

public final class PagingData<T> {
    public final List<T> items;

    public PagingData(List<T> items) {
        this.items = Collections.unmodifiableList(items);
    }
}
