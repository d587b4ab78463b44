// The stand-in backend server: the seed data and the in-memory state (users, orders, records, comments, uploads, ...).
package alleren.stub.server;

import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

    final Crypto crypto;
    final Map<String, Object> seed;
    /** Rows by table name; each row a JSON-like map. */
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    /**
     * No SMS is sent: codes stay in this map, keyed by phone, and a run reads them through
     * StubServer.smsCode.
     */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    Store(Path dir, Crypto crypto) throws Exception {
        this.crypto = crypto;
        this.seed = StubServer.GSON.fromJson(Files.readString(dir.resolve("seed.json")),
                new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
    }

    // ---- tables ----

    synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    List<Map<String, Object>> find(String table, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> rows = table(table);
        synchronized (rows) {
            return rows.stream().filter(filter).collect(Collectors.toList());
        }
    }

    Map<String, Object> first(String table, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> rows = find(table, filter);
        return rows.isEmpty() ? null : rows.get(0);
    }

    Map<String, Object> insert(String table, Map<String, Object> row) {
        table(table).add(row);
        return row;
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    // ---- seed ----

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> seedList(String name) {
        return (List<Map<String, Object>>) seed.getOrDefault(name, new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> seedMap(String name) {
        return (Map<String, Object>) seed.getOrDefault(name, new LinkedHashMap<>());
    }

    // ---- users ----

    /** The user named by a user id, plain or RSA-encrypted. */
    Map<String, Object> userById(String id) {
        String plain = crypto.rsa(id);
        return plain.isEmpty() ? null : first("users", u -> plain.equals(u.get("user_id")));
    }

    /** The user of a phone number, plain or RSA-encrypted. */
    Map<String, Object> userByPhone(String phone) {
        String plain = crypto.rsa(phone);
        return plain.isEmpty() ? null : first("users", u -> plain.equals(u.get("user_phone")));
    }

    static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user as the app's UserBean sees it (no password hash, no salt). */
    static Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(user);
        copy.remove("user_password");
        copy.remove("user_salt");
        copy.remove("data8");
        return copy;
    }

    // ---- time and numbers ----

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String str(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : String.valueOf(o);
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean same(Object a, Object b) {
        return Objects.equals(str(a), str(b));
    }

    static Map<String, Object> row(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    // ---- static assets ----

    /** Uploads, question banks, and tiny generated stand-ins for the images, pages and media the app names. */
    Object asset(String path) throws Exception {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/images/classes/res/mix/") && uploads.containsKey(name)) {
            return new StubServer.Reply(200, name.endsWith(".png") ? "image/png" : "image/jpeg", uploads.get(name));
        }
        if (path.startsWith("/files/db/") && name.matches("\\d+\\.db")) {
            return new StubServer.Reply(200, "application/octet-stream",
                    QuestionDb.build(this, Integer.parseInt(name.substring(0, name.length() - 3))));
        }
        String lower = name.toLowerCase();
        if (lower.matches(".*\\.(png|jpg|jpeg|gif)")) {
            // Any image path not served from the uploads gets a freshly drawn plain 64×40 PNG, its
            // colour taken from the path's hash, in place of the picture the backend would send.
            return new StubServer.Reply(200, "image/png", StubServer.png(64, 40, new Color(Math.abs(path.hashCode()) % 0xFFFFFF), null));
        }
        if (name.equals("shopApp.html")) {
            return shopPage();
        }
        if (lower.matches(".*\\.(html|htm|jsp)")) {
            // Pages other than the shop page come back as a generated page that only shows the
            // requested path, not the backend's content.
            return StubServer.html(name, "<p>" + path + "</p>");
        }
        if (lower.matches(".*\\.(mp4|m3u8|apk)")) {
            // Video, stream and package paths get a short text body instead of real media or an
            // installable package.
            return new StubServer.Reply(200, "application/octet-stream", ("stand-in " + name).getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    /** The enrolment shop page of the shop tab: the subjects on sale, each with its price and a consult button. */
    private StubServer.Reply shopPage() {
        StringBuilder body = new StringBuilder("<ul>");
        for (Map<String, Object> s : seedList("applySubjects")) {
            if (s.containsKey("apply_price")) {
                body.append("<li>").append(s.get("name")).append(" ¥").append(String.valueOf(s.get("apply_price")).split("&")[0]).append("</li>");
            }
        }
        Map<String, Object> phone = seedList("consultingPhones").get(0);
        body.append("</ul><button onclick=\"webView.callPhone('").append(phone.get("value")).append("')\">")
                .append(phone.get("key")).append("</button>");
        return StubServer.html("报名商城", body.toString());
    }

    static Map<String, Object> copy(Map<String, Object> m) {
        return new HashMap<>(m);
    }
}
