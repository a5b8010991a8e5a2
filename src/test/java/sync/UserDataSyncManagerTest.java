/*
 * Tests UserDataSyncManager's setup and two parts that read through it. init must return one
 * shared instance whose two Room databases are the generated _Impl classes, with the ad database
 * also placed in RecordRepository's singleton. PagingSourceFactory must build its RecordObservable
 * on that same database, with a query that takes no arguments. LoadCountByTypeCoroutine must ask
 * its DAO for one type's count over today.
 */
package sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import alert.AlertCardType;

import app.health.dao.RecordRepository;
import app.health.member.AlertRecordDataMember;
import app.health.viewmodel.PagingSourceFactory;
import app.health.member.LoadCountByTypeCoroutine;
import app.model.TimedSample;
import app.storage.AlertRecordDao;
import app.storage.RecordObservable;

import com.health.app.obvalin.helper.database.HealthDatabase_Impl;
import com.health.app.obvalin.libs.room.HealthMateDB_Impl;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDataSyncManagerTest {
    @Test
    public void startBuildsBothRoomDatabasesOnceAndHandsTheAdDatabaseToItsRepository() {
        UserDataSyncManager manager = UserDataSyncManager.init(RuntimeEnvironment.getApplication());
        // A second init must return the same object, so the databases are built only once.
        assertSame(manager, UserDataSyncManager.init(RuntimeEnvironment.getApplication()));
        assertSame(manager, UserDataSyncManager.Companion.getInstance());
        assertTrue(manager.database instanceof HealthMateDB_Impl);
        assertTrue(manager.adDatabase instanceof HealthDatabase_Impl);
        assertSame(manager.adDatabase, RecordRepository.RepositoryAccess.getInstance().database);
    }

    @Test
    public void bpHistoryPagingSourceComesFromTheLocatorsBloodPressureDao() {
        UserDataSyncManager manager = UserDataSyncManager.init(RuntimeEnvironment.getApplication());
        // Relies on the manager initialized on the line above, whose database the factory reads.
        RecordObservable source = (RecordObservable) PagingSourceFactory.INSTANCE.invoke();
        assertSame(manager.database, source.db);
        assertEquals(0, source.sourceQuery.getArgCount());
    }

    @Test
    public void alertCountJobAsksTheDaoForTodaysCardsOfItsType() {
        // Records the type, start and end the coroutine passes to countByType; the int type is
        // widened to long.
        final long[] asked = new long[3];
        AlertRecordDao dao = new AlertRecordDao() {
            @Override
            public void insert(TimedSample sample) {
            }

            @Override
            public int countByType(int type, long start, long end) {
                asked[0] = type;
                asked[1] = start;
                asked[2] = end;
                // A fixed 4 lets the test check that the DAO's count passes through unchanged.
                return 4;
            }

            @Override
            public ArrayList<TimedSample> loadBefore(long time) {
                return new ArrayList<>();
            }
        };
        // invokeSuspend is called directly with a null continuation, and the count comes back
        // boxed as an Integer.
        Object count = new LoadCountByTypeCoroutine(new AlertRecordDataMember(dao), AlertCardType.QUOTA, null)
                .invokeSuspend(Unit.INSTANCE);
        assertEquals(4, count);
        assertEquals(AlertCardType.QUOTA.value, asked[0]);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(asked[1]);
        // Hour, minute and second add up to 0 only when all three are 0, which means start is
        // local midnight.
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY) + start.get(Calendar.MINUTE) + start.get(Calendar.SECOND));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
        // end is the last millisecond of the day: for a midnight start of 0, end is 86,399,999.
        assertEquals(asked[1] + 86400000L - 1L, asked[2]);
    }
}
