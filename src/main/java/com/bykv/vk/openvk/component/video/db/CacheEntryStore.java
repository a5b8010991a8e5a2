/*
 * Process-wide store of CacheEntry records keyed by key and type, with an in-memory
 * ConcurrentHashMap for types 0 and 1 in front of a SQLite table opened by CacheDatabaseHelper.
 * get reads the map first, then falls back to a database query and keeps any hit in the map. put
 * and clearType change the map at once and write the database later on a single background thread,
 * so the map shows a change before the table does; remove changes both on the caller's thread.
 */
package com.bykv.vk.openvk.component.video.db;

import strings.StringDecoder;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CacheEntryStore {


    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile CacheEntryStore instance;
    private final CacheDatabaseHelper helper;
    // in-memory entries per type, backed by the database
    private final SparseArray<Map<String, CacheEntry>> typedMaps = new SparseArray<>(2);
    /**
     * At most one thread with an unbounded queue, idle after 60 s, so database writes run one at a
     * time in the order they were submitted.
     */
    private final Executor executor = new ThreadPoolExecutor(0,1,60L, TimeUnit.SECONDS, new LinkedBlockingDeque(), Executors.defaultThreadFactory());

    private CacheEntryStore(Context context) {
        // The application context is kept so the singleton holds no shorter-lived context.
        helper = new CacheDatabaseHelper(context.getApplicationContext());
        // Only types 0 and 1 get a map; any other type finds a null map and always goes to the
        // database.
        typedMaps.put(0, new ConcurrentHashMap<String, CacheEntry>());
        typedMaps.put(1, new ConcurrentHashMap<String, CacheEntry>());
    }

    /**
     * Returns "" for zero or negative counts; otherwise appends one leading fragment and then args
     * - 1 further fragments.
     */
    private String buildPlaceholders(int args) {
        if(args<=0) {
            return "";
        }
        StringBuilder sqlBuilder = new StringBuilder(args<<1);
        sqlBuilder.append(StringDecoder.decode(""));
        for (int i = 1; i < args; i++) {
            sqlBuilder.append(StringDecoder.decode(""));
        }
        return sqlBuilder.toString();
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored.
     */
    public static CacheEntryStore getInstance(Context context) {
        if(instance==null) {
            synchronized (CacheEntryStore.class) {
                if(instance==null) {
                    instance = new CacheEntryStore(context);
                }
            }
        }
        return instance;
    }

    public CacheEntry get(String key, int type) {
        if(TextUtils.isEmpty(key))return null;
        Map<String, CacheEntry> map = typedMaps.get(type);
        CacheEntry entry = map==null? null : map.get(key);
        if(entry!=null)return entry;

        try {
            // Key and type are passed as bound arguments.
            Cursor cursor = helper.getReadableDatabase().query(StringDecoder.decode(""), null, StringDecoder.decode(""), new String[]{key, String.valueOf(type)}, null, null, null, StringDecoder.decode(""));
            if(cursor!=null) {
                // Only the first matching row is read.
                if(cursor.getCount()>0 && cursor.moveToNext()) {
                    String k = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String v = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    int status = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                    String extra = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    entry = new CacheEntry(k,v,status, type, extra);
                }
                cursor.close();
            }
            // Only hits are cached, so a missing key queries the database again on every call.
            if (entry != null && map != null) {
                map.put(key, entry);
            }
            return entry;
        }catch (Throwable ignored) {
            return null;
        }

    }

    /**
     * Reused across inserts; only the single executor thread touches it, so bindings are never set
     * by two threads at once.
     */
    private volatile SQLiteStatement insertStatement;

    /**
     * The map is updated on the caller's thread and the row is inserted later, with failures
     * swallowed, so the map can hold entries that the table lacks.
     */
    public void put(CacheEntry entry) {
        if(entry!=null) {
            Map<String, CacheEntry> map = typedMaps.get(entry.type);
            if (map != null) {
                map.put(entry.key, entry);
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // the compiled statement is reused for later inserts
                        if (insertStatement == null) {
                            insertStatement = helper.getWritableDatabase().compileStatement(StringDecoder.decode(""));
                        } else {
                            insertStatement.clearBindings();
                        }
                        // bindString rejects null, so an entry with a null etag or info is not
                        // written, and the exception is swallowed.
                        insertStatement.bindString(1, entry.key);
                        insertStatement.bindString(2, entry.etag);
                        insertStatement.bindLong(3, entry.length);
                        insertStatement.bindLong(4, entry.type);
                        insertStatement.bindString(5, entry.info);
                        insertStatement.executeInsert();
                    } catch (Throwable t) {
                    }
                }
            });
        }
    }

    public void remove(Collection<String> keys, int type) {
        if(keys!=null && !keys.isEmpty()) {
            // One slot per key plus one for the type; for keys {a, b} and type 0, args becomes [a,
            // b, "0"] and size is 3.
            int size = keys.size() + 1;
            String[] args = new String[size];
            // Starts at -1 so the pre-increment fills args from index 0.
            int i = -1;
            Map<String, CacheEntry> map = typedMaps.get(type);
            for (String key : keys) {
                if (map != null) {
                    map.remove(key);
                }
                args[++i] = key;
            }
            args[++i] = String.valueOf(type);
            try {
                // Runs on the caller's thread, unlike put and clearType.
                helper.getWritableDatabase().delete(StringDecoder.decode(""), StringDecoder.decode("")+this.buildPlaceholders(size)+StringDecoder.decode("")+StringDecoder.decode("")+StringDecoder.decode(""), args);
            }catch (Throwable ignored) {
            }
        }
    }

    /**
     * The map is cleared at once; the delete is queued behind any earlier puts, so it runs after
     * them.
     */
    public void clearType(final int type) {
        Map<String, CacheEntry> map = typedMaps.get(type);
        if(map!=null)map.clear();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    helper.getWritableDatabase().delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{String.valueOf(type)});
                }catch (Throwable t) {
                }
            }
        });
    }

}
