package app.storage;

import app.model.TimedSample;

import java.util.ArrayList;

/** The alert cards that were shown: card type and time. */
public interface AlertRecordDao {
    void insert(TimedSample sample);

    int countByType(int type, long start, long end);

    ArrayList<TimedSample> loadBefore(long time);
}
