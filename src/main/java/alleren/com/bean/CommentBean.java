/*
 * Read-only model of the comment list reply. Each CommentBean carries its replies in replyList,
 * and each ReplyBean points back to its comment by commentId and names both people by id and nick.
 * With no setters, the fields are filled only from outside, and replyList stays null when a reply
 * leaves it out.
 */
package alleren.com.bean;

import java.util.List;

/**
 * One comment on an exam question, with the replies made under it.
 */
public class CommentBean {

    private int id;
    private String userId;
    private String userNick;
    private String userImg;
    private String content;
    private String releaseTime;
    private List<ReplyBean> replyList;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getContent() {
        return content;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public List<ReplyBean> getReplyList() {
        return replyList;
    }

    /**
     * A reply by userId to replyUserId under the comment commentId.
     */
    public static class ReplyBean {

        /**
         * commentId is an int here, while CommentUtil.releaseReply takes the comment id as a
         * String, so callers must convert it.
         */
        private int commentId;
        private String userId;
        private String replyUserId;
        private String userNick;
        private String replyNick;
        private String content;

        public int getCommentId() {
            return commentId;
        }

        public String getUserId() {
            return userId;
        }

        public String getReplyUserId() {
            return replyUserId;
        }

        public String getUserNick() {
            return userNick;
        }

        public String getReplyNick() {
            return replyNick;
        }

        public String getContent() {
            return content;
        }
    }
}
