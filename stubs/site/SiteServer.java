// Stands in for the app's servers (blog site, update server, joke feed, pictures) by serving the sample files kept beside it, by host and path.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves files under stubs/site from an HTTP server on a free loopback port, and sets the JVM's
 * http.proxyHost and http.proxyPort to that server so plain-HTTP requests to any host reach it. A
 * request maps to ROOT/host/path with any port stripped. A path with "..", a host with ".." or
 * "/", or no such file gets a 404.
 */
public class SiteServer {
    private static final File ROOT = new File("stubs/site");
    private final HttpServer server;
    private final ExecutorService pool;

    private SiteServer(HttpServer server, ExecutorService pool) { this.server = server; this.pool = pool; }

    public static SiteServer start() {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4);
            s.createContext("/", SiteServer::handle);
            s.setExecutor(pool);
            s.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(s.getAddress().getPort()));
            return new SiteServer(s, pool);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int getPort() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "";
            host = host.replaceFirst(":\\d+$", "");
            String path = uri.getPath() == null ? "/" : uri.getPath();
            File f = new File(ROOT, host + path);
            if (host.contains("..") || path.contains("..") || host.contains("/") || !f.isFile()) {
                byte[] body = ("Not found: " + host + path).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                ex.sendResponseHeaders(404, body.length);
                ex.getResponseBody().write(body);
                return;
            }
            byte[] body = Files.readAllBytes(f.toPath());
            ex.getResponseHeaders().set("Content-Type", type(f.getName()));
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            OutputStream out = ex.getResponseBody();
            out.write(body);
        } finally {
            ex.close();
        }
    }

    private static String type(String name) {
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }
}
