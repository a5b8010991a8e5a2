/*
 * Writes one Snapshot row with INSERT OR REPLACE, filling 66 positional placeholders. bind puts
 * the five scalar fields in slots 1 to 5, then passes thirteen embedded parts through part. Each
 * part call starts at the next free slot and returns the slot after its last column. The marker
 * goes last, in slot 66.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Snapshot;

/** Writes alert snapshots (inserting or replacing by key), binding the columns in the order EntityDao reads them. */
public final class RowWriter extends EntityInsertionAdapter<Snapshot> {
    public RowWriter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // One placeholder plus 65 more from the loop gives 66. That must equal the slots bind
        // fills: 5 scalars, five 4-column parts, eight 5-column parts and the marker (5 + 20 + 40
        // + 1).
        StringBuilder sql = new StringBuilder("INSERT OR REPLACE INTO `Snapshot` VALUES (?");
        for (int i = 1; i < 66; i++) {
            sql.append(",?");
        }
        return sql.append(')').toString();
    }

    @Override
    public final void bind(SupportSQLiteStatement s, Snapshot e) {
        s.bindLong(1, e.stamp);
        s.bindLong(2, e.width);
        s.bindLong(3, e.height);
        s.bindLong(4, e.depth);
        s.bindLong(5, e.layer);
        // The index runs on from part to part: background takes 6 to 9, foreground 10 to 13,
        // border 14 to 17, shadow 18 to 21, overlay 22 to 25 and frame 26 to 30. Each later part
        // takes five more, ending with cell at 61 to 65.
        int i = 6;
        i = part(s, i, e.background == null, e.background == null ? null : new Object[]{e.background.label, e.background.code, e.background.start, e.background.length});
        i = part(s, i, e.foreground == null, e.foreground == null ? null : new Object[]{e.foreground.label, e.foreground.code, e.foreground.start, e.foreground.length});
        i = part(s, i, e.border == null, e.border == null ? null : new Object[]{e.border.title, e.border.subtitle, e.border.row, e.border.column});
        i = part(s, i, e.shadow == null, e.shadow == null ? null : new Object[]{e.shadow.label, e.shadow.code, e.shadow.start, e.shadow.length});
        i = part(s, i, e.overlay == null, e.overlay == null ? null : new Object[]{e.overlay.label, e.overlay.code, e.overlay.start, e.overlay.length});
        i = part(s, i, e.frame == null, e.frame == null ? null : new Object[]{e.frame.label, e.frame.code, e.frame.start, e.frame.length, e.frame.flags});
        i = part(s, i, e.icon == null, e.icon == null ? null : new Object[]{e.icon.label, e.icon.code, e.icon.start, e.icon.length, e.icon.flags});
        i = part(s, i, e.badge == null, e.badge == null ? null : new Object[]{e.badge.label, e.badge.code, e.badge.start, e.badge.length, e.badge.flags});
        i = part(s, i, e.caption == null, e.caption == null ? null : new Object[]{e.caption.title, e.caption.note, e.caption.startHour, e.caption.endHour, e.caption.dayOfWeek});
        i = part(s, i, e.tile == null, e.tile == null ? null : new Object[]{e.tile.title, e.tile.subtitle, e.tile.row, e.tile.column, e.tile.level});
        i = part(s, i, e.token == null, e.token == null ? null : new Object[]{e.token.title, e.token.subtitle, e.token.row, e.token.column, e.token.level});
        i = part(s, i, e.label == null, e.label == null ? null : new Object[]{e.label.label, e.label.code, e.label.start, e.label.length, e.label.flags});
        i = part(s, i, e.cell == null, e.cell == null ? null : new Object[]{e.cell.label, e.cell.code, e.cell.start, e.cell.length, e.cell.flags});
        // A null marker still fills slot 66 with NULL, so every placeholder gets bound.
        if (e.marker == null) {
            s.bindNull(i);
        } else {
            s.bindLong(i, e.marker.value);
        }
    }

    // Binds an embedded part's strings then ints from index i (four or five columns, all null for a missing part).
    private static int part(SupportSQLiteStatement s, int i, boolean missing, Object[] values) {
        // A missing part has no array to measure, so its width comes from its start slot: parts
        // starting before 26 (the first five) have four columns and later ones have five. For
        // example, a null frame starting at 26 binds NULL to slots 26 through 30.
        int n = missing ? (i < 26 ? 4 : 5) : values.length;
        for (int k = 0; k < n; k++, i++) {
            Object v = missing ? null : values[k];
            if (v == null) {
                s.bindNull(i);
            } else if (v instanceof String) {
                s.bindString(i, (String) v);
            } else {
                // Any value that is not a String must be an Integer; any other type fails this
                // cast.
                s.bindLong(i, ((Integer) v).longValue());
            }
        }
        // The returned index is one past the last bound slot and becomes the start for the next
        // part.
        return i;
    }
}
