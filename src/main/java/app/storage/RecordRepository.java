package app.storage;

import app.model.BodyMetrics;

import java.util.ArrayList;

/** The blood-sugar conditions and their ranges. */
public interface RecordRepository {
    BodyMetrics findById(long id);

    BodyMetrics latestFor(long id);

    ArrayList<BodyMetrics> loadAll();

    void insertAll(ArrayList<BodyMetrics> records);

    int count();

    void update(BodyMetrics record);
}
