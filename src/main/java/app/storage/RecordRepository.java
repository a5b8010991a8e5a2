package app.storage;

import app.model.BodyMetrics;
import persistence.RawRecord;

import java.util.ArrayList;

public interface RecordRepository {

    BodyMetrics findById(long id);

    RawRecord findRawById(long id);

    ArrayList getAll();

    void insertAll(ArrayList records);

    int count();

    void update(BodyMetrics record);
}
