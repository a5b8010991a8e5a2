/*
 * Room insertion adapter that writes a ProfileRecord through a decoded statement, binding its five
 * fields to parameters one to five in order.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ProfileRecord;
import strings.StringDecoder;

public final class Insert extends EntityInsertionAdapter<Object> {
    public Insert(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return StringDecoder.decode("wrC3lsy8mamocpWUw8u4ZZyllbyZwrnE39q6vqi3t8Hm3aimx7ihjaHCzbXalNm7uqW3t+LexHGzwLS56MPIkt7IpbrIt7fB5t24rsC8oZnZw8ik4tfwyLZ7dKi1xbmKpndp2+7O0LrgkLiGdoJ9frOlo3GSg4CW");
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object record) {
        ProfileRecord p = (ProfileRecord) record;
        stmt.bindLong(1, p.id);
        // A null name is bound as SQL NULL through bindNull instead of bindString.
        if (p.name != null) {
            stmt.bindString(2, p.name);
        } else {
            stmt.bindNull(2);
        }
        // Booleans are stored as integers: true as 1, false as 0.
        stmt.bindLong(3, p.enabled ? 1L : 0L);
        stmt.bindLong(4, p.timestamp);
        stmt.bindLong(5, p.checked ? 1L : 0L);
    }
}
