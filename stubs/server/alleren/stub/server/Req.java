// The stand-in backend server: one request with its query, form, multipart and raw-text bodies parsed.
package alleren.stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {

    /** An uploaded file part. */
    static final class Upload {
        final String field;
        final String fileName;
        final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    final String method;
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final List<Upload> files = new ArrayList<>();
    final Map<String, String> cookies = new LinkedHashMap<>();
    final String body;

    Req(HttpExchange ex, String path) throws IOException {
        this.method = ex.getRequestMethod();
        this.path = path;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query);
        }
        byte[] raw = ex.getRequestBody().readAllBytes();
        String header = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String type = header.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8));
            body = "";
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(raw, header.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            body = "";
        } else {
            body = new String(raw, StandardCharsets.UTF_8);
        }
        for (String cookie : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String pair : cookie.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
    }

    /** A parameter from the query or the body, "" when absent. */
    String p(String name) {
        return params.getOrDefault(name, "");
    }

    int i(String name, int fallback) {
        try {
            return Integer.parseInt(p(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The page number of a list call, whichever name the caller uses. */
    int pageNow() {
        return i("pageNow", i("pageNum", i("page", 1)));
    }

    int pageSize() {
        return i("pageSize", 10);
    }

    private void parseForm(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = StubServer.decode(eq < 0 ? pair : pair.substring(0, eq));
            params.put(key, eq < 0 ? "" : StubServer.decode(pair.substring(eq + 1)));
        }
    }

    private void parseMultipart(byte[] raw, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(raw, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < raw.length && raw[partStart] == '-' && raw[partStart + 1] == '-') {
                break;
            }
            partStart += 2;
            int next = indexOf(raw, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(raw, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(raw, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                files.add(new Upload(name, fileName, content));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
