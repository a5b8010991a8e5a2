/*
 * Exercises VideoCacheFile, a file-backed source for a VideoCacheRequest, and the folder trim that
 * CacheDirProvider.prepare runs. The first test opens a finished file and reads its size. The
 * second fills the video folder past its limit with files of graded ages, keeps one open, and
 * checks which files survive prepare.
 */
package com.bykv.vk.openvk.component.video.cache.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bykv.vk.openvk.component.video.api.AppConfigProvider;
import com.bykv.vk.openvk.component.video.api.model.VideoCacheRequest;
import com.bykv.vk.openvk.component.video.cache.CacheDirProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.OkHttpClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // A complete cache file answers its size; reading stops at the file mode, which is hidden.
    @Test
    public void aCompleteFileAnswersItsSizeAndReadingStopsAtTheHiddenMode() throws Exception {
        File cache = folder.newFolder();
        Files.write(new File(cache, "d.mp4").toPath(), new byte[12_345]);
        // The cache dir and file key locate the file. The URL uses the reserved .invalid domain,
        // which cannot resolve.
        VideoCacheFile source = new VideoCacheFile(RuntimeEnvironment.getApplication(), request(cache.getAbsolutePath(), "d.mp4"));

        assertEquals(12_345, source.getSize());
        assertThrows(IOException.class, () -> source.readAt(0, new byte[100], 0, 100));
        source.close();
    }

    // trimCache keeps the newest files of a full folder (its limit less two) and the file that an
    // open data source reads.
    @Test
    public void prepareTrimsAFullFolderButKeepsOpenFiles() throws Exception {
        AppConfigProvider.init(RuntimeEnvironment.getApplication(), new OkHttpClient());
        // prepare is called here only to learn the folder path. The call that matters comes after
        // the folder is filled.
        File dir = new File(CacheDirProvider.prepare().videoDirPath());
        dir.mkdirs();
        long now = System.currentTimeMillis();
        // Five files more than the limit give the trim something to remove.
        int count = CacheDirProvider.videoFileLimit() + 5;
        for (int i = 0; i < count; i++) {
            File file = new File(dir, "v" + i);
            Files.write(file.toPath(), new byte[10]);
            // File vi is count − i minutes old, so v0 is the oldest and the last file is one
            // minute old.
            file.setLastModified(now - (count - i) * 60_000L);
        }
        // The open source holds v0, the oldest file and so the first the trim would pick.
        VideoCacheFile open = new VideoCacheFile(RuntimeEnvironment.getApplication(), request(dir.getAbsolutePath(), "v0"));

        CacheDirProvider.prepare();

        // Worked for a limit L: L + 5 files shrink to the L − 2 newest plus the held v0, leaving L
        // − 1 files.
        assertEquals(CacheDirProvider.videoFileLimit() - 2 + 1, dir.list().length);
        assertTrue(new File(dir, "v0").exists());
        assertTrue(new File(dir, "v" + (count - 1)).exists());
        open.close();
    }

    private static VideoCacheRequest request(String dir, String fileKey) {
        VideoCacheRequest request = new VideoCacheRequest();
        request.setUrl("http://origin.invalid/" + fileKey);
        request.setCacheDir(dir);
        request.setFileKey(fileKey);
        return request;
    }
}
