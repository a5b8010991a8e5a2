// Stand-in for the offline-resource update host: a loopback HTTP server that answers checks from a folder of zips, serves them and their bsdiff patches, and keeps posted statistics.
package updateserver;

import com.bykv.vk.openvk.preload.geckox.model.CheckRequestBodyModel;
import com.bykv.vk.openvk.preload.geckox.model.ComponentModel;
import com.bykv.vk.openvk.preload.geckox.model.Response;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.sigpipe.jbsdiff.Diff;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The folder holds {@code <accessKey>/<channel>/<version>.zip}. A posted check gets, for each deployed
 * access key, the latest version of each channel that differs from the local one, with the full
 * package's and (from a local version it holds) the bsdiff patch's md5, length and URL, all computed
 * from the files, and the clean strategies it was given. Any other post is kept as statistics. The
 * models' field names are the JSON keys on both sides.
 */
public final class UpdateServer implements Closeable {
    private final File folder;
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, byte[]> patches = new ConcurrentHashMap<>();
    public final Map<String, ComponentModel.PackageCleanConfig> cleanStrategies = new ConcurrentHashMap<>();
    public final List<CheckRequestBodyModel> checks = new CopyOnWriteArrayList<>();
    public final List<String> statistics = new CopyOnWriteArrayList<>();

    public UpdateServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] answer;
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                CheckRequestBodyModel check = gson.fromJson(body, CheckRequestBodyModel.class);
                if (check != null && check.local != null && check.deployments != null) {
                    checks.add(check);
                    answer = gson.toJson(new Response<>(0, answer(check))).getBytes(StandardCharsets.UTF_8);
                } else {
                    statistics.add(body);
                    answer = gson.toJson(new Response<>(0, null)).getBytes(StandardCharsets.UTF_8);
                }
            } else {
                answer = download(exchange.getRequestURI().getPath().split("/"));
            }
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** /zip/key/channel/version or /patch/key/channel/from/to. */
    private byte[] download(String[] path) throws Exception {
        if (path.length == 5 && path[1].equals("zip")) {
            File zip = zip(path[2], path[3], Long.parseLong(path[4]));
            return zip.isFile() ? Files.readAllBytes(zip.toPath()) : null;
        }
        if (path.length == 6 && path[1].equals("patch")) {
            return patch(path[2], path[3], Long.parseLong(path[4]), Long.parseLong(path[5]));
        }
        return null;
    }

    private ComponentModel answer(CheckRequestBodyModel check) throws Exception {
        Map<String, List<UpdatePackage>> packages = new TreeMap<>();
        for (String accessKey : check.deployments.keySet()) {
            List<UpdatePackage> updates = new ArrayList<>();
            String[] channels = new File(folder, accessKey).list();
            for (String channel : channels == null ? new String[0] : channels) {
                List<Long> versions = versions(accessKey, channel);
                if (versions.isEmpty()) {
                    continue;
                }
                long latest = Collections.max(versions);
                Map<String, CheckRequestBodyModel.LocalChannel> local = check.local.get(accessKey);
                long localVersion = local != null && local.get(channel) != null ? local.get(channel).localVersion : 0;
                if (latest == localVersion) {
                    continue;
                }
                File zip = zip(accessKey, channel, latest);
                UpdatePackage.Package full = new UpdatePackage.Package(latest,
                        Collections.singletonList(url() + "/zip/" + accessKey + "/" + channel + "/" + latest),
                        md5(Files.readAllBytes(zip.toPath())), zip.length());
                UpdatePackage.Package patch = null;
                if (localVersion < latest && versions.contains(localVersion)) {
                    byte[] bytes = patch(accessKey, channel, localVersion, latest);
                    patch = new UpdatePackage.Package(latest, Collections.singletonList(url() + "/patch/" + accessKey
                            + "/" + channel + "/" + localVersion + "/" + latest), md5(bytes), bytes.length);
                }
                updates.add(new UpdatePackage(channel, latest, 0, full, patch));
            }
            packages.put(accessKey, updates);
        }
        return new ComponentModel(packages, cleanStrategies);
    }

    private List<Long> versions(String accessKey, String channel) {
        List<Long> versions = new ArrayList<>();
        String[] names = new File(new File(folder, accessKey), channel).list();
        for (String name : names == null ? new String[0] : names) {
            if (name.endsWith(".zip")) {
                versions.add(Long.parseLong(name.substring(0, name.length() - 4)));
            }
        }
        return versions;
    }

    private File zip(String accessKey, String channel, long version) {
        return new File(new File(new File(folder, accessKey), channel), version + ".zip");
    }

    private byte[] patch(String accessKey, String channel, long from, long to) throws Exception {
        String key = accessKey + "/" + channel + "/" + from + "/" + to;
        byte[] patch = patches.get(key);
        if (patch == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Diff.diff(Files.readAllBytes(zip(accessKey, channel, from).toPath()),
                    Files.readAllBytes(zip(accessKey, channel, to).toPath()), out);
            patch = out.toByteArray();
            patches.put(key, patch);
        }
        return patch;
    }

    private static String md5(byte[] bytes) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
