/*
 * Persists typed records in SQLite and files through a file cache, translating between objects and
 * rows with one EntityMapper per registered class. The static helpers and query methods touch the
 * database directly on the calling thread. The public async methods submit that work to the
 * TaskExecutor and wrap the Future in a Pending, while the sync methods submit and then block
 * through runSync. Callbacks from saveAsync are delivered on a separate callback executor.
 * SchemaCallback builds the tables and, on upgrade, also wipes stored files before recreating
 * them.
 */
package app.storage2;

import strings.StringDecoder;
import com.vungle.warren.persistence.DatabaseHelper;
import com.vungle.warren.persistence.EntityMapper;
import com.vungle.warren.persistence.FileCache;
import com.vungle.warren.persistence.Pending;
import com.vungle.warren.persistence.Schema;
import com.vungle.warren.persistence.StorageError;
import com.vungle.warren.utility.FileUtils;
import com.vungle.warren.utility.TaskExecutor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vungle.warren.VungleLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class ObjectStore
{
    /**
     * Application context taken from the constructor argument, so the store never holds an
     * activity context.
     */
    public final Context appContext;
    public final FileCache fileCache;
    public HashMap<Class, EntityMapper> mappers;
    
    /**
     * Executor on which saveAsync delivers Callback results, so callbacks never run on the
     * database worker thread.
     */
    public final ExecutorService callbackExecutor;
    
    /**
     * Worker that runs every async and runSync task. Waiting on its futures is how the sync
     * methods serialize with queued work.
     */
    public final TaskExecutor executor;
    
    /**
     * Opened with the caller's context but with a SchemaCallback built on the application context.
     * All queries here go through getWritableDatabase.
     */
    public DatabaseHelper database;
    
    // 构建存储实例
    public ObjectStore(Context context, FileCache fileCache, TaskExecutor executor, ExecutorService callbackExecutor) {
        // Registry from record class to mapper. Lookups for any class not put below return null,
        // so callers must pass a registered class or the mapper call fails with a
        // NullPointerException.
        mappers = new HashMap();
        Context applicationContext = context.getApplicationContext();
        appContext = applicationContext;
        this.executor = executor;
        this.callbackExecutor = callbackExecutor;
        database = new DatabaseHelper(context, new SchemaCallback(appContext));
        this.fileCache = fileCache;
        mappers.put(Schema.CacheEntry.class, new Schema.CacheEntryMapper());
        mappers.put(Schema.Asset.class, new Schema.AssetMapper());
        mappers.put(Schema.Report.class, new Schema.ReportMapper());
        mappers.put(Schema.Job.class, new Schema.JobMapper());
        mappers.put(Schema.Token.class, new Schema.TokenMapper());
        mappers.put(Schema.Placement.class, new Schema.PlacementMapper());
        mappers.put(Schema.Setting.class, new Schema.SettingMapper());
        mappers.put(Schema.Delivery.class, new Schema.DeliveryMapper());
        mappers.put(Schema.Cookie.class, new Schema.CookieMapper());
    }
    
    public static final int NONE = 0;
    
    /**
     * 根据id找到数据
     */
    public static Object findById(ObjectStore store, Class cls, String id) {
        // The class must be registered. The mapper supplies both the table name and the
        // row-to-object conversion.
        EntityMapper mapper = store.mappers.get(cls);
        String table = mapper.tableName();
        String selection = StringDecoder.decode("");
        // cls is reused as the null result, so the method returns null when the cursor is null,
        // has no row, or mapping throws.
        cls = null;
        String[] selectionArgs = new String[]{id};
        Cursor cursor = store.database.getWritableDatabase().query(table, (String[])null, selection, selectionArgs, (String)null, (String)null, (String)null, (String)null);
        
        if (cursor != null) {
            try {
                // Only the first matching row is mapped. Any further rows are ignored.
                if (cursor.moveToNext()) {
                    ContentValues values = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(cursor, values);
                    Object result = mapper.fromContentValues(values);
                    return result;
                }
            } catch (Exception e) {
                VungleLogger.H5KSG(StringDecoder.decode(""), e.toString());
            } finally {
                // The cursor is closed on every path, including the early return from inside the
                // try.
                cursor.close();
            }
        }
        
        return cls;
    }
    
    /**
     * @throws DatabaseHelper.DatabaseException
     */
    public static void insertOrReplace(ObjectStore store, Object model) throws DatabaseHelper.DatabaseException {
        // The mapper is chosen by the runtime class of the model, so a subclass of a registered
        // type has no mapper.
        EntityMapper mapper = store.mappers.get(model.getClass());
        ContentValues contentValues = mapper.toContentValues(model);
        DatabaseHelper dbHelper = store.database;
        String table = mapper.tableName();
        try {
            // With CONFLICT_REPLACE, a row that clashes on a unique key is removed and the new
            // values are inserted, which makes this both insert and update.
            dbHelper.getWritableDatabase().insertWithOnConflict(table, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLException e) {
            // Only the message survives. The SQLException is not attached as the cause.
            throw new DatabaseHelper.DatabaseException(e.getMessage());
        }
    }
    
    public static ArrayList listIds(ObjectStore store) {
        String table = StringDecoder.decode("");
        String selection = StringDecoder.decode("");
        String[] selectionArgs = new String[]{StringDecoder.decode("")};
        String[] columns = new String[]{StringDecoder.decode("")};
        // Each query argument comes from StringDecoder, so the rows matched are fixed by those
        // strings rather than by caller input.
        Cursor cursor = store.database.getWritableDatabase().query(table, columns, selection, selectionArgs, (String)null, (String)null, (String)null, (String)null);
        ArrayList ids = new ArrayList();
        
        if (cursor != null) {
            try {
                while(cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    ids.add(id);
                }
            } catch (Exception e) {
                VungleLogger.H5KSG(StringDecoder.decode(""), e.toString());
            } finally {
                cursor.close();
            }
        }
        
        return ids;
    }
    
    /**
     * @throws DatabaseHelper.DatabaseException
     */
    public static void deleteEntry(ObjectStore store, String id) throws DatabaseHelper.DatabaseException {
        // A null or empty id does nothing at all: no delete and no exception.
        if (!TextUtils.isEmpty(id)) {
            String table = store.mappers.get(Schema.Token.class).tableName();
            String whereClause = StringDecoder.decode("");
            
            String[] whereArgs = new String[]{id};
            
            try {
                // The first delete targets the Token table. If it throws, the Job row and the
                // cached files are left untouched because the method exits here.
                store.database.getWritableDatabase().delete(table, whereClause, whereArgs);
            } catch (SQLException e) {
                throw new DatabaseHelper.DatabaseException(e.getMessage());
            }
            // The Job row is removed next with the same id, so tokens, job and files are cleared
            // in that order.
            store.deleteByKey(Schema.Job.class, id);
            
            try {
                // A failure to remove cached files is swallowed, so the database deletes stand
                // even when files remain.
                store.fileCache.delete(id);
            } catch (IOException e) {
                StringDecoder.decode("");
            }
        }
    }
    
    /**
     * Same shape as listIds, but the single selection argument is the caller's key.
     */
    public static ArrayList listIdsWhere(ObjectStore store, String key) {
        String table = StringDecoder.decode("");
        String[] columns = new String[]{StringDecoder.decode("")};
        String selection = StringDecoder.decode("");
        String[] selectionArgs = new String[]{key};
        Cursor cursor = store.database.getWritableDatabase().query(table, columns, selection, selectionArgs, (String)null, (String)null, (String)null, (String)null);
        ArrayList ids = new ArrayList();
        
        if (cursor != null) {
            try {
                while(cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    ids.add(id);
                }
            } catch (Exception e) {
                VungleLogger.H5KSG(StringDecoder.decode(""), e.toString());
                // On a failure partway through, the list is replaced with an empty one, so callers
                // never see a partial id list.
                ids = new ArrayList();
            } finally {
                cursor.close();
            }
        }
        
        return ids;
    }
    
    public final List findTopByKey(@NonNull String key) {
        Class cls = Schema.Token.class;
        String table = StringDecoder.decode("");
        String selection = StringDecoder.decode("");
        // The second argument is the number 3 passed as the text "3", alongside the caller's key.
        String[] selectionArgs = new String[]{key, String.valueOf(3)};
        SQLiteDatabase db = database.getWritableDatabase();
        Cursor cursor = db.query(table, (String[])null, selection, selectionArgs, (String)null, (String)null, (String)null, (String)null);
        return cursorToList(cls, cursor);
    }
    
    public final <T> List<T> loadAll(Class<T> cls) {
        EntityMapper mapper = mappers.get(cls);
        // An unregistered class yields an immutable empty list instead of a query.
        if (null == mapper) {
            return Collections.emptyList();
        } else {
            DatabaseHelper dbHelper = database;
            String table = mapper.tableName();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // No selection, so every row in the mapped table is read and converted by
            // cursorToList.
            Cursor cursor = db.query(table, null, null, null, null, null, null, null);
            return cursorToList(cls, cursor);
        }
     }
    
    public final <T> void clearAll(Class<T> cls) {
        // Jobs are removed through deleteAdvertisement, so their token rows and cached files go
        // too. Every other class is removed row by row through deleteObject.
        if (cls == Schema.Job.class) {
            // Blocks on the async load before deleting anything, so the list is a snapshot taken
            // on the executor thread.
            Iterator iterator = ((List)loadAllAsync(Schema.Job.class).get()).iterator();
            
            while(iterator.hasNext()) {
                Schema.Job job = (Schema.Job)iterator.next();
                try {
                    deleteAdvertisement(job.getId());
                } catch (DatabaseHelper.DatabaseException e) {
                    StringDecoder.decode("");
                }
            }
        } else {
            Iterator iterator = ((List)loadAllAsync(cls).get()).iterator();

            while(iterator.hasNext()){
                Object item = iterator.next();
                try {
                    deleteObject(item);
                } catch (DatabaseHelper.DatabaseException e) {
                    StringDecoder.decode("");
                }
            }
        }
    }
    
    /**
     * 根据键值删除对应类的数据
     *
     * @throws DatabaseHelper.DatabaseException
     */
    public final <T> void deleteByKey(Class<T> cls, String key) throws DatabaseHelper.DatabaseException {
        // The class must be registered. The key is bound as the single argument of a where clause
        // that comes from StringDecoder.
        String table = mappers.get(cls).tableName();
        String whereClause = StringDecoder.decode("");
        String[] whereArgs = new String[]{key};
        try {
            database.getWritableDatabase().delete(table, whereClause, whereArgs);
        } catch (SQLException e) {
            throw new DatabaseHelper.DatabaseException(e.getMessage());
        }
    }
    
    /**
     * 保存实例化对象，通过runnable 异步方法
     */
    public final <T> void saveAsync(final T item, @Nullable final Callback callback, boolean sync) {
        // The write runs on the executor. Success or a DatabaseException is reported to the
        // optional callback through callbackExecutor, never on the worker thread.
        Future future = executor.submit(new Runnable(){
            public final void run() {
                try {
                    insertOrReplace(ObjectStore.this, item);
                } catch (DatabaseHelper.DatabaseException e) {
                    if (callback != null) {
                        callbackExecutor.execute(new FailureNotifier(callback, e));
                    }

                    // Returning here keeps onSuccess from firing after a failure was already
                    // reported.
                    return;
                }

                if (callback != null) {
                    callbackExecutor.execute(new Runnable(){
                        public final void run() {
                            callback.onSuccess();
                        }
                    });
                }

            }
        }, new Runnable(){
            // This second Runnable, when the executor runs it, reports a StorageError built with
            // 39 to the callback instead of performing the save.
            public final void run() {
                StorageError error = new StorageError(39);
                if (callback != null) {
                    callbackExecutor.execute(new FailureNotifier(callback, error));
                }

            }
        });
        // When sync is true the caller waits for the save to finish. The outcome still reaches the
        // callback, not the return value.
        if (sync) {
            try {
                future.get();
            } catch (InterruptedException e) {
                StringDecoder.decode("");
                // Re-sets the interrupt flag, which the caught exception had cleared, so code
                // further up can still see the interrupt.
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                StringDecoder.decode("");
            }
        }
    }
    
    @NonNull
    public final <T> List<T> cursorToList(Class<T> cls, Cursor cursor) {
        // A null or already closed cursor gives an immutable empty list. Otherwise the result is a
        // mutable ArrayList.
        if (cursor == null || cursor.isClosed()) {
            return Collections.emptyList();
        } else {
            ArrayList items = new ArrayList();
            
            try {
                // If cls has no mapper, the first row throws inside the try and the method returns
                // an empty list instead of propagating.
                EntityMapper mapper = mappers.get(cls);
                
                while(cursor.moveToNext()) {
                    ContentValues values = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(cursor, values);
                    Object item = mapper.fromContentValues(values);
                    items.add(item);
                }
            } catch (Exception e) {
                VungleLogger.H5KSG(StringDecoder.decode(""), e.toString());
                // Any mapping error discards rows already converted. The finally block still
                // closes the cursor before this list is returned.
                return new ArrayList();
            } finally {
                cursor.close();
            }
            
            return items;
        }
    }
    
    /**
     * @throws DatabaseHelper.DatabaseException
     */
    public final <T> void deleteObject(T item) throws DatabaseHelper.DatabaseException {
        // The object is converted to ContentValues only to read its key column. The column name
        // comes from StringDecoder and the value is passed to deleteByKey.
        ContentValues values = mappers.get(item.getClass()).toContentValues(item);
        String key = StringDecoder.decode("");
        key = values.getAsString(key);
        Class cls = item.getClass();
        deleteByKey(cls, key);
    }
    
    public final ArrayList findPending() {
        List deliveries = loadAll(Schema.Delivery.class);
        ArrayList pending = new ArrayList();
        Iterator iterator = deliveries.iterator();
        
        while(iterator.hasNext()) {
            Schema.Delivery delivery = (Schema.Delivery)iterator.next();
            // A sentAt of 0 marks a delivery as pending. Any non-zero value excludes it, so the
            // result is the subset of all Delivery rows loaded through loadAll.
            if (delivery.sentAt == 0L) {
                pending.add(delivery);
            }
        }
        
        return pending;
    }
    
    /**
     * Runs a Token query on the executor with the key as the only argument and maps the rows
     * through cursorToList.
     */
    public final Pending<List<Schema.Token>> findAllByKeyAsync(@NonNull final String key) {
        return new Pending(executor.submit(new Callable() {
            public final List call() throws Exception {
                Class cls = Schema.Token.class;
                String table = StringDecoder.decode("");
                String selection = StringDecoder.decode("");
                String[] selectionArgs = new String[]{key};
                SQLiteDatabase db = database.getWritableDatabase();
                Cursor cursor = db.query(table, (String[])null, selection, selectionArgs, (String)null, (String)null, (String)null, (String)null);
                return cursorToList(cls, cursor);
            }
        }));
    }
    
    /**
     * Returns at most one Job, or null, through a Pending. The query runs on the executor thread
     * when the task is reached.
     */
    public final Pending<Schema.Job> findValidAd(final String pid, @Nullable final String groupid) {
        return new Pending(executor.submit(new Callable() {
            public final Schema.Job call() throws Exception {
                StringDecoder.decode("");
                StringDecoder.decode("");
                String table = StringDecoder.decode("");
                // 一堆的where体
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(""));
                builder.append(StringDecoder.decode(""));
                builder.append(StringDecoder.decode(""));
                builder.append(StringDecoder.decode(""));
                String[] selectionArgs;
                // The optional group id adds one more clause and argument. With groupid null only
                // four arguments are bound.
                if (groupid != null) {
                    builder.append(StringDecoder.decode(""));
                    // The time argument is in whole seconds. For example, 5999 ms becomes "5"
                    // because of integer division by 1000.
                    selectionArgs = new String[]{pid, String.valueOf(1), String.valueOf(0), String.valueOf(System.currentTimeMillis() / 1000L), groupid};
                } else {
                    selectionArgs = new String[]{pid, String.valueOf(1), String.valueOf(0), String.valueOf(System.currentTimeMillis() / 1000L)};
                }
                
                String selection = builder.toString();
                String limit = StringDecoder.decode("");
                SQLiteDatabase db = database.getWritableDatabase();
                // The limit text comes from StringDecoder and caps the rows the query returns.
                Cursor cursor = db.query(table, (String[])null, selection, selectionArgs, (String)null, (String)null, (String)null, limit);
                Schema.Job job = null;
                
                if (cursor != null) {
                    try {
                        Schema.JobMapper mapper = (Schema.JobMapper)mappers.get(Schema.Job.class);
                        
                        // A missing Job mapper or an empty cursor leaves job null.
                        if (mapper != null && cursor.moveToNext()) {
                            ContentValues values = new ContentValues();
                            DatabaseUtils.cursorRowToContentValues(cursor, values);
                            job = mapper.fromContentValues(values);
                        }
                    } catch (Exception e) {
                        VungleLogger.H5KSG(StringDecoder.decode(""), e.toString());
                    } finally {
                        cursor.close();
                    }
                }
                
                return job;
            }
        }));
    }
    
    /**
     * 串行保存
     *
     * @throws DatabaseHelper.DatabaseException
     */
    public final <T> void saveSync(final T item) throws DatabaseHelper.DatabaseException {
        runSync(new Callable<Void>(){
            
            public final Void call() throws DatabaseHelper.DatabaseException {
                insertOrReplace(ObjectStore.this, item);
                return null;
            }
        });
    }
    
    /**
     * 修改状态和错误什么的
     *
     * @throws DatabaseHelper.DatabaseException
     */
    public final void saveAndApplyState(@NonNull final Schema.Job job, @NonNull final String reason, final int status) throws DatabaseHelper.DatabaseException {
        runSync(new Callable<Void>() {
            
            public final Void call() throws DatabaseHelper.DatabaseException {
                StringDecoder.decode("");
                StringDecoder.decode("");
                job.getId();
                StringDecoder.decode("");
                
                // The new status is set on the caller's object before the branch, so it changes in
                // memory even when nothing is written.
                job.status = status;
                
                // Status 0 or 1 stores the reason, 2 clears it, 5 stores it, and 3 or 4 delete the
                // job entirely. Any other value writes nothing, so a status of 7 updates only the
                // object in memory.
                if (status != 0 && status != 1) {
                    if (status == 2) {
                        job.statusReason = null;
                        insertOrReplace(ObjectStore.this, job);
                    } else if (status != 3 && status != 4) {
                        if (status == 5) {
                            job.statusReason = reason;
                            insertOrReplace(ObjectStore.this, job);
                        }
                    } else {
                        // Deletion runs deleteEntry directly, since this code is already on the
                        // executor. It removes the token rows, the job row and the cached files
                        // for the id.
                        deleteEntry(ObjectStore.this, job.getId());
                    }
                } else {
                    job.statusReason = reason;
                    insertOrReplace(ObjectStore.this, job);
                }
    
                return null;
            }
        });
    }
    
    /**
     * Uses the same selection and arguments as findValidAd, but with an order from StringDecoder
     * and no limit, and returns every match.
     */
    public final Pending<List<Schema.Job>> findPlayableList(final String pid, @Nullable final String groupid) {
        return new Pending(executor.submit(new Callable() {
            public final List<Schema.Job> call() throws Exception {
                StringDecoder.decode("");
                StringDecoder.decode("");
                String table = StringDecoder.decode("");
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(""));
                builder.append(StringDecoder.decode(""));
                builder.append(StringDecoder.decode(""));
                builder.append(StringDecoder.decode(""));
                String[] selectionArgs;
                if (groupid != null) {
                    builder.append(StringDecoder.decode(""));
                    selectionArgs = new String[]{pid, String.valueOf(1), String.valueOf(0), String.valueOf(System.currentTimeMillis() / 1000L), groupid};
                } else {
                    selectionArgs = new String[]{pid, String.valueOf(1), String.valueOf(0), String.valueOf(System.currentTimeMillis() / 1000L)};
                }
                String selection = builder.toString();
                String orderBy = StringDecoder.decode("");
                Schema.JobMapper mapper = (Schema.JobMapper)mappers.get(Schema.Job.class);
                ArrayList jobs = new ArrayList();
                SQLiteDatabase db = database.getWritableDatabase();
                Cursor cursor = db.query(table, (String[])null, selection, selectionArgs, (String)null, (String)null, orderBy, (String)null);
                
                if (cursor != null) {
                    try {
                        // A missing mapper ends the loop at once and yields an empty list.
                        while(mapper != null && cursor.moveToNext()) {
                            ContentValues values = new ContentValues();
                            DatabaseUtils.cursorRowToContentValues(cursor, values);
                            Schema.Job job = mapper.fromContentValues(values);
                            jobs.add(job);
                        }
                    } catch (Exception e) {
                        VungleLogger.H5KSG(StringDecoder.decode(""), e.toString());
                        // A failure partway through returns an empty list rather than the jobs
                        // mapped so far.
                        jobs = new ArrayList();
                    } finally {
                        cursor.close();
                    }
                }
                
                return jobs;
            }
        }));
    }
    
    public final Pending<File> findAdDirectory(final String id) {
        return new Pending(executor.submit(new Callable() {
            public final File call() throws Exception {
                // The cache lookup runs on the executor thread, and its result is exposed through
                // the Pending.
                return fileCache.getFile(id);
            }
        }));
    }
    
    /**
     * 异步方法
     */
    public final <T> Pending<T> loadByIdAsync(@NonNull Class<T> cls, @NonNull String id) {
        // Loading is delegated to LoadCallable, which receives this store, the class and the id,
        // and runs on the executor.
        return new Pending(executor.submit(new LoadCallable(this, cls, id)));
    }
    
    /**
     * 异步方法
     */
    public final <T> Pending<List<T>> loadAllAsync(final Class<T> cls) {
        return new Pending(executor.submit(new Callable() {
            public final List<T> call() throws Exception {
                // Wraps loadAll, so an unregistered class still completes with an empty list.
                return loadAll(cls);
            }
        }));
    }
    
    public final Pending<Collection<Schema.CacheEntry>> loadAllEntries() {
        return new Pending(executor.submit(new Callable() {
            public final Collection<Schema.CacheEntry> call() throws Exception {
                // Holds this store's monitor while querying. No other code shown here locks it.
                synchronized(ObjectStore.this) {
                    String table = StringDecoder.decode("");
                    String selection = StringDecoder.decode("");
                    String[] selectionArgs = new String[]{StringDecoder.decode("")};
                    Cursor cursor = database.getWritableDatabase().query(table, (String[])null, selection, selectionArgs, (String)null, (String)null, (String)null, (String)null);
                    return cursorToList(Schema.CacheEntry.class, cursor);
                }
            }
        }));
    }
    
    /**
     * @throws DatabaseHelper.DatabaseException
     */
    public final void deleteAdvertisement(final String id) throws DatabaseHelper.DatabaseException {
        runSync(new Callable() {
            public final Void call() throws DatabaseHelper.DatabaseException {
                // Runs on the executor, and runSync rethrows any DatabaseException to the caller.
                ObjectStore.deleteEntry(ObjectStore.this, id);
                return null;
            }
        });
    }
    
    /**
     * @throws DatabaseHelper.DatabaseException
     */
    public final <T> void deleteSync(final T item) throws DatabaseHelper.DatabaseException {
        runSync(new Callable<Void>() {
            public final Void call() throws DatabaseHelper.DatabaseException {
                // Delete by the key column taken from the item's own mapped values.
                ObjectStore.this.deleteObject(item);
                return null;
            }
        });
    }
    
    /**
     * @throws DatabaseHelper.DatabaseException
     */
    public final void runSync(Callable<Void> callable) throws DatabaseHelper.DatabaseException {
        try {
            // Blocks the calling thread until the task has run.
            executor.submit(callable).get();
        } catch (ExecutionException e) {
            // DatabaseException thrown by the task is unwrapped and rethrown. Any other failure is
            // swallowed, so callers see only normal return or DatabaseException.
            if (e.getCause() instanceof DatabaseHelper.DatabaseException) {
                throw (DatabaseHelper.DatabaseException)e.getCause();
            } else {
                StringDecoder.decode("");
            }
        } catch (InterruptedException e) {
            StringDecoder.decode("");
            Thread.currentThread().interrupt();
        }
        
    }
    
    /**
     * Creates and upgrades the schema. An upgrade drops stored content instead of migrating it.
     */
    public static final class SchemaCallback implements DatabaseHelper.DatabaseCallback
    {
        public final Context context;
        
        public SchemaCallback(Context context) {
            this.context = context;
        }
        
        public final void onUpgrade(SQLiteDatabase database) {
            // Deletes a separate database file whose name comes from StringDecoder, through the
            // context.
            String name = StringDecoder.decode("");
            context.deleteDatabase(name);
            File dir = context.getExternalFilesDir((String)null);
            File file;
            // External storage is cleared only when its state matches the decoded value and the
            // external files directory exists.
            if (Environment.getExternalStorageState().equals(StringDecoder.decode("")) && dir != null && dir.exists()) {
                name = StringDecoder.decode("");
                file = new File(dir, name);

                try {
                    FileUtils.deleteRecursive(file);
                } catch (IOException e) {
                    StringDecoder.decode("");
                }
            }
            // getFilesDir is checked with exists before the named subdirectory is deleted
            // recursively.
            dir = context.getFilesDir();
            if (dir.exists()) {
                name = StringDecoder.decode("");
                file = new File(dir, name);

                try {
                    FileUtils.deleteRecursive(file);
                } catch (IOException e) {
                    StringDecoder.decode("");
                }
            }
            try {
                // The cache subdirectory is removed the same way. Every deletion failure is
                // ignored, so the upgrade continues to the SQL steps.
                file = new File(context.getCacheDir() + File.separator + StringDecoder.decode(""));
                FileUtils.deleteRecursive(file);
            } catch (IOException e) {
                StringDecoder.decode("");
            }

            // Nine statements follow, the same count as the mappers registered in the constructor.
            // They run in this order after all file removal.
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
        }
        
        /**
         * Runs nine statements on a fresh database. Unlike onUpgrade, it deletes no files.
         */
        public final void onCreate(SQLiteDatabase database) {
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
        }
    }
    
    /**
     * Outcome of saveAsync. Exactly one method fires per save, and always on callbackExecutor.
     */
    public interface Callback {
        void onFailure();
        
        void onSuccess();
    }
    
    /**
     * Generic single-value callback. It is not used in the code shown.
     */
    public interface ValueCallback<T>{
        void accept(T t);
   }
}
