/*
 * Holds one receive record as twenty-six String fields, each with its own getter and setter, and
 * does nothing else: no parsing, checking, equality or serialization logic lives here. Every field
 * is a reference type, so a fresh instance returns null from every getter until a setter or a
 * reflection-based mapper fills it. Identifiers, times and dates are all text, so no format is
 * enforced, and comparing two records compares strings unless the caller converts them first. The
 * numbered fields are independent slots: the class gives their numbers no meaning, and nothing
 * links one slot to another.
 */
package alleren.com.bean;

public class TaskPacketRecordBean {

    /**
     * receiveRecordId : string
     * taskId : string
     * userId : string
     * receiveTime : string
     * receiveDate : string
     * taskData1 : string
     * receiveData1 : string
     * receiveData2 : string
     * receiveData3 : string
     * receiveData4 : string
     * receiveData5 : string
     * receiveData6 : string
     * receiveData7 : string
     * receiveData8 : string
     * receiveData9 : string
     * receiveData10 : string
     * receiveData11 : string
     * receiveData12 : string
     * receiveData13 : string
     * receiveData14 : string
     * receiveData15 : string
     * receiveData16 : string
     * receiveData17 : string
     * receiveData18 : string
     * receiveData19 : string
     * receiveData20 : string
     */

    private String receiveRecordId;
    /**
     * taskId and userId are plain strings, so a record can name any task or user; nothing here
     * checks that either one exists.
     */
    private String taskId;
    private String userId;
    /**
     * receiveTime and receiveDate are stored separately and are not derived from one another, so
     * setting one leaves the other unchanged.
     */
    private String receiveTime;
    private String receiveDate;
    /**
     * The only task-side slot; the twenty receive-side slots follow it.
     */
    private String taskData1;
    /**
     * The receiveData slots run from 1 through 20 with no array behind them, so code that walks
     * them must call each accessor by name.
     */
    private String receiveData1;
    private String receiveData2;
    private String receiveData3;
    private String receiveData4;
    private String receiveData5;
    private String receiveData6;
    private String receiveData7;
    private String receiveData8;
    private String receiveData9;
    private String receiveData10;
    private String receiveData11;
    private String receiveData12;
    private String receiveData13;
    private String receiveData14;
    private String receiveData15;
    private String receiveData16;
    private String receiveData17;
    private String receiveData18;
    private String receiveData19;
    private String receiveData20;

    public String getReceiveRecordId() {
        return receiveRecordId;
    }

    public void setReceiveRecordId(String receiveRecordId) {
        this.receiveRecordId = receiveRecordId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    /**
     * Accepts any text, including null or an empty string, with no format check.
     */
    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getTaskData1() {
        return taskData1;
    }

    public void setTaskData1(String taskData1) {
        this.taskData1 = taskData1;
    }

    public String getReceiveData1() {
        return receiveData1;
    }

    public void setReceiveData1(String receiveData1) {
        this.receiveData1 = receiveData1;
    }

    public String getReceiveData2() {
        return receiveData2;
    }

    public void setReceiveData2(String receiveData2) {
        this.receiveData2 = receiveData2;
    }

    public String getReceiveData3() {
        return receiveData3;
    }

    public void setReceiveData3(String receiveData3) {
        this.receiveData3 = receiveData3;
    }

    public String getReceiveData4() {
        return receiveData4;
    }

    public void setReceiveData4(String receiveData4) {
        this.receiveData4 = receiveData4;
    }

    public String getReceiveData5() {
        return receiveData5;
    }

    public void setReceiveData5(String receiveData5) {
        this.receiveData5 = receiveData5;
    }

    public String getReceiveData6() {
        return receiveData6;
    }

    public void setReceiveData6(String receiveData6) {
        this.receiveData6 = receiveData6;
    }

    public String getReceiveData7() {
        return receiveData7;
    }

    public void setReceiveData7(String receiveData7) {
        this.receiveData7 = receiveData7;
    }

    public String getReceiveData8() {
        return receiveData8;
    }

    public void setReceiveData8(String receiveData8) {
        this.receiveData8 = receiveData8;
    }

    public String getReceiveData9() {
        return receiveData9;
    }

    public void setReceiveData9(String receiveData9) {
        this.receiveData9 = receiveData9;
    }

    public String getReceiveData10() {
        return receiveData10;
    }

    public void setReceiveData10(String receiveData10) {
        this.receiveData10 = receiveData10;
    }

    public String getReceiveData11() {
        return receiveData11;
    }

    public void setReceiveData11(String receiveData11) {
        this.receiveData11 = receiveData11;
    }

    public String getReceiveData12() {
        return receiveData12;
    }

    public void setReceiveData12(String receiveData12) {
        this.receiveData12 = receiveData12;
    }

    public String getReceiveData13() {
        return receiveData13;
    }

    public void setReceiveData13(String receiveData13) {
        this.receiveData13 = receiveData13;
    }

    public String getReceiveData14() {
        return receiveData14;
    }

    public void setReceiveData14(String receiveData14) {
        this.receiveData14 = receiveData14;
    }

    public String getReceiveData15() {
        return receiveData15;
    }

    public void setReceiveData15(String receiveData15) {
        this.receiveData15 = receiveData15;
    }

    public String getReceiveData16() {
        return receiveData16;
    }

    public void setReceiveData16(String receiveData16) {
        this.receiveData16 = receiveData16;
    }

    public String getReceiveData17() {
        return receiveData17;
    }

    public void setReceiveData17(String receiveData17) {
        this.receiveData17 = receiveData17;
    }

    public String getReceiveData18() {
        return receiveData18;
    }

    public void setReceiveData18(String receiveData18) {
        this.receiveData18 = receiveData18;
    }

    public String getReceiveData19() {
        return receiveData19;
    }

    public void setReceiveData19(String receiveData19) {
        this.receiveData19 = receiveData19;
    }

    public String getReceiveData20() {
        return receiveData20;
    }

    /**
     * Last numbered slot; a twenty-first value would need a new field and its own getter and
     * setter.
     */
    public void setReceiveData20(String receiveData20) {
        this.receiveData20 = receiveData20;
    }
}
