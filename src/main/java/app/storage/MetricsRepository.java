/*
 * Declares storage for ScheduleEntry records. It offers LiveData of all rows, blocking lists by
 * cutoff time or type, and single-row lookups for the oldest, first and last record. It also gives
 * float minimum, maximum, average and latest values, counts, and insert, update, delete and batch
 * delete. pagingSource returns a RecordObservable that maps rows for paging.
 */
package app.storage;

import androidx.lifecycle.LiveData;

import app.model.ScheduleEntry;

import java.util.ArrayList;
import java.util.List;

/** Blood-pressure records and their statistics. */
public interface MetricsRepository {
    LiveData<List<ScheduleEntry>> observeAll();

    ArrayList<ScheduleEntry> listSince(long cutoffTime);

    float maxSystolic();

    float maxDiastolic();

    float averageSystolic(long startTime, long endTime);

    float averageDiastolic(long startTime, long endTime);

    float averagePulse(long startTime, long endTime);

    float maxPulse();

    float latestSystolic();

    float latestDiastolic();

    ScheduleEntry lastRecord();

    ScheduleEntry findOldest();

    float latestPulse();

    float minSystolic();

    float minDiastolic();

    float minPulse();

    int count();

    int countByLevel(int level);

    ArrayList<ScheduleEntry> findByType(int type);

    void insert(ScheduleEntry record);

    void delete(ScheduleEntry record);

    void update(ScheduleEntry record);

    void deleteAll(ArrayList<ScheduleEntry> records);

    RecordObservable pagingSource();

    ScheduleEntry findFirst();
}
