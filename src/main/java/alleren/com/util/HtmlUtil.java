/*
 * Produces a standalone HTML page that plays one MP4 URL with the bundled zy.media player from the
 * app's assets. The title and URL are escaped before insertion: the title is escaped once for the
 * page title and once for a JSON string inside a single-quoted attribute.
 */
package alleren.com.util;

public class HtmlUtil {
    public static String getVideoHtml(String title, String url) {
        String htmlTitle = escapeHtml(title);
        // JSON escaping runs first, then HTML escaping, because the browser decodes the attribute
        // before the player parses the JSON. For example, He said "hi" becomes He said \"hi\" and
        // then He said \&quot;hi\&quot;, which decodes back to valid JSON.
        String configTitle = escapeHtml(escapeJson(title));
        String htmlUrl = escapeHtml(url);
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\" />\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, minimum-scale=1, maximum-scale=1, user-scalable=no\">\n" +
                "<title>" + htmlTitle + "</title>\n" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/www/css/zy.media.min.css\">\n" +
                "</head>\n" +
                "<body>\n" +
                "<div class=\"zy_media\">\n" +
                "    <video data-config='{\"mediaTitle\": \""+configTitle+"\"}'>\n" +
                "        <source src=\""+htmlUrl+"\" type=\"video/mp4\">\n" +
                "        您的浏览器不支持HTML5视频\n" +
                "    </video>\n" +
                "</div>\n" +
                "<script src=\"file:///android_asset/www/js/zy.media.min.js\"></script>\n" +
                "<script>\n" +
                "    zymedia('video');\n" +
                "</script>\n" +
                "</body>\n" +
                "</html>\n";
    }

    private static String escapeHtml(String s) {
        if (s == null) {
            // A null argument becomes the four characters null instead of throwing.
            return "null";
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                // The single quote must be escaped because the data-config attribute value is
                // delimited with single quotes.
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String escapeJson(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
