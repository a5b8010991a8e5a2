/*
 * Tests CallDispatcher's numbered commands after ConfigHolder.prepare has registered their
 * handlers. It covers device commands answered from the Robolectric app, an asset copy, and
 * monitoring commands whose output lands in SDKMonitorUtils' report list. It also checks that
 * unknown and repeated codes are refused, and that NetworkSecurityHook's callback writes to
 * NativeBridge.calls. Every command goes through ask, which fixes the two middle dispatch
 * arguments at zero.
 */
package ms.bd.o.monitor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MonitorCommandsTest {
    private Application app;

    @Before
    public void registerHandlers() {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test, so each test starts with the handlers registered.
        ConfigHolder.getInstance().prepare();
    }

    /**
     * Passes 0 and 0L as the second and third dispatch arguments; only the code, the clientId and
     * the extras vary.
     */
    private static Object ask(int command, String clientId, Object extras) {
        return CallDispatcher.dispatch(command, 0, 0L, clientId, extras);
    }

    @Test
    public void deviceCommandsAnswerFromThisApp() {
        // Sets the version name on the package info that Robolectric holds, so command 0x10001 has
        // a known value to return.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.4.1";
        assertEquals("2.4.1", ask(0x10001, null, null));
        // For 0x10002 the clientId carries the system property name to look up.
        assertEquals("35", ask(0x10002, "ro.build.version.sdk", null));
        // 0x10003 returns an array of thread names, which must include the thread running this
        // test.
        assertTrue(Arrays.asList((String[]) ask(0x10003, null, null)).contains(Thread.currentThread().getName()));
        // 0x10007 returns an array whose second element is the package name.
        assertEquals(app.getPackageName(), ((String[]) ask(0x10007, null, null))[1]);
    }

    @Test
    public void assetCommandCopiesAnAsset() throws Exception {
        String asset = "images/android-logo-mask.png";
        File copy = new File(app.getCacheDir(), "mask.png");
        // For 0x10004 the clientId is the asset path and the extras are the destination path.
        ask(0x10004, asset, copy.getPath());
        try (InputStream in = app.getAssets().open(asset)) {
            // Compares byte for byte against the asset read straight from AssetManager.
            assertArrayEquals(IOUtils.toByteArray(in), Files.readAllBytes(copy.toPath()));
        }
    }

    @Test
    public void monitoringCommandsReachTheMonitor() {
        // Both commands use the same service name, so the event below is reported under it.
        ask(0x20001, "{\"service\":\"monitor-test\"}", null);
        ask(0x20002, "monitor-test", new String[]{"{\"step\":1}", "{}", "{}"});
        MonitorHandler.ApiTimer timer = new MonitorHandler.ApiTimer();
        timer.start("https://api.example/log");
        timer.reportSlaResult(null, 200);
        // the app id's key is hidden, so the monitor stands under no id
        List<String> reports = SDKMonitorUtils.getInstance(null).reports;
        // The event is the second-to-last report and the SLA result the last, matching the order
        // the calls were made.
        assertEquals("event monitor-test {\"step\":1} {} {}", reports.get(reports.size() - 2));
        assertEquals("sla https://api.example/log 200", reports.get(reports.size() - 1));
    }

    @Test
    public void dispatcherRefusesUnknownAndRepeatedCommands() {
        // 0x10008 has no handler registered.
        assertThrows(RuntimeException.class, () -> ask(0x10008, null, null));
        // 0x10001 was already registered in setup, so registering it again must throw.
        assertThrows(RuntimeException.class, () -> CallDispatcher.register(0x10001, new VersionNameHandler()));
    }

    @Test
    public void securityHookHandsTheRequestToTheNativeSide() {
        // The 5 passed to install reappears as the second field of the recorded native call.
        new NetworkSecurityHook().install(5);
        Map<String, List<String>> headers = new LinkedHashMap<>();
        headers.put("Accept", List.of("text/html", "*/*"));
        headers.put("Empty", List.of());
        Map<String, String> added = NetworkParams.getAddSecurityFactorProcessCallback()
                .onCallToAddSecurityFactor("https://api.example/feed", headers);
        // The callback adds no security headers of its own.
        assertTrue(added.isEmpty());
        assertEquals("3000001 5 https://api.example/feed [Accept, text/html]",
                NativeBridge.calls.get(NativeBridge.calls.size() - 1));
    }
}
