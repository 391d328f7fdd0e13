// Stand-in for AndroidVideoCache (com.danikula.videocache): a local HTTP proxy on 127.0.0.1 that
// streams a remote file to the player while saving it; once a file is fully cached,
// getProxyUrl hands out the file itself. Range requests are served from cached files and
// passed to the origin otherwise (partial answers are not cached).
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";
    private final File cacheRoot;
    private final FileNameGenerator names;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private ServerSocket server;

    private HttpProxyCacheServer(File cacheRoot, FileNameGenerator names) {
        this.cacheRoot = cacheRoot;
        this.names = names;
        try {
            server = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            pool.execute(this::acceptLoop);
        } catch (IOException e) {
            Log.w(TAG, "proxy not started, urls are passed through", e);
        }
    }

    public String getProxyUrl(String url) {
        File f = cacheFile(url);
        if (f.isFile()) return Uri.fromFile(f).toString();
        if (server == null || url == null || !url.startsWith("http")) return url;
        return "http://127.0.0.1:" + server.getLocalPort() + "/" + Uri.encode(url);
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, names.generate(url));
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                Log.w(TAG, "accept", e);
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader r = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] request = String.valueOf(r.readLine()).split(" ");
            String range = null;
            for (String h; (h = r.readLine()) != null && !h.isEmpty(); ) {
                if (h.toLowerCase(Locale.US).startsWith("range:")) range = h.substring(6).trim();
            }
            if (request.length < 2) return;
            String url = Uri.decode(request[1].substring(1));
            File f = cacheFile(url);
            if (f.isFile()) serveFile(f, range, s.getOutputStream());
            else serveRemote(url, range, f, s.getOutputStream());
        } catch (IOException e) {
            Log.w(TAG, "serve", e);
        }
    }

    private static void serveFile(File f, String range, OutputStream out) throws IOException {
        long len = f.length(), start = 0, end = len - 1;
        if (range != null && range.startsWith("bytes=")) {
            String[] p = range.substring(6).split("-", -1);
            if (!p[0].isEmpty()) start = Long.parseLong(p[0]);
            if (p.length > 1 && !p[1].isEmpty()) end = Math.min(end, Long.parseLong(p[1]));
        }
        String head = range == null ? "HTTP/1.1 200 OK\r\n"
                : "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + start + "-" + end + "/" + len + "\r\n";
        out.write((head + "Accept-Ranges: bytes\r\nContent-Length: " + Math.max(0, end - start + 1)
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        try (RandomAccessFile raf = new RandomAccessFile(f, "r")) {
            raf.seek(start);
            byte[] buf = new byte[8192];
            for (long left = end - start + 1; left > 0; ) {
                int n = raf.read(buf, 0, (int) Math.min(buf.length, left));
                if (n < 0) break;
                out.write(buf, 0, n);
                left -= n;
            }
        }
        out.flush();
    }

    private static void serveRemote(String url, String range, File f, OutputStream out) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) c.setRequestProperty("Range", range);
        int code = c.getResponseCode();
        StringBuilder head = new StringBuilder("HTTP/1.1 " + code + " " + c.getResponseMessage() + "\r\n");
        for (String k : new String[]{"Content-Type", "Content-Length", "Content-Range"}) {
            if (c.getHeaderField(k) != null) head.append(k).append(": ").append(c.getHeaderField(k)).append("\r\n");
        }
        out.write((head + "Accept-Ranges: bytes\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        boolean cache = code == 200;
        File tmp = new File(f.getPath() + "." + Thread.currentThread().getId() + ".download");
        if (cache) f.getParentFile().mkdirs();
        try (InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
             OutputStream save = cache ? new FileOutputStream(tmp) : null) {
            byte[] buf = new byte[8192];
            long total = 0;
            for (int n; in != null && (n = in.read(buf)) > 0; total += n) {
                if (save != null) save.write(buf, 0, n);
                out.write(buf, 0, n);
            }
            long expected = c.getContentLengthLong();
            if (save != null) save.close();
            if (cache && (expected < 0 || expected == total) && !tmp.renameTo(f)) Log.w(TAG, "cannot keep " + f);
        } finally {
            tmp.delete();
            c.disconnect();
        }
        out.flush();
    }

    public static final class Builder {
        private final Context context;
        /**
         * The default cache name is the bare MD5 of the URL here, while the library's default
         * generator also appends the URL's file extension to that MD5.
         */
        private FileNameGenerator names = ProxyCacheUtils::computeMD5;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            names = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            // No size or file count limit is applied to this cache folder here, unlike the
            // library, whose builder by default caps the cache at 512 MB and deletes the least
            // recently used files.
            return new HttpProxyCacheServer(new File(context.getCacheDir(), "video-cache"), names);
        }
    }
}
