package app.health.dao;

import model2.HttpRecord;

public interface LinkDao {
    void removeLink(HttpRecord entry);

    HttpRecord getLink();

    void saveLink(HttpRecord entry);
}
