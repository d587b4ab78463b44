/*
 * Holds one page of course comments parsed from a JSON string by Gson. objectFromData builds the
 * whole tree, and callers reach the entries through getData, getCommentList and getList. Field
 * names match the JSON keys, because Gson binds each field to the key with the same name.
 */
package alleren.com.ui.fragment.coursevideo.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * des:课程评论（分页）
 */
public class CouresCommentBean {

    /**
     * Success flag from the response; it stays false when the key is absent.
     */
    private boolean isOk;
    private DataBean data;

    public static CouresCommentBean objectFromData(String str) {

        // Each call creates a new Gson instance. Malformed JSON makes fromJson throw, and null or
        // empty input returns null instead of an object.
        return new Gson().fromJson(str, CouresCommentBean.class);
    }

    public boolean isIsOk() {
        return isOk;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CommentListBean commentList;

        public CommentListBean getCommentList() {
            return commentList;
        }

        public static class CommentListBean {
            /**
             * Total page count reported by the server; it stays 0 if the key is missing.
             */
            private int totalPage;
            /**
             * Comments on this page. This is null, not an empty list, when the key is missing, so
             * check it before iterating.
             */
            private List<ListBean> list;

            public int getTotalPage() {
                return totalPage;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String comment_id;
                private String comment_content;
                /**
                 * Like count. Because it is an int, a missing key reads as 0.
                 */
                private int comment_praise_count;
                private String comment_time;
                /** 非空表示本人已点赞 */
                private String reply_id;
                private String user_phone;
                /** w女 m男 */
                private String user_sex;

                public String getComment_id() {
                    return comment_id;
                }

                public String getComment_content() {
                    return comment_content;
                }

                public int getComment_praise_count() {
                    return comment_praise_count;
                }

                public String getComment_time() {
                    return comment_time;
                }

                public String getReply_id() {
                    return reply_id;
                }

                public String getUser_phone() {
                    return user_phone;
                }

                public String getUser_sex() {
                    return user_sex;
                }
            }
        }
    }
}
