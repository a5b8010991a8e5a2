/*
 * Declares reminder storage for ListItem rows: insert, update and delete, blocking lookups by kind
 * or by hour, minute and kind, counts with a filter, and LiveData that re-emits the list of all
 * rows or of one kind.
 */
package app.storage;

import androidx.lifecycle.LiveData;

import app.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/** The reminders: one per time of day and measurement kind. */
public interface RecordDao {
    void insert(ListItem e);

    LiveData<List<ListItem>> observeByKind(int kind);

    int countMatching(int hour, int minute, int enabledFlag, long minCheckoutTime);

    ArrayList<ListItem> findByKind(int kind);

    ListItem find(int hour, int minute, int kind);

    void delete(ListItem e);

    LiveData<List<ListItem>> observeAll();

    int count();

    ArrayList<ListItem> listAll();

    void update(ListItem e);
}
