package app.storage;

import android.database.Cursor;

import app.model.ListItem;
import strings.StringDecoder;
import util.CursorUtil;

import java.util.ArrayList;

public final class RecordDaoImpl implements RecordDao {
    public final storage.Database d;
    public final InsertRecordStatement insertRecord;
    public final DeleteRecordStatement deleteRecord;
    public final UpdateRecordStatement updateRecord;

    public RecordDaoImpl(storage.Database d) {
        this.d = d;
        insertRecord = new InsertRecordStatement(d);
        deleteRecord = new DeleteRecordStatement(d);
        updateRecord = new UpdateRecordStatement(d);
    }

    @Override
    public final void insert(final ListItem e) {
        final storage.Database db = d;
        db.acquire();
        db.beginTransaction();
        try {
            insertRecord.execute(e);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final storage.LiveQuery observeById(int id) {
        String sql = StringDecoder.decode("");
        String name = StringDecoder.decode("");
        final storage.SqlStatement stmt = storage.SqlStatement.StatementFactory.create(1, sql);
        stmt.bind(1, id);
        return d.liveQuery.create(new String[]{name}, new RecordListCallable2(this, stmt));
    }

    @Override
    public final int countMatching(int ownerId, int sectionId, int enabledFlag, long minCheckoutTime) {
        String sql = StringDecoder.decode("");
        final storage.SqlStatement stmt = storage.SqlStatement.StatementFactory.create(4, sql);
        stmt.bind(1, ownerId);
        stmt.bind(2, sectionId);
        stmt.bind(3, enabledFlag);
        stmt.bind(4, minCheckoutTime);
        d.acquire();
        Cursor c = storage.QueryExecutor.query(d, stmt);
        try {
            int result = c.moveToFirst() ? c.getInt(0) : 0;
            return result;
        } finally {
            c.close();
            stmt.release();
        }
    }

    @Override
    public final ArrayList listByPage(int ownerId) {
        String sql = StringDecoder.decode("");
        final storage.SqlStatement stmt = storage.SqlStatement.StatementFactory.create(1, sql);
        stmt.bind(1, ownerId);
        d.acquire();
        Cursor c = storage.QueryExecutor.query(d, stmt);
        try {
            int colId = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colOwnerId = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colSectionId = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colChecked = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colEnabled = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colVisible = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colPosition = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            ArrayList<ListItem> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                final long id = c.getLong(colId);
                final int ownerId2 = c.getInt(colOwnerId);
                final int sectionId = c.getInt(colSectionId);
                final boolean checked = c.getInt(colChecked) != 0;
                final boolean enabled = c.getInt(colEnabled) != 0;
                final boolean visible = c.getInt(colVisible) != 0;
                final int position = c.getInt(colPosition);
                result.add(new ListItem(id, ownerId2, sectionId, checked, enabled, visible, position));
            }
            return result;
        } finally {
            c.close();
            stmt.release();
        }
    }

    @Override
    public final ListItem findByKey(int ownerId, int sectionId, int position) {
        String sql = StringDecoder.decode("");
        final storage.SqlStatement stmt = storage.SqlStatement.StatementFactory.create(3, sql);
        stmt.bind(1, ownerId);
        stmt.bind(2, sectionId);
        stmt.bind(3, position);
        d.acquire();
        Cursor c = storage.QueryExecutor.query(d, stmt);
        try {
            int colId = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colOwnerId = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colSectionId = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colChecked = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colEnabled = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colVisible = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colPosition = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            ListItem result = c.moveToFirst() ? new ListItem(c.getLong(colId), c.getInt(colOwnerId), c.getInt(colSectionId), c.getInt(colChecked) != 0, c.getInt(colEnabled) != 0, c.getInt(colVisible) != 0, c.getInt(colPosition)) : null;
            return result;
        } finally {
            c.close();
            stmt.release();
        }
    }

    @Override
    public final void delete(final ListItem e) {
        final storage.Database db = d;
        db.acquire();
        db.beginTransaction();
        try {
            deleteRecord.execute(e);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final storage.LiveQuery observeAll() {
        String sql = StringDecoder.decode("");
        String name = StringDecoder.decode("");
        final storage.SqlStatement stmt = storage.SqlStatement.StatementFactory.create(0, sql);
        return d.liveQuery.create(new String[]{name}, new AllRecordsCallable(this, stmt));
    }

    @Override
    public final int count() {
        String sql = StringDecoder.decode("");
        final storage.SqlStatement stmt = storage.SqlStatement.StatementFactory.create(0, sql);
        d.acquire();
        Cursor c = storage.QueryExecutor.query(d, stmt);
        try {
            int result = c.moveToFirst() ? c.getInt(0) : 0;
            return result;
        } finally {
            c.close();
            stmt.release();
        }
    }

    @Override
    public final ArrayList listAll() {
        String sql = StringDecoder.decode("");
        final storage.SqlStatement stmt = storage.SqlStatement.StatementFactory.create(0, sql);
        d.acquire();
        Cursor c = storage.QueryExecutor.query(d, stmt);
        try {
            ArrayList<ListItem> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                final long id = c.getLong(0);
                final int ownerId = c.getInt(1);
                final int sectionId = c.getInt(2);
                final boolean checked = c.getInt(3) != 0;
                final boolean enabled = c.getInt(4) != 0;
                final boolean visible = c.getInt(5) != 0;
                final int position = c.getInt(6);
                result.add(new ListItem(id, ownerId, sectionId, checked, enabled, visible, position));
            }
            return result;
        } finally {
            c.close();
            stmt.release();
        }
    }

    @Override
    public final void update(final ListItem e) {
        final storage.Database db = d;
        db.acquire();
        db.beginTransaction();
        try {
            updateRecord.execute(e);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
