/*
 * Carries one comment together with its author details and its replies. Implementing Parcelable
 * lets it be passed between Android components. writeToParcel and the Parcel constructor must
 * handle the same fields in exactly the same order: commentId, the two counts, user id, time,
 * content, type, image, commentData1 to commentData20, userImage, userNick, userProvince,
 * userCity, and finally the reply list. That parcel order differs from the declaration order
 * (userImage is declared second but written after commentData20), and only the parcel order
 * matters. CREATOR rebuilds an instance by calling the protected constructor.
 */
package alleren.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AppCommentBean implements Parcelable{

    private String commentId;
    private String userImage;
    /**
     * commentPraiseCount and commentReplyCount are stored independently of list; nothing in this
     * class keeps commentReplyCount equal to list.size().
     */
    private int commentPraiseCount;
    private int commentReplyCount;
    private String commentUserId;
    private String commentTime;
    private String commentContent;
    private String commentType;
    private String commentImage;
    /**
     * commentData1 to commentData20 are opaque strings. Each one is parcelled in numeric order, so
     * adding or removing one means editing writeToParcel and the Parcel constructor at the same
     * position.
     */
    private String commentData1;
    private String commentData2;
    private String commentData3;
    private String commentData4;
    private String commentData5;
    private String commentData6;
    private String commentData7;
    private String commentData8;

    private String commentData9;
    private String commentData10;
    private String commentData11;
    private String commentData12;
    private String commentData13;
    private String commentData14;
    private String commentData15;
    private String commentData16;

    private String commentData17;
    private String commentData18;
    private String commentData19;
    private String commentData20;

    private String userNick;
    private String userProvince;
    private String userCity;
    /**
     * Written and read last. After a parcel round trip a null list comes back as an empty
     * ArrayList, because writeList records -1 for null and readList then adds nothing to the list
     * the constructor created.
     */
    private List<AppCommentReply> list;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public int getCommentPraiseCount() {
        return commentPraiseCount;
    }

    public void setCommentPraiseCount(int commentPraiseCount) {
        this.commentPraiseCount = commentPraiseCount;
    }

    public int getCommentReplyCount() {
        return commentReplyCount;
    }

    public void setCommentReplyCount(int commentReplyCount) {
        this.commentReplyCount = commentReplyCount;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCommentImage() {
        return commentImage;
    }

    public void setCommentImage(String commentImage) {
        this.commentImage = commentImage;
    }

    public String getCommentData1() {
        return commentData1;
    }

    public void setCommentData1(String commentData1) {
        this.commentData1 = commentData1;
    }

    public String getCommentData2() {
        return commentData2;
    }

    public void setCommentData2(String commentData2) {
        this.commentData2 = commentData2;
    }

    public String getCommentData3() {
        return commentData3;
    }

    public void setCommentData3(String commentData3) {
        this.commentData3 = commentData3;
    }

    public String getCommentData4() {
        return commentData4;
    }

    public void setCommentData4(String commentData4) {
        this.commentData4 = commentData4;
    }

    public String getCommentData5() {
        return commentData5;
    }

    public void setCommentData5(String commentData5) {
        this.commentData5 = commentData5;
    }

    public String getCommentData6() {
        return commentData6;
    }

    public void setCommentData6(String commentData6) {
        this.commentData6 = commentData6;
    }

    public String getCommentData7() {
        return commentData7;
    }

    public void setCommentData7(String commentData7) {
        this.commentData7 = commentData7;
    }

    public String getCommentData8() {
        return commentData8;
    }

    public void setCommentData8(String commentData8) {
        this.commentData8 = commentData8;
    }

    public String getCommentData9() {
        return commentData9;
    }

    public void setCommentData9(String commentData9) {
        this.commentData9 = commentData9;
    }

    public String getCommentData10() {
        return commentData10;
    }

    public void setCommentData10(String commentData10) {
        this.commentData10 = commentData10;
    }

    public String getCommentData11() {
        return commentData11;
    }

    public void setCommentData11(String commentData11) {
        this.commentData11 = commentData11;
    }

    public String getCommentData12() {
        return commentData12;
    }

    public void setCommentData12(String commentData12) {
        this.commentData12 = commentData12;
    }

    public String getCommentData13() {
        return commentData13;
    }

    public void setCommentData13(String commentData13) {
        this.commentData13 = commentData13;
    }

    public String getCommentData14() {
        return commentData14;
    }

    public void setCommentData14(String commentData14) {
        this.commentData14 = commentData14;
    }

    public String getCommentData15() {
        return commentData15;
    }

    public void setCommentData15(String commentData15) {
        this.commentData15 = commentData15;
    }

    public String getCommentData16() {
        return commentData16;
    }

    public void setCommentData16(String commentData16) {
        this.commentData16 = commentData16;
    }

    public String getCommentData17() {
        return commentData17;
    }

    public void setCommentData17(String commentData17) {
        this.commentData17 = commentData17;
    }

    public String getCommentData18() {
        return commentData18;
    }

    public void setCommentData18(String commentData18) {
        this.commentData18 = commentData18;
    }

    public String getCommentData19() {
        return commentData19;
    }

    public void setCommentData19(String commentData19) {
        this.commentData19 = commentData19;
    }

    public String getCommentData20() {
        return commentData20;
    }

    public void setCommentData20(String commentData20) {
        this.commentData20 = commentData20;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserProvince() {
        return userProvince;
    }

    public void setUserProvince(String userProvince) {
        this.userProvince = userProvince;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public List<AppCommentReply> getList() {
        return list;
    }

    public void setList(List<AppCommentReply> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled fields are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeInt(this.commentPraiseCount);
        dest.writeInt(this.commentReplyCount);
        dest.writeString(this.commentUserId);
        dest.writeString(this.commentTime);
        dest.writeString(this.commentContent);
        dest.writeString(this.commentType);
        dest.writeString(this.commentImage);
        dest.writeString(this.commentData1);
        dest.writeString(this.commentData2);
        dest.writeString(this.commentData3);
        dest.writeString(this.commentData4);
        dest.writeString(this.commentData5);
        dest.writeString(this.commentData6);
        dest.writeString(this.commentData7);
        dest.writeString(this.commentData8);

        dest.writeString(this.commentData9);
        dest.writeString(this.commentData10);
        dest.writeString(this.commentData11);
        dest.writeString(this.commentData12);
        dest.writeString(this.commentData13);
        dest.writeString(this.commentData14);
        dest.writeString(this.commentData15);
        dest.writeString(this.commentData16);

        dest.writeString(this.commentData17);
        dest.writeString(this.commentData18);
        dest.writeString(this.commentData19);
        dest.writeString(this.commentData20);

        dest.writeString(this.userImage);
        dest.writeString(this.userNick);
        dest.writeString(this.userProvince);
        dest.writeString(this.userCity);
        // writeList writes each reply through Parcel.writeValue, so every element must be a type
        // writeValue accepts. The list must also stay the last item written, because the
        // constructor reads it last.
        dest.writeList(this.list);
    }

    /**
     * The explicit no-arg constructor leaves every String and the list null and both counts 0. It
     * is required because declaring the Parcel constructor removes the implicit default one.
     */
    public AppCommentBean() {
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; any mismatch puts data in the
     * wrong field or breaks later reads.
     */
    protected AppCommentBean(Parcel in) {
        this.commentId = in.readString();
        this.commentPraiseCount = in.readInt();
        this.commentReplyCount = in.readInt();
        this.commentUserId = in.readString();
        this.commentTime = in.readString();
        this.commentContent = in.readString();
        this.commentType = in.readString();
        this.commentImage = in.readString();
        this.commentData1 = in.readString();
        this.commentData2 = in.readString();
        this.commentData3 = in.readString();
        this.commentData4 = in.readString();
        this.commentData5 = in.readString();
        this.commentData6 = in.readString();
        this.commentData7 = in.readString();
        this.commentData8 = in.readString();

        this.commentData9 = in.readString();
        this.commentData10 = in.readString();
        this.commentData11 = in.readString();
        this.commentData12 = in.readString();
        this.commentData13 = in.readString();
        this.commentData14 = in.readString();
        this.commentData15 = in.readString();
        this.commentData16 = in.readString();

        this.commentData17 = in.readString();
        this.commentData18 = in.readString();
        this.commentData19 = in.readString();
        this.commentData20 = in.readString();

        this.userImage = in.readString();
        this.userNick = in.readString();
        this.userProvince = in.readString();
        this.userCity = in.readString();
        // A fresh list is allocated because readList appends into the list it is given rather than
        // creating one.
        this.list = new ArrayList<AppCommentReply>();
        // Uses AppCommentReply's class loader so readList can rebuild elements of that class.
        in.readList(this.list, AppCommentReply.class.getClassLoader());
    }

    /**
     * Android finds this field by the exact name CREATOR when unparcelling. newArray exists so
     * arrays of this type can be created.
     */
    public static final Parcelable.Creator<AppCommentBean> CREATOR = new Parcelable.Creator<AppCommentBean>() {
        @Override
        public AppCommentBean createFromParcel(Parcel source) {
            return new AppCommentBean(source);
        }

        @Override
        public AppCommentBean[] newArray(int size) {
            return new AppCommentBean[size];
        }
    };
}
