// The stand-in backend server: an HTTP server on 127.0.0.1 that the app reaches through the JVM's proxy settings (http and https).
package alleren.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Routes on the request path alone (the host the app names doesn't matter), so requests that come
 * through the proxy with absolute URIs land here as well. Settings: {@code stub.server.port} (0 or
 * unset = any free port) and {@code stub.server.dir} (the folder holding seed.json and keys/,
 * default stubs/server). A run points the app here with http(s).proxyHost=127.0.0.1 and
 * http(s).proxyPort=the bound port.
 *
 * <p>The public port is a small relay: a CONNECT gets "200 Connection Established" and its bytes go
 * to an internal HTTPS server, which ends TLS with keys/server.p12 (password "standin"; a server
 * certificate whose subjectAltNames are the https hosts the app names, signed by a CA made for it
 * with keytool, whose private key was not kept; keys/truststore.p12 holds that CA for the clients);
 * any other request goes, first line included, to the internal HTTP server. Both serve the same routes.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LONG_OR_DOUBLE).create();

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A reply other than JSON: status, content type, body and extra headers. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static HttpServer server;
    private static HttpsServer tlsServer;
    private static ServerSocket relay;
    private static Store store;
    private static final Map<String, Route> ROUTES = new HashMap<>();

    private StubServer() {
    }

    /** Starts the server (once) on the port given, 0 = any free port; returns the bound port. */
    public static synchronized int start(int port) throws Exception {
        if (server == null) {
            Path dir = Paths.get(System.getProperty("stub.server.dir", "stubs/server"));
            store = new Store(dir, new Crypto(dir.resolve("keys")));
            ROUTES.clear();
            UserRoutes.register(store);
            ExamRoutes.register(store);
            OrderRoutes.register(store);
            CourseRoutes.register(store);
            ApplyRoutes.register(store);
            RecognitionRoutes.register(store);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> daemon(r, "stub-server"));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls(dir.resolve("keys"))));
            for (HttpServer s : new HttpServer[]{server, tlsServer}) {
                s.createContext("/", StubServer::serve);
                s.setExecutor(pool);
                s.start();
            }
            relay = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            ServerSocket listening = relay;
            daemon(() -> {
                while (!listening.isClosed()) {
                    try {
                        Socket client = listening.accept();
                        daemon(() -> relay(client), "stub-relay").start();
                    } catch (IOException e) {
                        // closed by stop()
                    }
                }
            }, "stub-relay").start();
        }
        return relay.getLocalPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            try {
                relay.close();
            } catch (IOException ignored) {
                // already closed
            }
            server.stop(0);
            tlsServer.stop(0);
            ((ExecutorService) server.getExecutor()).shutdownNow();
            server = null;
            tlsServer = null;
            relay = null;
            store = null;
        }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /** TLS with the server key of keys/server.p12, from the first provider that offers it (Conscrypt under Robolectric). */
    private static SSLContext tls(Path keys) throws Exception {
        char[] password = "standin".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys.resolve("server.p12"))) {
            store.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    /** One proxy connection: a CONNECT tunnel to the HTTPS server, or a plain request to the HTTP server. */
    private static void relay(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String first = line(in);
            if (first == null) {
                return;
            }
            boolean tunnel = first.startsWith("CONNECT ");
            try (Socket inner = new Socket(InetAddress.getByName("127.0.0.1"), (tunnel ? tlsServer : server).getAddress().getPort())) {
                if (tunnel) {
                    for (String header = line(in); header != null && !header.isEmpty(); header = line(in)) {
                        // the rest of the CONNECT request's head
                    }
                    c.getOutputStream().write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    inner.getOutputStream().write((first + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                }
                Thread back = daemon(() -> {
                    try {
                        inner.getInputStream().transferTo(c.getOutputStream());
                    } catch (IOException ignored) {
                        // either side closed
                    }
                    close(c);
                    close(inner);
                }, "stub-relay");
                back.start();
                in.transferTo(inner.getOutputStream());
                inner.shutdownOutput();
                back.join();
            }
        } catch (IOException | InterruptedException e) {
            // the client or the server went away
        }
    }

    /** A line of a request head without its line break; null at the end of the stream. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                bytes.write(b);
            }
        }
        return b == -1 && bytes.size() == 0 ? null : bytes.toString(StandardCharsets.ISO_8859_1);
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** The last SMS code sent to a phone (there is no SMS gateway; a run reads it here or from the log). */
    public static String smsCode(String phone) {
        return store == null ? null : store.smsCodes.get(phone);
    }

    /** The answer of the captcha image last served under this sid. */
    public static String captcha(String sid) {
        return store == null ? null : store.captchas.get(sid);
    }

    public static void main(String[] args) throws Exception {
        int port = start(Integer.getInteger("stub.server.port", 0));
        System.out.println("stand-in server on 127.0.0.1:" + port + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="
                + port + ", the same for https, and trust keys/truststore.p12)");
        Thread.currentThread().join();
    }

    static void route(String path, Route route) {
        ROUTES.put(path, route);
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Object result;
            if (path == null) {
                result = new Reply(400, "text/plain", "no path".getBytes(StandardCharsets.UTF_8));
            } else {
                Req req = new Req(ex, path);
                Route route = ROUTES.get(path);
                result = route != null ? route.handle(req) : store.asset(path);
                if (result == null) {
                    result = new Reply(404, "text/plain", ("no such resource: " + path).getBytes(StandardCharsets.UTF_8));
                }
            }
            Reply reply;
            if (result instanceof Reply) {
                reply = (Reply) result;
            } else if (result instanceof String) {
                String text = (String) result;
                reply = new Reply(200, text.startsWith("<") ? "text/html;charset=utf-8" : "text/plain;charset=utf-8",
                        text.getBytes(StandardCharsets.UTF_8));
            } else {
                reply = new Reply(200, "application/json;charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
            reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            byte[] body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    // ---- envelopes ----

    /** RetStringResult: {isOk, state, message, data}. */
    static Map<String, Object> ret(boolean ok, String message, String data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isOk", ok);
        m.put("state", ok ? "ok" : "fail");
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    /** HttpResultBean: {stateCode, message, data}. */
    static Map<String, Object> http(int code, String message, String data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stateCode", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    /** The newer mixAdmin JSON: {isOk, isFail, msg, message, data, ...extra key/value pairs}. */
    static Map<String, Object> mixReply(boolean ok, String msg, Object data, Object... extra) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isOk", ok);
        m.put("isFail", !ok);
        m.put("msg", msg);
        m.put("message", msg);
        m.put("data", data);
        for (int i = 0; i + 1 < extra.length; i += 2) {
            m.put((String) extra[i], extra[i + 1]);
        }
        return m;
    }

    /** A page of a list, 1-based, in the {totalRow,pageNumber,totalPage,pageSize,firstPage,lastPage,list} form. */
    static Map<String, Object> page(List<?> all, int pageNumber, int pageSize) {
        Map<String, Object> m = new LinkedHashMap<>();
        int size = Math.max(pageSize, 1);
        int number = Math.max(pageNumber, 1);
        int totalPage = Math.max(1, (all.size() + size - 1) / size);
        m.put("totalRow", all.size());
        m.put("pageNumber", number);
        m.put("pageSize", size);
        m.put("totalPage", totalPage);
        m.put("firstPage", number == 1);
        m.put("lastPage", number >= totalPage);
        m.put("list", slice(all, number, size));
        return m;
    }

    static <T> List<T> slice(List<T> all, int pageNumber, int pageSize) {
        int from = Math.min(all.size(), (Math.max(pageNumber, 1) - 1) * Math.max(pageSize, 1));
        return all.subList(from, Math.min(all.size(), from + Math.max(pageSize, 1)));
    }

    static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        return new Reply(200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A solid PNG; with digits, they are drawn as seven-segment figures (no fonts needed). */
    static byte[] png(int width, int height, Color color, String digits) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        if (digits != null) {
            int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
            g.setColor(Color.BLACK);
            int w = 14;
            int h = 12;
            for (int i = 0; i < digits.length(); i++) {
                int s = segments[digits.charAt(i) - '0'];
                int x = 8 + i * (w + 10);
                int y = (height - 2 * h) / 2;
                int[][] bars = {{x, y, w, 2}, {x + w, y, 2, h}, {x + w, y + h, 2, h}, {x, y + 2 * h, w, 2},
                        {x, y + h, 2, h}, {x, y, 2, h}, {x, y + h, w, 2}};
                for (int b = 0; b < 7; b++) {
                    if ((s & (1 << b)) != 0) {
                        g.fillRect(bars[b][0], bars[b][1], bars[b][2], bars[b][3]);
                    }
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
