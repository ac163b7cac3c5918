package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in server (not the real servers): one JDK HttpServer on loopback, on a free port, for every server the
 * app calls. The app's clients send a request for {@code http://host/path} here as {@code /host/path} when the
 * system property {@code modo.server} points at this server (see BaseHttp); other clients' plain
 * {@code http://host/path} requests come here as to a proxy (system properties {@code http.proxyHost} and
 * {@code http.proxyPort}). Each host has an {@link Api} that answers from the request and its own in-memory state. Every request is logged as {@code SERVER ...}.
 */
public class StandInServer {
    /** Answers one host's requests; returns null for a path it does not know (404). */
    public interface Api {
        Reply handle(Req req) throws Exception;
    }

    public static class Req {
        public String method, host, path, body = "";
        public final Map<String, String> params = new LinkedHashMap<>();

        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }
    }

    public static class Reply {
        public final int code;
        public final String type;
        public final byte[] bytes;

        public Reply(int code, String type, byte[] bytes) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
        }

        public static Reply json(String json) {
            return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply status(int code) {
            return new Reply(code, "text/plain", new byte[0]);
        }
    }

    private final HttpServer server;
    private final Map<String, Api> apis = new ConcurrentHashMap<>();
    /** Settings a script or a test changes (e.g. "init" -> "fail"). */
    public final Map<String, String> settings = new ConcurrentHashMap<>();
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    public PrintStream out = System.out;

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        apis.put("api.init.example", new InitApi(this));
        apis.put("m.gamesdk.example", new GmApi(this));
        ModoApi.addTo(this);
        apis.put("cdn.example", new CdnApi());
    }

    public void register(String host, Api api) {
        apis.put(host, api);
    }

    /** The stand-in of a host, for a test that reads its state (e.g. GmApi's accounts). */
    public Api api(String host) {
        return apis.get(host);
    }

    public String start() {
        server.start();
        String url = url();
        System.setProperty("modo.server", url);
        // Plain http requests to other hosts (the CDN urls of the init reply, fetched by clients that do not go
        // through BaseHttp) reach this server as a proxy; loopback addresses stay direct.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return url;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        System.clearProperty("modo.server");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    public String setting(String key, String def) {
        String v = settings.get(key);
        return v == null ? def : v;
    }

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        String full = ex.getRequestURI().getRawPath();
        int slash = full.indexOf('/', 1);
        if (ex.getRequestURI().getHost() != null) {
            // a proxied request: http://host/path
            req.host = ex.getRequestURI().getHost();
            req.path = URLDecoder.decode(full, "UTF-8");
        } else {
            req.host = slash < 0 ? full.substring(1) : full.substring(1, slash);
            req.path = slash < 0 ? "/" : URLDecoder.decode(full.substring(slash), "UTF-8");
        }
        parse(ex.getRequestURI().getRawQuery(), req.params);
        req.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(req.body, req.params);
        }
        Reply reply;
        Api api = apis.get(req.host);
        try {
            reply = api == null ? null : api.handle(req);
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        if (reply == null) {
            reply = Reply.status(404);
        }
        String line = "SERVER " + req.method + " " + req.host + req.path + (req.params.isEmpty() ? "" : " " + req.params)
                + " -> " + reply.code;
        log.add(line);
        out.println(line);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.bytes);
        }
    }

    static void parse(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }
}
