/*
 * Drives AdLoader under Robolectric with real collaborators built on the app's files and cache
 * directories and an API client pointed at a localhost URL. The listener pushes each outcome as a
 * string into a bounded queue. Each test polls that queue for up to 10 seconds, so an answer given
 * on a background executor is seen on the test thread. The tests cover a load while the SDK is not
 * and is initialized, an ad request answered with no ads, and template unzipping, including an
 * entry that tries to leave the ad directory.
 */
package com.vungle.warren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.storage2.ObjectStore;

import com.vungle.warren.downloader.AssetDownloader;
import com.vungle.warren.persistence.DatabaseHelper;
import com.vungle.warren.persistence.FileCache;
import com.vungle.warren.persistence.Schema;
import com.vungle.warren.persistence.StorageError;
import com.vungle.warren.utility.TaskExecutor;

import analytics.HistorySettings;
import job.AdPlayer;
import retry.RetryScheduler;
import sdk.AdLoadListener;
import sdk.Initializer;
import sdk.PlacementRequest;
import sdk.RuntimeValues;
import sdk.WheelBaseBinding;
import storage.CacheManager;
import utility.ExecutorProvider;
import utility.UnzipUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File adsDir = new File(context.getFilesDir(), "ads");
    /**
     * One store is shared by every loader built in a test instance, so records and files under
     * adsDir carry over from one loader to the next.
     */
    private final ObjectStore store = new ObjectStore(context, new FileCache(adsDir), new TaskExecutor(Executors.newSingleThreadExecutor()), Executors.newSingleThreadExecutor());
    /**
     * Capacity 4: add throws IllegalStateException if more than four outcomes pile up unread.
     */
    private final BlockingQueue<String> told = new ArrayBlockingQueue<>(4);
    private final AdLoadListener listener = new AdLoadListener() {
        public void onAdLoad(String placementId) { told.add("loaded"); }
        // An error is recorded as the placement id, a space, then the numeric code, e.g. "first
        // 9". The tests compare these whole strings.
        public void onError(String placementId, StorageError error) { told.add(placementId + " " + error.code); }
    };

    /**
     * Each loader gets its own single-thread background executor. The initialized flag goes to
     * Initializer and decides which answer load gives, as the first test shows. jobRunner is
     * filled after construction and before any load.
     */
    private AdLoader loader(boolean initialized) {
        TaskExecutor background = new TaskExecutor(Executors.newSingleThreadExecutor());
        AdLoader loader = new AdLoader(new ExecutorProvider(background), store, new VungleApiClient("http://localhost/ads"),
                new CacheManager(context.getCacheDir()), new AssetDownloader(new OkHttpClient(), background), new RuntimeValues(),
                new Initializer(initialized), new WheelBaseBinding(new HistorySettings(), store, context), new LoadRequestQueue(), new RetryScheduler());
        loader.jobRunner.set(new AdPlayer());
        return loader;
    }

    /**
     * Every request shares the same size, numeric arguments and listener. Only the placement id
     * differs, and it becomes the prefix of the listener's error string.
     */
    private AdLoader.LoadRequest request(String placementId) {
        return new AdLoader.LoadRequest(new PlacementRequest(0, 1, placementId, false), AdConfig.AdSize.VUNGLE_DEFAULT, 0, 2000, 1, 0, 0, false, 0, listener);
    }

    @Test
    public void queuedRequestsAreAnsweredToTheirListeners() throws Exception {
        loader(false).load(request("first"));
        assertEquals("first 9", told.poll(10, TimeUnit.SECONDS));
        // An initialized SDK looks the placement up in the store; an unknown placement is refused.
        loader(true).load(request("second"));
        assertEquals("second 13", told.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void adRequestAnsweredWithNoAdsTellsTheListenerNoFill() throws Exception {
        AdLoader loader = loader(true);
        AdLoader.LoadRequest request = request("placement");
        // requestAd is called directly, so the request is first registered in loadingRequests
        // under its own placement request. The no-fill answer arrives as code 1.
        loader.loadingRequests.put(request.placementRequest, request);
        loader.requestAd(request, new Schema.Placement("placement"));
        assertEquals("placement 1", told.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void templateUnzipsIntoTheAdDirectoryAndNoEntryLeavesIt() throws Exception {
        AdLoader loader = loader(true);
        Schema.Job ad = new Schema.Job();
        ad.id = "ad";
        Schema.Token template = new Schema.Token("ad", "http://localhost/template.zip", new File(adsDir, "template.zip").getPath());
        File zip = zip("template.zip", "index.html", "<html/>");
        try {
            loader.unzipTemplate(ad, template, zip, Collections.singletonList(template));
        } catch (DatabaseHelper.DatabaseException schemaHidden) {
            // the extracted files' records are saved through the store, whose schema is hidden
        }
        // The template's entry lands in a subdirectory named by the ad id: adsDir/ad/index.html.
        assertEquals("<html/>", new String(java.nio.file.Files.readAllBytes(new File(adsDir, "ad/index.html").toPath()), StandardCharsets.UTF_8));

        File hostile = zip("hostile.zip", "../escaped.html", "x");
        // The entry ../escaped.html would resolve outside the ad directory. unzipTemplate must
        // throw ZipSecurityException, write nothing beside the ad directory, and leave the zip
        // file in place.
        assertThrows(UnzipUtility.ZipSecurityException.class, () -> loader.unzipTemplate(ad, template, hostile, Collections.singletonList(template)));
        assertFalse(new File(adsDir, "escaped.html").exists());
        assertTrue(hostile.exists());
    }

    /**
     * Writes a one-entry zip with UTF-8 content into the cache directory, overwriting any file of
     * that name. The entry name is used exactly as given, which lets a test supply a path such as
     * ../escaped.html.
     */
    private File zip(String name, String entry, String content) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(content.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return file;
    }
}
