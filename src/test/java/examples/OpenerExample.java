/*
 * Drives AppOpener's click handling on three ad objects under Robolectric. For each click it
 * prints every activity intent the application was asked to start, then the contents of
 * c_2.events. run calls BaseOpener.checkMarketInstalled first, so sMarketInstalled is filled in
 * before it is printed and before any click. click clears the shared event list, handles one
 * click, then drains the queue of started activities.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.c.c_2;
import com.bytedance.sdk.openadsdk.core.model.c;
import com.bytedance.sdk.openadsdk.core.model.p_2;
import com.com.bytedance.overseas.sdk.opener.AppOpener;
import com.com.bytedance.overseas.sdk.opener.BaseOpener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's opener command: three ad clicks under Robolectric's PackageManager, each through
 * AppOpener; prints the intents that each click started and the events it reported.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenerExample {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // Fills the static sMarketInstalled flag from whatever Robolectric's PackageManager holds
        // at this point.
        BaseOpener.checkMarketInstalled(app);
        System.out.println("market app installed: " + BaseOpener.sMarketInstalled);
        // The three ads differ only in which p_2 constructor arguments are null: a URI string with
        // a c, a c alone, and a URL alone.
        click(app, "deeplink", new p_2("example-shop://item/42", new c(null, "com.example.shop"), null));
        click(app, "app not installed", new p_2(null, new c(null, "com.example.game"), null));
        click(app, "landing page", new p_2(null, null, "https://example.com/landing"));
    }

    private static void click(Application app, String name, p_2 ad) {
        // c_2.events is static and shared by all clicks; clearing it first keeps each printed list
        // to the current click's entries.
        c_2.events.clear();
        new AppOpener(app, ad, "feed_ad").handleClick();
        System.out.println("click (" + name + "):");
        // Each getNextStartedActivity call removes one intent and returns null once none are left,
        // so this loop empties the queue and no start carries over into the next click.
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null;
                started = shadowOf(app).getNextStartedActivity()) {
            System.out.println("  started action [" + started.getAction() + "] data " + started.getDataString()
                    + " package " + started.getPackage() + " flags 0x" + Integer.toHexString(started.getFlags()));
        }
        System.out.println("  reported " + c_2.events);
    }
}
