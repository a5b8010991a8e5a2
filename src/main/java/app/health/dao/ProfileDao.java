/*
 * Declares SummaryEntry storage: load all, look up one by name, bulk delete and replace.
 */
package app.health.dao;

import java.util.ArrayList;
import java.util.List;

import model2.SummaryEntry;

public interface ProfileDao {
    ArrayList loadAll();

    void deleteAll(List<SummaryEntry> list);

    SummaryEntry findByName(String str);

    void replaceAll(ArrayList list);
}
