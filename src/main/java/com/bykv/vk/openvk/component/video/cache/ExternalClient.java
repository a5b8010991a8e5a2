package com.bykv.vk.openvk.component.video.cache;

import static strings.StringDecoder.decode;

import android.net.Uri;

import com.bykv.vk.openvk.component.video.cache2.LruFileCache;
import com.bykv.vk.openvk.component.video.db.CacheEntryStore;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The local proxy's server: a loopback ServerSocket whose accept loop hands each player's socket to
 * a ProxyConnection, the proxy URLs that lead a player to it, and which keys its connections load.
 */
public class ExternalClient {
    private static volatile ExternalClient instance;

    private final Set<ProxyConnection> connections = ConcurrentHashMap.newKeySet();
    private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    });
    private final ProxyConnection.Listener listener = new ProxyConnection.Listener() {
        @Override
        public void onStart(ProxyConnection connection) {
            connections.add(connection);
        }

        @Override
        public void onFinish(ProxyConnection connection) {
            connections.remove(connection);
        }
    };
    private volatile LruFileCache fileCache;
    private volatile CacheEntryStore cacheIndex;
    private volatile PreloadLoader primaryLoader;
    private volatile PreloadLoader secondaryLoader;
    private volatile ServerSocket serverSocket;

    public static ExternalClient getInstance() {
        if (instance == null) {
            synchronized (ExternalClient.class) {
                if (instance == null) {
                    instance = new ExternalClient();
                }
            }
        }
        return instance;
    }

    public void setFileCache(LruFileCache fileCache) {
        this.fileCache = fileCache;
    }

    public void setCacheIndex(CacheEntryStore cacheIndex) {
        this.cacheIndex = cacheIndex;
    }

    public PreloadLoader getPrimaryLoader() {
        return primaryLoader;
    }

    public PreloadLoader getSecondaryLoader() {
        return secondaryLoader;
    }

    /** Starts the server on a free loopback port, once, and lets that address bypass any system proxy. */
    public synchronized boolean prepare() {
        if (serverSocket != null) {
            return true;
        }
        try {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            final ServerSocket server = new ServerSocket(0, 50, loopback);
            serverSocket = server;
            LocalProxySelector.install(loopback.getHostAddress(), server.getLocalPort());
            Thread accept = new Thread(() -> acceptLoop(server));
            accept.setDaemon(true);
            accept.start();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void acceptLoop(ServerSocket server) {
        while (!server.isClosed()) {
            Socket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                return;
            }
            try {
                pool.execute(new ProxyConnection.Builder().setCache(cacheIndex).setSocket(socket)
                        .setListener(listener).build());
            } catch (Throwable noConnection) {
                // No cache index yet, or the connection's own classes failed to load.
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Whether a player's connection is loading this key of this cache type now. */
    public boolean isLoading(int type, String key) {
        for (ProxyConnection connection : connections) {
            if (key != null && key.equals(connection.cacheKey) && connection.getDownloadType() == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * The address a player asks the proxy for a video: the query that Playlist reads (the video's
     * address, its cache key, each origin URL and whether it goes to the video cache). Its
     * separators and names are Playlist's hidden strings.
     */
    public String proxyUrl(boolean video, String cacheKey, String... urls) {
        ServerSocket server = serverSocket;
        StringBuilder url = new StringBuilder("http://").append(server.getInetAddress().getHostAddress())
                .append(':').append(server.getLocalPort()).append('/').append(decode(""));
        appendParam(url, decode(""), urls[0]);
        appendParam(url, decode(""), cacheKey);
        for (int i = 0; i < urls.length; i++) {
            appendParam(url, decode("") + i, urls[i]);
        }
        if (video) {
            appendParam(url, decode(""), "1");
        }
        return url.toString();
    }

    private static void appendParam(StringBuilder url, String name, String value) {
        url.append(decode("")).append(name).append(decode("")).append(Uri.encode(value));
    }
}
