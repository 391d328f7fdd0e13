// Stand-in for the app's HTTP gateway (Constans.produce.BaseUrl) and the Qiniu upload/CDN host, on 127.0.0.1.
// POST JSON RequestBody -> gateway services; POST multipart (token,key,file) or mkblk/bput/mkfile -> upload;
// GET /<key> -> stored file.
package com.dalrolor.gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public final class GatewayServer {
  private static final int BLOCK = 4 << 20;
  private static HttpServer server;
  private static ExecutorService pool;
  private static Gateway gw;
  private static String base;
  private static final Map<String, byte[]> files = new HashMap<>();
  private static final Map<String, String> types = new HashMap<>();
  private static final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();
  private static final Map<String, JsonObject> received = new HashMap<>();

  /** Starts on 127.0.0.1 (port 0 = a free one) with fresh state; returns the bound port. */
  public static synchronized int start(int port) throws IOException {
    stop();
    JsonObject cfg;
    try (InputStream in = GatewayServer.class.getResourceAsStream("gateway.json")) {
      if (in == null) throw new IOException("gateway.json not on the class path");
      cfg = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
    gw = new Gateway(cfg);
    // Uploaded files live only in these maps, so each start empties the store. Qiniu keeps them in
    // the bucket.
    files.clear();
    types.clear();
    blocks.clear();
    received.clear();
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", GatewayServer::handle);
    pool = Executors.newCachedThreadPool();
    server.setExecutor(pool);
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    return server.getAddress().getPort();
  }

  public static synchronized void stop() {
    if (server != null) server.stop(0);
    if (pool != null) pool.shutdownNow();
    server = null;
    pool = null;
  }

  /** The last SMS code made for this phone, or null. */
  public static String lastCode(String mobile) {
    synchronized (gw) { return gw.codes.get(mobile); }
  }

  /** The live record of the user with this phone (profile, rose, isvip, _card, ...), or null. */
  public static JsonObject user(String mobile) {
    synchronized (gw) { return gw.byField("mobile", mobile); }
  }

  /** The live record of the user with this phone, made first if there is none (as a first login would). */
  public static JsonObject addUser(String mobile) {
    synchronized (gw) { JsonObject u = gw.byField("mobile", mobile); return u != null ? u : gw.newUser(mobile); }
  }

  /** The data of the last request for this service, or null. */
  public static JsonObject lastRequest(String service) {
    synchronized (gw) { return received.get(service); }
  }

  /** Runs a service as the user with this phone (as that user's app would); returns the answer's data. */
  public static JsonElement call(String mobile, String service, JsonObject data) {
    synchronized (gw) {
      String t = gw.hex(16);
      gw.tokens.put(t, Gateway.id(addUser(mobile)));
      return gw.call(service, data, t);
    }
  }

  /** Copies of the orders charge.submit made (uid, buyType, id, amount, prepayid, status), oldest first. */
  public static java.util.List<JsonObject> orders() {
    synchronized (gw) { java.util.List<JsonObject> l = new java.util.ArrayList<>(); gw.orders.forEach(o -> l.add(o.deepCopy())); return l; }
  }

  /** Publishes a file under this key (as the operator puts the release apk up for download). */
  public static void putFile(String key, byte[] data) {
    synchronized (gw) { files.put(key, data); }
  }

  /** The live static configuration loaded from gateway.json. */
  public static JsonObject config() { return gw.cfg; }

  /** A stored file's bytes, by upload key. */
  public static byte[] file(String key) {
    synchronized (gw) { return files.get(key); }
  }

  static String fileUrl(String key) { return base + key; }

  public static void main(String[] a) throws IOException {
    int port = start(a.length > 0 ? Integer.parseInt(a[0]) : 0);
    System.out.println("gateway: http://127.0.0.1:" + port + "/api/gateway/");
    System.out.println("upload and files: http://127.0.0.1:" + port + "/");
  }

  private static void handle(HttpExchange x) throws IOException {
    try {
      String path = x.getRequestURI().getPath(), ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
      if ("GET".equals(x.getRequestMethod())) {
        serve(x, path.substring(1));
      } else if (!"POST".equals(x.getRequestMethod())) {
        send(x, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
      } else if (path.startsWith("/mkblk/") || path.startsWith("/bput/") || path.startsWith("/mkfile/")) {
        resumable(x, path);
      } else if (ct.startsWith("multipart/form-data")) {
        formUpload(x, ct);
      } else {
        gateway(x);
      }
    } catch (Exception e) {
      e.printStackTrace();
      try { qiniuReply(x, 500, Gateway.o("error", String.valueOf(e)).toString()); } catch (IOException ignored) { }
    } finally {
      x.close();
    }
  }

  private static void gateway(HttpExchange x) throws IOException {
    JsonObject req = JsonParser.parseString(new String(read(x), StandardCharsets.UTF_8)).getAsJsonObject();
    String service = Gateway.s(req, "service"), raw = Gateway.s(req, "data"), code = "0", message, data = "";
    try {
      JsonObject d = raw.isEmpty() ? new JsonObject()
          : JsonParser.parseString(new String(Base64.getMimeDecoder().decode(raw), StandardCharsets.UTF_8)).getAsJsonObject();
      JsonElement r;
      synchronized (gw) {
        received.put(service, d);
        r = gw.call(service, d, Gateway.s(req, "token"));
        message = gw.msg;
      }
      data = Base64.getEncoder().encodeToString(r.toString().getBytes(StandardCharsets.UTF_8));
    } catch (Gateway.Fail f) {
      code = f.code;
      message = f.getMessage();
    } catch (RuntimeException e) {
      code = "1001";
      message = "请求数据格式错误";
    }
    JsonObject out = Gateway.o("code", code, "message", message, "data", data,
        "sign", Gateway.hash("MD5", (code + message + data).getBytes(StandardCharsets.UTF_8)));
    send(x, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
  }

  private static void serve(HttpExchange x, String key) throws IOException {
    byte[] b;
    String type;
    synchronized (gw) {
      b = files.get(key);
      type = types.get(key);
    }
    if (b == null) {
      send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
      return;
    }
    if (type == null || type.equals("application/octet-stream")) type = URLConnection.guessContentTypeFromName(key);
    if (type == null) type = URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(b));
    send(x, 200, type == null ? "application/octet-stream" : type, b);
  }

  // Qiniu form upload: fields token, key (optional), file; optional crc32 is checked.
  private static void formUpload(HttpExchange x, String ct) throws IOException {
    Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
    if (!bm.find()) { qiniuReply(x, 400, "{\"error\":\"no boundary\"}"); return; }
    Map<String, String> fields = new HashMap<>();
    byte[] file = null, b = read(x), sep = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
    String fileType = null, fname = null;
    for (int p = indexOf(b, sep, 0); p >= 0; ) {
      int s = p + sep.length;
      if (s + 1 >= b.length || b[s] == '-' && b[s + 1] == '-') break;
      int he = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), s), next = indexOf(b, sep, he + 4);
      if (he < 0 || next < 0) break;
      String head = new String(b, s, he - s, StandardCharsets.UTF_8);
      byte[] val = Arrays.copyOfRange(b, he + 4, next - 2);
      Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
      Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
      if (n.find() && "file".equals(n.group(1))) {
        file = val;
        fname = f.find() ? f.group(1) : null;
        fileType = t.find() ? t.group(1).trim() : null;
      } else if (n.find(0)) fields.put(n.group(1), new String(val, StandardCharsets.UTF_8));
      p = next;
    }
    if (file == null) { qiniuReply(x, 400, "{\"error\":\"file is missing\"}"); return; }
    if (fields.containsKey("crc32")) {
      CRC32 c = new CRC32();
      c.update(file);
      if (!String.valueOf(c.getValue()).equals(fields.get("crc32").trim())) { qiniuReply(x, 406, "{\"error\":\"crc32 not match\"}"); return; }
    }
    store(x, fields.get("token"), fields.containsKey("key") ? fields.get("key") : null, file, fileType, fname);
  }

  // Qiniu resumable upload v1: mkblk/bput collect 4 MB blocks, mkfile joins them under a key.
  private static void resumable(HttpExchange x, String path) throws IOException {
    String auth = String.valueOf(x.getRequestHeaders().getFirst("Authorization"));
    String token = auth.startsWith("UpToken ") ? auth.substring(8) : "";
    byte[] body = read(x);
    String[] p = path.substring(1).split("/");
    synchronized (gw) {
      if (gw.checkUpToken(token) == null) { qiniuReply(x, 401, "{\"error\":\"bad token\"}"); return; }
      if (p[0].equals("mkfile")) {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
          ByteArrayOutputStream blk = blocks.remove(ctx.trim().split("\\.")[0]);
          if (blk == null) { qiniuReply(x, 701, "{\"error\":\"invalid ctx\"}"); return; }
          blk.writeTo(all);
        }
        if (all.size() != Long.parseLong(p[1])) { qiniuReply(x, 400, "{\"error\":\"file size mismatch\"}"); return; }
        String key = null, mime = null;
        for (int k = 2; k + 1 < p.length; k += 2) {
          if (p[k].equals("key")) key = new String(Base64.getUrlDecoder().decode(p[k + 1]), StandardCharsets.UTF_8);
          if (p[k].equals("mimeType")) mime = new String(Base64.getUrlDecoder().decode(p[k + 1]), StandardCharsets.UTF_8);
        }
        store(x, token, key, all.toByteArray(), mime, null);
        return;
      }
      String id;
      if (p[0].equals("mkblk")) {
        // The block size named in the mkblk path is not read, and a block of any size is accepted.
        // Qiniu takes that size from the path and limits a block to 4 MB.
        id = gw.hex(12);
        blocks.put(id, new ByteArrayOutputStream());
      } else {
        id = p[1].split("\\.")[0];
        ByteArrayOutputStream blk = blocks.get(id);
        if (blk == null || p.length < 3 || blk.size() != Integer.parseInt(p[2])) { qiniuReply(x, 701, "{\"error\":\"invalid ctx or offset\"}"); return; }
      }
      ByteArrayOutputStream blk = blocks.get(id);
      blk.write(body);
      CRC32 c = new CRC32();
      c.update(body);
      String host = "http://" + x.getRequestHeaders().getFirst("Host");
      qiniuReply(x, 200, Gateway.o("ctx", id + "." + blk.size(), "checksum", Gateway.b64url(sha1(body)), "crc32", c.getValue(),
          "offset", blk.size(), "host", host, "expired_at", Gateway.now() / 1000 + 86400).toString());
    }
  }

  private static void store(HttpExchange x, String token, String key, byte[] data, String type, String fname) throws IOException {
    synchronized (gw) {
      JsonObject pol = gw.checkUpToken(token == null ? "" : token.trim());
      if (pol == null) { qiniuReply(x, 401, "{\"error\":\"bad token\"}"); return; }
      String scope = Gateway.s(pol, "scope"), hash = etag(data);
      if (key == null) key = scope.contains(":") ? scope.substring(scope.indexOf(':') + 1) : hash;
      if (scope.contains(":") && !scope.endsWith(":" + key)) { qiniuReply(x, 403, "{\"error\":\"key doesn't match with scope\"}"); return; }
      if (files.containsKey(key) && !Arrays.equals(files.get(key), data)) { qiniuReply(x, 614, "{\"error\":\"file exists\"}"); return; }
      files.put(key, data);
      types.put(key, type != null ? type : fname != null ? URLConnection.guessContentTypeFromName(fname) : null);
      System.out.println("[gateway] stored " + key + " (" + data.length + " bytes)");
      qiniuReply(x, 200, Gateway.o("key", key, "hash", hash, "fsize", data.length, "bucket", scope.split(":")[0]).toString());
    }
  }

  // Qiniu etag: urlsafe base64 of 0x16+sha1 (one 4 MB block) or 0x96+sha1(block sha1s)
  static String etag(byte[] data) {
    int n = Math.max(1, (data.length + BLOCK - 1) / BLOCK);
    ByteArrayOutputStream sums = new ByteArrayOutputStream();
    for (int k = 0; k < n; k++) sums.writeBytes(sha1(Arrays.copyOfRange(data, k * BLOCK, Math.min(data.length, (k + 1) * BLOCK))));
    byte[] s = n == 1 ? sums.toByteArray() : sha1(sums.toByteArray());
    byte[] r = new byte[21];
    r[0] = (byte) (n == 1 ? 0x16 : 0x96);
    System.arraycopy(s, 0, r, 1, 20);
    return Gateway.b64url(r);
  }

  static byte[] sha1(byte[] b) {
    try { return MessageDigest.getInstance("SHA-1").digest(b); } catch (Exception e) { throw new IllegalStateException(e); }
  }

  private static void qiniuReply(HttpExchange x, int status, String json) throws IOException {
    x.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
    x.getResponseHeaders().set("X-Log", "up");
    send(x, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
    x.getResponseHeaders().set("Content-Type", type);
    x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
    try (OutputStream o = x.getResponseBody()) { o.write(b); }
  }

  private static byte[] read(HttpExchange x) throws IOException {
    try (InputStream in = x.getRequestBody()) { return in.readAllBytes(); }
  }

  private static int indexOf(byte[] b, byte[] p, int from) {
    outer:
    for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
      for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
      return i;
    }
    return -1;
  }
}
