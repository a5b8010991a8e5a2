package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import strings.StringDecoder;
import records.NoteRecord;
import records.PageRecord;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class PageDao implements SummaryDao {
    public final RoomDatabase db;
    public final PageInserter pageInserter;
    public final EntryInserter entryInserter;
    public final PageDeleter pageDeleter;
    public final EntryDeleter entryDeleter;

    public PageDao(RoomDatabase db) {
        this.db = db;
        pageInserter = new PageInserter(db);
        entryInserter = new EntryInserter(db);
        pageDeleter = new PageDeleter(db);
        entryDeleter = new EntryDeleter(db);
    }

    @Override
    public final ArrayList loadAll() {
        final RoomSQLiteQuery ss = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        db.assertNotSuspendingTransaction();
        final Cursor c = DBUtil.query(db, ss, false, null);
        try {
            final int rowCount = c.getCount();
            final ArrayList result = new ArrayList<>(rowCount);
            while (c.moveToNext()) {
                final long tmpKey;
                tmpKey = c.getLong(0);
                final String tmpTitle;
                if (c.isNull(1)) {
                    tmpTitle = null;
                } else {
                    tmpTitle = c.getString(1);
                }
                result.add(new NoteRecord(tmpKey, tmpTitle));
            }
            return result;
        } finally {
            c.close();
            ss.release();
        }
    }

    @Override
    public final void replaceAll(ArrayList list) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            entryInserter.insert(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertSummaries(List<PageRecord> list) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            pageDeleter.handleMultiple(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertSummary(PageRecord pageRecord) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            pageInserter.insert(pageRecord);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final NoteRecord findSummary(String time) {
        final RoomSQLiteQuery ss = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        if (time == null) ss.bindNull(1);
        else ss.bindString(1, time);
        db.assertNotSuspendingTransaction();
        final Cursor c = DBUtil.query(db, ss, false, null);
        try {
            final int keyIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int titleIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final NoteRecord result;
            if (c.moveToFirst()) {
                final long tmpKey;
                tmpKey = c.getLong(keyIndex);
                final String tmpTitle;
                if (!c.isNull(titleIndex)) {
                    tmpTitle = c.getString(titleIndex);
                } else {
                    tmpTitle = null;
                }
                result = new NoteRecord(tmpKey, tmpTitle);
            } else {
                result = null;
            }
            return result;
        } finally {
            c.close();
            ss.release();
        }
    }

    @Override
    public final void replaceSummaries(List<NoteRecord> list) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            entryDeleter.handleMultiple(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final int count() {
        final RoomSQLiteQuery ss = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        db.assertNotSuspendingTransaction();
        final Cursor c = DBUtil.query(db, ss, false, null);
        try {
            final int _result;
            if (c.moveToFirst()) {
                _result = c.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            c.close();
            ss.release();
        }
    }

    @Override
    public final ArrayList loadRecent(int rowId) {
        final RoomSQLiteQuery ss = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        ss.bindLong(1, rowId);
        db.assertNotSuspendingTransaction();
        final Cursor c = DBUtil.query(db, ss, false, null);
        try {
            final int keyIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int nameIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int descriptionIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int pageIdIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int urlIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int imageUrlIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int iconUrlIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int authorIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int publisherIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int languageIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int ratingIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int categoryIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int summaryIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int labelIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int levelIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int rowIdIndex = CursorUtil.getColumnIndex(c, StringDecoder.decode(""));
            final int rowCount = c.getCount();
            final ArrayList result = new ArrayList<>(rowCount);
            while (c.moveToNext()) {
                final String tmpKey;
                if (c.isNull(keyIndex)) {
                    tmpKey = null;
                } else {
                    tmpKey = c.getString(keyIndex);
                }
                final String tmpName;
                if (c.isNull(nameIndex)) {
                    tmpName = null;
                } else {
                    tmpName = c.getString(nameIndex);
                }
                final String tmpDescription;
                if (c.isNull(descriptionIndex)) {
                    tmpDescription = null;
                } else {
                    tmpDescription = c.getString(descriptionIndex);
                }
                final long tmpPageId;
                tmpPageId = c.getLong(pageIdIndex);
                final String tmpUrl;
                if (c.isNull(urlIndex)) {
                    tmpUrl = null;
                } else {
                    tmpUrl = c.getString(urlIndex);
                }
                final String tmpImageUrl;
                if (c.isNull(imageUrlIndex)) {
                    tmpImageUrl = null;
                } else {
                    tmpImageUrl = c.getString(imageUrlIndex);
                }
                final String tmpIconUrl;
                if (c.isNull(iconUrlIndex)) {
                    tmpIconUrl = null;
                } else {
                    tmpIconUrl = c.getString(iconUrlIndex);
                }
                final String tmpAuthor;
                if (c.isNull(authorIndex)) {
                    tmpAuthor = null;
                } else {
                    tmpAuthor = c.getString(authorIndex);
                }
                final String tmpPublisher;
                if (c.isNull(publisherIndex)) {
                    tmpPublisher = null;
                } else {
                    tmpPublisher = c.getString(publisherIndex);
                }
                final String tmpLanguage;
                if (c.isNull(languageIndex)) {
                    tmpLanguage = null;
                } else {
                    tmpLanguage = c.getString(languageIndex);
                }
                final Double tmpRating;
                if (c.isNull(ratingIndex)) {
                    tmpRating = null;
                } else {
                    tmpRating = c.getDouble(ratingIndex);
                }
                final String tmpCategory;
                if (c.isNull(categoryIndex)) {
                    tmpCategory = null;
                } else {
                    tmpCategory = c.getString(categoryIndex);
                }
                final String tmpSummaryText;
                if (c.isNull(summaryIndex)) {
                    tmpSummaryText = null;
                } else {
                    tmpSummaryText = c.getString(summaryIndex);
                }
                final String tmpLabel;
                if (c.isNull(labelIndex)) {
                    tmpLabel = null;
                } else {
                    tmpLabel = c.getString(labelIndex);
                }
                final int tmpLevel;
                tmpLevel = c.getInt(levelIndex);
                final PageRecord _item;
                _item = new PageRecord(
                        tmpKey,
                        tmpName,
                        tmpDescription,
                        tmpPageId,
                        tmpUrl,
                        tmpImageUrl,
                        tmpIconUrl,
                        tmpAuthor,
                        tmpPublisher,
                        tmpLanguage,
                        tmpRating,
                        tmpCategory,
                        tmpSummaryText,
                        tmpLabel,
                        tmpLevel);
                final long tmpRowId;
                tmpRowId = c.getLong(rowIdIndex);
                _item.rowId = tmpRowId;
                result.add(_item);
            }
            return result;
        } finally {
            c.close();
            ss.release();
        }
    }
}
