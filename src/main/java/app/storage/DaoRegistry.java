package app.storage;

import app.model.Snapshot;

import java.util.ArrayList;
import java.util.List;

public interface DaoRegistry {

    Snapshot findByKey(int key);

    void update(Snapshot snapshot);

    ArrayList getAll();

    void insertAll(List<Snapshot> snapshots);

    ArrayList findAllByKey(int key);
}
