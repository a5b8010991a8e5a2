/*
 * Data-access contract for BodyMetrics: lookups by id, full loads as a list or as observable
 * LiveData, bulk insert, count and single-record update.
 */
package app.storage;

import androidx.lifecycle.LiveData;

import app.model.BodyMetrics;

import java.util.ArrayList;
import java.util.List;

/** The blood-sugar conditions and their ranges. */
public interface RecordRepository {
    BodyMetrics findById(long id);

    BodyMetrics latestFor(long id);

    ArrayList<BodyMetrics> loadAll();

    LiveData<List<BodyMetrics>> observeAll();

    void insertAll(ArrayList<BodyMetrics> records);

    int count();

    void update(BodyMetrics record);
}
