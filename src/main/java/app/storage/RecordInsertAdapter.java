package app.storage;

import strings.StringDecoder;

import db.Database;
import db.InsertStatement;
import app.model.DetailItem;
import sqlite.SqlWriter;

public final class RecordInsertAdapter extends InsertStatement {
    public RecordInsertAdapter(final Database database) {
        super(database);
    }

    @Override
    public final String sql() {
        return strings.StringDecoder.decode("wrC3lsy8mamocqaXxMWliJh3irvNsYSxws3azMqktcbZvcW5tLdhldnLyLGmyNvKw7KAstve0qm4yaGZ2cPLttqU2cy7tcPE2NDFvrODoeDtw9i22pTZzLu1w8TYzc2yuLdtze7SyLLuzc3Dw7e0e5TPpZGonJSNodDZvebR34KVfnSCnaWjcZKDgJm4jqN9uZS4gw==");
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
    }
}
