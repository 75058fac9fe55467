// Stand-in for the analytics collection server: a small HTTP server on 127.0.0.1 that takes
// POST /event (gzip JSON {"version","events":[...],"deviceInfo":{...}}), keeps each event it
// receives with the request's headers, and answers GET /event with the events it holds.
package collect;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class CollectServer {
    private HttpServer server;
    private final int port;
    private final List<JsonObject> events = new ArrayList<>();
    private final List<JsonObject> bodies = new ArrayList<>();
    private final List<com.sun.net.httpserver.Headers> headers = new ArrayList<>();

    public CollectServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        port = server.getAddress().getPort();
        server.createContext("/event", this::handle);
        server.start();
    }

    /** Starts again on the same port after stop(), keeping what it holds. */
    public void restart() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/event", this::handle);
        server.start();
    }

    /** The base URL to give the library, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    public synchronized List<JsonObject> bodies() {
        return new ArrayList<>(bodies);
    }

    public synchronized List<com.sun.net.httpserver.Headers> headers() {
        return new ArrayList<>(headers);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
        int status = 200;
        if ("POST".equals(exchange.getRequestMethod())) {
            try (InputStream in = "gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))
                    ? new GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody()) {
                JsonObject body = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                synchronized (this) {
                    bodies.add(body);
                    headers.add(exchange.getRequestHeaders());
                    body.getAsJsonArray("events").forEach(e -> events.add(e.getAsJsonObject()));
                }
            } catch (RuntimeException e) {
                status = 400;
            }
        } else {
            answer = new Gson().toJson(events()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
