package sync;

import android.content.Context;

import androidx.room.Room;

import app.health.dao.RecordRepository;
import app.health.member.AlertRecordDataMember;
import app.health.member.BloodSugarDataMember;
import app.health.member.BpModule;
import app.health.member.DaoHolder;
import app.health.member.HeartRateMember;
import app.health.member.RecordDaoHolder;
import app.health.member.StatusRepository;
import app.storage.ConfigDao;
import app.storage.DaoRegistry;
import app.storage.PageDao;
import app.storage.RawStore;

import com.health.app.obvalin.helper.database.HealthDatabase;
import com.health.app.obvalin.libs.room.HealthMateDB;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's service locator: both databases and one holder per DAO, through which the view models
 * reach their data. The Application builds it once with {@link #init(Context)}.
 */
public final class UserDataSyncManager {
    public static final Companion Companion = new Companion();
    private static volatile UserDataSyncManager instance;

    public final HealthMateDB database;
    public final HealthDatabase adDatabase;
    public final BloodSugarDataMember bsRecords;
    public final BpModule bpRecords;
    public final DaoHolder<ConfigDao> bmiRecords;
    public final HeartRateMember heartRate;
    public final StatusRepository reminders;
    public final DaoHolder<PageDao> notes;
    public final DaoHolder<app.storage.RecordRepository> conditions;
    public final RecordDaoHolder events;
    public final DaoHolder<DaoRegistry> snapshots;
    public final DaoHolder<RawStore> settings;
    public final AlertRecordDataMember alertRecords;
    /** Where the daily user-data sync runs (DataRefreshTask). */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public UserDataSyncManager(HealthMateDB database, HealthDatabase adDatabase) {
        this.database = database;
        this.adDatabase = adDatabase;
        this.bsRecords = new BloodSugarDataMember(database.bloodSugarDao());
        this.bpRecords = new BpModule(database.metricsRepository());
        this.bmiRecords = new DaoHolder<>(database.configDao());
        this.heartRate = new HeartRateMember(database.heartRateDao());
        this.reminders = new StatusRepository(database.recordDao());
        this.notes = new DaoHolder<>(database.labelDao());
        this.conditions = new DaoHolder<>(database.recordRepository());
        this.events = new RecordDaoHolder(database.sessionRepository());
        this.snapshots = new DaoHolder<>(database.entityDao());
        this.settings = new DaoHolder<>(database.rawStore());
        this.alertRecords = new AlertRecordDataMember(database.itemDao());
    }

    /**
     * Builds both databases with Room and the holders over them, once; the ad and analytics
     * repository gets its database here too. The view models query from the main thread, as the
     * app's code does, so main-thread queries are allowed.
     */
    public static synchronized UserDataSyncManager init(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            HealthMateDB db = Room.databaseBuilder(app, HealthMateDB.class, "HealthMateDB").allowMainThreadQueries().build();
            HealthDatabase adDb = Room.databaseBuilder(app, HealthDatabase.class, "HealthDatabase").allowMainThreadQueries().build();
            RecordRepository.RepositoryAccess.getInstance().database = adDb;
            instance = new UserDataSyncManager(db, adDb);
        }
        return instance;
    }

    public static final class Companion {
        public final UserDataSyncManager getInstance() {
            UserDataSyncManager manager = instance;
            if (manager == null) {
                throw new IllegalStateException("UserDataSyncManager.init(Context) has not run");
            }
            return manager;
        }
    }
}
