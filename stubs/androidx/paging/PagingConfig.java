// Stand-in for androidx.paging's PagingConfig: how many items a page load asks for.
package androidx.paging;

public final class PagingConfig {
    public final int pageSize;

    public PagingConfig(int pageSize) {
        this.pageSize = pageSize;
    }
}
