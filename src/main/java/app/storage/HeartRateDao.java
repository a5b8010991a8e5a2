/*
 * Declares storage for DetailItem rows: insert and delete, blocking list and single-row reads, int
 * statistics over all rows or filtered by a type argument, LiveData that re-emits one item, the
 * list or the count when the table changes, and PageListMapper sources for paging, either whole or
 * per type.
 */
package app.storage;

import androidx.lifecycle.LiveData;

import app.model.DetailItem;

import java.util.ArrayList;
import java.util.List;

/** Heart-rate measurements and their statistics, in all or per measure type. */
public interface HeartRateDao {
    void insert(DetailItem e);

    void delete(DetailItem e);

    LiveData<DetailItem> observeDetail(int id);

    int totalCount();

    LiveData<Integer> observeCount();

    ArrayList getAll();

    DetailItem getFirst();

    ArrayList getLimitData(int kind);

    ArrayList getLimitDataByType(int type, int kind);

    int countByType(int type);

    int getMinBpm();

    int getMaxBpmByType(int type);

    int getAvgBpm();

    int getMinBpmByType(int type);

    ArrayList queryLatest(int limit);

    ArrayList findByType(int type);

    int getMaxBpm();

    int getAvgBpmByType(int type);

    LiveData<List<DetailItem>> observeAll();

    DetailItem getLatest();

    PageListMapper pagingSourceFor(int type);

    PageListMapper pagingSource();
}
