/*
 * Runs the offline-resource update end to end against a loopback UpdateServer, which serves zips
 * laid out as server/<access key>/<channel>/<version>.zip. run writes version 1, points a
 * GeckoClient at the server through a DefaultExecutors config with an OkHttp-backed Network, and
 * checks for updates. It then adds version 2 and checks again. Finally it reads the installed
 * index.html back through PackageRegistry and WebResponseFactory. Every phase goes through step,
 * which prints either the result or the innermost cause of a failure and moves on, so one failing
 * phase does not stop the later ones.
 */
package examples;

import android.app.Application;
import android.webkit.WebResourceResponse;

import com.bykv.vk.openvk.preload.falconx.response.WebResponseFactory;
import com.bykv.vk.openvk.preload.geckox.DefaultExecutors;
import com.bykv.vk.openvk.preload.geckox.client.GeckoClient;
import com.bykv.vk.openvk.preload.geckox.net.Network;
import com.bykv.vk.openvk.preload.geckox.net.Response;
import com.bykv.vk.openvk.preload.geckox.storage.PackageRegistry;
import com.bykv.vk.openvk.preload.geckox.storage.source.ResourceSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import updateserver.UpdateServer;

/**
 * The offline-resource update as its caller runs it: a loopback update server over a folder with
 * version 1 of a channel, a full update to it, version 2 added and an update through the patch,
 * then the installed page read back as a WebView response. Prints each step and where it stops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceUpdateExample {
    /**
     * These two names form the folder path on the server and are also the keys the client asks
     * for, so both sides must use the same values.
     */
    public static final String ACCESS_KEY = "demo-key";
    public static final String CHANNEL = "pages";

    @Test
    public void run() throws Exception {
        // One temporary base folder holds both the server's package tree and the client's
        // "offline" install folder.
        File base = Files.createTempDirectory("resource-update").toFile();
        File packages = new File(base, "server");
        // Produces server/demo-key/pages/1.zip, holding a single index.html.
        zip(new File(packages, ACCESS_KEY + "/" + CHANNEL + "/1.zip"), "index.html", "<p>version 1</p>");
        // try-with-resources closes the server only after every step has run, including the
        // read-back.
        try (UpdateServer server = new UpdateServer(packages)) {
            DefaultExecutors config = config(server, new File(base, "offline"));
            GeckoClient client = GeckoClient.create(config);
            System.out.println("update host: " + config.host + ", installed under " + config.resRootDir);
            step("local versions", () -> client.localVersions(ACCESS_KEY, Collections.singletonList(CHANNEL)));
            step("check-and-update to version 1 (full)", () -> client.checkUpdate("default", null));
            // 2.zip is written after the first check, so only the second check can find it.
            zip(new File(packages, ACCESS_KEY + "/" + CHANNEL + "/2.zip"), "index.html", "<p>version 2</p>");
            step("check-and-update to version 2 (patch)", () -> client.checkUpdate("default", null));
            // The size of the server's checks list, recorded across both checks above.
            step("checks the server got", () -> server.checks.size());
            step("step states", () -> config.stepMessages);
            step("read back " + CHANNEL + "/index.html", () -> {
                // A fresh PackageRegistry is built over the same context and base folder, rather
                // than reusing anything the client holds.
                ResourceSource source = new PackageRegistry(config.context, "offline", base)
                        .getPackage(ACCESS_KEY).openSource(ACCESS_KEY);
                // The path is channel/file relative to resRootDir, the same folder that was set in
                // the config.
                InputStream stream = source.openStream(config.resRootDir, CHANNEL + "/index.html");
                // Passes an empty header map, so the response carries no extra headers.
                WebResourceResponse response = WebResponseFactory.createResponse(stream, new HashMap<>());
                return new String(response.getData().readAllBytes(), StandardCharsets.UTF_8);
            });
        }
    }

    /** The config that the SDK's caller gives: its app, the update host, its network, the access key. */
    public static DefaultExecutors config(UpdateServer server, File resRootDir) {
        // The config is a plain mutable object; every field the client needs is assigned here
        // before GeckoClient.create reads it.
        DefaultExecutors config = new DefaultExecutors();
        config.context = RuntimeEnvironment.getApplication();
        config.appId = 1;
        config.appVersion = "1.0";
        config.deviceId = "device-1";
        // Using the server's own URL as the host keeps every request on loopback.
        config.host = server.url();
        config.network = new OkHttpNetwork();
        config.accessKeys = Collections.singletonList(ACCESS_KEY);
        config.resRootDir = resRootDir;
        return config;
    }

    interface Step {
        Object run() throws Exception;
    }

    /**
     * Catches Throwable rather than Exception, so Errors such as LinkageError are printed and do
     * not end the run either.
     */
    private static void step(String name, Step step) {
        try {
            System.out.println(name + ": " + step.run());
        } catch (Throwable e) {
            Throwable cause = e;
            // Walks to the innermost cause, because wrapper exceptions hide where the failure
            // started.
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            // A throwable can carry an empty stack trace, so the first frame is only printed when
            // one exists.
            StackTraceElement at = cause.getStackTrace().length > 0 ? cause.getStackTrace()[0] : null;
            System.out.println(name + ": stopped: " + cause + (at == null ? "" : " at " + at));
        }
    }

    /** Writes a zip that holds one text file. */
    public static File zip(File zip, String name, String text) throws Exception {
        // Creates the access-key and channel folders; the boolean result is ignored, and an
        // already-existing folder is fine.
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(name));
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return zip;
    }

    /** The network that the SDK's caller hands in, over OkHttp. */
    public static final class OkHttpNetwork implements Network {
        /**
         * One OkHttpClient per network instance, shared by all of its calls.
         */
        private final OkHttpClient client = new OkHttpClient();

        @Override
        public Response doPost(String url, String body) throws Exception {
            // The body is posted as UTF-8 JSON, whatever the caller's string holds.
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8"))).build();
            // try-with-resources closes the response and its body once the result has been built.
            try (okhttp3.Response response = client.newCall(request).execute()) {
                Map<String, String> headers = new HashMap<>();
                // response.header(name) returns the last value for a repeated header, so a header
                // with several values keeps only one.
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                // The whole body is read into a String here, before the response is closed.
                return new Response(response.code(), response.message(), headers, response.body().string());
            }
        }

        @Override
        public void downloadFile(String url, long length, OutputStream out) throws Exception {
            try (okhttp3.Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // Any status outside 2xx fails the download before a single byte reaches out.
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code() + " for " + url);
                }
                // The whole file is buffered in memory, so its length can be checked before
                // anything is written.
                byte[] bytes = response.body().bytes();
                // The byte count must match exactly; for example, a 1,000-byte body with length
                // 1,024 is refused and out stays untouched.
                if (bytes.length != length) {
                    throw new java.io.IOException(bytes.length + " bytes, not " + length + ", from " + url);
                }
                out.write(bytes);
            }
        }
    }
}
