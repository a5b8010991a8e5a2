/*
 * Swaps, for screen tests, the locator held in UserDataSyncManager's static instance field for one
 * built over an EmptyHealthDb and a FakeAdDatabase. It also points the RecordRepository access
 * singleton at that locator's ad database. install saves both earlier values and restore writes
 * them back, so each install needs a restore before the next install, or the saved values become
 * the test's own. EmptyHealthDb gives each DAO accessor the first DAO passed to install that
 * implements that interface, or else a proxy from empty that logs the call in calls and answers
 * with a default. answering builds a proxy whose every answer comes from a test's function.
 */
package testing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.health.app.obvalin.libs.room.HealthMateDB;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import sync.FakeAdDatabase;
import sync.UserDataSyncManager;

/**
 * Both databases with no rows, for tests of the screens: Room's schema statements are hidden, so
 * the real databases never open. Each DAO answers as an empty table does.
 */
public final class EmptyDatabases {
    /** Each DAO call made, as "Dao.method". */
    public static final List<String> calls = java.util.Collections.synchronizedList(new ArrayList<>());

    private EmptyDatabases() {
    }

    /**
     * Typed Object because it is only read and written through the reflected field; null until the
     * first install.
     */
    private static Object savedLocator;
    private static com.health.app.obvalin.helper.database.HealthDatabase savedAdDatabase;

    /**
     * Puts a locator over empty databases in place of the one the Application built; each DAO given
     * stands in the health database for the DAO interfaces it implements.
     */
    public static UserDataSyncManager install(Object... daos) throws ReflectiveOperationException {
        // Cleared first so calls holds only the DAO calls made after this install.
        calls.clear();
        UserDataSyncManager manager = new UserDataSyncManager(new EmptyHealthDb(daos), new FakeAdDatabase());
        // The field is static, so get and set take null as their target object.
        Field instance = locatorField();
        savedLocator = instance.get(null);
        instance.set(null, manager);
        // Saved before the overwrite below, so restore can put it back.
        savedAdDatabase = app.health.dao.RecordRepository.RepositoryAccess.getInstance().database;
        app.health.dao.RecordRepository.RepositoryAccess.getInstance().database = manager.adDatabase;
        return manager;
    }

    /** Puts back the locator and the ad database that install replaced. */
    public static void restore() throws ReflectiveOperationException {
        locatorField().set(null, savedLocator);
        app.health.dao.RecordRepository.RepositoryAccess.getInstance().database = savedAdDatabase;
    }

    private static Field locatorField() throws ReflectiveOperationException {
        // getDeclaredField finds only a field declared in UserDataSyncManager itself, not an
        // inherited one, and setAccessible lets a private field be read and set.
        Field instance = UserDataSyncManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        return instance;
    }

    /** A DAO whose every call is answered by answer(method name, arguments). */
    @SuppressWarnings("unchecked")
    public static <T> T answering(Class<T> dao, BiFunction<String, Object[], Object> answer) {
        // Every call goes to answer, including toString, equals and hashCode; if answer gives null
        // for a primitive return type the proxy throws NullPointerException, and a value of the
        // wrong type gives ClassCastException.
        return (T) Proxy.newProxyInstance(dao.getClassLoader(), new Class<?>[]{dao}, (proxy, method, args) -> answer.apply(method.getName(), args));
    }

    @SuppressWarnings("unchecked")
    static <T> T empty(Class<T> dao) {
        return (T) Proxy.newProxyInstance(dao.getClassLoader(), new Class<?>[]{dao}, (proxy, method, args) -> {
            Class<?> type = method.getReturnType();
            if (method.getDeclaringClass() == Object.class) {
                // Object's methods are answered here and not logged: equals by identity, hashCode
                // always 0, and toString as "empty" plus the DAO's simple name.
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "empty " + dao.getSimpleName();
            }
            calls.add(dao.getSimpleName() + "." + method.getName());
            // A one-element array of a primitive type holds that type's default, so int gives 0,
            // boolean false and double 0.0; void skips this and ends at null.
            if (type.isPrimitive() && type != void.class) {
                return Array.get(Array.newInstance(type, 1), 0);
            }
            // Matches List and any subtype of it.
            if (List.class.isAssignableFrom(type)) {
                return new ArrayList<>();
            }
            // The LiveData already holds an empty list, so an observer gets an empty list at once
            // rather than no value.
            if (LiveData.class.isAssignableFrom(type)) {
                return new MutableLiveData<>(new ArrayList<>());
            }
            // Any other type, such as one entity, a boxed number or a String, gets null, as a
            // query finding no row gives for an entity.
            return null;
        });
    }

    static final class EmptyHealthDb extends HealthMateDB {
        private final Object[] daos;

        EmptyHealthDb(Object[] daos) {
            this.daos = daos;
        }

        /**
         * Given DAOs are tried in the order passed to install, and one object implementing several
         * DAO interfaces serves them all; with no match a new empty proxy is made on each call.
         */
        private <T> T dao(Class<T> type) {
            for (Object given : daos) {
                if (type.isInstance(given)) {
                    return type.cast(given);
                }
            }
            return empty(type);
        }

        /**
         * Each accessor passes the class of its own return type, so the cast in dao always fits.
         */
        public app.storage.PageDao labelDao() { return dao(app.storage.PageDao.class); }
        public app.storage.RecordRepository recordRepository() { return dao(app.storage.RecordRepository.class); }
        public app.storage.AlertRecordDao itemDao() { return dao(app.storage.AlertRecordDao.class); }
        public app.storage.ConfigDao configDao() { return dao(app.storage.ConfigDao.class); }
        public app.storage.MetricsRepository metricsRepository() { return dao(app.storage.MetricsRepository.class); }
        public app.storage.SessionRepository sessionRepository() { return dao(app.storage.SessionRepository.class); }
        public app.storage.RawStore rawStore() { return dao(app.storage.RawStore.class); }
        public app.storage.RecordDao recordDao() { return dao(app.storage.RecordDao.class); }
        public app.storage.HeartRateDao heartRateDao() { return dao(app.storage.HeartRateDao.class); }
        public app.storage.BloodSugarDao bloodSugarDao() { return dao(app.storage.BloodSugarDao.class); }
        public app.storage.DaoRegistry entityDao() { return dao(app.storage.DaoRegistry.class); }

        @Override
        protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
            return null;
        }

        @Override
        protected InvalidationTracker createInvalidationTracker() {
            return null;
        }

        @Override
        public void clearAllTables() {
        }
    }
}
