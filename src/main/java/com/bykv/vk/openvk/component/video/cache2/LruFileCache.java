/*
 * Keeps a size-bounded cache of files in one directory, tracked in an access-ordered map from file
 * name to File that is guarded by the write lock. The constructor checks the directory and loads
 * its files in the background, oldest modification time first, so they start as the least recently
 * used. Each new file or size change schedules a trim 10 seconds later on the main looper, and
 * that trim then runs off the main thread. A trim evicts only files not pinned through onFileUsed
 * and onFileReleased, renames them under the lock, deletes them in the background and reports the
 * removed names to the listeners. clearAll is a trim down to zero.
 */
package com.bykv.vk.openvk.component.video.cache2;

import strings.StringDecoder;


import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.cache.CacheConfig;
import com.bykv.vk.openvk.component.video.cache.PreloadManager;
import com.bykv.vk.openvk.component.video.db.CacheEntryStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LruFileCache extends CacheStore {

    public final File dir;
    // access-ordered, so iteration starts with the least recently used file
    private final LinkedHashMap<String, File> entries = new LinkedHashMap<>(0, 0.75f, true);
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
    private final ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
    /**
     * Backed by a ConcurrentHashMap so listeners can be added while trimTo iterates the set on a
     * background thread.
     */
    private final Set<EvictionListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<EvictionListener, Boolean>());
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes.
     */
    private volatile long maxSize = 100 * 1024 * 1024;
    /**
     * Fraction of the limit that a trim cuts down to: with the defaults, a trim that starts goes
     * on until the total is at most 50 MiB.
     */
    private volatile float trimRatio = 0.5f;
    private final PinCounter pins = new PinCounter();

    /**
     * Throws IOException when dir is null, missing, not a directory, or not readable and writable.
     * Loading runs asynchronously, so entries can still be empty just after construction and
     * getCached can miss files already on disk.
     */
    public LruFileCache(File dir) throws IOException {
        if(dir==null || !dir.exists() || !dir.isDirectory() || !dir.canRead() || !dir.canWrite()) {
            String message = dir==null? StringDecoder.decode(""):StringDecoder.decode("")+dir.exists()+StringDecoder.decode("")+dir.isDirectory()+StringDecoder.decode("")+dir.canRead()+StringDecoder.decode("")+dir.canWrite();
            throw new IOException(util.MessageBuilder.append("",new StringBuilder(),(message)));
        }
        this.dir = dir;
        CompletableFuture.runAsync(new Runnable() {
            @Override
            public void run() {
                loadExistingFiles();
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so handler and trimTask already exist
     * when loadExistingFiles is queued.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable trimTask = new Runnable() {
        @Override
        public void run() {
            CompletableFuture.runAsync(new Runnable() {
                @Override
                public void run() {
                    trimTo(maxSize);
                }
            });
        }
    };

    /**
     * Removing before posting pushes the trim back on every call, so a burst of calls gives one
     * trim 10,000 ms after the last of them.
     */
    private void scheduleTrim() {
        handler.removeCallbacks(trimTask);
        handler.postDelayed(trimTask, 10000);
    }

    @Override
    public File getCached(String key) {
       // returns null instead of waiting when the cache is being modified
       if(writeLock.tryLock()) {
           // The write lock is used even for a lookup because get on an access-ordered
           // LinkedHashMap moves the entry to the end, which changes the map.
           File cache = entries.get(key);
           writeLock.unlock();
           return cache;
       }
       return null;
    }


    /**
     * Only plain files are loaded; subdirectories are skipped.
     */
    private void loadExistingFiles() {
        writeLock.lock();
        try {
            File[] files = dir.listFiles();
            if(files!=null && files.length>0) {
                // Timestamps are read once into this map so the comparator sees fixed values while
                // sorting.
                final Map<File, Long> modified = new HashMap<>(files.length);
                ArrayList<File> list = new ArrayList<>(files.length);
                for (File file : files) {
                    if (file.isFile()) {
                        list.add(file);
                        modified.put(file, file.lastModified());
                    }
                }
                Collections.sort(list, new Comparator<File>() {
                    @Override
                    public int compare(File f1, File f2) {
                        // The sign of the difference is returned rather than casting it to int; a
                        // difference of 2^32 ms would cast to 0 and compare as equal.
                        long diff = modified.get(f1) - modified.get(f2);
                        if (diff < 0) {
                            return -1;
                        } else if (diff > 0) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
                for (File file : list) {
                    // Inserting in ascending modification order leaves the oldest file first in
                    // iteration, which is the order trimTo evicts in.
                    entries.put(nameOf(file), file);
                }
            }
        }finally {
            writeLock.unlock();
        }
        // Scheduled after the lock is released.
        scheduleTrim();
    }

    public void addListener(EvictionListener listener) {
        if(listener==null)return;
        listeners.add(listener);
    }

    @Override
    public File getOrCreate(String fileName) {
        File cache;

        // Write lock for the same reason as in getCached; an existing entry is returned without
        // notifying listeners.
        writeLock.lock();
        cache = entries.get(fileName);
        writeLock.unlock();
        if(cache!=null)return cache;

        // Only the path is made here; nothing is created on disk.
        cache =  new File(dir, fileName);

        writeLock.lock();
        entries.put(fileName, cache);
        writeLock.unlock();

        for(EvictionListener listener : listeners) {
            listener.onFileAdded(fileName);
        }

        scheduleTrim();
        return cache;
    }

    /**
     * The new limit is applied by the trim that runs 10 seconds later.
     */
    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
        scheduleTrim();
    }

    public void clearAll() {
        PreloadManager.getInstance().cancelAll();
        Context context = CacheConfig.getAppContext();
        if(context!=null)
            CacheEntryStore.getInstance(context).clearType(0);
        // Any pending delayed trim is dropped, because trimTo(0) replaces it.
        handler.removeCallbacks(trimTask);
        CompletableFuture.runAsync(new Runnable() {
            @Override
            public void run() {
                // Any non-zero total exceeds 0 and 0 * trimRatio is 0, so every unpinned file is
                // evicted; pinned files stay.
                trimTo(0);
            }
        });
    }

    @Override
    public void onFileUsed(String name) {
        // Each onFileUsed must be matched by one onFileReleased; a name stays pinned until it has
        // been released as many times as it was used.
        if(TextUtils.isEmpty(name))return;
        pins.pin(name);
    }

    private String nameOf(File file) {
        return file.getName();
    }

    @Override
    public void onFileReleased(String name) {
        if(TextUtils.isEmpty(name))return;
        pins.unpin(name);
    }

    // Once the total exceeds size, evicts unpinned files until it drops to size * trimRatio.
    // Evicted files are renamed under the lock and deleted in the background.
    private void trimTo(long size) {
        Set<String> removedList = null;
        Set<File> delete = new HashSet<>();
        writeLock.lock();
        try {
            // The total comes from the current file lengths on disk, and a missing file counts as
            // 0. Example: total 120 MiB against 100 MiB gives a target of 50 MiB, and files are
            // evicted from the least recently used until the total minus the removed bytes is at
            // most 50 MiB.
            long s = 0;
            for(Map.Entry<String, File> entry : entries.entrySet()) {
                s += entry.getValue().length();
            }
            // Returning here skips the listeners and the background delete; finally still releases
            // the lock.
            if(s<=size)return;
            size = (long) (size*trimRatio);
            removedList = new HashSet<>();
            long removed = 0;
            for(Map.Entry<String, File> entry : entries.entrySet()) {
                File file = entry.getValue();
                // Entries whose file is gone are dropped from the map without adding to removed.
                if(file!=null && file.exists()) {
                    if(!pins.isPinned(nameOf(file))) {
                        long length = file.length();
                        // Renaming under the lock frees the original path at once, while the
                        // slower delete happens later off the lock.
                        File to = new File(file.getAbsolutePath()+StringDecoder.decode(""));
                        // When the rename fails, the file stays in the map and does not count
                        // toward removed.
                        if (file.renameTo(to)) {
                            delete.add(to);
                            removed += length;
                            removedList.add(entry.getKey());
                        }
                    }
                } else {
                    removedList.add(entry.getKey());
                }
                if(s-removed<=size)break;
            }
            // Keys are removed after the loop because removing from the map while iterating its
            // entrySet would throw ConcurrentModificationException.
            for(String key : removedList) {
                entries.remove(key);
            }
        }catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            writeLock.unlock();
        }
        // Listeners are called outside the lock and can receive an empty set.
        for(EvictionListener listener : listeners) {
            listener.onFilesRemoved(removedList);
        }

        final Set<File> d = delete;
        CompletableFuture.runAsync(new Runnable() {
            @Override
            public void run() {
                for(File file : d) {
                    try {
                        file.delete();
                    }catch (Throwable throwable) {
                    }
                }
            }
        });
    }

    /**
     * onFileAdded gets names newly registered by getOrCreate; onFilesRemoved gets the names
     * dropped by one trim.
     */
    public static interface EvictionListener {
        void onFileAdded(String fileName);
        void onFilesRemoved(Set<String> fileNames);
    }

    // counts how many users currently hold each file; pinned files are not evicted
    public static final class PinCounter {

        /**
         * Only names with a positive count are kept, since a count of 1 is removed on unpin, so
         * containsKey alone means pinned.
         */
        private final Map<String, Integer> counts = new HashMap<>();

        private PinCounter() {
        }

        /**
         * Synchronized because callers pin and unpin while trimTo checks isPinned on a background
         * thread.
         */
        synchronized public void pin(String name) {
            if(TextUtils.isEmpty(name))return;
            Integer count = counts.get(name);
            if(count==null) {
                counts.put(name, 1);
            }else {
                counts.put(name, count+1);
            }
        }

        /**
         * Unpinning a name that was never pinned is ignored, so a count never goes below zero.
         */
        synchronized public void unpin(String name) {
            if(TextUtils.isEmpty(name))return;
            Integer count = counts.get(name);
            if(count!=null) {
                if(count==1) {
                    counts.remove(name);
                }else {
                    counts.put(name, count-1);
                }
            }
        }

        synchronized public boolean isPinned(String name) {
            if(TextUtils.isEmpty(name))return false;
            return counts.containsKey(name);
        }

    }

}
