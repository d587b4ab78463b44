/*
 * A plain mutable record: the public no-argument constructor leaves it empty, and callers fill it
 * field by field through the setters. Its Parcelable side flattens the six ints and ten strings
 * into a Parcel in one fixed order and rebuilds them in that same order through CREATOR, which
 * lets an instance travel inside a Bundle. Any field added, removed or moved must change
 * writeToParcel and the Parcel constructor together.
 */
package alleren.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One mock exam result: sent as the testRecordUser.* form, listed by the rank and record screens
 * and handed to the result screen in a Bundle.
 */
public class TestRecordBean implements Parcelable {

    /** RSA-encrypted user id. */
    private String userId;
    private int subjectId;
    private int score;
    /** Seconds used. */
    private int totalTime;
    private int rightCount;
    private int errorCount;
    private int testCount;
    /** When the exam was handed in. */
    private String testTime;
    /** Test ids of the wrong answers, each followed by "|". */
    private String errorList;
    /** The wrong answers, in the order of errorList, each followed by "|". */
    private String errorAnswer;
    /** RSA-encrypted phone. */
    private String data2;
    /** Clock text at hand-in. */
    private String data3;
    /** Theory score. */
    private String data4;
    /** App name. */
    private String data5;
    /** Library type: 1 theory, 2 operation. */
    private String data7;
    /** Operation score. */
    private String data8;

    /**
     * Leaves every int at 0 and every string null; it must be declared because the Parcel
     * constructor below would otherwise remove the implicit default constructor.
     */
    public TestRecordBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getTestCount() {
        return testCount;
    }

    public void setTestCount(int testCount) {
        this.testCount = testCount;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public String getErrorList() {
        return errorList;
    }

    public void setErrorList(String errorList) {
        this.errorList = errorList;
    }

    public String getErrorAnswer() {
        return errorAnswer;
    }

    public void setErrorAnswer(String errorAnswer) {
        this.errorAnswer = errorAnswer;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public String getData3() {
        return data3;
    }

    public void setData3(String data3) {
        this.data3 = data3;
    }

    public String getData4() {
        return data4;
    }

    public void setData4(String data4) {
        this.data4 = data4;
    }

    public String getData5() {
        return data5;
    }

    public void setData5(String data5) {
        this.data5 = data5;
    }

    public String getData7() {
        return data7;
    }

    public void setData7(String data7) {
        this.data7 = data7;
    }

    public String getData8() {
        return data8;
    }

    public void setData8(String data8) {
        this.data8 = data8;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must mirror the reads in the Parcel constructor field by field, since a Parcel
        // carries no names: writing data8 before data7 here alone would load the operation score
        // into data7 and the library type into data8 on the reading side.
        dest.writeString(userId);
        dest.writeInt(subjectId);
        dest.writeInt(score);
        dest.writeInt(totalTime);
        dest.writeInt(rightCount);
        dest.writeInt(errorCount);
        dest.writeInt(testCount);
        // writeString accepts null and readString gives it back as null, so unset strings survive
        // the round trip; the ints have no null case and arrive as 0 if never set.
        dest.writeString(testTime);
        dest.writeString(errorList);
        dest.writeString(errorAnswer);
        dest.writeString(data2);
        dest.writeString(data3);
        dest.writeString(data4);
        dest.writeString(data5);
        dest.writeString(data7);
        dest.writeString(data8);
    }

    /**
     * Called by CREATOR when an instance is unpacked; the reads must keep the exact order of
     * writeToParcel, or every value after the first mismatch shifts into the wrong field.
     */
    protected TestRecordBean(Parcel in) {
        userId = in.readString();
        subjectId = in.readInt();
        score = in.readInt();
        totalTime = in.readInt();
        rightCount = in.readInt();
        errorCount = in.readInt();
        testCount = in.readInt();
        testTime = in.readString();
        errorList = in.readString();
        errorAnswer = in.readString();
        data2 = in.readString();
        data3 = in.readString();
        data4 = in.readString();
        data5 = in.readString();
        data7 = in.readString();
        data8 = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel, so renaming it breaks unparceling.
     */
    public static final Creator<TestRecordBean> CREATOR = new Creator<TestRecordBean>() {
        @Override
        public TestRecordBean createFromParcel(Parcel source) {
            return new TestRecordBean(source);
        }

        @Override
        public TestRecordBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new TestRecordBean[size];
        }
    };
}
