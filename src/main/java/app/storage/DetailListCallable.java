package app.storage;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.model.DetailItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Reads all heart-rate measurements, in column order, each time their table changes. */
public final class DetailListCallable implements Callable<List<DetailItem>> {
    public final HeartRateDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public DetailListCallable(HeartRateDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<DetailItem> call() {
        Cursor c = DBUtil.query(dao.database, statement, false, null);
        try {
            ArrayList<DetailItem> list = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                list.add(new DetailItem(c.getLong(0), c.getInt(1), c.getInt(2), c.getInt(3), c.getInt(4), c.getInt(5), c.getLong(6), c.getLong(7)));
            }
            return list;
        } finally {
            c.close();
        }
    }

    @Override
    protected final void finalize() {
        statement.release();
    }
}
