/*
 * Tests the measurement helpers from both library copies, mmadbridge and bytedance2, under
 * Robolectric. AdWebView stands between the library and the page: it records each loadUrl call and
 * the thread it ran on, and hands out a handler on the main looper. The first test uses it to show
 * that a call made on another thread loads nothing until the main looper is idled. The other tests
 * set volume and walker state through a started session and expect the session preconditions to
 * throw IllegalArgumentException or IllegalStateException for forbidden combinations and states.
 */
package com.iab.omid.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.iab.omid.library.bytedance2.b.f;
import com.iab.omid.library.bytedance2.walking.TreeWalker;
import com.iab.omid.library.mmadbridge.adsession.CreativeType;
import com.iab.omid.library.mmadbridge.adsession.ImpressionType;
import com.iab.omid.library.mmadbridge.adsession.Owner;
import com.iab.omid.library.mmadbridge.internal.g_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementHelpersTest {
    /** The ad's WebView on the UI thread's handler (Robolectric's WebView has none), noting each script it loads and the thread it loads it on. */
    static final class AdWebView extends WebView {
        /**
         * scripts and threads grow together, so the same index in each belongs to one loadUrl
         * call.
         */
        final List<String> scripts = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        /**
         * A handler on the main looper means anything posted through getHandler runs only when the
         * main looper is idled.
         */
        final Handler handler = new Handler(Looper.getMainLooper());

        AdWebView(Context context) {
            super(context);
        }

        @Override
        public Handler getHandler() {
            return handler;
        }

        @Override
        public void loadUrl(String url) {
            // Records the URL instead of loading it, so the test can read exactly what was sent.
            scripts.add(url);
            threads.add(Thread.currentThread());
        }
    }

    @Test
    public void bridgeCallFromAnotherThreadLoadsOnTheViewsHandlerThread() throws Exception {
        AdWebView view = new AdWebView(RuntimeEnvironment.getApplication());
        // Making the call from a separate thread that is joined before the checks means any load
        // that happens later must have been posted elsewhere.
        Thread caller = new Thread(() -> g_2.a().a(view, "setNativeViewHierarchy", new Object[]{"{}", 2}));
        caller.start();
        caller.join();
        // Nothing may be loaded before the main looper runs.
        assertTrue(view.scripts.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.scripts.size());
        assertTrue(view.scripts.get(0).contains("setNativeViewHierarchy"));
        // The single load must run on the main looper's thread, not on the caller's.
        assertSame(Looper.getMainLooper().getThread(), view.threads.get(0));
    }

    @Test
    public void deviceVolumeFansOutToStartedSessionsAndTheWalkerFollowsTheState() {
        com.iab.omid.library.bytedance2.adsession.a session = new com.iab.omid.library.bytedance2.adsession.a();
        // The session is started before the volume is set, and the test expects the value to reach
        // it.
        session.start();
        f volume = new f(new com.iab.omid.library.bytedance2.a.e_2(), new com.iab.omid.library.bytedance2.a.b());
        // After 0.5F is passed, both the session's state publisher and d() must report 0.5 within
        // 0.001.
        volume.a(0.5F);
        assertEquals(0.5F, session.getAdSessionStatePublisher().volume, 0.001F);
        assertEquals(0.5F, volume.d(), 0.001F);
        // Passing true and then false must switch TreeWalker's walking flag on and then off.
        volume.a(true);
        assertTrue(TreeWalker.getInstance().walking);
        volume.a(false);
        assertFalse(TreeWalker.getInstance().walking);
    }

    @Test
    public void sessionPreconditionsRefuseWhatTheRulesForbid() {
        // Expected to be rejected: Owner.NONE, and a native owner with a creative type that
        // JavaScript defines.
        assertThrows(IllegalArgumentException.class, () -> com.iab.omid.library.mmadbridge.utils.g_2.a(Owner.NONE, CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER));
        assertThrows(IllegalArgumentException.class, () -> com.iab.omid.library.mmadbridge.utils.g_2.a(Owner.NATIVE, CreativeType.DEFINED_BY_JAVASCRIPT, ImpressionType.BEGIN_TO_RENDER));
        // A JavaScript owner with a creative type and an impression type that JavaScript defines
        // passes without throwing.
        com.iab.omid.library.mmadbridge.utils.g_2.a(Owner.JAVASCRIPT, CreativeType.DEFINED_BY_JAVASCRIPT, ImpressionType.DEFINED_BY_JAVASCRIPT);
        assertThrows(IllegalStateException.class, () -> com.iab.omid.library.mmadbridge.utils.g_2.a());

        com.iab.omid.library.mmadbridge.adsession.a session = new com.iab.omid.library.mmadbridge.adsession.a();
        // A session that has not started is refused, a started one passes, and one marked finished
        // is refused again.
        assertThrows(IllegalStateException.class, () -> com.iab.omid.library.mmadbridge.utils.g_2.a(session));
        session.started = true;
        com.iab.omid.library.mmadbridge.utils.g_2.a(session);
        session.finished = true;
        assertThrows(IllegalStateException.class, () -> com.iab.omid.library.mmadbridge.utils.g_2.a(session));

        // The context is passed in first so the conversion has a display density to work with.
        com.iab.omid.library.mmadbridge.utils.c.a(RuntimeEnvironment.getApplication());
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // 300 is divided by the display density, so at a density of 2 it becomes 150.
        assertEquals(300 / density, com.iab.omid.library.mmadbridge.utils.c.a(300), 0.001F);
    }
}
