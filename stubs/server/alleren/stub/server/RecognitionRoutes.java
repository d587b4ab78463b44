// The stand-in backend server: plain stand-ins for the two recognition engines the app calls over https (not rebuilt).
// Face service (the REST calls of FaceVerify/FaceVerifyold): a token per client; detect finds one face in any picture
// that decodes as an image; match scores how alike two pictures are (likeness: a 16x16 greyscale thumbnail of each,
// 100 less four times their mean difference in grey levels, at least 0), so a picture and its recompressed copy score
// well above the app's pass mark (70) and different pictures below it.
// Image OCR (qcloud-image-sdk 2.3.6: /ocr/idcard, /ocr/general), in the SDK's reply format: it reads no text. An
// ID-card photo alike (by the same likeness, at least ALIKE) to the front or back photo held for an approved real-name
// record is answered with that record; any other picture gets an error entry (no card found). General OCR answers a
// photo alike (the same way) the certificate photo held for a joined talent (cardImg) with that talent's certificate
// lines in the order a certificate prints them, each label followed directly by its value as the talent form cuts them
// (证号, 姓名, 性别, 作业类别, 准操项目, 初领日期, 有效期限); in any other picture it finds no text lines.
package alleren.stub.server;

import static alleren.stub.server.StubServer.GSON;
import static alleren.stub.server.StubServer.route;
import static alleren.stub.server.Store.row;
import static alleren.stub.server.Store.same;
import static alleren.stub.server.Store.str;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

final class RecognitionRoutes {

    /** The likeness from which the OCR takes a photo for a held one. */
    private static final double ALIKE = 90;
    private static final int THUMB = 16;

    private RecognitionRoutes() {
    }

    private static Map<String, Object> faceReply(int code, String msg, Object result) {
        return row("error_code", code, "error_msg", msg, "log_id", System.nanoTime(), "timestamp", System.currentTimeMillis() / 1000,
                "cached", 0, "result", result);
    }

    /** A picture as the face calls name it: BASE64 in the request, or a URL of this server's own images (never fetched). */
    private static byte[] bytes(Store s, Map<?, ?> spec) throws Exception {
        String image = str(spec.get("image"));
        if ("BASE64".equals(spec.get("image_type"))) {
            return Base64.getMimeDecoder().decode(image);
        }
        if ("URL".equals(spec.get("image_type")) && !image.isEmpty()) {
            Object asset = s.asset(URI.create(image).getPath());
            return asset instanceof StubServer.Reply ? ((StubServer.Reply) asset).body : null;
        }
        return null;
    }

    private static BufferedImage decode(byte[] bytes) {
        try {
            return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (Exception e) {
            return null;
        }
    }

    /** A THUMB x THUMB greyscale thumbnail (the mean grey of each cell), or null when the bytes are no picture. */
    private static double[] thumbnail(byte[] bytes) {
        BufferedImage picture = decode(bytes);
        if (picture == null) {
            return null;
        }
        int w = picture.getWidth();
        int h = picture.getHeight();
        double[] grey = new double[THUMB * THUMB];
        int[] count = new int[THUMB * THUMB];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = picture.getRGB(x, y);
                int cell = y * THUMB / h * THUMB + x * THUMB / w;
                grey[cell] += 0.299 * (rgb >> 16 & 255) + 0.587 * (rgb >> 8 & 255) + 0.114 * (rgb & 255);
                count[cell]++;
            }
        }
        for (int i = 0; i < grey.length; i++) {
            grey[i] /= Math.max(1, count[i]);
        }
        return grey;
    }

    /** How alike two pictures are, 0-100 (see the top). */
    private static double likeness(double[] a, double[] b) {
        double diff = 0;
        for (int i = 0; i < a.length; i++) {
            diff += Math.abs(a[i] - b[i]);
        }
        return Math.max(0, 100 - 4 * diff / a.length);
    }

    /** The row among these whose picture under key (a URL of an upload) is alike this photo, or null. */
    private static Map<String, Object> heldAlike(Store s, byte[] photo, List<Map<String, Object>> rows, String key) {
        double[] taken = thumbnail(photo);
        if (taken == null) {
            return null;
        }
        for (Map<String, Object> row : rows) {
            String url = str(row.get(key));
            double[] held = thumbnail(s.uploads.get(url.substring(url.lastIndexOf('/') + 1)));
            if (held != null && likeness(taken, held) >= ALIKE) {
                return row;
            }
        }
        return null;
    }

    static void register(Store s) {
        route("/oauth/2.0/token", r -> {
            if (!"client_credentials".equals(r.p("grant_type")) || r.p("client_id").isEmpty()) {
                return row("error", "invalid_client", "error_description", "unknown client id");
            }
            String token = "24." + UUID.randomUUID().toString().replace("-", "");
            s.insert("faceTokens", row("token", token, "client", r.p("client_id")));
            return row("access_token", token, "expires_in", 2592000);
        });

        route("/rest/2.0/face/v3/detect", r -> {
            if (s.first("faceTokens", t -> same(t.get("token"), r.p("access_token"))) == null) {
                return faceReply(110, "Access token invalid or no longer valid", null);
            }
            Map<?, ?> spec = GSON.fromJson(r.body, Map.class);
            BufferedImage picture = decode(bytes(s, spec));
            if (picture == null) {
                return faceReply(222202, "pic not has face", null);
            }
            Map<String, Object> face = row("face_token", UUID.randomUUID().toString().replace("-", ""), "face_probability", 1,
                    "location", row("left", 0, "top", 0, "width", picture.getWidth(), "height", picture.getHeight(), "rotation", 0));
            if (str(spec.get("face_field")).contains("quality")) {
                face.put("quality", row("blur", 0, "completeness", 1));
            }
            return faceReply(0, "SUCCESS", row("face_num", 1, "face_list", List.of(face)));
        });

        route("/rest/2.0/face/v3/match", r -> {
            if (s.first("faceTokens", t -> same(t.get("token"), r.p("access_token"))) == null) {
                return faceReply(110, "Access token invalid or no longer valid", null);
            }
            List<?> specs = GSON.fromJson(r.body, List.class);
            double[] a = specs.size() == 2 ? thumbnail(bytes(s, (Map<?, ?>) specs.get(0))) : null;
            double[] b = specs.size() == 2 ? thumbnail(bytes(s, (Map<?, ?>) specs.get(1))) : null;
            if (a == null || b == null) {
                return faceReply(222202, "pic not has face", null);
            }
            return faceReply(0, "SUCCESS", row("score", likeness(a, b), "face_list", List.of(
                    row("face_token", UUID.randomUUID().toString().replace("-", "")),
                    row("face_token", UUID.randomUUID().toString().replace("-", "")))));
        });

        route("/ocr/idcard", r -> {
            boolean back = "1".equals(r.p("card_type"));
            List<Map<String, Object>> results = new ArrayList<>();
            for (Req.Upload photo : r.files) {
                Map<String, Object> card = heldAlike(s, photo.bytes, s.find("realNames", x -> same(x.get("state"), 1)),
                        back ? "back" : "front");
                if (card == null) {
                    results.add(row("code", -7001, "message", "未检测到身份证", "filename", photo.fileName));
                    continue;
                }
                String id = str(card.get("idNumber"));
                Map<String, Object> data = back ? row("authority", card.get("authority"), "valid_date", card.get("validDate"))
                        : row("name", card.get("name"), "sex", card.get("sex"), "nation", str(card.get("nation")).replaceAll("族$", ""),
                        "birth", id.substring(6, 10) + "/" + Integer.parseInt(id.substring(10, 12)) + "/" + Integer.parseInt(id.substring(12, 14)),
                        "address", card.get("address"), "id", id);
                results.add(row("code", 0, "message", "OK", "filename", photo.fileName, "data", data));
            }
            return row("result_list", results);
        });

        route("/ocr/general", r -> {
            Map<String, Object> t = r.files.isEmpty() ? null : heldAlike(s, r.files.get(0).bytes, s.find("talents", x -> true), "cardImg");
            List<Map<String, Object>> items = new ArrayList<>();
            if (t != null) {
                for (String line : new String[]{"证号" + t.get("cardNumber"), "姓名" + t.get("userName"), "性别" + t.get("userSex"), "作业类别",
                        "准操项目" + t.get("sName"), "初领日期" + t.get("cardDate"), "有效期限"}) {
                    items.add(row("itemstring", line));
                }
            }
            return row("code", 0, "message", "OK", "data", row("session_id", "", "items", items));
        });
    }
}
