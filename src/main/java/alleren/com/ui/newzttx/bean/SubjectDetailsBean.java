/*
 * Parses a course detail reply with Gson into the course data and a list of recent comments. Both
 * are exposed only through getters. Fields take the JSON keys as written, underscores included,
 * and a missing key leaves a field null, or 0 for the primitive star value. Callers must split
 * banner themselves and must check each list for null before iterating it.
 */
package alleren.com.ui.newzttx.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * A course's detail page: its data, and the latest comments under pinglun. banner is a
 * comma-separated list of image urls.
 */
public class SubjectDetailsBean {

    private DataDTO data;
    private List<PingLun> pinglun;

    /**
     * Returns null for null or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static SubjectDetailsBean objectFromData(String str) {

        return new Gson().fromJson(str, SubjectDetailsBean.class);
    }

    public DataDTO getData() {
        return data;
    }

    public List<PingLun> getPinglun() {
        return pinglun;
    }

    public static class DataDTO {
        private String name;
        /**
         * The counts are kept as text, so a caller that needs a number must parse it and handle a
         * non-numeric value.
         */
        private String applyNum;
        private String allCommentNum;
        /**
         * This is a single string: for example, "a.jpg,b.jpg" has to be split at the comma to get
         * two urls. It is null when the key is absent, so it must be checked before splitting.
         */
        private String banner;
        private String detailsUrl;
        private List<ExplainLine> explainLine;

        public String getName() {
            return name;
        }

        public String getApplyNum() {
            return applyNum;
        }

        public String getAllCommentNum() {
            return allCommentNum;
        }

        public String getBanner() {
            return banner;
        }

        public String getDetailsUrl() {
            return detailsUrl;
        }

        public List<ExplainLine> getExplainLine() {
            return explainLine;
        }

        /**
         * One line of the course's explanation: an icon and a text, and a page to open when url
         * is set.
         */
        public static class ExplainLine {
            /**
             * This is null when the key is absent, which is the case where the line opens no page.
             */
            private String url;
            private String icon;
            private String text;

            public String getUrl() {
                return url;
            }

            public String getIcon() {
                return icon;
            }

            public String getText() {
                return text;
            }
        }
    }

    public static class PingLun {
        private String user_nick;
        private String user_phone;
        private String user_head;
        private String comment_content;
        /**
         * A primitive double: a comment without a star value reads as 0.0, so a missing rating
         * cannot be told apart from a zero.
         */
        private double comment_star;

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getComment_content() {
            return comment_content;
        }

        public double getComment_star() {
            return comment_star;
        }
    }
}
