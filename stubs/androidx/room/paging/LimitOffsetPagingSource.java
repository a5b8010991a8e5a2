// Stand-in for androidx.room.paging's LimitOffsetPagingSource: pages a Room query by LIMIT and OFFSET.
package androidx.room.paging;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

/**
 * Unlike Room's class, this stub runs no count query and watches none of the tables, so changes
 * never invalidate it and pages carry no item counts.
 */
public abstract class LimitOffsetPagingSource<Value> extends PagingSource<Integer, Value> {
    public final RoomSQLiteQuery sourceQuery;
    public final RoomDatabase db;
    public final String[] tables;

    protected LimitOffsetPagingSource(RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
        this.sourceQuery = sourceQuery;
        this.db = db;
        this.tables = tables;
    }

    protected abstract List<Value> convertRows(Cursor cursor);

    @Override
    public LoadResult<Integer, Value> load(LoadParams<Integer> params) {
        int offset = params.key == null ? 0 : params.key;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT ? OFFSET ?",
                sourceQuery.getArgCount() + 2);
        query.copyArgumentsFrom(sourceQuery);
        query.bindLong(sourceQuery.getArgCount() + 1, params.loadSize);
        query.bindLong(sourceQuery.getArgCount() + 2, offset);
        try {
            Cursor cursor = db.query(query);
            try {
                List<Value> rows = convertRows(cursor);
                return new LoadResult.Page<>(rows, offset == 0 ? null : Math.max(0, offset - params.loadSize),
                        rows.size() < params.loadSize ? null : offset + rows.size());
            } finally {
                cursor.close();
            }
        } catch (RuntimeException e) {
            return new LoadResult.Error<>(e);
        } finally {
            query.release();
        }
    }
}
