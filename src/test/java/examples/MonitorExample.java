/*
 * Drives the monitor's command dispatcher in a Robolectric app and prints each answer.
 * ConfigHolder is prepared first. ask then sends each command with a client id and an extras
 * value, printing the command in hex beside its answer or the cause of any RuntimeException.
 * Afterwards the monitor's collected reports are printed. A NetworkSecurityHook is installed and
 * its callback handed one request, and the headers it added and the calls NativeBridge recorded
 * are printed.
 */
package examples;

import android.content.Context;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;

import java.io.File;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ms.bd.o.monitor.CallDispatcher;
import ms.bd.o.monitor.ConfigHolder;
import ms.bd.o.monitor.NativeBridge;
import ms.bd.o.monitor.NetworkSecurityHook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's monitor command: does the native side's part. The SDK registers its handlers, then
 * each registered command is dispatched on this app's APK and assets and its answer printed; last,
 * the network hook is installed and a request is handed to it.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorExample {
    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConfigHolder.getInstance().prepare();
        File copy = new File(app.getCacheDir(), "images");
        // Built from the loopback address, so the URL given to the commands and to the hook points
        // at this machine.
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + "/monitor";
        ask(0x10001, null, null);
        ask(0x10002, "ro.build.version.sdk", null);
        ask(0x10003, null, null);
        // Gets a target path under the cache directory. The next line lists what landed there;
        // Arrays.toString prints null if the directory was never created.
        ask(0x10004, "images", copy.getPath());
        System.out.println("copied into " + copy + ": " + Arrays.toString(copy.list()));
        ask(0x10005, "android-logo-mask.png", null);
        ask(0x10006, null, null);
        ask(0x10007, null, null);
        ask(0x20001, "{\"service\":\"monitor-example\"}", null);
        ask(0x20002, "monitor-example", new String[]{"{\"step\":\"start\"}", "{\"ms\":12}", "{}"});
        // getInstance(null) is called twice; a null answer prints as "(no monitor)".
        System.out.println("monitor reports: " + (SDKMonitorUtils.getInstance(null) == null ? "(no monitor)"
                : SDKMonitorUtils.getInstance(null).reports));
        ask(0x30001, url, new Object[]{new byte[]{1, 2}, "sauce", "log-1"});
        ask(0x30002, url, new Object[]{"sauce", "log-2"});
        ask(0x30003, url, new Object[]{new File(app.getCacheDir(), "body").getPath(), "log-3"});

        new NetworkSecurityHook().install(7);
        // The request is a URL with a query and a header map holding one User-Agent value. Map.of
        // and List.of make both immutable.
        Map<String, String> added = NetworkParams.getAddSecurityFactorProcessCallback()
                .onCallToAddSecurityFactor(url + "?q=1", Map.of("User-Agent", List.of("example")));
        System.out.println("security headers added: " + added);
        System.out.println("native side was sent: " + NativeBridge.calls);
    }

    /**
     * Passes each command with fixed 0 and 0L arguments. A RuntimeException becomes the answer
     * text, using its cause when it has one. Object arrays are printed deeply so that nested
     * arrays show their contents.
     */
    private static void ask(int command, String clientId, Object extras) {
        Object answer;
        try {
            answer = CallDispatcher.dispatch(command, 0, 0L, clientId, extras);
        } catch (RuntimeException stopped) {
            answer = "stopped: " + (stopped.getCause() != null ? stopped.getCause() : stopped);
        }
        System.out.println(Integer.toHexString(command) + " -> "
                + (answer instanceof Object[] ? Arrays.deepToString((Object[]) answer) : answer));
    }
}
