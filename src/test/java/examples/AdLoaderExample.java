/*
 * Runs the loader and two presenters in sequence under Robolectric and prints each outcome instead
 * of asserting. The loader is built as AdLoaderTest builds it. A load and a direct requestAd are
 * each answered through a queue polled for up to 10 seconds. One ad record is then saved to the
 * store and shown first by AdPresenter and then by WebAdPresenter; each presenter has its own
 * recording view, event dispatcher and event listener. Last, one call is made through g_2 on a
 * WebView, and the URL that WebView last loaded is printed.
 */
package examples;

import android.content.Context;

import app.ad.presenter.AdPresenter;
import app.ad.presenter.WebAdPresenter;
import app.ad.presenter.RecordedAdView;
import app.storage2.ObjectStore;

import com.iab.omid.library.mmadbridge.internal.g_2;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadRequestQueue;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.AdLoader;
import com.vungle.warren.PresenterEventListener;
import com.vungle.warren.downloader.AssetDownloader;
import com.vungle.warren.persistence.DatabaseHelper;
import com.vungle.warren.persistence.FileCache;
import com.vungle.warren.persistence.Schema;
import com.vungle.warren.persistence.StorageError;
import com.vungle.warren.utility.TaskExecutor;

import android.os.Looper;
import android.webkit.WebView;

import analytics.HistorySettings;
import dispatch.EventDispatcherImpl;
import job.AdPlayer;
import omid.OmidSession;
import retry.RetryScheduler;
import sdk.AdLoadListener;
import sdk.Initializer;
import sdk.PlacementRequest;
import sdk.RuntimeValues;
import sdk.WheelBaseBinding;
import storage.CacheManager;
import util.HandlerHolder;
import utility.ExecutorProvider;
import webview.ListenerImpl;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The bundled ad loader, its two presenters and a measurement-bridge call, as the ad SDK would run them; prints what came back. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderExample {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TaskExecutor executor = new TaskExecutor(Executors.newSingleThreadExecutor());
        // This executor serves only the store; the loader gets its own in background.
        ObjectStore store = new ObjectStore(context, new FileCache(new File(context.getFilesDir(), "ads")), executor, Executors.newSingleThreadExecutor());

        // The loader, as the ad SDK builds it; its ad server is the stand-in, which answers "no fill".
        TaskExecutor background = new TaskExecutor(Executors.newSingleThreadExecutor());
        AdLoader loader = new AdLoader(new ExecutorProvider(background), store, new VungleApiClient("http://localhost/ads"),
                new CacheManager(context.getCacheDir()), new AssetDownloader(new OkHttpClient(), background), new RuntimeValues(),
                new Initializer(true), new WheelBaseBinding(new HistorySettings(), store, context), new LoadRequestQueue(), new RetryScheduler());
        loader.jobRunner.set(new AdPlayer());
        // Polled with a 10-second limit. poll returns null on timeout, so a missing answer prints
        // as "null" rather than stopping the run.
        BlockingQueue<String> told = new ArrayBlockingQueue<>(4);
        AdLoadListener listener = new AdLoadListener() {
            public void onAdLoad(String placementId) { told.add("loaded " + placementId); }
            public void onError(String placementId, StorageError error) { told.add("error " + error.code + " for " + placementId); }
        };
        PlacementRequest placementRequest = new PlacementRequest(0, 1, "example_placement", false);
        AdLoader.LoadRequest request = new AdLoader.LoadRequest(placementRequest, AdConfig.AdSize.VUNGLE_DEFAULT, 0, 2000, 1, 0, 0, false, 0, listener);
        loader.load(request);
        System.out.println("load request: listener told " + told.poll(10, TimeUnit.SECONDS));

        // The loader's ad request for the placement, as it makes it once the placement is found.
        loader.loadingRequests.put(placementRequest, request);
        loader.requestAd(request, new Schema.Placement("example_placement"));
        System.out.println("ad request: listener told " + told.poll(10, TimeUnit.SECONDS));

        // An ad as the loader saves it, shown by the video presenter: start, a tracked event, close.
        Schema.Job ad = new Schema.Job();
        // The ad gets an id, a token and one checkpoint URL. The same ad object is handed to both
        // presenters below.
        ad.id = "example_ad";
        ad.adId = "example_token";
        ad.checkpoints.add(new Schema.Job.Checkpoint("http://localhost/track/quartile"));
        try {
            // A DatabaseException here is printed and the run goes on, so both presenters still
            // run even if the save failed.
            store.saveAndApplyState(ad, "example_placement", 1);
        } catch (DatabaseHelper.DatabaseException e) {
            System.out.println("saving the ad stopped: " + e.getMessage());
        }
        Schema.Placement placement = new Schema.Placement("example_placement");
        EventDispatcherImpl tracking = new EventDispatcherImpl();
        PresenterEventListener events = new PresenterEventListener();
        RecordedAdView view = new RecordedAdView();
        // The last argument is a one-URL array. After start, progress at 0.25 with 5000 and a
        // close with 2 are fed in. The printed view calls, sent URLs and listener reports show
        // what those steps produced.
        AdPresenter video = new AdPresenter(ad, placement, store, new HandlerHolder(), tracking, new String[]{"http://localhost/track/impression"});
        video.setListener(events);
        video.attachView(view, null);
        video.start();
        video.onAdProgress(0.25F, 5000);
        video.onClosed(2);
        System.out.println("video presenter: view " + view.calls);
        System.out.println("video presenter: tracked " + tracking.sentUrls);
        System.out.println("video presenter: listener told " + events.reported);

        // The same ad in the web (MRAID) presenter.
        RecordedAdView page = new RecordedAdView();
        EventDispatcherImpl pageTracking = new EventDispatcherImpl();
        PresenterEventListener pageEvents = new PresenterEventListener();
        ListenerImpl client = new ListenerImpl();
        // The web presenter gets the ad's directory from the store by ad id, a session built with
        // false, and its own one-URL array.
        WebAdPresenter web = new WebAdPresenter(ad, placement, store, new HandlerHolder(), pageTracking, client, null,
                store.findAdDirectory(ad.getId()).get(), new OmidSession(false), new String[]{"http://localhost/track/view"});
        web.setListener(pageEvents);
        web.attachView(page, null);
        web.start();
        try {
            // The command name is empty and the JsonObject has no members. A RuntimeException is
            // printed instead of ending the run, so detach still runs.
            web.processCommand("", new com.google.gson.JsonObject());
        } catch (RuntimeException e) {
            System.out.println("web presenter: command stopped: " + e);
        }
        web.detach(2);
        // Idling runs the tasks queued on the main looper so far, so anything posted there during
        // start, the command or detach shows up in the printed results.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("web presenter: view " + page.calls);
        System.out.println("web presenter: tracked " + pageTracking.sentUrls);
        System.out.println("web presenter: listener told " + pageEvents.reported);

        // One measurement-bridge call on the ad's WebView.
        WebView webView = new WebView(context);
        // The WebView is passed with the name setState and a one-element argument array. The
        // printed value is the last URL the WebView was asked to load, or null if none was.
        g_2.a().a(webView, "setState", new Object[]{"visible"});
        System.out.println("measurement bridge: WebView loaded " + Shadows.shadowOf(webView).getLastLoadedUrl());
    }
}
