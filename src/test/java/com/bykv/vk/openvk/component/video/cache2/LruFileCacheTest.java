/*
 * Fills a temporary folder with files and builds an LruFileCache over it, waiting for its
 * background scan before use. The first test touches two old files, lowers the size limit, and
 * checks which files the trim reports to an EvictionListener and deletes. The second calls
 * getOrCreate from eight threads at once, then sets the limit to zero and checks that every file
 * is still reported. Robolectric's main looper is advanced by hand because the trim is scheduled
 * there.
 */
package com.bykv.vk.openvk.component.video.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LruFileCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Past its size, the cache drops the least recently used files that no one holds until half
    // the size is left, tells its listeners, and deletes them.
    @Test
    public void trimDropsLeastRecentlyUsedUnpinnedFiles() throws Exception {
        File dir = folder.newFolder();
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 8; i++) {
            File file = new File(dir, "f" + i);
            Files.write(file.toPath(), new byte[100]);
            // File fi is 9 − i minutes old, so f1 is the oldest and f8 the newest.
            file.setLastModified(now - (9 - i) * 60_000L);
        }
        LruFileCache cache = new LruFileCache(dir);
        // Polls until the constructor's background scan has indexed f8.
        while (cache.getCached("f8") == null) {
            Thread.sleep(10);
        }
        // Looking up f1 and reporting f2 as used both move them to the recently used end.
        cache.getCached("f1");
        cache.onFileUsed("f2");
        CompletableFuture<Set<String>> removed = new CompletableFuture<>();
        cache.addListener(new LruFileCache.EvictionListener() {
            public void onFileAdded(String fileName) {
            }

            public void onFilesRemoved(Set<String> fileNames) {
                removed.complete(fileNames);
            }
        });

        // Eight 100-byte files make 800 bytes, over the 700 limit. Taking off the least recent, f3
        // to f7, brings the total to 300, at most the 350 target, and leaves f8, f1 and f2.
        cache.setMaxSize(700);
        // The trim runs ten seconds after the last change, on the main looper, then in the background.
        for (int i = 0; i < 50 && !removed.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Thread.sleep(20);
        }

        assertEquals(new HashSet<>(Arrays.asList("f3", "f4", "f5", "f6", "f7")), removed.get(10, TimeUnit.SECONDS));
        // Listeners are told before the files are deleted, so the folder is polled until only
        // three files remain.
        for (int i = 0; i < 100 && dir.list().length > 3; i++) {
            Thread.sleep(10);
        }
        assertEquals(new HashSet<>(Arrays.asList("f1", "f2", "f8")), new HashSet<>(Arrays.asList(dir.list())));
        assertTrue(cache.getCached("f3") == null);
    }

    // Players look files up from several threads at once; every file stays in the order the trim walks.
    @Test
    public void concurrentLookupsKeepEveryFileForTheTrim() throws Exception {
        File dir = folder.newFolder();
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 64; i++) {
            Files.write(new File(dir, "f" + i).toPath(), new byte[1]);
            names.add("f" + i);
        }
        LruFileCache cache = new LruFileCache(dir);
        while (cache.getCached("f63") == null) {
            Thread.sleep(10);
        }
        Thread[] players = new Thread[8];
        for (int t = 0; t < players.length; t++) {
            final int seed = t;
            players[t] = new Thread(() -> {
                for (int k = 0; k < 200_000; k++) {
                    // (k * 7 + seed) % 64 visits all 64 names because 7 and 64 share no factor,
                    // and each thread starts at a different name.
                    cache.getOrCreate("f" + (k * 7 + seed) % 64);
                }
            });
            players[t].start();
        }
        for (Thread player : players) {
            player.join();
        }
        CompletableFuture<Set<String>> removed = new CompletableFuture<>();
        cache.addListener(new LruFileCache.EvictionListener() {
            public void onFileAdded(String fileName) {
            }

            public void onFilesRemoved(Set<String> fileNames) {
                removed.complete(fileNames);
            }
        });

        // A limit of 0 makes the trim remove everything, so the reported set must hold all 64
        // names. A name lost from the order during the concurrent lookups would be missing here.
        cache.setMaxSize(0);
        for (int i = 0; i < 50 && !removed.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Thread.sleep(20);
        }

        assertEquals(names, removed.get(10, TimeUnit.SECONDS));
    }
}
