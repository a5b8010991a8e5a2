// Stand-in for a Google datatransport store operation (store.StoreTask in the code).
package store;

public interface StoreTask {
    Object perform();
}
