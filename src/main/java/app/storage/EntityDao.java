/*
 * Reads and writes Snapshot records through a Room database, mapping each result row to one
 * Snapshot made of five scalar values, thirteen optional grouped parts and one optional
 * single-column part. The three readers, daoAt, allDaos and daosOfKind, follow the same steps:
 * acquire a pooled RoomSQLiteQuery, run it with DBUtil.query, rebuild Snapshots from the cursor,
 * then close the cursor and release the statement. daoAt and daosOfKind find their columns by
 * name, while allDaos reads columns at fixed positions 0 to 65. The two writers, register and
 * unregisterAll, each wrap one call to the RowWriter or BatchWriter field in a single transaction.
 * Every method first checks that the calling thread is not inside a suspending transaction before
 * it touches the shared database.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.model.AlignInfo;
import app.model.AnnotatedText;
import app.model.Badge;
import app.model.MarkedText;
import app.model.PlainMarkedText;
import app.model.ShortMarkedText;
import app.model.ScheduleItem;
import app.model.ScriptedText;
import app.model.Snapshot;
import app.model.TaggedText;
import app.model.Tile;
import app.model.Token;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DaoRegistry over a fixed row shape of 66 columns per Snapshot. There are five
 * scalars, five groups of four columns, eight groups of five columns and one single column. Any
 * change to a model type's stored fields has to be mirrored in all three readers: in the name
 * lookups of daoAt and daosOfKind, and in the hard-coded positions of allDaos.
 */
public final class EntityDao implements DaoRegistry {
    /**
     * The one database that every query and transaction in this class runs against. The same
     * instance is also given to both writers when they are constructed.
     */
    public final RoomDatabase database;
    /**
     * Used only by register, which passes it one Snapshot per call inside that method's
     * transaction.
     */
    public final RowWriter rowWriter;
    /**
     * Used only by unregisterAll, which passes it the whole list in one call inside that method's
     * transaction.
     */
    public final BatchWriter batchWriter;

    /**
     * Stores the database and builds both writers over that same instance. No query runs here, so
     * the readers and writers are only used after construction has finished.
     */
    public EntityDao(RoomDatabase database) {
        this.database = database;
        this.rowWriter = new RowWriter(database);
        this.batchWriter = new BatchWriter(database);
    }

    /**
     * Returns a Snapshot built from the first row of a query that takes one parameter, index, or
     * null when the query returns no rows. Any rows after the first are ignored. Every column
     * index is looked up by name before any row is read, so a missing or renamed column makes
     * getColumnIndexOrThrow throw IllegalArgumentException, and that happens even when the result
     * would have been empty.
     */
    @Override
    public final Snapshot daoAt(int index) {
        StringDecoder.decode("");
        // acquire takes the SQL text and the number of bind arguments, here 1. It can return a
        // statement from Room's shared pool, which is why the finally block releases it once the
        // cursor is finished.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        // Binds index to the first placeholder; placeholders are numbered from 1. The int widens
        // to a long without loss, so for example 7 is bound as 7L and a negative index is passed
        // through unchanged.
        statement.bindLong(1, index);
        // Fails fast if the calling thread is inside a suspending transaction, where this blocking
        // read must not run. The check comes before the query so that nothing is opened in that
        // case.
        database.assertNotSuspendingTransaction();
        // The false argument asks DBUtil.query not to copy the cursor into memory, and null means
        // no cancellation signal. The returned cursor therefore stays backed by the database until
        // it is closed in the finally block.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        // All cursor work sits inside this try, so the cursor and the pooled statement are freed
        // even when a column lookup or a model constructor throws.
        try {
            // Column positions are resolved once, before the row is read. The order of these
            // lookups has no effect on the result; what matters is that every looked-up name
            // exists in the query's result set.
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int itemTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int itemCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int itemHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int itemWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            // Starts the five groups of four columns. Each group holds two string keys followed by
            // two int values, and they feed partOne, shortText, badge, plainText and partFive, in
            // that order.
            int partOneKeyAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int partOneKeyBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int partOneValAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int partOneValBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int shortTextKeyAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int shortTextKeyBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int shortTextValAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int shortTextValBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int badgeKeyAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int badgeKeyBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int badgeValAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int badgeValBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int plainTextKeyAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int plainTextKeyBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int plainTextValAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int plainTextValBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int partFiveKeyAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int partFiveKeyBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int partFiveValAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int partFiveValBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            // Starts the eight groups of five columns. Each group holds two strings followed by
            // three ints, and they feed markedText, annotatedText, scriptedText, scheduleItem,
            // token, tile, taggedText and layoutInfo, in that order.
            int markedTextStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int markedTextStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int markedTextInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int markedTextInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int markedTextInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int annotatedTextStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int annotatedTextStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int annotatedTextInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int annotatedTextInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int annotatedTextInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scriptedTextStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scriptedTextStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scriptedTextInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scriptedTextInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scriptedTextInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scheduleItemStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scheduleItemStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scheduleItemInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scheduleItemInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scheduleItemInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tokenStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tokenStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tokenInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tokenInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tokenInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tileStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tileStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tileInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tileInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tileInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int taggedTextStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int taggedTextStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int taggedTextInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int taggedTextInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int taggedTextInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int layoutInfoStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int layoutInfoStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int layoutInfoInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int layoutInfoInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int layoutInfoInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            // alignInfo is the only part stored in a single column. Its own NULL check decides
            // whether the part exists.
            int alignInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));

            // moveToFirst returns false on an empty result, and the method then falls through to
            // return null. When there are several rows, only the first is mapped.
            if (cursor.moveToFirst()) {
                // The five scalar columns are read with no NULL check and always end up in the
                // Snapshot. They are the only values that are not wrapped in an optional part.
                long timestamp = cursor.getLong(timestampIndex);
                int itemType = cursor.getInt(itemTypeIndex);
                int itemCode = cursor.getInt(itemCodeIndex);
                int itemHeight = cursor.getInt(itemHeightIndex);
                int itemWidth = cursor.getInt(itemWidthIndex);

                // A grouped part is set to null only when all four of its columns are NULL. If
                // even one column holds a value, the object is built anyway, and any NULL string
                // columns in it become null fields.
                ShortMarkedText partOne;
                if (cursor.isNull(partOneKeyAIndex) && cursor.isNull(partOneKeyBIndex)
                        && cursor.isNull(partOneValAIndex) && cursor.isNull(partOneValBIndex)) {
                    partOne = null;
                } else {
                    // Only the string columns get a per-column NULL guard. The two int values are
                    // read with getInt and no check, so they are taken as the cursor reports them
                    // whenever the group as a whole is non-empty.
                    String keyA = cursor.isNull(partOneKeyAIndex) ? null : cursor.getString(partOneKeyAIndex);
                    String keyB = cursor.isNull(partOneKeyBIndex) ? null : cursor.getString(partOneKeyBIndex);
                    int valA = cursor.getInt(partOneValAIndex);
                    int valB = cursor.getInt(partOneValBIndex);
                    // ShortMarkedText takes its arguments in the same order as its columns: keyA,
                    // keyB, valA, valB.
                    partOne = new ShortMarkedText(keyA, keyB, valA, valB);
                }

                // Follows the same rule as partOne. For example, a row with shortText keyA set and
                // the other three columns NULL still yields a ShortMarkedText, with keyB null and
                // both values read through getInt.
                ShortMarkedText shortText;
                if (cursor.isNull(shortTextKeyAIndex) && cursor.isNull(shortTextKeyBIndex)
                        && cursor.isNull(shortTextValAIndex) && cursor.isNull(shortTextValBIndex)) {
                    shortText = null;
                } else {
                    String sKeyA = cursor.isNull(shortTextKeyAIndex) ? null : cursor.getString(shortTextKeyAIndex);
                    String sKeyB = cursor.isNull(shortTextKeyBIndex) ? null : cursor.getString(shortTextKeyBIndex);
                    int sValA = cursor.getInt(shortTextValAIndex);
                    int sValB = cursor.getInt(shortTextValBIndex);
                    shortText = new ShortMarkedText(sKeyA, sKeyB, sValA, sValB);
                }

                // Badge uses the same four-column layout and all-NULL rule as the two
                // ShortMarkedText groups. Only the type that gets constructed is different.
                Badge badge;
                if (cursor.isNull(badgeKeyAIndex) && cursor.isNull(badgeKeyBIndex)
                        && cursor.isNull(badgeValAIndex) && cursor.isNull(badgeValBIndex)) {
                    badge = null;
                } else {
                    String bKeyA = cursor.isNull(badgeKeyAIndex) ? null : cursor.getString(badgeKeyAIndex);
                    String bKeyB = cursor.isNull(badgeKeyBIndex) ? null : cursor.getString(badgeKeyBIndex);
                    int bValA = cursor.getInt(badgeValAIndex);
                    int bValB = cursor.getInt(badgeValBIndex);
                    badge = new Badge(bKeyA, bKeyB, bValA, bValB);
                }

                // plainText and partFive are both PlainMarkedText, but each comes from its own
                // group of four columns. Mixing up their index variables would still compile and
                // would swap the two parts silently.
                PlainMarkedText plainText;
                if (cursor.isNull(plainTextKeyAIndex) && cursor.isNull(plainTextKeyBIndex)
                        && cursor.isNull(plainTextValAIndex) && cursor.isNull(plainTextValBIndex)) {
                    plainText = null;
                } else {
                    String pKeyA = cursor.isNull(plainTextKeyAIndex) ? null : cursor.getString(plainTextKeyAIndex);
                    String pKeyB = cursor.isNull(plainTextKeyBIndex) ? null : cursor.getString(plainTextKeyBIndex);
                    int pValA = cursor.getInt(plainTextValAIndex);
                    int pValB = cursor.getInt(plainTextValBIndex);
                    plainText = new PlainMarkedText(pKeyA, pKeyB, pValA, pValB);
                }

                // This is the last four-column group; the five-column groups follow.
                PlainMarkedText partFive;
                if (cursor.isNull(partFiveKeyAIndex) && cursor.isNull(partFiveKeyBIndex)
                        && cursor.isNull(partFiveValAIndex) && cursor.isNull(partFiveValBIndex)) {
                    partFive = null;
                } else {
                    String fKeyA = cursor.isNull(partFiveKeyAIndex) ? null : cursor.getString(partFiveKeyAIndex);
                    String fKeyB = cursor.isNull(partFiveKeyBIndex) ? null : cursor.getString(partFiveKeyBIndex);
                    int fValA = cursor.getInt(partFiveValAIndex);
                    int fValB = cursor.getInt(partFiveValBIndex);
                    partFive = new PlainMarkedText(fKeyA, fKeyB, fValA, fValB);
                }

                // A five-column part is null only when all five of its columns are NULL, the two
                // strings and the three ints alike.
                MarkedText markedText;
                if (cursor.isNull(markedTextStr1Index) && cursor.isNull(markedTextStr2Index)
                        && cursor.isNull(markedTextInt1Index) && cursor.isNull(markedTextInt2Index)
                        && cursor.isNull(markedTextInt3Index)) {
                    markedText = null;
                } else {
                    String mStr1 = cursor.isNull(markedTextStr1Index) ? null : cursor.getString(markedTextStr1Index);
                    String mStr2 = cursor.isNull(markedTextStr2Index) ? null : cursor.getString(markedTextStr2Index);
                    int mInt1 = cursor.getInt(markedTextInt1Index);
                    int mInt2 = cursor.getInt(markedTextInt2Index);
                    int mInt3 = cursor.getInt(markedTextInt3Index);
                    // The constructor order differs from the column order. The three ints go first
                    // and the two strings last, so mInt1, mInt2 and mInt3 come before mStr1 and
                    // mStr2 even though the strings were read first.
                    markedText = new MarkedText(mInt1, mInt2, mInt3, mStr1, mStr2);
                }

                // AnnotatedText repeats the markedText pattern with its own five columns: all five
                // NULL gives null, otherwise the strings are guarded and the ints are read
                // directly.
                AnnotatedText annotatedText;
                if (cursor.isNull(annotatedTextStr1Index) && cursor.isNull(annotatedTextStr2Index)
                        && cursor.isNull(annotatedTextInt1Index) && cursor.isNull(annotatedTextInt2Index)
                        && cursor.isNull(annotatedTextInt3Index)) {
                    annotatedText = null;
                } else {
                    String aStr1 = cursor.isNull(annotatedTextStr1Index) ? null : cursor.getString(annotatedTextStr1Index);
                    String aStr2 = cursor.isNull(annotatedTextStr2Index) ? null : cursor.getString(annotatedTextStr2Index);
                    int aInt1 = cursor.getInt(annotatedTextInt1Index);
                    int aInt2 = cursor.getInt(annotatedTextInt2Index);
                    int aInt3 = cursor.getInt(annotatedTextInt3Index);
                    // Same ints-first, strings-last argument order as MarkedText.
                    annotatedText = new AnnotatedText(aInt1, aInt2, aInt3, aStr1, aStr2);
                }

                // Each part's locals use their own letter prefix. That keeps the names distinct
                // within the method, even though every value is scoped to its own else block.
                ScriptedText scriptedText;
                if (cursor.isNull(scriptedTextStr1Index) && cursor.isNull(scriptedTextStr2Index)
                        && cursor.isNull(scriptedTextInt1Index) && cursor.isNull(scriptedTextInt2Index)
                        && cursor.isNull(scriptedTextInt3Index)) {
                    scriptedText = null;
                } else {
                    String tStr1 = cursor.isNull(scriptedTextStr1Index) ? null : cursor.getString(scriptedTextStr1Index);
                    String tStr2 = cursor.isNull(scriptedTextStr2Index) ? null : cursor.getString(scriptedTextStr2Index);
                    int tInt1 = cursor.getInt(scriptedTextInt1Index);
                    int tInt2 = cursor.getInt(scriptedTextInt2Index);
                    int tInt3 = cursor.getInt(scriptedTextInt3Index);
                    // ScriptedText is built with ints first, then strings, matching the other
                    // five-column types.
                    scriptedText = new ScriptedText(tInt1, tInt2, tInt3, tStr1, tStr2);
                }

                // ScheduleItem is read from its own five columns under the same all-NULL rule.
                ScheduleItem scheduleItem;
                if (cursor.isNull(scheduleItemStr1Index) && cursor.isNull(scheduleItemStr2Index)
                        && cursor.isNull(scheduleItemInt1Index) && cursor.isNull(scheduleItemInt2Index)
                        && cursor.isNull(scheduleItemInt3Index)) {
                    scheduleItem = null;
                } else {
                    String xStr1 = cursor.isNull(scheduleItemStr1Index) ? null : cursor.getString(scheduleItemStr1Index);
                    String xStr2 = cursor.isNull(scheduleItemStr2Index) ? null : cursor.getString(scheduleItemStr2Index);
                    int xInt1 = cursor.getInt(scheduleItemInt1Index);
                    int xInt2 = cursor.getInt(scheduleItemInt2Index);
                    int xInt3 = cursor.getInt(scheduleItemInt3Index);
                    scheduleItem = new ScheduleItem(xInt1, xInt2, xInt3, xStr1, xStr2);
                }

                // Token follows the identical five-column rule; its locals use the k prefix.
                Token token;
                if (cursor.isNull(tokenStr1Index) && cursor.isNull(tokenStr2Index)
                        && cursor.isNull(tokenInt1Index) && cursor.isNull(tokenInt2Index)
                        && cursor.isNull(tokenInt3Index)) {
                    token = null;
                } else {
                    String kStr1 = cursor.isNull(tokenStr1Index) ? null : cursor.getString(tokenStr1Index);
                    String kStr2 = cursor.isNull(tokenStr2Index) ? null : cursor.getString(tokenStr2Index);
                    int kInt1 = cursor.getInt(tokenInt1Index);
                    int kInt2 = cursor.getInt(tokenInt2Index);
                    int kInt3 = cursor.getInt(tokenInt3Index);
                    token = new Token(kInt1, kInt2, kInt3, kStr1, kStr2);
                }

                // Tile's locals reuse the s prefix already used for shortText. They do not clash,
                // because each set is declared inside a different else block.
                Tile tile;
                if (cursor.isNull(tileStr1Index) && cursor.isNull(tileStr2Index)
                        && cursor.isNull(tileInt1Index) && cursor.isNull(tileInt2Index)
                        && cursor.isNull(tileInt3Index)) {
                    tile = null;
                } else {
                    String sStr1 = cursor.isNull(tileStr1Index) ? null : cursor.getString(tileStr1Index);
                    String sStr2 = cursor.isNull(tileStr2Index) ? null : cursor.getString(tileStr2Index);
                    int sInt1 = cursor.getInt(tileInt1Index);
                    int sInt2 = cursor.getInt(tileInt2Index);
                    int sInt3 = cursor.getInt(tileInt3Index);
                    tile = new Tile(sInt1, sInt2, sInt3, sStr1, sStr2);
                }

                // TaggedText is the seventh of the eight five-column groups.
                TaggedText taggedText;
                if (cursor.isNull(taggedTextStr1Index) && cursor.isNull(taggedTextStr2Index)
                        && cursor.isNull(taggedTextInt1Index) && cursor.isNull(taggedTextInt2Index)
                        && cursor.isNull(taggedTextInt3Index)) {
                    taggedText = null;
                } else {
                    String gStr1 = cursor.isNull(taggedTextStr1Index) ? null : cursor.getString(taggedTextStr1Index);
                    String gStr2 = cursor.isNull(taggedTextStr2Index) ? null : cursor.getString(taggedTextStr2Index);
                    int gInt1 = cursor.getInt(taggedTextInt1Index);
                    int gInt2 = cursor.getInt(taggedTextInt2Index);
                    int gInt3 = cursor.getInt(taggedTextInt3Index);
                    taggedText = new TaggedText(gInt1, gInt2, gInt3, gStr1, gStr2);
                }

                // layoutInfo is built as a MarkedText, the same type as markedText, but from a
                // separate set of five columns. Swapping the two sets of index variables would
                // compile and silently exchange the two parts.
                MarkedText layoutInfo;
                if (cursor.isNull(layoutInfoStr1Index) && cursor.isNull(layoutInfoStr2Index)
                        && cursor.isNull(layoutInfoInt1Index) && cursor.isNull(layoutInfoInt2Index)
                        && cursor.isNull(layoutInfoInt3Index)) {
                    layoutInfo = null;
                } else {
                    String lStr1 = cursor.isNull(layoutInfoStr1Index) ? null : cursor.getString(layoutInfoStr1Index);
                    String lStr2 = cursor.isNull(layoutInfoStr2Index) ? null : cursor.getString(layoutInfoStr2Index);
                    int lInt1 = cursor.getInt(layoutInfoInt1Index);
                    int lInt2 = cursor.getInt(layoutInfoInt2Index);
                    int lInt3 = cursor.getInt(layoutInfoInt3Index);
                    layoutInfo = new MarkedText(lInt1, lInt2, lInt3, lStr1, lStr2);
                }

                // NULL in this one column gives a null alignInfo. Any other value is read as an
                // int and wrapped; for example, a stored 3 becomes new AlignInfo(3).
                AlignInfo alignInfo;
                if (!cursor.isNull(alignInfoIndex)) {
                    int alInt = cursor.getInt(alignInfoIndex);
                    alignInfo = new AlignInfo(alInt);
                } else {
                    alignInfo = null;
                }

                // Scalars come first, then the parts in the order their columns were looked up.
                // Several neighbouring arguments share a type (partOne and shortText, plainText
                // and partFive, markedText and layoutInfo), so a swap would still compile and the
                // order has to be kept by hand.
                return new Snapshot(
                        timestamp,
                        itemType,
                        itemCode,
                        itemHeight,
                        itemWidth,
                        partOne,
                        shortText,
                        badge,
                        plainText,
                        partFive,
                        markedText,
                        annotatedText,
                        scriptedText,
                        scheduleItem,
                        token,
                        tile,
                        taggedText,
                        layoutInfo,
                        alignInfo
                );
            }
            // Reached only when moveToFirst found no row, which is how a caller tells that nothing
            // matched index.
            return null;
        } finally {
            // Runs on every exit, whether by return or by exception. The cursor is closed first,
            // and then the statement is handed back to Room's pool, after which it must not be
            // used again.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Passes one Snapshot to rowWriter.insert inside a single transaction. If insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back, so this call commits
     * nothing. The exception then reaches the caller.
     */
    @Override
    public final void register(Snapshot snapshot) {
        // The suspending-transaction check runs before beginTransaction, so a rejected call never
        // opens a transaction that would need ending.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Whatever insert writes through the shared database falls within the transaction
            // opened just before.
            rowWriter.insert(snapshot);
            // Marking success is the last step in the try block. Anything added between insert and
            // this line becomes part of the work that is committed.
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if the success mark was set and otherwise rolls back.
            // Keeping it in finally means a transaction is never left open on this thread.
            database.endTransaction();
        }
    }

    /**
     * Returns one Snapshot per result row, in cursor order, or an empty list when there are no
     * rows; it never returns null. Unlike the other readers, it binds no arguments and looks up no
     * column names, because every column is read by its position.
     */
    @Override
    public final ArrayList allDaos() {
        StringDecoder.decode("");
        // The 0 is the bind-argument count, since this query takes no parameters.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
        database.assertNotSuspendingTransaction();
        // Same call shape as in daoAt: the cursor is not copied and there is no cancellation
        // signal.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        // Position layout: 0 to 19 are the five four-column groups, 20 to 59 the eight five-column
        // groups, 60 the alignInfo column, and 61 to 65 the scalars. The scalars sit last in the
        // row even though they are first in the Snapshot constructor.
        try {
            // This query's columns are read by fixed position.
            ArrayList list = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits each row once. On an
            // empty result the loop body never runs.
            while (cursor.moveToNext()) {
                // Position 61 holds the long timestamp, and 62 to 65 hold itemType, itemCode,
                // itemHeight and itemWidth in that order.
                long timestamp = cursor.getLong(61);
                int itemType = cursor.getInt(62);
                int itemCode = cursor.getInt(63);
                int itemHeight = cursor.getInt(64);
                int itemWidth = cursor.getInt(65);

                ShortMarkedText partOne;
                // partOne uses positions 0 to 3, with strings at 0 and 1 and ints at 2 and 3. It
                // is null only when all four are NULL.
                if (cursor.isNull(0) && cursor.isNull(1) && cursor.isNull(2) && cursor.isNull(3)) {
                    partOne = null;
                } else {
                    String keyA = cursor.isNull(0) ? null : cursor.getString(0);
                    String keyB = cursor.isNull(1) ? null : cursor.getString(1);
                    int valA = cursor.getInt(2);
                    int valB = cursor.getInt(3);
                    partOne = new ShortMarkedText(keyA, keyB, valA, valB);
                }

                ShortMarkedText shortText;
                // shortText is the next four positions, 4 to 7. Each four-column group starts 4
                // after the previous one.
                if (cursor.isNull(4) && cursor.isNull(5) && cursor.isNull(6) && cursor.isNull(7)) {
                    shortText = null;
                } else {
                    String sKeyA = cursor.isNull(4) ? null : cursor.getString(4);
                    String sKeyB = cursor.isNull(5) ? null : cursor.getString(5);
                    int sValA = cursor.getInt(6);
                    int sValB = cursor.getInt(7);
                    shortText = new ShortMarkedText(sKeyA, sKeyB, sValA, sValB);
                }

                Badge badge;
                // Badge occupies positions 8 to 11, with keys at 8 and 9 and values at 10 and 11.
                if (cursor.isNull(8) && cursor.isNull(9) && cursor.isNull(10) && cursor.isNull(11)) {
                    badge = null;
                } else {
                    String bKeyA = cursor.isNull(8) ? null : cursor.getString(8);
                    String bKeyB = cursor.isNull(9) ? null : cursor.getString(9);
                    int bValA = cursor.getInt(10);
                    int bValB = cursor.getInt(11);
                    badge = new Badge(bKeyA, bKeyB, bValA, bValB);
                }

                PlainMarkedText plainText;
                // plainText occupies positions 12 to 15.
                if (cursor.isNull(12) && cursor.isNull(13) && cursor.isNull(14) && cursor.isNull(15)) {
                    plainText = null;
                } else {
                    String pKeyA = cursor.isNull(12) ? null : cursor.getString(12);
                    String pKeyB = cursor.isNull(13) ? null : cursor.getString(13);
                    int pValA = cursor.getInt(14);
                    int pValB = cursor.getInt(15);
                    plainText = new PlainMarkedText(pKeyA, pKeyB, pValA, pValB);
                }

                PlainMarkedText partFive;
                // partFive occupies positions 16 to 19. It closes the four-column section, so the
                // next group starts at 20.
                if (cursor.isNull(16) && cursor.isNull(17) && cursor.isNull(18) && cursor.isNull(19)) {
                    partFive = null;
                } else {
                    String fKeyA = cursor.isNull(16) ? null : cursor.getString(16);
                    String fKeyB = cursor.isNull(17) ? null : cursor.getString(17);
                    int fValA = cursor.getInt(18);
                    int fValB = cursor.getInt(19);
                    partFive = new PlainMarkedText(fKeyA, fKeyB, fValA, fValB);
                }

                MarkedText markedText;
                // markedText occupies positions 20 to 24, with strings at 20 and 21 and ints at 22
                // to 24. The int values still go first into the constructor.
                if (cursor.isNull(20) && cursor.isNull(21) && cursor.isNull(22) && cursor.isNull(23)
                        && cursor.isNull(24)) {
                    markedText = null;
                } else {
                    String mStr1 = cursor.isNull(20) ? null : cursor.getString(20);
                    String mStr2 = cursor.isNull(21) ? null : cursor.getString(21);
                    int mInt1 = cursor.getInt(22);
                    int mInt2 = cursor.getInt(23);
                    int mInt3 = cursor.getInt(24);
                    markedText = new MarkedText(mInt1, mInt2, mInt3, mStr1, mStr2);
                }

                AnnotatedText annotatedText;
                // Each five-column group starts 5 after the previous one: group k among the eight
                // starts at 20 + 5k. For annotatedText, k = 1 gives 25 to 29; for layoutInfo, k =
                // 7 gives 55 to 59.
                if (cursor.isNull(25) && cursor.isNull(26) && cursor.isNull(27) && cursor.isNull(28)
                        && cursor.isNull(29)) {
                    annotatedText = null;
                } else {
                    String aStr1 = cursor.isNull(25) ? null : cursor.getString(25);
                    String aStr2 = cursor.isNull(26) ? null : cursor.getString(26);
                    int aInt1 = cursor.getInt(27);
                    int aInt2 = cursor.getInt(28);
                    int aInt3 = cursor.getInt(29);
                    annotatedText = new AnnotatedText(aInt1, aInt2, aInt3, aStr1, aStr2);
                }

                ScriptedText scriptedText;
                // scriptedText is group k = 2, positions 30 to 34.
                if (cursor.isNull(30) && cursor.isNull(31) && cursor.isNull(32) && cursor.isNull(33)
                        && cursor.isNull(34)) {
                    scriptedText = null;
                } else {
                    String tStr1 = cursor.isNull(30) ? null : cursor.getString(30);
                    String tStr2 = cursor.isNull(31) ? null : cursor.getString(31);
                    int tInt1 = cursor.getInt(32);
                    int tInt2 = cursor.getInt(33);
                    int tInt3 = cursor.getInt(34);
                    scriptedText = new ScriptedText(tInt1, tInt2, tInt3, tStr1, tStr2);
                }

                ScheduleItem scheduleItem;
                // scheduleItem is group k = 3, positions 35 to 39.
                if (cursor.isNull(35) && cursor.isNull(36) && cursor.isNull(37) && cursor.isNull(38)
                        && cursor.isNull(39)) {
                    scheduleItem = null;
                } else {
                    String xStr1 = cursor.isNull(35) ? null : cursor.getString(35);
                    String xStr2 = cursor.isNull(36) ? null : cursor.getString(36);
                    int xInt1 = cursor.getInt(37);
                    int xInt2 = cursor.getInt(38);
                    int xInt3 = cursor.getInt(39);
                    scheduleItem = new ScheduleItem(xInt1, xInt2, xInt3, xStr1, xStr2);
                }

                Token token;
                // token is group k = 4, positions 40 to 44.
                if (cursor.isNull(40) && cursor.isNull(41) && cursor.isNull(42) && cursor.isNull(43)
                        && cursor.isNull(44)) {
                    token = null;
                } else {
                    String kStr1 = cursor.isNull(40) ? null : cursor.getString(40);
                    String kStr2 = cursor.isNull(41) ? null : cursor.getString(41);
                    int kInt1 = cursor.getInt(42);
                    int kInt2 = cursor.getInt(43);
                    int kInt3 = cursor.getInt(44);
                    token = new Token(kInt1, kInt2, kInt3, kStr1, kStr2);
                }

                Tile tile;
                // tile is group k = 5, positions 45 to 49.
                if (cursor.isNull(45) && cursor.isNull(46) && cursor.isNull(47) && cursor.isNull(48)
                        && cursor.isNull(49)) {
                    tile = null;
                } else {
                    String sStr1 = cursor.isNull(45) ? null : cursor.getString(45);
                    String sStr2 = cursor.isNull(46) ? null : cursor.getString(46);
                    int sInt1 = cursor.getInt(47);
                    int sInt2 = cursor.getInt(48);
                    int sInt3 = cursor.getInt(49);
                    tile = new Tile(sInt1, sInt2, sInt3, sStr1, sStr2);
                }

                TaggedText taggedText;
                // taggedText is group k = 6, positions 50 to 54.
                if (cursor.isNull(50) && cursor.isNull(51) && cursor.isNull(52) && cursor.isNull(53)
                        && cursor.isNull(54)) {
                    taggedText = null;
                } else {
                    String gStr1 = cursor.isNull(50) ? null : cursor.getString(50);
                    String gStr2 = cursor.isNull(51) ? null : cursor.getString(51);
                    int gInt1 = cursor.getInt(52);
                    int gInt2 = cursor.getInt(53);
                    int gInt3 = cursor.getInt(54);
                    taggedText = new TaggedText(gInt1, gInt2, gInt3, gStr1, gStr2);
                }

                MarkedText layoutInfo;
                // layoutInfo is the last group, positions 55 to 59, which leaves position 60 for
                // alignInfo.
                if (cursor.isNull(55) && cursor.isNull(56) && cursor.isNull(57) && cursor.isNull(58)
                        && cursor.isNull(59)) {
                    layoutInfo = null;
                } else {
                    String lStr1 = cursor.isNull(55) ? null : cursor.getString(55);
                    String lStr2 = cursor.isNull(56) ? null : cursor.getString(56);
                    int lInt1 = cursor.getInt(57);
                    int lInt2 = cursor.getInt(58);
                    int lInt3 = cursor.getInt(59);
                    layoutInfo = new MarkedText(lInt1, lInt2, lInt3, lStr1, lStr2);
                }

                AlignInfo alignInfo;
                // alignInfo is the single column at position 60. It is null when that column is
                // NULL and otherwise wraps its int value.
                if (!cursor.isNull(60)) {
                    int alInt = cursor.getInt(60);
                    alignInfo = new AlignInfo(alInt);
                } else {
                    alignInfo = null;
                }

                // The arguments are in the same order as in daoAt, so a Snapshot read by position
                // matches one read by column name, as long as the query's column order matches the
                // layout above.
                Snapshot snap = new Snapshot(
                        timestamp,
                        itemType,
                        itemCode,
                        itemHeight,
                        itemWidth,
                        partOne,
                        shortText,
                        badge,
                        plainText,
                        partFive,
                        markedText,
                        annotatedText,
                        scriptedText,
                        scheduleItem,
                        token,
                        tile,
                        taggedText,
                        layoutInfo,
                        alignInfo
                );
                // Each Snapshot is appended in row order, so the list follows whatever ordering
                // the query itself produces.
                list.add(snap);
            }
            // After the last row the list is returned as is, empty when the cursor had no rows.
            return list;
        } finally {
            // Runs after the return value has been computed, and also when mapping throws. Either
            // way, the cursor and the pooled statement are freed before the method exits.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Passes the whole list to batchWriter.handleMultiple in one transaction. For a list of three
     * snapshots, an exception during the second one therefore rolls back whatever this transaction
     * had done, rather than keeping the first.
     */
    @Override
    public final void unregisterAll(List<Snapshot> snapshots) {
        // Like register, this checks before opening the transaction, so a call from a suspending
        // transaction fails without leaving one open.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            batchWriter.handleMultiple(snapshots);
            // Reached only if handleMultiple returned normally. Only then does endTransaction
            // commit.
            database.setTransactionSuccessful();
        } finally {
            // Always ends the transaction opened above, committing or rolling back depending on
            // whether the success mark was set.
            database.endTransaction();
        }
    }

    /**
     * Returns a Snapshot for every row of a query bound to kind, in cursor order, or an empty list
     * when none match. It combines daoAt's by-name column lookup with allDaos's loop over all
     * rows.
     */
    @Override
    public final ArrayList daosOfKind(int kind) {
        StringDecoder.decode("");
        // One bind argument, for the single placeholder that kind fills.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        // kind is bound to placeholder 1 and widened to a long, as index is in daoAt.
        statement.bindLong(1, kind);
        database.assertNotSuspendingTransaction();
        // Runs only after the suspending-transaction check, like the other readers.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // All 66 name lookups happen once per query, before the loop, so each row needs only
            // indexed reads. Because of this, the query's column order does not matter here,
            // unlike in allDaos.
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int itemTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int itemCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int itemHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int itemWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            // Four-column group indexes, looked up in the same order as in daoAt.
            int partOneKeyAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int partOneKeyBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int partOneValAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int partOneValBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int shortTextKeyAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int shortTextKeyBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int shortTextValAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int shortTextValBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int badgeKeyAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int badgeKeyBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int badgeValAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int badgeValBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int plainTextKeyAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int plainTextKeyBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int plainTextValAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int plainTextValBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int partFiveKeyAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int partFiveKeyBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int partFiveValAIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int partFiveValBIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            // Five-column group indexes, again in daoAt's order.
            int markedTextStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int markedTextStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int markedTextInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int markedTextInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int markedTextInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int annotatedTextStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int annotatedTextStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int annotatedTextInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int annotatedTextInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int annotatedTextInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scriptedTextStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scriptedTextStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scriptedTextInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scriptedTextInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scriptedTextInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scheduleItemStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scheduleItemStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scheduleItemInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scheduleItemInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int scheduleItemInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tokenStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tokenStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tokenInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tokenInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tokenInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tileStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tileStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tileInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tileInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int tileInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int taggedTextStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int taggedTextStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int taggedTextInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int taggedTextInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int taggedTextInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int layoutInfoStr1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int layoutInfoStr2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int layoutInfoInt1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int layoutInfoInt2Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int layoutInfoInt3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int alignInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));

            // The list is presized to the row count, which affects only its capacity. An empty
            // result gives an empty list, not null.
            ArrayList list = new ArrayList<>(cursor.getCount());
            // Visits every row from the start. When the cursor is empty, the loop is skipped and
            // the empty list is returned.
            while (cursor.moveToNext()) {
                // Scalars are read by their looked-up indexes without NULL checks, exactly as
                // daoAt reads its first row.
                long timestamp = cursor.getLong(timestampIndex);
                int itemType = cursor.getInt(itemTypeIndex);
                int itemCode = cursor.getInt(itemCodeIndex);
                int itemHeight = cursor.getInt(itemHeightIndex);
                int itemWidth = cursor.getInt(itemWidthIndex);

                // Same all-NULL rule as in daoAt: partOne is null only when all four of its
                // columns are NULL for this row. It is decided again for each row.
                ShortMarkedText partOne;
                if (cursor.isNull(partOneKeyAIndex) && cursor.isNull(partOneKeyBIndex)
                        && cursor.isNull(partOneValAIndex) && cursor.isNull(partOneValBIndex)) {
                    partOne = null;
                } else {
                    String keyA = cursor.isNull(partOneKeyAIndex) ? null : cursor.getString(partOneKeyAIndex);
                    String keyB = cursor.isNull(partOneKeyBIndex) ? null : cursor.getString(partOneKeyBIndex);
                    int valA = cursor.getInt(partOneValAIndex);
                    int valB = cursor.getInt(partOneValBIndex);
                    partOne = new ShortMarkedText(keyA, keyB, valA, valB);
                }

                // shortText is evaluated per row, so one row can have it set while the next has it
                // null.
                ShortMarkedText shortText;
                if (cursor.isNull(shortTextKeyAIndex) && cursor.isNull(shortTextKeyBIndex)
                        && cursor.isNull(shortTextValAIndex) && cursor.isNull(shortTextValBIndex)) {
                    shortText = null;
                } else {
                    String sKeyA = cursor.isNull(shortTextKeyAIndex) ? null : cursor.getString(shortTextKeyAIndex);
                    String sKeyB = cursor.isNull(shortTextKeyBIndex) ? null : cursor.getString(shortTextKeyBIndex);
                    int sValA = cursor.getInt(shortTextValAIndex);
                    int sValB = cursor.getInt(shortTextValBIndex);
                    shortText = new ShortMarkedText(sKeyA, sKeyB, sValA, sValB);
                }

                // Badge is built from its own four columns, with only the keys checked for NULL
                // one by one.
                Badge badge;
                if (cursor.isNull(badgeKeyAIndex) && cursor.isNull(badgeKeyBIndex)
                        && cursor.isNull(badgeValAIndex) && cursor.isNull(badgeValBIndex)) {
                    badge = null;
                } else {
                    String bKeyA = cursor.isNull(badgeKeyAIndex) ? null : cursor.getString(badgeKeyAIndex);
                    String bKeyB = cursor.isNull(badgeKeyBIndex) ? null : cursor.getString(badgeKeyBIndex);
                    int bValA = cursor.getInt(badgeValAIndex);
                    int bValB = cursor.getInt(badgeValBIndex);
                    badge = new Badge(bKeyA, bKeyB, bValA, bValB);
                }

                // plainText is a PlainMarkedText, the same type as partFive, read from a separate
                // group of columns.
                PlainMarkedText plainText;
                if (cursor.isNull(plainTextKeyAIndex) && cursor.isNull(plainTextKeyBIndex)
                        && cursor.isNull(plainTextValAIndex) && cursor.isNull(plainTextValBIndex)) {
                    plainText = null;
                } else {
                    String pKeyA = cursor.isNull(plainTextKeyAIndex) ? null : cursor.getString(plainTextKeyAIndex);
                    String pKeyB = cursor.isNull(plainTextKeyBIndex) ? null : cursor.getString(plainTextKeyBIndex);
                    int pValA = cursor.getInt(plainTextValAIndex);
                    int pValB = cursor.getInt(plainTextValBIndex);
                    plainText = new PlainMarkedText(pKeyA, pKeyB, pValA, pValB);
                }

                PlainMarkedText partFive;
                if (cursor.isNull(partFiveKeyAIndex) && cursor.isNull(partFiveKeyBIndex)
                        && cursor.isNull(partFiveValAIndex) && cursor.isNull(partFiveValBIndex)) {
                    partFive = null;
                } else {
                    String fKeyA = cursor.isNull(partFiveKeyAIndex) ? null : cursor.getString(partFiveKeyAIndex);
                    String fKeyB = cursor.isNull(partFiveKeyBIndex) ? null : cursor.getString(partFiveKeyBIndex);
                    int fValA = cursor.getInt(partFiveValAIndex);
                    int fValB = cursor.getInt(partFiveValBIndex);
                    partFive = new PlainMarkedText(fKeyA, fKeyB, fValA, fValB);
                }

                // markedText is null only when all five of its columns are NULL. Otherwise the
                // ints go into the constructor before the strings.
                MarkedText markedText;
                if (cursor.isNull(markedTextStr1Index) && cursor.isNull(markedTextStr2Index)
                        && cursor.isNull(markedTextInt1Index) && cursor.isNull(markedTextInt2Index)
                        && cursor.isNull(markedTextInt3Index)) {
                    markedText = null;
                } else {
                    String mStr1 = cursor.isNull(markedTextStr1Index) ? null : cursor.getString(markedTextStr1Index);
                    String mStr2 = cursor.isNull(markedTextStr2Index) ? null : cursor.getString(markedTextStr2Index);
                    int mInt1 = cursor.getInt(markedTextInt1Index);
                    int mInt2 = cursor.getInt(markedTextInt2Index);
                    int mInt3 = cursor.getInt(markedTextInt3Index);
                    markedText = new MarkedText(mInt1, mInt2, mInt3, mStr1, mStr2);
                }

                // AnnotatedText follows the same five-column rule and the same ints-first argument
                // order.
                AnnotatedText annotatedText;
                if (cursor.isNull(annotatedTextStr1Index) && cursor.isNull(annotatedTextStr2Index)
                        && cursor.isNull(annotatedTextInt1Index) && cursor.isNull(annotatedTextInt2Index)
                        && cursor.isNull(annotatedTextInt3Index)) {
                    annotatedText = null;
                } else {
                    String aStr1 = cursor.isNull(annotatedTextStr1Index) ? null : cursor.getString(annotatedTextStr1Index);
                    String aStr2 = cursor.isNull(annotatedTextStr2Index) ? null : cursor.getString(annotatedTextStr2Index);
                    int aInt1 = cursor.getInt(annotatedTextInt1Index);
                    int aInt2 = cursor.getInt(annotatedTextInt2Index);
                    int aInt3 = cursor.getInt(annotatedTextInt3Index);
                    annotatedText = new AnnotatedText(aInt1, aInt2, aInt3, aStr1, aStr2);
                }

                // ScriptedText is read the same way from its own indexes.
                ScriptedText scriptedText;
                if (cursor.isNull(scriptedTextStr1Index) && cursor.isNull(scriptedTextStr2Index)
                        && cursor.isNull(scriptedTextInt1Index) && cursor.isNull(scriptedTextInt2Index)
                        && cursor.isNull(scriptedTextInt3Index)) {
                    scriptedText = null;
                } else {
                    String tStr1 = cursor.isNull(scriptedTextStr1Index) ? null : cursor.getString(scriptedTextStr1Index);
                    String tStr2 = cursor.isNull(scriptedTextStr2Index) ? null : cursor.getString(scriptedTextStr2Index);
                    int tInt1 = cursor.getInt(scriptedTextInt1Index);
                    int tInt2 = cursor.getInt(scriptedTextInt2Index);
                    int tInt3 = cursor.getInt(scriptedTextInt3Index);
                    scriptedText = new ScriptedText(tInt1, tInt2, tInt3, tStr1, tStr2);
                }

                // ScheduleItem is read per row under the all-NULL rule.
                ScheduleItem scheduleItem;
                if (cursor.isNull(scheduleItemStr1Index) && cursor.isNull(scheduleItemStr2Index)
                        && cursor.isNull(scheduleItemInt1Index) && cursor.isNull(scheduleItemInt2Index)
                        && cursor.isNull(scheduleItemInt3Index)) {
                    scheduleItem = null;
                } else {
                    String xStr1 = cursor.isNull(scheduleItemStr1Index) ? null : cursor.getString(scheduleItemStr1Index);
                    String xStr2 = cursor.isNull(scheduleItemStr2Index) ? null : cursor.getString(scheduleItemStr2Index);
                    int xInt1 = cursor.getInt(scheduleItemInt1Index);
                    int xInt2 = cursor.getInt(scheduleItemInt2Index);
                    int xInt3 = cursor.getInt(scheduleItemInt3Index);
                    scheduleItem = new ScheduleItem(xInt1, xInt2, xInt3, xStr1, xStr2);
                }

                // Token is read per row under the all-NULL rule.
                Token token;
                if (cursor.isNull(tokenStr1Index) && cursor.isNull(tokenStr2Index)
                        && cursor.isNull(tokenInt1Index) && cursor.isNull(tokenInt2Index)
                        && cursor.isNull(tokenInt3Index)) {
                    token = null;
                } else {
                    String kStr1 = cursor.isNull(tokenStr1Index) ? null : cursor.getString(tokenStr1Index);
                    String kStr2 = cursor.isNull(tokenStr2Index) ? null : cursor.getString(tokenStr2Index);
                    int kInt1 = cursor.getInt(tokenInt1Index);
                    int kInt2 = cursor.getInt(tokenInt2Index);
                    int kInt3 = cursor.getInt(tokenInt3Index);
                    token = new Token(kInt1, kInt2, kInt3, kStr1, kStr2);
                }

                // Tile uses the s prefix again, with no clash, because these locals are scoped to
                // this else block.
                Tile tile;
                if (cursor.isNull(tileStr1Index) && cursor.isNull(tileStr2Index)
                        && cursor.isNull(tileInt1Index) && cursor.isNull(tileInt2Index)
                        && cursor.isNull(tileInt3Index)) {
                    tile = null;
                } else {
                    String sStr1 = cursor.isNull(tileStr1Index) ? null : cursor.getString(tileStr1Index);
                    String sStr2 = cursor.isNull(tileStr2Index) ? null : cursor.getString(tileStr2Index);
                    int sInt1 = cursor.getInt(tileInt1Index);
                    int sInt2 = cursor.getInt(tileInt2Index);
                    int sInt3 = cursor.getInt(tileInt3Index);
                    tile = new Tile(sInt1, sInt2, sInt3, sStr1, sStr2);
                }

                // TaggedText is read per row under the all-NULL rule.
                TaggedText taggedText;
                if (cursor.isNull(taggedTextStr1Index) && cursor.isNull(taggedTextStr2Index)
                        && cursor.isNull(taggedTextInt1Index) && cursor.isNull(taggedTextInt2Index)
                        && cursor.isNull(taggedTextInt3Index)) {
                    taggedText = null;
                } else {
                    String gStr1 = cursor.isNull(taggedTextStr1Index) ? null : cursor.getString(taggedTextStr1Index);
                    String gStr2 = cursor.isNull(taggedTextStr2Index) ? null : cursor.getString(taggedTextStr2Index);
                    int gInt1 = cursor.getInt(taggedTextInt1Index);
                    int gInt2 = cursor.getInt(taggedTextInt2Index);
                    int gInt3 = cursor.getInt(taggedTextInt3Index);
                    taggedText = new TaggedText(gInt1, gInt2, gInt3, gStr1, gStr2);
                }

                // layoutInfo is another MarkedText, from its own five columns. Keeping its indexes
                // separate from markedText's is the only thing that tells the two apart.
                MarkedText layoutInfo;
                if (cursor.isNull(layoutInfoStr1Index) && cursor.isNull(layoutInfoStr2Index)
                        && cursor.isNull(layoutInfoInt1Index) && cursor.isNull(layoutInfoInt2Index)
                        && cursor.isNull(layoutInfoInt3Index)) {
                    layoutInfo = null;
                } else {
                    String lStr1 = cursor.isNull(layoutInfoStr1Index) ? null : cursor.getString(layoutInfoStr1Index);
                    String lStr2 = cursor.isNull(layoutInfoStr2Index) ? null : cursor.getString(layoutInfoStr2Index);
                    int lInt1 = cursor.getInt(layoutInfoInt1Index);
                    int lInt2 = cursor.getInt(layoutInfoInt2Index);
                    int lInt3 = cursor.getInt(layoutInfoInt3Index);
                    layoutInfo = new MarkedText(lInt1, lInt2, lInt3, lStr1, lStr2);
                }

                // A NULL alignInfo column gives null; any other value is wrapped in a new
                // AlignInfo.
                AlignInfo alignInfo;
                if (!cursor.isNull(alignInfoIndex)) {
                    int alInt = cursor.getInt(alignInfoIndex);
                    alignInfo = new AlignInfo(alInt);
                } else {
                    alignInfo = null;
                }

                // Same argument order as in daoAt and allDaos, so all three readers produce
                // identical Snapshots from identical rows.
                Snapshot snapshot = new Snapshot(
                        timestamp,
                        itemType,
                        itemCode,
                        itemHeight,
                        itemWidth,
                        partOne,
                        shortText,
                        badge,
                        plainText,
                        partFive,
                        markedText,
                        annotatedText,
                        scriptedText,
                        scheduleItem,
                        token,
                        tile,
                        taggedText,
                        layoutInfo,
                        alignInfo
                );
                // Rows are appended in cursor order, so the result follows the ordering the query
                // produces for this kind.
                list.add(snapshot);
            }
            // Returned after the last row, possibly empty and never null.
            return list;
        } finally {
            // Frees the cursor and returns the pooled statement on both normal and exceptional
            // exit, matching the cleanup in the other two readers.
            cursor.close();
            statement.release();
        }
    }
}
