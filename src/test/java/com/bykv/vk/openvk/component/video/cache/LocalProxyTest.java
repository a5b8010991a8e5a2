/*
 * Starts a VideoOrigin file server over a temporary folder and tests the loopback video proxy and
 * HostRotator. The first test expects VideoCacheManager.getInstance to fail. It then sends a raw
 * GET to the proxy URL and expects the connection to close with no bytes and no request logged at
 * the origin. The second test checks the order in which HostRotator offers URLs once hosts have
 * been marked.
 */
package com.bykv.vk.openvk.component.video.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bykv.vk.openvk.component.video.api.AppConfigProvider;
import com.bykv.vk.openvk.component.video.cache3.VideoCacheManager;

import java.io.File;
import java.io.InputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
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
public class LocalProxyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // The manager starts the proxy, then stops at CacheUtils' hidden charset name: the proxy takes
    // the player's socket and closes it unanswered, and nothing reaches the origin.
    @Test
    public void aPlayersRequestIsTakenAndClosedUnanswered() throws Exception {
        File videos = folder.newFolder();
        Files.write(new File(videos, "a.mp4").toPath(), new byte[50_000]);
        try (VideoOrigin origin = new VideoOrigin(videos)) {
            AppConfigProvider.init(RuntimeEnvironment.getApplication(), new OkHttpClient());
            // LinkageError also covers ExceptionInInitializerError, which is raised when a class
            // fails while initialising.
            assertThrows(LinkageError.class, VideoCacheManager::getInstance);

            URI proxy = URI.create(ExternalClient.getInstance().proxyUrl(false, "a", origin.url("a.mp4")));
            // A host starting with 127. is the loopback address, so the socket below reaches this
            // process.
            assertTrue(proxy.getHost().startsWith("127."));
            try (Socket player = new Socket(proxy.getHost(), proxy.getPort())) {
                player.setSoTimeout(10_000);
                // The raw path keeps any encoding in the proxy URL intact, and the blank line ends
                // the headers.
                player.getOutputStream().write(("GET " + proxy.getRawPath() + " HTTP/1.1\r\n\r\n").getBytes("US-ASCII"));
                InputStream in = player.getInputStream();
                // read returning -1 means the proxy closed the connection without sending a byte.
                // The 10 second timeout turns a hanging proxy into an exception instead of a stuck
                // test.
                assertEquals(-1, in.read());
            }
            assertEquals(Collections.emptyList(), origin.requests());
        }
    }

    // A failed host moves behind the unknown ones, a timed-out one before one that gave bad content;
    // a single host gets two rounds.
    @Test
    public void hostRotatorTriesKnownBadHostsLast() {
        String bad = "http://bad.example/v", slow = "http://slow.example/v", fresh = "http://fresh.example/v";
        HostRotator first = new HostRotator(Arrays.asList(bad, slow, fresh));
        // The first next() gives bad and the second gives slow, in list order. Their marks outlive
        // this rotator, since a new rotator over the same list is already reordered by them.
        first.next().addToPreferred();
        first.next().addToFallback();
        assertEquals(Arrays.asList(fresh, slow, bad), drain(new HostRotator(Arrays.asList(bad, slow, fresh))));
        assertEquals(Arrays.asList(fresh, fresh), drain(new HostRotator(Collections.singletonList(fresh))));
    }

    /**
     * Collects each offered url in order until the rotator reports no more.
     */
    private static List<String> drain(HostRotator rotator) {
        List<String> urls = new java.util.ArrayList<>();
        while (rotator.hasNext()) {
            urls.add(rotator.next().url);
        }
        return urls;
    }
}
