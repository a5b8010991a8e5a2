package app.storage;

import android.database.Cursor;

import app.model.ListItem;
import strings.StringDecoder;
import util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RecordListCallable2 implements Callable {
    public final RecordDaoImpl dao;
    public final storage.SqlStatement statement;

    public RecordListCallable2(RecordDaoImpl dao, storage.SqlStatement statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override @SuppressWarnings("unchecked")
    public final Object call() throws Exception {
        final storage.SqlStatement stmt = this.statement;
        Cursor c = storage.QueryExecutor.query(dao.d, stmt);
        try {
            int colId = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colOwnerId = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colSectionId = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colChecked = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colEnabled = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colVisible = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            int colPosition = CursorUtil.columnIndex(c, StringDecoder.decode(""));
            ArrayList<ListItem> ret = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                final long id = c.getLong(colId);
                final int ownerId = c.getInt(colOwnerId);
                final int sectionId = c.getInt(colSectionId);
                final boolean checked = c.getInt(colChecked) != 0;
                final boolean enabled = c.getInt(colEnabled) != 0;
                final boolean visible = c.getInt(colVisible) != 0;
                final int position = c.getInt(colPosition);
                ListItem item = new ListItem(id, ownerId, sectionId, checked, enabled, visible, position);
                ret.add(item);
            }
            return ret;
        } finally {
            c.close();
        }
    }

    // The statement is reused on every call, so it is only released once this callable is collected.
    @Override
    public final void finalize() {
        statement.release();
    }
}
