package app.storage;

import app.model.ListItem;
import strings.StringDecoder;

public final class DeleteRecordStatement extends storage.DeleteOrUpdateStatement {
    public DeleteRecordStatement(final storage.Database db) {
        super(db);
    }

    @Override
    public final String createSql() {
        return StringDecoder.decode("");
    }

    @Override
    public final void bind(final binding.SqlWriter writer, final Object obj) {
        final ListItem e = (ListItem)obj;
        writer.bindValue(1, e.id);
    }
}
