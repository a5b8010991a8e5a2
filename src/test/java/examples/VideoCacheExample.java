/*
 * Serves two files of random bytes from a loopback VideoOrigin and drives the video cache three
 * ways: one file is played twice through ExternalClient's proxy URL with a raw HTTP GET; the other
 * is submitted to VideoCacheManager and also fetched by VideoPreloader into the cache directory.
 * Calls that can fail with LinkageError or RuntimeException are caught and printed, so the later
 * steps still run. The final prints let the plays and preloads be compared against each other: the
 * origin's request log, the two cache folders and the index entry for key "a".
 */
package examples;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.AppConfigProvider;
import com.bykv.vk.openvk.component.video.api.model.VideoCacheRequest;
import com.bykv.vk.openvk.component.video.api.preload.Preloader;
import com.bykv.vk.openvk.component.video.cache.CacheConfig;
import com.bykv.vk.openvk.component.video.cache.CacheDirProvider;
import com.bykv.vk.openvk.component.video.cache.ExternalClient;
import com.bykv.vk.openvk.component.video.cache.file.VideoCacheFile;
import com.bykv.vk.openvk.component.video.cache3.VideoCacheManager;
import com.bykv.vk.openvk.component.video.preload.VideoPreloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import okhttp3.OkHttpClient;
import origin.VideoOrigin;

/**
 * The README's video-cache example: starts a loopback origin and the local proxy, plays one video
 * through the proxy twice, preloads another into the proxy cache and with the file preloader, and
 * prints what came back: bytes, the origin's requests, cache files and index entries.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheExample {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File videos = Files.createTempDirectory("videos").toFile();
        // Sizes of 300,000 and 200,000 bytes make it easy to tell the two files apart in the byte
        // counts printed later.
        writeVideo(new File(videos, "a.mp4"), 300_000);
        writeVideo(new File(videos, "b.mp4"), 200_000);
        try (VideoOrigin origin = new VideoOrigin(videos)) {
            AppConfigProvider.init(context, new OkHttpClient());
            // A static initializer that throws surfaces as ExceptionInInitializerError, which is a
            // LinkageError, so the error and its cause are printed and the run goes on.
            try {
                VideoCacheManager.getInstance();
            } catch (LinkageError stopped) {
                System.out.println("cache manager stopped: " + stopped + ", caused by " + stopped.getCause());
            }
            // The key "a" given here is the same key looked up in the cache index at the end.
            String proxyUrl = ExternalClient.getInstance().proxyUrl(false, "a", origin.url("a.mp4"));
            System.out.println("proxy URL: " + proxyUrl);
            // Both plays use the same proxy URL, so their byte counts can be compared directly
            // with each other.
            for (int play = 1; play <= 2; play++) {
                System.out.println("play " + play + ": " + play(proxyUrl) + " bytes from the proxy");
            }

            VideoCacheRequest preload = new VideoCacheRequest();
            preload.setUrl(origin.url("b.mp4"));
            // The fallback is the same origin URL as the main one.
            preload.setFallbackUrl(origin.url("b.mp4"));
            try {
                System.out.println("preload into the proxy cache submitted: " + VideoCacheManager.getInstance().submit(preload));
            } catch (LinkageError stopped) {
                System.out.println("preload into the proxy cache stopped: " + stopped);
            }

            // A separate request gives the file preloader an explicit cache key, a file name and
            // the directory from CacheDirProvider.prepare().
            VideoCacheRequest file = new VideoCacheRequest();
            file.setUrl(origin.url("b.mp4"));
            file.setCacheKey("b");
            file.setFileKey("b.mp4");
            file.setCacheDir(CacheDirProvider.prepare().videoDirPath());
            try {
                new VideoPreloader().preload(context, file, new Printer());
            } catch (RuntimeException stopped) {
                System.out.println("file preloader stopped: " + stopped);
            }

            // Opens a data source over the same request the preloader used, so getSize reports
            // what that preload left behind.
            VideoCacheFile source = new VideoCacheFile(context, file);
            System.out.println("player data source: getSize " + source.getSize());
            source.close();

            System.out.println("origin requests: " + origin.requests());
            System.out.println("proxy cache folder: " + Arrays.toString(CacheConfig.getFileCache().dir.list()));
            System.out.println("video cache folder: " + Arrays.toString(new File(file.getCacheDir()).list()));
            // Looks up key "a", the same key passed to proxyUrl above.
            System.out.println("index entry for a: " + CacheConfig.getCacheIndex().get("a", 0));
        }
    }

    /** A player's GET through the proxy; the bytes it read back. */
    private static int play(String proxyUrl) throws Exception {
        // The count includes the status line and headers as well as the body, since every byte
        // read off the socket is added.
        URI uri = URI.create(proxyUrl);
        try (Socket socket = new Socket(uri.getHost(), uri.getPort())) {
            // The read loop only ends when the proxy closes the connection; an idle connection
            // fails with a SocketTimeoutException after 10 seconds.
            socket.setSoTimeout(10_000);
            OutputStream out = socket.getOutputStream();
            // The request line uses the raw, still-encoded path and sends no Range header.
            out.write(("GET " + uri.getRawPath() + " HTTP/1.1\r\nHost: " + uri.getHost() + "\r\n\r\n").getBytes("US-ASCII"));
            out.flush();
            InputStream in = socket.getInputStream();
            int total = 0;
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int read; (read = in.read(buffer)) >= 0; ) {
                total += read;
            }
            return total;
        }
    }

    private static void writeVideo(File file, int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seeding Random with the size makes each file's content the same on every run.
        new Random(size).nextBytes(bytes);
        Files.write(file.toPath(), bytes);
    }

    private static final class Printer implements Preloader.PreloadListener {
        @Override
        public void onSuccess(VideoCacheRequest request, int code) {
            System.out.println("file preloader: success " + code);
        }

        @Override
        public void onComplete(VideoCacheRequest request, int code) {
            System.out.println("file preloader: complete " + code);
        }

        @Override
        public void onError(VideoCacheRequest request, int code, String message) {
            System.out.println("file preloader: error " + code + " " + message);
        }
    }
}
