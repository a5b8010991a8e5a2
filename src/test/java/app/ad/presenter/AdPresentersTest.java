/*
 * Drives the video and web ad presenters against a RecordedAdView, an EventDispatcherImpl that
 * collects the URLs it sends, and a listener that collects report strings. Each test attaches the
 * view, starts the presenter and then checks tracking, link opening, and what happens on close or
 * detach.
 */
package app.ad.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;

import app.storage2.ObjectStore;
import app.strings.StateListener;

import com.vungle.warren.PresenterEventListener;
import com.vungle.warren.persistence.FileCache;
import com.vungle.warren.persistence.Schema;
import com.vungle.warren.utility.TaskExecutor;

import dispatch.EventDispatcherImpl;
import omid.OmidSession;
import util.HandlerHolder;
import webview.ListenerImpl;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdPresentersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * An object store backed by a file cache under the app's files directory, with single-thread
     * executors.
     */
    private final ObjectStore store = new ObjectStore(context, new FileCache(new File(context.getFilesDir(), "ads")), new TaskExecutor(Executors.newSingleThreadExecutor()), Executors.newSingleThreadExecutor());
    private final Schema.Placement placement = new Schema.Placement("placement");
    private final EventDispatcherImpl tracking = new EventDispatcherImpl();
    private final PresenterEventListener events = new PresenterEventListener();
    private final RecordedAdView view = new RecordedAdView();

    /**
     * One ad with an id, a token, a redirect, a landing URL and a single checkpoint URL, so every
     * tracked URL can be matched exactly.
     */
    private Schema.Job ad() {
        Schema.Job ad = new Schema.Job();
        ad.id = "ad";
        ad.adId = "token";
        ad.redirectUrl = "market://details?id=advertised";
        ad.ctaUrl = "http://localhost/landing";
        ad.checkpoints.add(new Schema.Job.Checkpoint("http://localhost/quartile"));
        return ad;
    }

    @Test
    public void videoPresenterTracksPlayAndClosesAndItsExitDialogOpensTheRedirect() {
        AdPresenter video = new AdPresenter(ad(), placement, store, new HandlerHolder(), tracking, new String[]{"http://localhost/impression"});
        video.setListener(events);
        video.attachView(view, null);
        video.start();
        // Playing a quarter of the ad sends the impression URL first, then the checkpoint URL, in
        // that order.
        video.onAdProgress(0.25F, 5000);
        assertEquals(List.of("http://localhost/impression", "http://localhost/quartile"), tracking.sentUrls);
        video.onAdProgress(0.5F, 8000);
        // Later progress replaces the stored duration: 5000 first, then 8000.
        assertEquals(8000, video.adState.durationMillis);

        // The exit dialog's negative button opens the redirect together with the landing URL.
        new ExitDialogListener(video).onClick(null, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(view.calls.contains("openUrl market://details?id=advertised http://localhost/landing"));
        int actions = video.adState.actions.size();
        // Triggering the link listener that the view kept records one more action on the ad state.
        view.linkListener.onStateChanged(StateListener.State.TRIGGERED);
        assertEquals(actions + 1, video.adState.actions.size());

        // After closing, the presenter is finishing, its progress timer is stopped, the view is
        // destroyed with no delay, and an end report with a null id is sent.
        video.onClosed(2 | 4);
        assertTrue(video.finishing.get());
        assertTrue(video.progressTimer.stopped.get());
        assertTrue(view.calls.contains("destroy 0"));
        assertTrue(events.reported.contains("|null|placement"));
    }

    @Test
    public void webPresenterPlaysItsAdAndStopsOnce() {
        ListenerImpl client = new ListenerImpl();
        WebAdPresenter web = new WebAdPresenter(ad(), placement, store, new HandlerHolder(), tracking, client, null,
                store.findAdDirectory("ad").get(), new OmidSession(false), new String[]{"http://localhost/view"});
        web.setListener(events);
        web.attachView(view, null);
        // Attaching alone sends a report carrying the ad token.
        assertTrue(events.reported.contains("|token|placement"));
        web.start();
        // start() has the view prepare before it plays.
        assertTrue(view.calls.indexOf("prepare") < view.calls.indexOf("play"));
        assertTrue(client.muted);
        assertTrue(!web.viewabilityTracker.stopped.get());

        // Counts the end reports so far. The two detaches together must add exactly one.
        long ends = events.reported.stream().filter("|null|placement"::equals).count();
        web.detach(2);
        web.detach(2);
        assertTrue(web.viewabilityTracker.stopped.get());
        assertEquals(ends + 1, events.reported.stream().filter("|null|placement"::equals).count());
        assertTrue(view.calls.contains("notifyFinished 0"));
    }
}
