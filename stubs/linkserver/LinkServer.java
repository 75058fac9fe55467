// Stand-in for the dynamic-link server (api/v1/shortUrl/...), which can't be had: a small HTTP
// server on 127.0.0.1 that checks each request's app id, device id and signature, makes a short URL
// for a link, and resolves a short URL it made back to its link. Runs and tests start it and point
// the client at it with the setting guru.dynamiclink.baseUrl.
package linkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

public final class LinkServer {
  private final HttpServer server;
  private final Map<String, String> secrets;
  private final Map<String, String> links = new ConcurrentHashMap<>();

  /** Starts the server on a free port of 127.0.0.1; secrets maps each known app id to its key. */
  public LinkServer(Map<String, String> secrets) throws IOException {
    this.secrets = secrets;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/api/v1/shortUrl/generate", this::generate);
    server.createContext("/api/v1/shortUrl/getDeepLink", this::getDeepLink);
    server.start();
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  private void generate(HttpExchange exchange) throws IOException {
    JSONObject body;
    try {
      body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    } catch (Exception e) {
      reply(exchange, 400, "malformed body", null);
      return;
    }
    List<String> pairs = new ArrayList<>();
    for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
      String key = keys.next();
      if (!key.equals("sig")) pairs.add(key + "=" + body.opt(key));
    }
    String error = check(exchange, pairs, body.optString("sig"));
    String link = body.optString("link");
    if (error == null && link.isEmpty()) error = "link is empty";
    if (error != null) {
      reply(exchange, 401, error, null);
      return;
    }
    String shortUrl = url() + Integer.toString(links.size() + 1000, 36);
    links.put(shortUrl, link);
    reply(exchange, 0, "", new JSONObject(Map.of("short_url", shortUrl)));
  }

  private void getDeepLink(HttpExchange exchange) throws IOException {
    Map<String, String> query = new LinkedHashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    for (String part : raw == null ? new String[0] : raw.split("&")) {
      String[] kv = part.split("=", 2);
      query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
    }
    List<String> pairs = new ArrayList<>();
    pairs.add("short_url=" + query.get("short_url"));
    pairs.add("ts=" + query.get("ts"));
    String error = check(exchange, pairs, query.get("sig"));
    if (error != null) {
      reply(exchange, 401, error, null);
      return;
    }
    String link = links.get(query.get("short_url"));
    if (link == null) {
      reply(exchange, 404, "unknown short url", null);
      return;
    }
    reply(exchange, 0, "", new JSONObject(Map.of("deep_link", link)));
  }

  /** The request's app id and device id headers and its signature, or what is wrong with them. */
  private String check(HttpExchange exchange, List<String> pairs, String sig) {
    String appId = exchange.getRequestHeaders().getFirst("X-APP-ID");
    String secret = appId == null ? null : secrets.get(appId);
    if (secret == null) return "unknown app id";
    if (exchange.getRequestHeaders().getFirst("X-DEVICE-ID") == null) return "no device id";
    pairs.add("secret_key=" + secret);
    return sign(String.join("&", pairs)).equals(sig) ? null : "bad signature";
  }

  private static String sign(String data) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8))) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static void reply(HttpExchange exchange, int code, String message, JSONObject data) throws IOException {
    JSONObject json = new JSONObject();
    try {
      json.put("code", code).put("message", message).put("data", data == null ? JSONObject.NULL : data);
    } catch (Exception e) {
      throw new IOException(e);
    }
    byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
