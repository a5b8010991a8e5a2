/*
 * Declares a keyed store of Snapshot entries with lookup, registration, bulk removal, and listing
 * of all entries or those of one kind.
 */
package app.storage;

import app.model.Snapshot;

import java.util.ArrayList;
import java.util.List;

public interface DaoRegistry {

    Snapshot daoAt(int key);

    void register(Snapshot snapshot);

    ArrayList allDaos();

    void unregisterAll(List<Snapshot> snapshots);

    ArrayList daosOfKind(int key);
}
