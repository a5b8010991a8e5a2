/*
 * Declares access to BodyProfile rows: insert, update, current or default lookup, lookup by type,
 * count, LiveData streams of the latest and all rows, and a RecordData paging source.
 */
package app.storage;

import androidx.lifecycle.LiveData;

import app.model.BodyProfile;

import java.util.ArrayList;
import java.util.List;

/** BMI records (height, weight and time). */
public interface ConfigDao {
    void insert(BodyProfile p);

    void update(BodyProfile p);

    LiveData<BodyProfile> observeLatest();

    BodyProfile getCurrent();

    LiveData<List<BodyProfile>> observeAll();

    ArrayList<BodyProfile> findByType(int type);

    RecordData pagingSource();

    int count();

    BodyProfile getDefault();
}
