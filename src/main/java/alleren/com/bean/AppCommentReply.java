/*
 * Holds one reply record as a plain mutable container of String fields, each with a getter and
 * setter that store and return the value unchanged. Nothing validates, trims or parses them, so
 * times, ids and image values stay whatever text the caller set, and every field reads null until
 * set. The class implements java.io.Serializable and every field is a String, so default Java
 * serialization writes the whole object with no extra code.
 */
package alleren.com.bean;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class's shape; adding,
 * removing or retyping a field changes that value, and bytes written under the earlier shape then
 * fail to deserialize with InvalidClassException.
 */
public class AppCommentReply implements java.io.Serializable {
    private String replyCommentId;
    private String replyUserId;
    private String replyTime;
    private String replyContent;
    private String replyImage;
    /**
     * Kept separate from replyId and replyCommentId; the class never relates these ids to each
     * other, so any link between them is made by callers.
     */
    private String beReplyId;
    private String replyType;
    /**
     * replyData1 through replyData20 are independent String slots with no meaning fixed here;
     * setting one never affects another, and any slot left unset stays null.
     */
    private String replyData1;
    /**
     * Declaration order does not affect the accessors, and default serialization matches fields by
     * name and type rather than by position, so this field's place among the data slots can change
     * without effect.
     */
    private String replyId;
    private String replyData2;
    private String replyData3;
    private String replyData4;
    private String replyData5;
    private String replyData6;
    private String replyData7;
    private String replyData8;
    private String replyData9;
    private String replyData10;
    private String replyData11;
    private String replyData12;
    private String replyData13;
    private String replyData14;
    private String replyData15;
    private String replyData16;
    private String replyData17;
    private String replyData18;
    private String replyData19;
    private String replyData20;

    /**
     * Accessors only copy the reference: a setter accepts null, and a getter returns whatever was
     * last set with no defaulting.
     */
    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyTime() {
        return replyTime;
    }

    /**
     * The time is kept as free text with no format enforced, so comparing or sorting by it works
     * only as string comparison unless a caller parses it first.
     */
    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyImage() {
        return replyImage;
    }

    public void setReplyImage(String replyImage) {
        this.replyImage = replyImage;
    }

    public String getBeReplyId() {
        return beReplyId;
    }

    public void setBeReplyId(String beReplyId) {
        this.beReplyId = beReplyId;
    }

    public String getReplyType() {
        return replyType;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public String getReplyData1() {
        return replyData1;
    }

    public void setReplyData1(String replyData1) {
        this.replyData1 = replyData1;
    }

    public String getReplyData2() {
        return replyData2;
    }

    public void setReplyData2(String replyData2) {
        this.replyData2 = replyData2;
    }

    public String getReplyData3() {
        return replyData3;
    }

    public void setReplyData3(String replyData3) {
        this.replyData3 = replyData3;
    }

    public String getReplyData4() {
        return replyData4;
    }

    public void setReplyData4(String replyData4) {
        this.replyData4 = replyData4;
    }

    public String getReplyData5() {
        return replyData5;
    }

    public void setReplyData5(String replyData5) {
        this.replyData5 = replyData5;
    }

    public String getReplyData6() {
        return replyData6;
    }

    public void setReplyData6(String replyData6) {
        this.replyData6 = replyData6;
    }

    public String getReplyData7() {
        return replyData7;
    }

    public void setReplyData7(String replyData7) {
        this.replyData7 = replyData7;
    }

    public String getReplyData8() {
        return replyData8;
    }

    public void setReplyData8(String replyData8) {
        this.replyData8 = replyData8;
    }

    public String getReplyData9() {
        return replyData9;
    }

    public void setReplyData9(String replyData9) {
        this.replyData9 = replyData9;
    }

    public String getReplyData10() {
        return replyData10;
    }

    public void setReplyData10(String replyData10) {
        this.replyData10 = replyData10;
    }

    public String getReplyData11() {
        return replyData11;
    }

    public void setReplyData11(String replyData11) {
        this.replyData11 = replyData11;
    }

    public String getReplyData12() {
        return replyData12;
    }

    public void setReplyData12(String replyData12) {
        this.replyData12 = replyData12;
    }

    public String getReplyData13() {
        return replyData13;
    }

    public void setReplyData13(String replyData13) {
        this.replyData13 = replyData13;
    }

    public String getReplyData14() {
        return replyData14;
    }

    public void setReplyData14(String replyData14) {
        this.replyData14 = replyData14;
    }

    public String getReplyData15() {
        return replyData15;
    }

    public void setReplyData15(String replyData15) {
        this.replyData15 = replyData15;
    }

    public String getReplyData16() {
        return replyData16;
    }

    public void setReplyData16(String replyData16) {
        this.replyData16 = replyData16;
    }

    public String getReplyData17() {
        return replyData17;
    }

    public void setReplyData17(String replyData17) {
        this.replyData17 = replyData17;
    }

    public String getReplyData18() {
        return replyData18;
    }

    public void setReplyData18(String replyData18) {
        this.replyData18 = replyData18;
    }

    public String getReplyData19() {
        return replyData19;
    }

    public void setReplyData19(String replyData19) {
        this.replyData19 = replyData19;
    }

    public String getReplyData20() {
        return replyData20;
    }

    public void setReplyData20(String replyData20) {
        this.replyData20 = replyData20;

    }

}
