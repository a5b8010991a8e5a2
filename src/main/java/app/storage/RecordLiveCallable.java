package app.storage;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.model.BodyProfile;

import java.util.concurrent.Callable;

/** Reads the first BMI record of the query each time the table changes; null when there is none. */
public final class RecordLiveCallable implements Callable<BodyProfile> {
    public final RecordStoreImpl store;
    public final RoomSQLiteQuery statement;

    public RecordLiveCallable(RecordStoreImpl store, RoomSQLiteQuery statement) {
        this.store = store;
        this.statement = statement;
    }

    @Override
    public final BodyProfile call() {
        Cursor c = DBUtil.query(store.database, statement, false, null);
        try {
            return c.moveToFirst() ? RecordData.row(c) : null;
        } finally {
            c.close();
        }
    }

    @Override
    protected final void finalize() {
        statement.release();
    }
}
