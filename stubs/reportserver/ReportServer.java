// Stand-in for the crash reporter's report and config server: a loopback HTTP server that keeps each request it is sent and answers the config request with the config it was given.
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReportServer {
    /** One request as the server got it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String contentType;
        public final String body;

        Request(String method, String path, String contentType, String body) {
            this.method = method;
            this.path = path;
            this.contentType = contentType;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " (" + contentType + ") " + body;
        }
    }

    private final JSONArray config;
    private final List<Request> received = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** The config is what the server sends each app that asks for it. */
    public ReportServer(JSONArray config) {
        this.config = config;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getConfigUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/config";
    }

    public List<Request> getReceived() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        received.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestHeaders().getFirst("Content-Type"), body));
        JSONObject answer = new JSONObject();
        try {
            if (path.endsWith("/config")) {
                answer.put("app_id", new JSONObject(body).optString("app_id"));
                answer.put("data", config);
            } else {
                answer.put("received", body.length());
            }
        } catch (Exception e) {
            answer = new JSONObject();
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
