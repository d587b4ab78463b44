/*
 * Holds one comment parsed from JSON by Gson, with two nested types for user replies and official
 * replies, and makes all three Parcelable so they can be put in Intents and Bundles. Each type
 * pairs Gson helpers for one object or a JSON array with getters and setters, a few of which swap
 * null for a default. Each writeToParcel sets a field order that its Parcel constructor and
 * readFromParcel repeat exactly. ListDTO writes its two reply lists through writeList, which calls
 * into the nested types' own parceling, and a reply's huiFu list recurses the same way.
 */
package alleren.com.ui.comment.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListDTO implements Parcelable {

    private String comment_time;
    /**
     * Declared as Object so any JSON value is accepted: Gson turns a JSON string into a String and
     * a JSON object into a map.
     */
    private Object user_head;
    private String user_province;
    /**
     * Boxed so an absent key stays null rather than 0; getComment_praise_count supplies the 0.
     */
    private Integer comment_praise_count;
    private String user_city;
    private String comment_id;
    private String user_nick;
    private Integer replyCount;
    private String user_phone;
    private Integer comment_star;
    private String comment_content;
    /**
     * Untyped like user_head; Gson reads a JSON number here as a Double, so an id of 7 comes back
     * as 7.0.
     */
    private Object id;
    private String userId;
    /**
     * Reached through getData3 and setData3 rather than accessors named after the field.
     */
    private String comment_data3;

    /**
     * Null after Gson parsing when the key is absent, but never null after reading from a Parcel,
     * since the reader creates the list first.
     */
    private List<ReplyListDTO> replyList;
    private List<OfficialReplyDTO> officialReply;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException for malformed JSON;
     * a new Gson is built on each call.
     */
    public static ListDTO objectFromData(String str) {

        return new Gson().fromJson(str, ListDTO.class);
    }

    /**
     * Same TypeToken approach as the nested types; the result is an ArrayList of ListDTO, or null
     * for empty input.
     */
    public static List<ListDTO> arrayListDTOFromData(String str) {

        Type listType = new TypeToken<ArrayList<ListDTO>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getData3() {
        return comment_data3;
    }

    public void setData3(String data3) {
        this.comment_data3 = data3;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    /**
     * Gives an empty string instead of null, so callers can call toString without a null check;
     * the stored field itself stays null.
     */
    public Object getUser_head() {
        if (user_head==null){
            return "";
        }
        return user_head;
    }

    public void setUser_head(Object user_head) {
        this.user_head = user_head;
    }

    public String getUser_province() {
        return user_province;
    }

    public void setUser_province(String user_province) {
        this.user_province = user_province;
    }

    /**
     * Substitutes 0 for a missing count, so unboxing the result cannot throw.
     */
    public Integer getComment_praise_count() {
        if (comment_praise_count==null){
            return 0;
        }
        return comment_praise_count;
    }

    public void setComment_praise_count(Integer comment_praise_count) {
        this.comment_praise_count = comment_praise_count;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public List<ReplyListDTO> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListDTO> replyList) {
        this.replyList = replyList;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    /**
     * Unlike the praise count, this has no default and can return null, so unboxing it to int
     * throws when the key was absent.
     */
    public Integer getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    /**
     * May also return null when comment_star was absent from the JSON.
     */
    public Integer getComment_star() {
        return comment_star;
    }

    public void setComment_star(Integer comment_star) {
        this.comment_star = comment_star;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    /**
     * Returns the raw untyped value, for example a Double after Gson parsing, so callers must
     * check its type before casting.
     */
    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public List<OfficialReplyDTO> getOfficialReply() {
        return officialReply;
    }

    public void setOfficialReply(List<OfficialReplyDTO> officialReply) {
        this.officialReply = officialReply;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format: the Parcel constructor and readFromParcel read in
     * exactly this order, so adding, removing or moving a field means changing all three together.
     * writeValue stores a type tag before each boxed or Object value, which lets a null Integer
     * come back as null. writeList writes each element through the same tagging, so nested
     * Parcelables keep their class.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comment_time);
        dest.writeValue(this.user_head);
        dest.writeString(this.user_province);
        dest.writeValue(this.comment_praise_count);
        dest.writeString(this.user_city);
        // Each ReplyListDTO is written as a Parcelable, which recurses into its own nested huiFu
        // list.
        dest.writeList(this.replyList);
        dest.writeString(this.comment_id);
        dest.writeString(this.user_nick);
        dest.writeValue(this.replyCount);
        dest.writeString(this.user_phone);
        dest.writeValue(this.comment_star);
        dest.writeString(this.comment_content);
        // Parcel.writeValue handles the types Gson can place in this Object field: String, Double,
        // Boolean, List, Map or null. A value of another type passed to setId throws here.
        dest.writeValue(this.id);
        dest.writeList(this.officialReply);
        dest.writeString(this.userId);
        dest.writeString(this.comment_data3);
    }

    /**
     * Refills an existing instance in the same order as the constructor; CREATOR does not call it
     * and uses the constructor instead.
     */
    public void readFromParcel(Parcel source) {
        this.comment_time = source.readString();
        // The class loader of Object is enough for platform types such as String or Double, which
        // Gson stores in this field.
        this.user_head = source.readValue(Object.class.getClassLoader());
        this.user_province = source.readString();
        this.comment_praise_count = (Integer) source.readValue(Integer.class.getClassLoader());
        this.user_city = source.readString();
        // A fresh list is created before readList fills it, so a list written as null comes back
        // empty rather than null.
        this.replyList = new ArrayList<ReplyListDTO>();
        // ReplyListDTO's loader is needed so the app's Parcelable class can be found when each
        // element is rebuilt.
        source.readList(this.replyList, ReplyListDTO.class.getClassLoader());
        this.comment_id = source.readString();
        this.user_nick = source.readString();
        this.replyCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.user_phone = source.readString();
        this.comment_star = (Integer) source.readValue(Integer.class.getClassLoader());
        this.comment_content = source.readString();
        this.id = source.readValue(Object.class.getClassLoader());
        this.officialReply = new ArrayList<OfficialReplyDTO>();
        // Elements come back as OfficialReplyDTO through its CREATOR, found with this class
        // loader.
        source.readList(this.officialReply, OfficialReplyDTO.class.getClassLoader());
        this.userId = source.readString();
        this.comment_data3 = source.readString();
    }

    /**
     * Used by Gson and by callers building a comment by hand; every field starts null.
     */
    public ListDTO() {
    }

    /**
     * Rebuilds a comment for CREATOR. Reads must mirror writeToParcel's order and calls, or the
     * fields shift and casts such as (Integer) fail.
     */
    protected ListDTO(Parcel in) {
        this.comment_time = in.readString();
        this.user_head = in.readValue(Object.class.getClassLoader());
        this.user_province = in.readString();
        this.comment_praise_count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.user_city = in.readString();
        this.replyList = new ArrayList<ReplyListDTO>();
        in.readList(this.replyList, ReplyListDTO.class.getClassLoader());
        this.comment_id = in.readString();
        this.user_nick = in.readString();
        this.replyCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.user_phone = in.readString();
        this.comment_star = (Integer) in.readValue(Integer.class.getClassLoader());
        this.comment_content = in.readString();
        this.id = in.readValue(Object.class.getClassLoader());
        this.officialReply = new ArrayList<OfficialReplyDTO>();
        in.readList(this.officialReply, OfficialReplyDTO.class.getClassLoader());
        this.userId = in.readString();
        this.comment_data3 = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling a ListDTO, including from Intent extras
     * or Bundles.
     */
    public static final Parcelable.Creator<ListDTO> CREATOR = new Parcelable.Creator<ListDTO>() {
        @Override
        public ListDTO createFromParcel(Parcel source) {
            return new ListDTO(source);
        }

        @Override
        public ListDTO[] newArray(int size) {
            return new ListDTO[size];
        }
    };

    /**
     * One user reply to a comment. Its huiFu list holds further replies of this same type, so a
     * thread can nest to any depth, and parceling recurses through writeList and readList.
     */
    public static class ReplyListDTO implements Parcelable {

        /**
         * Starts false so a reply without this key reads as not liked; the default survives Gson
         * parsing because the class has a no-argument constructor.
         */
        private Boolean isExp=false;   //是否被点赞
        private Integer commentPraiseCount; //点赞总数
        private String replyUserId;
        private String releaseTime;
        private String user_head;
        private Integer likeId;    //点赞表Id
        private String replyHead;
        private Integer id;     //评论id
        private Integer commentRevertId; //回复id
        private String userId;
        private String user_nick;
        private String content;
        private String replyNick;
        private String data1;
        /**
         * Its JSON key is huiFu, while Java code reaches it through getReplyList and setReplyList.
         */
        private List<ReplyListDTO> huiFu;

        /**
         * Returns null for null or empty input, as the outer class's helper does.
         */
        public static ReplyListDTO objectFromData(String str) {

            return new Gson().fromJson(str, ReplyListDTO.class);
        }

        public String getData1() {
            return data1;
        }

        public void setData1(String data1) {
            this.data1 = data1;
        }

        public static List<ReplyListDTO> arrayReplyListDTOFromData(String str) {

            Type listType = new TypeToken<ArrayList<ReplyListDTO>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public List<ReplyListDTO> getReplyList() {
            return huiFu;
        }

        public void setReplyList(List<ReplyListDTO> replyList) {
            this.huiFu=replyList;
        }

        public Integer getCommentPraiseCount() {
            return commentPraiseCount;
        }

        public void setCommentPraiseCount(Integer commentPraiseCount) {
            this.commentPraiseCount = commentPraiseCount;
        }

        /**
         * Can still return null after setExp(null), despite the false default.
         */
        public Boolean getExp() {
            return isExp;
        }

        public void setExp(Boolean exp) {
            isExp = exp;
        }


        public String getReplyUserId() {
            return replyUserId;
        }

        public void setReplyUserId(String replyUserId) {
            this.replyUserId = replyUserId;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }

        public Integer getLikeId() {
            return likeId;
        }

        public void setLikeId(Integer likeId) {
            this.likeId = likeId;
        }

        public String getReplyHead() {
            return replyHead;
        }

        public void setReplyHead(String replyHead) {
            this.replyHead = replyHead;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getCommentRevertId() {
            return commentRevertId;
        }

        public void setCommentRevertId(Integer commentRevertId) {
            this.commentRevertId = commentRevertId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public void setUser_nick(String user_nick) {
            this.user_nick = user_nick;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReplyNick() {
            return replyNick;
        }

        public void setReplyNick(String replyNick) {
            this.replyNick = replyNick;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same rule as the outer class: this order is the format that both readers follow, so any
         * change must be made in all three places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.isExp);
            dest.writeValue(this.commentPraiseCount);
            dest.writeString(this.replyUserId);
            dest.writeString(this.releaseTime);
            dest.writeString(this.user_head);
            dest.writeValue(this.likeId);
            dest.writeString(this.replyHead);
            dest.writeValue(this.id);
            dest.writeValue(this.commentRevertId);
            dest.writeString(this.userId);
            dest.writeString(this.user_nick);
            dest.writeString(this.content);
            dest.writeString(this.replyNick);
            // Each nested reply writes its own fields and its own huiFu list in turn, so deep
            // threads mean deep recursion.
            dest.writeList(this.huiFu);
            dest.writeString(this.data1);
        }

        /**
         * Mirrors the Parcel constructor, for refilling an existing reply.
         */
        public void readFromParcel(Parcel source) {
            this.isExp = (Boolean) source.readValue(Boolean.class.getClassLoader());
            this.commentPraiseCount = (Integer) source.readValue(Integer.class.getClassLoader());
            this.replyUserId = source.readString();
            this.releaseTime = source.readString();
            this.user_head = source.readString();
            this.likeId = (Integer) source.readValue(Integer.class.getClassLoader());
            this.replyHead = source.readString();
            this.id = (Integer) source.readValue(Integer.class.getClassLoader());
            this.commentRevertId = (Integer) source.readValue(Integer.class.getClassLoader());
            this.userId = source.readString();
            this.user_nick = source.readString();
            this.content = source.readString();
            this.replyNick = source.readString();
            // Created before reading, so huiFu is non-null after unparcelling even when it was
            // null before.
            this.huiFu = new ArrayList<ReplyListDTO>();
            source.readList(this.huiFu, ReplyListDTO.class.getClassLoader());
            this.data1 = source.readString();
        }

        /**
         * Lets Gson build replies through a constructor, which keeps the isExp initializer.
         */
        public ReplyListDTO() {
        }

        /**
         * Used by CREATOR, which readList also reaches for each nested reply, since those are
         * written as Parcelables.
         */
        protected ReplyListDTO(Parcel in) {
            this.isExp = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.commentPraiseCount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.replyUserId = in.readString();
            this.releaseTime = in.readString();
            this.user_head = in.readString();
            this.likeId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.replyHead = in.readString();
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.commentRevertId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.userId = in.readString();
            this.user_nick = in.readString();
            this.content = in.readString();
            this.replyNick = in.readString();
            this.huiFu = new ArrayList<ReplyListDTO>();
            in.readList(this.huiFu, ReplyListDTO.class.getClassLoader());
            this.data1 = in.readString();
        }

        /**
         * Looked up by name when a ReplyListDTO is read back, whether alone or as an element of a
         * list.
         */
        public static final Creator<ReplyListDTO> CREATOR = new Creator<ReplyListDTO>() {
            @Override
            public ReplyListDTO createFromParcel(Parcel source) {
                return new ReplyListDTO(source);
            }

            @Override
            public ReplyListDTO[] newArray(int size) {
                return new ReplyListDTO[size];
            }
        };
    }

    /**
     * An entry of the officialReply list. It is flat, with no nested list; unlike ReplyListDTO,
     * its comment id is a String and it carries no nickname or head image.
     */
    public static class OfficialReplyDTO implements Parcelable {

        /**
         * Boxed like the other counts, so it is null when absent; no getter here supplies a
         * default.
         */
        private Integer commentPraiseCount;
        private String commentId;    //评论id
        private Integer commentRevertId; //回复id
        private String userId;
        private Integer likeId;    //点赞表Id

        private String content;
        private String releaseTime;

        /**
         * Plain extra field, parceled last in all three parcel methods.
         */
        private String data1;

        public static OfficialReplyDTO objectFromData(String str) {

            return new Gson().fromJson(str, OfficialReplyDTO.class);
        }

        public String getData1() {
            return data1;
        }

        public void setData1(String data1) {
            this.data1 = data1;
        }

        /**
         * Parses a JSON array into an ArrayList of OfficialReplyDTO; null for null or empty input.
         */
        public static List<OfficialReplyDTO> arrayOfficialReplyDTOFromData(String str) {

            Type listType = new TypeToken<ArrayList<OfficialReplyDTO>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public Integer getCommentPraiseCount() {
            return commentPraiseCount;
        }

        public void setCommentPraiseCount(Integer commentPraiseCount) {
            this.commentPraiseCount = commentPraiseCount;
        }

        public Integer getLikeId() {
            return likeId;
        }

        public void setLikeId(Integer likeId) {
            this.likeId = likeId;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public Integer getCommentRevertId() {
            return commentRevertId;
        }

        public void setCommentRevertId(Integer commentRevertId) {
            this.commentRevertId = commentRevertId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getContent() {
            return content;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public void setContent(String content) {
            this.content = content;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Eight values in a fixed order that readFromParcel and the Parcel constructor repeat; the
         * boxed Integers go through writeValue so that nulls survive.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.commentPraiseCount);
            dest.writeString(this.commentId);
            dest.writeValue(this.commentRevertId);
            dest.writeString(this.userId);
            dest.writeValue(this.likeId);
            dest.writeString(this.content);
            dest.writeString(this.releaseTime);
            dest.writeString(this.data1);
        }

        /**
         * Refills an existing instance; CREATOR does not use it.
         */
        public void readFromParcel(Parcel source) {
            this.commentPraiseCount = (Integer) source.readValue(Integer.class.getClassLoader());
            this.commentId = source.readString();
            this.commentRevertId = (Integer) source.readValue(Integer.class.getClassLoader());
            this.userId = source.readString();
            this.likeId = (Integer) source.readValue(Integer.class.getClassLoader());
            this.content = source.readString();
            this.releaseTime = source.readString();
            this.data1 = source.readString();

        }

        public OfficialReplyDTO() {
        }

        /**
         * Reads the eight values back in writeToParcel's order; a mismatch would make the
         * (Integer) casts throw ClassCastException.
         */
        protected OfficialReplyDTO(Parcel in) {
            this.commentPraiseCount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.commentId = in.readString();
            this.commentRevertId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.userId = in.readString();
            this.likeId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.content = in.readString();
            this.releaseTime = in.readString();
            this.data1 = in.readString();

        }

        /**
         * Required by Android to rebuild an OfficialReplyDTO, including each element read back
         * into ListDTO's officialReply list.
         */
        public static final Parcelable.Creator<OfficialReplyDTO> CREATOR = new Parcelable.Creator<OfficialReplyDTO>() {
            @Override
            public OfficialReplyDTO createFromParcel(Parcel source) {
                return new OfficialReplyDTO(source);
            }

            @Override
            public OfficialReplyDTO[] newArray(int size) {
                return new OfficialReplyDTO[size];
            }
        };
    }
}
