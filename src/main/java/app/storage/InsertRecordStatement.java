package app.storage;

import app.model.ListItem;
import strings.StringDecoder;

public final class InsertRecordStatement extends storage.InsertStatement {
    public InsertRecordStatement(final storage.Database db) {
        super(db);
    }

    @Override
    public final String createSql() {
        return StringDecoder.decode("wrC3lsy8mamocqaXxMWliJh3irvNsYSxu9TazMOWtcbV2YRts8ClzaXCzMDv2uy6grLBu+Lu2KrGt23N7NHZv9677bvKt7R+1O/Np8W4tdLM1sXF38ilure+tcThzNimx7yhmdnD0LLs1c3Txre0e5TPpZGonJSNodDZvebR34KVfnSCnaWjcZKDgJm4jqN9uZE=");
    }

    @Override
    public final void bind(final binding.SqlWriter writer, final Object obj) {
        final ListItem e = (ListItem)obj;
        writer.bindValue(1, e.id);
        writer.bindValue(2, e.ownerId);
        writer.bindValue(3, e.sectionId);
        writer.bindValue(4, e.checked ? 1 : 0);
        writer.bindValue(5, e.enabled ? 1 : 0);
        writer.bindValue(6, e.visible ? 1 : 0);
        writer.bindValue(7, e.position);
    }
}
