/*
 * Tests the ad click openers under Robolectric. Each test builds an opener from the application, a
 * p_2 value and the label "feed_ad", calls handleClick, and then checks the one activity that was
 * started and the entries added to c_2.events. setUp clears that shared list so each test counts
 * from zero. The cases differ only in what the p_2 carries (a deep link, a package name or a
 * landing URL) and in whether a package is installed in the shadow package manager.
 */
package com.com.bytedance.overseas.sdk.opener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.bytedance.sdk.openadsdk.c.c_2;
import com.bytedance.sdk.openadsdk.c.l;
import com.bytedance.sdk.openadsdk.core.model.c;
import com.bytedance.sdk.openadsdk.core.model.p_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        c_2.events.clear();
    }

    /**
     * Returns the next started activity and asserts that no second one follows, so each click must
     * start exactly one activity.
     */
    private Intent started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNull(shadowOf(app).getNextStartedActivity());
        return intent;
    }

    @Test
    public void deeplinkIsOpenedReportedAndTracked() {
        // The deep link is expected to be started as the intent's data, with one event recorded
        // and "feed_ad" as the newest tracked entry.
        new AppOpener(app, new p_2("example-shop://item/42", new c(null, "com.example.shop"), null), "feed_ad")
                .handleClick();
        assertEquals("example-shop://item/42", started().getDataString());
        assertEquals(1, c_2.events.size());
        assertEquals("feed_ad", l.a().tracked.get(l.a().tracked.size() - 1));
    }

    @Test
    public void deeplinkThatNothingHandlesFallsBackToTheInstalledApp() {
        // Installs com.example.shop with a launcher activity, while no activity is registered for
        // the example-shop scheme.
        PackageInfo shop = new PackageInfo();
        shop.packageName = "com.example.shop";
        shadowOf(app.getPackageManager()).installPackage(shop);
        ComponentName main = new ComponentName("com.example.shop", "com.example.shop.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);

        new BaseOpener(app, new p_2("example-shop://item/42", new c(null, "com.example.shop"), null), "feed_ad")
                .handleClick();
        // BaseOpener falls back to the package's launcher activity, and the test expects two
        // events to be recorded on the way.
        assertEquals(main, started().getComponent());
        assertEquals(2, c_2.events.size());
    }

    @Test
    public void appNotInstalledFallsBackToTheMarket() {
        // com.example.game is not installed, so the started intent's data must end with that
        // package name.
        new AppOpener(app, new p_2(null, new c(null, "com.example.game"), null), "feed_ad").handleClick();
        assertTrue(started().getDataString().endsWith("com.example.game"));
        assertTrue(c_2.events.get(0).startsWith("b feed_ad"));
    }

    @Test
    public void adWithoutAnAppEndsOnTheLandingPage() {
        // No deep link and no app, so the landing URL itself becomes the started intent's data.
        new AppOpener(app, new p_2(null, null, "https://example.com/landing"), "feed_ad").handleClick();
        assertEquals("https://example.com/landing", started().getDataString());
    }
}
