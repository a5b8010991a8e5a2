package app.health.member;

import app.model.ListItem;
import app.storage.RecordDao;

/** The reminders' holder: a reminder is one per time of day and measurement kind. */
public final class StatusRepository {
    public final RecordDao dao;

    public StatusRepository(RecordDao dao) {
        this.dao = dao;
    }

    // Whether another stored reminder has the item's time and kind; except, when given, is the one being edited.
    public final boolean exists(ListItem item, ListItem except) {
        ListItem found = dao.find(item.hour, item.minute, item.kind);
        return found != null && (except == null || found.id != except.id);
    }

    public final void insert(ListItem item) {
        dao.insert(item);
    }

    public final void update(ListItem item) {
        dao.update(item);
    }
}
