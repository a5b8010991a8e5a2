/*
 * Declares Label persistence: single and batch insert, update, batch delete, lookup by id, listing
 * all rows and counting them.
 */
package app.storage;

import app.model.Label;
import java.util.ArrayList;

public interface PageDao {
    void insert(Label label);
    void insertAll(ArrayList<Label> labels);
    void update(Label label);
    void deleteAll(ArrayList<Label> labels);
    ArrayList<Label> getAll();
    Label findById(long id);
    int count();
}
