// Stand-in for the ad SDK's asset downloader: fetches each request's URL into its path with OkHttp on its executor and tells the listener; cancelling drops what has not started.
package com.vungle.warren.downloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class AssetDownloader {
    private final OkHttpClient client;
    private final Executor executor;
    private final Map<DownloadRequest, AssetDownloadListener> waiting = new ConcurrentHashMap<>();

    public AssetDownloader(OkHttpClient client, Executor executor) {
        this.client = client;
        this.executor = executor;
    }

    public void download(DownloadRequest download, AssetDownloadListener listener) {
        waiting.put(download, listener);
        executor.execute(() -> fetch(download));
    }

    public void updatePriority(DownloadRequest download) {
        // the priority is kept on the request; this downloader serves in the order it was asked
    }

    public void cancel(DownloadRequest download) {
        waiting.remove(download);
    }

    public void cancelByUrl(String url) {
        waiting.keySet().removeIf(download -> download.url.equals(url));
    }

    private void fetch(DownloadRequest download) {
        AssetDownloadListener listener = waiting.remove(download);
        if (listener == null) {
            return;
        }
        File target = new File(download.path);
        try (Response response = client.newCall(new Request.Builder().url(download.url).build()).execute()) {
            if (!response.isSuccessful()) {
                listener.onError(new AssetDownloadListener.DownloadError(response.code(), 1, new IOException("HTTP " + response.code())), download);
                return;
            }
            target.getParentFile().mkdirs();
            try (InputStream body = response.body().byteStream()) {
                Files.copy(body, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            listener.onSuccess(target, download);
        } catch (IOException e) {
            listener.onError(new AssetDownloadListener.DownloadError(-1, 0, e), download);
        }
    }
}
