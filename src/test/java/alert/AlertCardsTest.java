/*
 * Exercises the alert cards against stub databases from EmptyDatabases. The card-history DAO
 * appends each inserted sample to a list, and the rule DAO answers with whatever rules the test
 * last set. The tests cover what the blood-pressure chart card shows and which intent it builds,
 * which posted cards reach the history, and how a reminder's sound and card refresh stop once the
 * card is dismissed.
 */
package alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.RingtoneManager;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.model.ListItem;
import app.model.MarkedText;
import app.model.Snapshot;
import app.model.TimedSample;
import app.obvalin.chart.ChartDataStore;
import app.storage.AlertRecordDao;
import app.storage.DaoRegistry;
import app.widget.DaysLeftWidget;

import cards.BpChartCard;

import com.health.app.obvalin.R;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testing.EmptyDatabases;

/** Notification cards: what they show and open, the card history, and the reminder card's refresh. */
@RunWith(RobolectricTestRunner.class)
public class AlertCardsTest {
    /**
     * Collects every sample passed to the stub's insert, so tests can count what reached the
     * history.
     */
    private final ArrayList<TimedSample> history = new ArrayList<>();
    /**
     * Read each time the stub is queried, so a test sets it before it builds or posts a card.
     */
    private Snapshot rules;

    /** A locator whose card history is a list and whose alert rules are {@link #rules}. */
    @Before
    public void locator() throws Exception {
        // insert adds the sample to the history and answers the add's result, and other history
        // calls answer null. Every DaoRegistry call answers the current rules.
        EmptyDatabases.install(
                EmptyDatabases.answering(AlertRecordDao.class, (name, args) -> name.equals("insert") ? history.add((TimedSample) args[0]) : null),
                EmptyDatabases.answering(DaoRegistry.class, (name, args) -> rules));
    }

    @After
    public void restore() throws Exception {
        // Puts back the databases that install replaced, so later tests see the real ones.
        EmptyDatabases.restore();
    }

    @Test
    public void bloodPressureChartCardShowsItsRuleCountAndOpensTheAppOnlyWhileItsRuleIsOn() {
        // Only the tenth argument is set. The 3 inside it is the value the assertion below looks
        // for in the card's text.
        rules = new Snapshot(0, 0, 0, 0, null, null, null, null, null, new MarkedText(0, 3, 1, "00:00", "23:59"),
                null, null, null, null, null, null, null, null);

        BpChartCard card = new BpChartCard();
        // Inflates the card's layout into a throwaway FrameLayout and reads the text view whose id
        // is cancel_button.
        TextView message = card.buildLayoutViews().apply(RuntimeEnvironment.getApplication(),
                new FrameLayout(RuntimeEnvironment.getApplication())).findViewById(R.id.cancel_button);

        assertTrue(message.getText().toString().contains("3"));
        assertNotNull(card.createConditionalIntent());
        // With no rule for it in the snapshot, the days-left widget builds no intent.
        assertNull(new DaysLeftWidget().createConditionalIntent());
    }

    @Test
    public void postedCardsGoToTheCardHistoryButReminderCardsDoNot() {
        AlertCardManager.postNotification(AlertCardType.SCHEDULE, null);
        // The second card is built from a ListItem, and the test expects it to leave the history
        // untouched.
        AlertCardManager.postNotification(AlertCardType.ITEM_CARD_SECONDARY, new ListItem(1L, 8, 5, true, false, false, 1));

        assertEquals(1, history.size());
        // The single history entry stores the schedule card's code in its sampleLevel.
        assertEquals(AlertCardType.SCHEDULE.code, history.get(0).sampleLevel);
    }

    @Test
    public void aReminderGoingOffSoundsAndRefreshesItsCardUntilTheCardIsDismissed() throws Exception {
        AlertCardManager manager = AlertCardManager.Companion.getInstance();
        ChartDataStore store = ChartDataStore.Companion.getInstance();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The same ListItem is stored and then refreshed, so the update works on the reminder the
        // store holds.
        ListItem reminder = new ListItem(1L, 8, 5, true, false, true, 3);
        store.storeData(reminder);
        // runBlocking drives the update continuation to completion on the test thread before the
        // checks below.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CardUpdateContinuation(manager, reminder, null));
        // The reminder sound is playing, the store is marked running, and a refresh message is
        // queued under the card's notification id.
        assertTrue(store.mediaPlayer != null && store.running && manager.handler.hasMessages(manager.notificationId));

        manager.stopRefresh();
        // Runs the work queued on the main looper, so the effects of stopRefresh can be seen.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(store.enabled || store.running || manager.handler.hasMessages(manager.notificationId));
        // Once the refresh stops, the player is released and the store's reference to it is
        // cleared.
        assertNull(store.mediaPlayer);
    }
}
