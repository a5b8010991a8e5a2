/*
 * Runs DataSyncManager.sync for a splash placement, with a FakeAdDatabase swapped into the shared
 * RecordRepository and a Robolectric activity as host. In the first test the ad request fails. The
 * listener hears the error and then the key with false, and the trace gets a request row and then
 * a failure row. In the second test the config's enabled flag is set, and sync reports false
 * without requesting anything. Each test restores the repository's database and destroys the
 * activity.
 */
package app.obvalin.chart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdMobEntry;
import app.health.dao.RecordRepository;

import callbacks.AdListener;

import com.health.app.obvalin.helper.AppHelper;
import com.health.app.obvalin.helper.database.HealthDatabase;

import java.util.ArrayList;
import java.util.List;

import model2.AdEvent;
import model2.ConfigSnapshot;
import model2.Event;
import model2.LabeledValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sync.FakeAdDatabase;

@RunWith(RobolectricTestRunner.class)
public class DataSyncManagerTest {
    @Test
    public void splashAdRequestIsAnsweredNoFillAndItsListenerHearsIt() throws Exception {
        FakeAdDatabase db = new FakeAdDatabase();
        // One placement keyed splash, with an interstitial format and unit id unit-1, gives sync
        // something to load.
        db.placements.add(new Event(0L, "splash", 0, "interstitial", AdMobEntry.NAME, "unit-1", 0, 0, 0, 0));
        RecordRepository repository = RecordRepository.RepositoryAccess.getInstance();
        // The repository is a singleton, so its previous database is kept and put back after the
        // run.
        HealthDatabase before = repository.database;
        repository.database = db;
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        List<Object> heard = new ArrayList<>();

        // The listener collects both callbacks in the order they arrive.
        DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity, "splash", new AdListener() {
            @Override
            public void onLoadError(LabeledValue error) {
                heard.add(error);
            }

            @Override
            public void onUpdated(String key, boolean loaded) {
                heard.add(key + "=" + loaded);
            }
        });
        // Waits for both callbacks by idling the main looper and sleeping 5 ms, for at most 400
        // rounds or about 2 seconds, so work on other threads has time to post back.
        for (int i = 0; i < 400 && heard.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // The database is restored before the asserts, so a failed assert cannot leave the fake in
        // the singleton.
        repository.database = before;
        screen.pause().stop().destroy();

        // The listener first hears the error value, then the placement key with loaded false.
        assertEquals(new LabeledValue("3", "No fill."), heard.get(0));
        assertEquals("splash=false", heard.get(1));
        // Two trace rows, request then failure, are recorded through the fake database.
        assertEquals(2, db.trace.size());
        assertEquals(AdEvent.REQUEST.typeCode, db.trace.get(0).level);
        assertEquals(AdEvent.FAIL.typeCode, db.trace.get(1).level);
    }

    @Test
    public void withTheVipCodeNoAdIsRequested() throws Exception {
        FakeAdDatabase db = new FakeAdDatabase();
        db.placements.add(new Event(0L, "splash", 0, "interstitial", AdMobEntry.NAME, "unit-1", 0, 0, 0, 0));
        RecordRepository repository = RecordRepository.RepositoryAccess.getInstance();
        HealthDatabase before = repository.database;
        repository.database = db;
        ConfigSnapshot.Builder vip = new ConfigSnapshot.Builder();
        vip.enabled = true;
        // A config snapshot with enabled set is installed globally and cleared back to null after
        // the idle below.
        AppHelper.Companion.config = new ConfigSnapshot(vip);
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<Object> heard = new ArrayList<>();

        DataSyncManager.sync(DataSyncManager.Holder.getInstance(), screen.get(), "splash", new AdListener() {
            @Override
            public void onUpdated(String key, boolean loaded) {
                heard.add(key + "=" + loaded);
            }
        });
        // A single idle is enough, since the expected answer comes without a load.
        shadowOf(Looper.getMainLooper()).idle();
        AppHelper.Companion.config = null;
        repository.database = before;
        screen.pause().stop().destroy();

        // Exactly one callback arrives: the key with false.
        assertEquals("[splash=false]", heard.toString());
        // There are no trace rows, because no request was made.
        assertEquals(0, db.trace.size());
    }
}
