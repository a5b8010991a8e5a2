package app.storage;

import app.model.ListItem;
import strings.StringDecoder;

public final class UpdateRecordStatement extends storage.DeleteOrUpdateStatement {
    public UpdateRecordStatement(final storage.Database db) {
        super(db);
    }

    @Override
    public final String createSql() {
        return StringDecoder.decode("zrKoks6tmamocpWUw8u4ZbOYrc7rz6iy7snZeqmXqHLU4silc5RhrKXCzMDv2uy6do90kaDZ0a7BzLXS7MKEjpqnpbrJwcnA2MzYpse8oY22gqN92t7ivMizyLfH7cW5uLdhqpmhkLHb1NrMw6XIs+jexGWQd4CZ2cPQsuzVzdPGt7RysZmjZaqfhr++gsS63siZl3aR");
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
        writer.bindValue(8, e.id);
    }
}
