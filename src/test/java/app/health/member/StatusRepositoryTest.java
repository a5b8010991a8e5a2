/*
 * Checks the duplicate-reminder test of StatusRepository against a hand-written RecordDao whose
 * find matches only the single stored item by hour, minute and kind. A candidate should count as
 * existing when a stored item has its time and kind, unless that stored item is the one being
 * edited, passed as the second argument. The DAO methods the check does not need return empty
 * defaults.
 */
package app.health.member;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import app.model.ListItem;
import app.storage.RecordDao;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StatusRepositoryTest {
    /**
     * This is the only row the fake DAO knows; the test sets it before querying.
     */
    private ListItem stored;

    private final RecordDao dao = new RecordDao() {
        @Override
        public ListItem find(int hour, int minute, int kind) {
            // Returns the stored item only when all three keys match, and null otherwise.
            return stored != null && stored.hour == hour && stored.minute == minute && stored.kind == kind ? stored : null;
        }

        @Override
        public void insert(ListItem e) {
        }

        @Override
        public LiveData<List<ListItem>> observeByKind(int kind) {
            return null;
        }

        @Override
        public int countMatching(int hour, int minute, int enabledFlag, long minCheckoutTime) {
            return 0;
        }

        @Override
        public ArrayList<ListItem> findByKind(int kind) {
            return null;
        }

        @Override
        public void delete(ListItem e) {
        }

        @Override
        public LiveData<List<ListItem>> observeAll() {
            return null;
        }

        @Override
        public int count() {
            return 0;
        }

        @Override
        public ArrayList<ListItem> listAll() {
            return null;
        }

        @Override
        public void update(ListItem e) {
        }
    };

    @Test
    public void aReminderExistsWhenAnotherHasItsTimeAndKindButNotWhenItIsTheOneEdited() {
        StatusRepository reminders = new StatusRepository(dao);
        stored = new ListItem(5L, 6, 25, true, true, true, 2);
        // With no edited item, a stored match means the reminder already exists.
        assertTrue(reminders.exists(new ListItem(6, 25, true, 2, 0), null));
        assertFalse(reminders.exists(new ListItem(6, 25, true, 2, 0), stored));
        // A different item with identical fields but id 9 still counts as a duplicate, so the
        // edited item is told apart by more than its time and kind.
        assertTrue(reminders.exists(new ListItem(6, 25, true, 2, 0), new ListItem(9L, 6, 25, true, true, true, 2)));
        // Minute 26 misses the stored 6:25, so find returns null.
        assertFalse(reminders.exists(new ListItem(6, 26, true, 2, 0), null));
    }
}
