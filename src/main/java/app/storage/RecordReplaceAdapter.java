package app.storage;

import strings.StringDecoder;

import db.BindingStatement;
import db.Database;
import app.model.DetailItem;
import sqlite.SqlWriter;

public final class RecordReplaceAdapter extends BindingStatement {
    public RecordReplaceAdapter(final Database database) {
        super(database);
    }

    @Override
    public final String sql() {
        return strings.StringDecoder.decode("zrKoks6tmamocpWUw8u4ZbOfps7r1ray7s29u8qztHLHvrhls8ClzZmfhJCmyNvKw7J0j5S4kKW6vK/R3tTEcbeIuIa2s7u31JmhZZKDod/exdPD3r/a07ZykXKzpcS4x7i10tmCoXG5lNnMu7XDxNjNzbK4t2GqmaGQse/Y3bvKt6i74d7EZZB3gI3Qqqmjv4jZw7qydI+UuA==");
    }

    @Override
    public final void bind(final SqlWriter statement, final Object o) {
        final DetailItem detailItem = (DetailItem)o;
        statement.bind(1, detailItem.id);
        statement.bind(2, detailItem.type);
        statement.bind(3, detailItem.category);
        statement.bind(4, detailItem.status);
        statement.bind(5, detailItem.value);
        statement.bind(6, detailItem.count);
        statement.bind(7, detailItem.createdAt);
        statement.bind(8, detailItem.updatedAt);
        // The id again, for the row to match.
        statement.bind(9, detailItem.id);
    }
}
