package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Snapshot;

/** Removes alert snapshots by key, as RowWriter writes them. */
public final class BatchWriter extends EntityDeletionOrUpdateAdapter<Snapshot> {
    public BatchWriter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Snapshot` WHERE `stamp` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement s, Snapshot e) {
        s.bindLong(1, e.stamp);
    }
}
