package app.storage;

import strings.StringDecoder;

import android.database.Cursor;

import db.QueryExecutor;
import dbutil.CursorUtil;
import app.model.DetailItem;

import java.util.ArrayList;
import java.util.TreeMap;

public final class RecordDao2 implements PageDao2 {
    public final db.Database database;
    public final RecordInsertAdapter insertAdapter;
    public final RecordDeleteAdapter deleteAdapter;

    public RecordDao2(final db.Database database) {
        this.database = database;
        this.insertAdapter = new RecordInsertAdapter(database);
        this.deleteAdapter = new RecordDeleteAdapter(database);
        // The update adapter is built but not kept.
        new RecordReplaceAdapter(database);
    }

    @Override
    public final void insert(final DetailItem detailItem) {
        this.database.assertAccessAllowed();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(detailItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void delete(final DetailItem detailItem) {
        this.database.assertAccessAllowed();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(detailItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final db.LiveQuery observeOne(final int key) {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(1, sql);
        statement.bind(1, key);
        return this.database.tracker.observe(new String[]{strings.StringDecoder.decode("")}, new SingleRecordCallable(this, statement));
    }

    @Override
    public final int countAll() {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(0, sql);
        this.database.assertAccessAllowed();
        final Cursor cursor = QueryExecutor.query(this.database, statement);
        int result;
        try {
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return result;
    }

    @Override
    public final ArrayList getAll() {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(0, sql);
        this.database.assertAccessAllowed();
        final Cursor cursor = QueryExecutor.query(this.database, statement);
        try {
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new DetailItem(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getLong(6), cursor.getLong(7)));
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final DetailItem getFirst() {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(0, sql);
        this.database.assertAccessAllowed();
        final Cursor cursor = QueryExecutor.query(this.database, statement);
        try {
            DetailItem detailItem;
            if (cursor.moveToFirst()) {
                detailItem = new DetailItem(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getLong(6), cursor.getLong(7));
            } else {
                detailItem = null;
            }
            return detailItem;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final ArrayList getByType(final int key) {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(1, sql);
        statement.bind(1, key);
        this.database.assertAccessAllowed();
        final Cursor cursor = QueryExecutor.query(this.database, statement);
        try {
            final int idIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int typeIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int categoryIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int statusIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int valueIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int countIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int createdAtIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int updatedAtIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                final int type = cursor.getInt(typeIndex);
                final int category = cursor.getInt(categoryIndex);
                final int status = cursor.getInt(statusIndex);
                final int value = cursor.getInt(valueIndex);
                final int count = cursor.getInt(countIndex);
                final long createdAt = cursor.getLong(createdAtIndex);
                final long updatedAt = cursor.getLong(updatedAtIndex);
                list.add(new DetailItem(id, type, category, status, value, count, createdAt, updatedAt));
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final ArrayList getBetween(final int from, final int to) {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(2, sql);
        statement.bind(1, from);
        statement.bind(2, to);
        this.database.assertAccessAllowed();
        final Cursor cursor = QueryExecutor.query(this.database, statement);
        try {
            final int idIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int typeIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int categoryIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int statusIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int valueIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int countIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int createdAtIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int updatedAtIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                final int type = cursor.getInt(typeIndex);
                final int category = cursor.getInt(categoryIndex);
                final int status = cursor.getInt(statusIndex);
                final int value = cursor.getInt(valueIndex);
                final int count = cursor.getInt(countIndex);
                final long createdAt = cursor.getLong(createdAtIndex);
                final long updatedAt = cursor.getLong(updatedAtIndex);
                list.add(new DetailItem(id, type, category, status, value, count, createdAt, updatedAt));
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int countByType(final int key) {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(1, sql);
        statement.bind(1, key);
        this.database.assertAccessAllowed();
        final Cursor cursor = QueryExecutor.query(this.database, statement);
        try {
            int result;
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int countActive() {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(0, sql);
        this.database.assertAccessAllowed();
        final Cursor cursor = QueryExecutor.query(this.database, statement);
        try {
            int result;
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int countByCategory(final int key) {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(1, sql);
        statement.bind(1, key);
        this.database.assertAccessAllowed();
        final Cursor cursor = QueryExecutor.query(this.database, statement);
        try {
            int result;
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int sumValues() {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(0, sql);
        this.database.assertAccessAllowed();
        final Cursor cursor = QueryExecutor.query(this.database, statement);
        int result;
        try {
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return result;
    }

    @Override
    public final int countByStatus(final int key) {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(1, sql);
        statement.bind(1, key);
        this.database.assertAccessAllowed();
        final Cursor cursor = QueryExecutor.query(this.database, statement);
        try {
            int result;
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final ArrayList getByCategory(final int key) {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(1, sql);
        statement.bind(1, key);
        this.database.assertAccessAllowed();
        final Cursor cursor = QueryExecutor.query(this.database, statement);
        try {
            final int idIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int typeIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int categoryIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int statusIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int valueIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int countIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int createdAtIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int updatedAtIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                final int type = cursor.getInt(typeIndex);
                final int category = cursor.getInt(categoryIndex);
                final int status = cursor.getInt(statusIndex);
                final int value = cursor.getInt(valueIndex);
                final int count = cursor.getInt(countIndex);
                final long createdAt = cursor.getLong(createdAtIndex);
                final long updatedAt = cursor.getLong(updatedAtIndex);
                list.add(new DetailItem(id, type, category, status, value, count, createdAt, updatedAt));
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final ArrayList getByStatus(final int key) {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(1, sql);
        statement.bind(1, key);
        this.database.assertAccessAllowed();
        final Cursor cursor = QueryExecutor.query(this.database, statement);
        try {
            final int idIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int typeIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int categoryIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int statusIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int valueIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int countIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int createdAtIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final int updatedAtIndex = CursorUtil.columnIndex(cursor, strings.StringDecoder.decode(""));
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                final int type = cursor.getInt(typeIndex);
                final int category = cursor.getInt(categoryIndex);
                final int status = cursor.getInt(statusIndex);
                final int value = cursor.getInt(valueIndex);
                final int count = cursor.getInt(countIndex);
                final long createdAt = cursor.getLong(createdAtIndex);
                final long updatedAt = cursor.getLong(updatedAtIndex);
                list.add(new DetailItem(id, type, category, status, value, count, createdAt, updatedAt));
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int maxValue() {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(0, sql);
        this.database.assertAccessAllowed();
        final Cursor cursor = QueryExecutor.query(this.database, statement);
        try {
            int result;
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int sumByType(final int key) {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(1, sql);
        statement.bind(1, key);
        this.database.assertAccessAllowed();
        final Cursor cursor = QueryExecutor.query(this.database, statement);
        try {
            int result;
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final db.LiveQuery observeAll() {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(0, sql);
        return this.database.tracker.observe(new String[]{strings.StringDecoder.decode("")}, new RecordListCallable(this, statement));
    }

    @Override
    public final DetailItem getLatest() {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(0, sql);
        this.database.assertAccessAllowed();
        final Cursor cursor = QueryExecutor.query(this.database, statement);
        try {
            DetailItem detailItem;
            if (cursor.moveToFirst()) {
                detailItem = new DetailItem(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getLong(6), cursor.getLong(7));
            } else {
                detailItem = null;
            }
            return detailItem;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final RecordPageSource pageByType(final int key) {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(1, sql);
        statement.bind(1, key);
        return new RecordPageSource(statement, this.database, strings.StringDecoder.decode(""));
    }

    @Override
    public final PageListMapper pageAll() {
        strings.StringDecoder.decode("");
        final String sql = strings.StringDecoder.decode("");
        final TreeMap<Integer, db.SqlStatement> pool = db.SqlStatement.pool;
        final db.SqlStatement statement = db.SqlStatement.Factory.acquire(0, sql);
        return new PageListMapper(statement, this.database, strings.StringDecoder.decode(""));
    }
}
