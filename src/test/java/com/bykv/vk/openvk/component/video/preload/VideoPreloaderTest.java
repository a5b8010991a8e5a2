/*
 * Serves a file from a VideoOrigin, builds a VideoCacheRequest with a cache key, file key and
 * cache folder, and calls VideoPreloader.preload with a listener that records each callback. The
 * test expects preload to throw OkHttp's IllegalArgumentException for an empty header name. It
 * also expects no listener callback and no request at the origin.
 */
package com.bykv.vk.openvk.component.video.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.bykv.vk.openvk.component.video.api.AppConfigProvider;
import com.bykv.vk.openvk.component.video.api.model.VideoCacheRequest;
import com.bykv.vk.openvk.component.video.api.preload.Preloader;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import origin.VideoOrigin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPreloaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // The Range header's name is hidden: OkHttp refuses the empty name before anything is sent.
    @Test
    public void preloadStopsAtTheRangeHeadersHiddenName() throws Exception {
        File videos = folder.newFolder();
        Files.write(new File(videos, "c.mp4").toPath(), new byte[50_000]);
        File cache = folder.newFolder();
        try (VideoOrigin origin = new VideoOrigin(videos)) {
            AppConfigProvider.init(RuntimeEnvironment.getApplication(), new OkHttpClient());
            VideoCacheRequest request = new VideoCacheRequest();
            request.setUrl(origin.url("c.mp4"));
            request.setCacheKey("c");
            request.setFileKey("c.mp4");
            // A fresh temporary folder as cache dir means nothing is cached yet for key c.
            request.setCacheDir(cache.getAbsolutePath());
            List<String> answers = new ArrayList<>();

            // assertThrows catches the exception from preload itself, so the failing request is
            // built on the calling thread.
            IllegalArgumentException stopped = assertThrows(IllegalArgumentException.class,
                    () -> new VideoPreloader().preload(RuntimeEnvironment.getApplication(), request, new Preloader.PreloadListener() {
                        public void onSuccess(VideoCacheRequest r, int code) { answers.add("success"); }
                        public void onComplete(VideoCacheRequest r, int code) { answers.add("complete"); }
                        public void onError(VideoCacheRequest r, int code, String message) { answers.add("error"); }
                    }));
            // This is the message OkHttp's header-name check gives for an empty name.
            assertEquals("name is empty", stopped.getMessage());
            // None of onSuccess, onComplete or onError runs when the request cannot be built.
            assertEquals(Collections.emptyList(), answers);
            assertEquals(Collections.emptyList(), origin.requests());
        }
    }
}
