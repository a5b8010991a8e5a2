/*
 * Declares Event storage: load all, find by a category string, bulk insert and replace.
 */
package app.health.dao;

import java.util.ArrayList;
import java.util.List;

import model2.Event;

public interface MealDao {
    ArrayList findByCategory(String str);

    ArrayList loadAll();

    void insertAll(ArrayList events);

    void replaceAll(List<Event> events);
}
