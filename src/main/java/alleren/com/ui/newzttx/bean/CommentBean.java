/*
 * Parses a page of comments from a JSON reply with Gson and exposes it through read-only getters.
 * objectFromData is the only way in. DataDTO holds the page count and the entries of one page.
 * Gson fills fields by their names, so a key missing from the JSON leaves its field at the
 * default: false, 0 or null.
 */
package alleren.com.ui.newzttx.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of a course's comments. A non-null id on a comment means the user has liked it.
 */
public class CommentBean {

    /**
     * Read from the JSON key "isFail". If the key is absent it stays false, so a reply that omits
     * it looks successful.
     */
    private boolean isFail;
    private DataDTO data;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed JSON,
     * so a caller has to handle both before calling getData.
     */
    public static CommentBean objectFromData(String str) {

        return new Gson().fromJson(str, CommentBean.class);
    }

    public boolean isFail() {
        return isFail;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int totalPage;
        /**
         * This is null, not an empty list, when the key is missing, and so is data itself.
         */
        private List<ListDTO> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String id;
            private String commentId;
            private String userNick;
            private String userHead;
            private String userProvince;
            private String userCity;
            private String commentContent;
            private String commentCheckTime;
            /**
             * Both fields are boxed, so a missing key stays null. Unboxing either into a float or
             * int then throws NullPointerException.
             */
            private Float commentStar;
            private Integer commentPraiseCount;

            public String getId() {
                return id;
            }

            public String getCommentId() {
                return commentId;
            }

            public String getUserNick() {
                return userNick;
            }

            public String getUserHead() {
                return userHead;
            }

            public String getUserProvince() {
                return userProvince;
            }

            public String getUserCity() {
                return userCity;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public String getCommentCheckTime() {
                return commentCheckTime;
            }

            public Float getCommentStar() {
                return commentStar;
            }

            public Integer getCommentPraiseCount() {
                return commentPraiseCount;
            }
        }
    }
}
