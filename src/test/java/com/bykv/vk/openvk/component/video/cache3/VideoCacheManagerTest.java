/*
 * Serves a video from a VideoOrigin and submits a request for it through VideoCacheManager. It
 * expects the submit to fail with a LinkageError while CacheConfig already holds its file cache
 * and cache index, and while the origin has logged no request.
 */
package com.bykv.vk.openvk.component.video.cache3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.bykv.vk.openvk.component.video.api.AppConfigProvider;
import com.bykv.vk.openvk.component.video.api.model.VideoCacheRequest;
import com.bykv.vk.openvk.component.video.cache.CacheConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import okhttp3.OkHttpClient;
import origin.VideoOrigin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // CacheConfig.init wires the file cache and the index, then stops at CacheUtils' hidden charset
    // name as the preload manager starts: the submit never reaches the origin.
    @Test
    public void submitStopsAfterTheCachesAreWired() throws Exception {
        File videos = folder.newFolder();
        Files.write(new File(videos, "b.mp4").toPath(), new byte[50_000]);
        try (VideoOrigin origin = new VideoOrigin(videos)) {
            // Runs before VideoCacheManager is first used, with the application and an
            // OkHttpClient.
            AppConfigProvider.init(RuntimeEnvironment.getApplication(), new OkHttpClient());
            VideoCacheRequest request = new VideoCacheRequest();
            request.setUrl(origin.url("b.mp4"));
            // The main and fallback URLs name the same served file, so any fetch from either would
            // show in origin.requests().
            request.setFallbackUrl(origin.url("b.mp4"));

            assertThrows(LinkageError.class, () -> VideoCacheManager.getInstance().submit(request));
            // Both getters are non-null after the failed submit, so the caches were set up before
            // the error was thrown.
            assertNotNull(CacheConfig.getFileCache());
            assertNotNull(CacheConfig.getCacheIndex());
            assertEquals(Collections.emptyList(), origin.requests());
        }
    }
}
