/*
 * Declares the data-access contract for BsRecord readings: single-row insert, update and delete;
 * lookups by kind, member and time range; counts; and paging sources returned as EntityListMapper.
 * Member-scoped methods mirror the unscoped ones, and observeCount delivers the count as LiveData
 * so observers see it change.
 */
package app.storage;

import androidx.lifecycle.LiveData;

import app.model.BsRecord;

import java.util.ArrayList;

/** Blood-sugar readings, per condition and time range. */
public interface BloodSugarDao {
    void update(BsRecord s);

    void delete(BsRecord s);

    void insert(BsRecord s);

    EntityListMapper pagingSource();

    ArrayList<BsRecord> findByType(int kind);

    BsRecord getDefault();

    int count();

    BsRecord getLatestByMember(long memberId);

    ArrayList<BsRecord> getAll();

    ArrayList<BsRecord> findByTypeSince(int kind, long since);

    BsRecord getFirst();

    BsRecord getLatest();

    int countByMember(long memberId);

    ArrayList<BsRecord> findByTime(long time);

    ArrayList<BsRecord> getBetweenByMember(long memberId, long from, long to);

    EntityListMapper pagingSourceFor(long memberId);

    LiveData<Integer> observeCount();

    ArrayList<BsRecord> getAllByMember(long memberId);

    ArrayList<BsRecord> getBetween(long from, long to);

    ArrayList<BsRecord> queryLatest(int limit);

    /**
     * Takes a raw ArrayList, so the element type of the records to delete is not checked at
     * compile time.
     */
    void deleteAll(ArrayList records);
}
