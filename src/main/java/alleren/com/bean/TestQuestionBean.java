/*
 * Holds one exam question together with one user's practice and mock-exam state for it, both as a
 * LitePal database row and as an Android Parcelable. Extending DataSupport maps each field to a
 * table column. LitePal encrypts the AES-annotated fields when it stores them and decrypts them
 * when it loads them; the other fields are stored as they are. To pass a question between Android
 * components, writeToParcel flattens the fields into a Parcel, and CREATOR rebuilds an object
 * through the Parcel constructor, which reads them back in the same order. Nearly every value,
 * flags and counts included, is a String that callers must compare or parse themselves.
 */
package alleren.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.annotation.Column;
import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

/**
 * Storage and parceling share the same fields, but a field added here is not carried through a
 * Parcel unless it is also added to writeToParcel and to the Parcel constructor, at the same
 * position in both.
 */
public class TestQuestionBean extends DataSupport implements Parcelable {
    /**
     * LitePal maps a field named id to the table's primary key. It is also the first value in the
     * Parcel, written with writeLong and read back with readLong.
     */
    private long id;
    //试题序号
    @Column(unique = true)
    private String testId;
    //科目
    private int testSubjectId;
    //试题
    private String testQuestion;
    //试题答案1
    @Encrypt(algorithm = "AES")
    private String testAnswer1;
    //试题答案2
    @Encrypt(algorithm = "AES")
    private String testAnswer2;
    //试题答案3
    @Encrypt(algorithm = "AES")
    private String testAnswer3;
    //试题答案4
    @Encrypt(algorithm = "AES")
    private String testAnswer4;
    private String testRightAnswer;
    //章节
    private String testChapters;
    //标记此数据是用哪个账号登陆的用户的
    @Encrypt(algorithm = "AES")
    private String testUserId;
    /**
     * Because of the AES annotation, the column holds ciphertext while this field holds the plain
     * value once LitePal has loaded the row.
     */
    @Encrypt(algorithm = "AES")
    private String testQuestionImage;
    //题目的类型
    private String testQuestionType;
    //题目解析
    @Encrypt(algorithm = "AES")
    private String testQuestionParse;
    //题目难易程度
    private String testQuestionEasy;
    private String testData1;
    private String testData2;
    //模拟考试里的错误次数
    private String testData3;
    //主要用于练习里的只错题目
    //标示是否为保密答案
    private String testData4;
    //标示保密答案标记
    private String testData5;

    //刷题记录标识机考或者刷题
    private String testData6;
    //如果是机考的时候代表多次机考的时间标志
    private String testData7;

    //练习界面的标示今日练习次数
    private String testData8;
    //收藏
    private String testData9;
    //错题
    private String testData10;
    //删除
    private String testData29;
    //true刷题,flase机考
    private String testData11;
    //机考试题排号
    private String testData12;
    //是否完成
    private String testData13;
    //考试状态 1为考过的试题
    private String testData14;
    //选择的答案类型 true为多选 false为单选
    private String testData15;
    //纠错状态吗
    private String testData25;
    //视频解析是否存在
    private String testData16;
    /**
     * This is the only field between testData16 and testData22 that carries the AES annotation;
     * testData17 to testData21 around it are plain columns.
     */
    @Encrypt(algorithm = "AES")
    private String testData28;
    /**
     * testData17 through testData21 have no annotation. In the Parcel they sit by number, between
     * testData16 and testData22.
     */
    private String testData17;
    private String testData18;

    private String testData19;
    private String testData20;
    private String testData21;
    //存放第一次刷题的答案
    private String testData22;
    //第一次的事否是正确true为错误，false为不正确
    private String testData23;
    //存放第一次错题记录
    private String testData24;

    //模拟考试每一次选择的试题留下来
    private String testData26;
    //机考一次考试时间和次数的联表查询
    @Encrypt(algorithm = "AES")
    private String testData27;
    /**
     * This field is AES-annotated and is the last value written to and read from the Parcel.
     */
    @Encrypt(algorithm = "AES")
    private String testData30;

    /**
     * Returns null until a value is set or a row is loaded, as with every String field here.
     */
    public String getTestId() {
        return testId;
    }

    /**
     * testId carries a unique column constraint, so the database rejects a second row with the
     * same value when it is saved.
     */
    public void setTestId(String testId) {
        this.testId = testId;
    }

    /**
     * This is an int, so it reads 0 when never set, while the String fields read null.
     */
    public int getTestSubjectId() {
        return testSubjectId;
    }

    public void setTestSubjectId(int testSubjectId) {
        this.testSubjectId = testSubjectId;
    }

    public String getTestQuestion() {
        return testQuestion;
    }

    public void setTestQuestion(String testQuestion) {
        this.testQuestion = testQuestion;
    }

    /**
     * After a LitePal query this returns the decrypted text. A value given to the setter is
     * encrypted only when the object is saved.
     */
    public String getTestAnswer1() {
        return testAnswer1;
    }

    public void setTestAnswer1(String testAnswer1) {
        this.testAnswer1 = testAnswer1;
    }

    public String getTestAnswer2() {
        return testAnswer2;
    }

    public void setTestAnswer2(String testAnswer2) {
        this.testAnswer2 = testAnswer2;
    }

    public String getTestAnswer3() {
        return testAnswer3;
    }

    public void setTestAnswer3(String testAnswer3) {
        this.testAnswer3 = testAnswer3;
    }

    public String getTestAnswer4() {
        return testAnswer4;
    }

    public void setTestAnswer4(String testAnswer4) {
        this.testAnswer4 = testAnswer4;
    }

    public String getTestRightAnswer() {
        return testRightAnswer;
    }

    public void setTestRightAnswer(String testRightAnswer) {
        this.testRightAnswer = testRightAnswer;
    }

    public String getTestChapters() {
        return testChapters;
    }

    public void setTestChapters(String testChapters) {
        this.testChapters = testChapters;
    }

    public String getTestUserId() {
        return testUserId;
    }

    public void setTestUserId(String testUserId) {
        this.testUserId = testUserId;
    }

    public String getTestQuestionImage() {
        return testQuestionImage;
    }

    public void setTestQuestionImage(String testQuestionImage) {
        this.testQuestionImage = testQuestionImage;
    }

    public String getTestQuestionType() {
        return testQuestionType;
    }

    public void setTestQuestionType(String testQuestionType) {
        this.testQuestionType = testQuestionType;
    }

    public String getTestQuestionParse() {
        return testQuestionParse;
    }

    public void setTestQuestionParse(String testQuestionParse) {
        this.testQuestionParse = testQuestionParse;
    }

    public String getTestQuestionEasy() {
        return testQuestionEasy;
    }

    public void setTestQuestionEasy(String testQuestionEasy) {
        this.testQuestionEasy = testQuestionEasy;
    }

    public String getTestData1() {
        return testData1;
    }

    public void setTestData1(String testData1) {
        this.testData1 = testData1;
    }

    public String getTestData2() {
        return testData2;
    }

    public void setTestData2(String testData2) {
        this.testData2 = testData2;
    }

    /**
     * According to its field comment this is a count, but it is held as a String, so any
     * arithmetic needs parsing, and a null must be handled before that.
     */
    public String getTestData3() {
        return testData3;
    }

    public void setTestData3(String testData3) {
        this.testData3 = testData3;
    }

    public String getTestData4() {
        return testData4;
    }

    public void setTestData4(String testData4) {
        this.testData4 = testData4;
    }

    public String getTestData5() {
        return testData5;
    }

    public void setTestData5(String testData5) {
        this.testData5 = testData5;
    }

    public String getTestData6() {
        return testData6;
    }

    public void setTestData6(String testData6) {
        this.testData6 = testData6;
    }

    public String getTestData7() {
        return testData7;
    }

    public void setTestData7(String testData7) {
        this.testData7 = testData7;
    }

    public String getTestData8() {
        return testData8;
    }

    public void setTestData8(String testData8) {
        this.testData8 = testData8;
    }

    public String getTestData9() {
        return testData9;
    }

    public void setTestData9(String testData9) {
        this.testData9 = testData9;
    }

    public String getTestData10() {
        return testData10;
    }

    public void setTestData10(String testData10) {
        this.testData10 = testData10;
    }

    /**
     * The flag is the text "true" or "false" rather than a boolean, so compare it with equals, not
     * ==.
     */
    public String getTestData11() {
        return testData11;
    }

    public void setTestData11(String testData11) {
        this.testData11 = testData11;
    }

    public String getTestData12() {
        return testData12;
    }

    public void setTestData12(String testData12) {
        this.testData12 = testData12;
    }

    public String getTestData13() {
        return testData13;
    }

    public void setTestData13(String testData13) {
        this.testData13 = testData13;
    }

    public String getTestData14() {
        return testData14;
    }

    public void setTestData14(String testData14) {
        this.testData14 = testData14;
    }

    public String getTestData15() {
        return testData15;
    }

    public void setTestData15(String testData15) {
        this.testData15 = testData15;
    }

    public String getTestData16() {
        return testData16;
    }

    public void setTestData16(String testData16) {
        this.testData16 = testData16;
    }

    public String getTestData17() {
        return testData17;
    }

    public void setTestData17(String testData17) {
        this.testData17 = testData17;
    }

    public String getTestData18() {
        return testData18;
    }

    public void setTestData18(String testData18) {
        this.testData18 = testData18;
    }

    public String getTestData19() {
        return testData19;
    }

    public void setTestData19(String testData19) {
        this.testData19 = testData19;
    }

    public String getTestData20() {
        return testData20;
    }

    public void setTestData20(String testData20) {
        this.testData20 = testData20;
    }

    public String getTestData21() {
        return testData21;
    }

    public void setTestData21(String testData21) {
        this.testData21 = testData21;
    }

    /**
     * This is the primary-key value LitePal maps to this object; the Parcel carries it too, so an
     * unparceled copy keeps the same id.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTestData22() {
        return testData22;
    }

    public void setTestData22(String testData22) {
        this.testData22 = testData22;
    }

    public String getTestData23() {
        return testData23;
    }

    public void setTestData23(String testData23) {
        this.testData23 = testData23;
    }

    public String getTestData24() {
        return testData24;
    }

    public void setTestData24(String testData24) {
        this.testData24 = testData24;
    }

    public String getTestData25() {
        return testData25;
    }

    public void setTestData25(String testData25) {
        this.testData25 = testData25;
    }

    public String getTestData26() {
        return testData26;
    }

    public void setTestData26(String testData26) {
        this.testData26 = testData26;
    }

    public String getTestData27() {
        return testData27;
    }

    public void setTestData27(String testData27) {
        this.testData27 = testData27;
    }

    public String getTestData28() {
        return testData28;
    }

    public void setTestData28(String testData28) {
        this.testData28 = testData28;
    }

    /**
     * testData29 is declared between testData10 and testData11 but is parceled by its number,
     * after testData28.
     */
    public String getTestData29() {
        return testData29;
    }

    public void setTestData29(String testData29) {
        this.testData29 = testData29;
    }

    public String getTestData30() {
        return testData30;
    }

    public void setTestData30(String testData30) {
        this.testData30 = testData30;
    }

    /**
     * Returning 0 declares that the Parcel contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no field names, so the order and type of these writes must match the reads
        // in the Parcel constructor exactly. For example, if a new string went in after testData5
        // here but nowhere in the constructor, testData6 would receive that value and every later
        // field would shift by one.
        dest.writeLong(this.id);
        dest.writeString(this.testId);
        // The subject id is written as an int, so the constructor must read it with readInt at the
        // same position, not readString.
        dest.writeInt(this.testSubjectId);
        dest.writeString(this.testQuestion);
        dest.writeString(this.testAnswer1);
        dest.writeString(this.testAnswer2);
        dest.writeString(this.testAnswer3);
        dest.writeString(this.testAnswer4);
        dest.writeString(this.testRightAnswer);
        dest.writeString(this.testChapters);
        // Encrypted fields are written as their in-memory values. The AES annotation affects only
        // what LitePal stores in the database.
        dest.writeString(this.testUserId);
        dest.writeString(this.testQuestionImage);
        dest.writeString(this.testQuestionType);
        dest.writeString(this.testQuestionParse);
        dest.writeString(this.testQuestionEasy);
        dest.writeString(this.testData1);
        dest.writeString(this.testData2);
        dest.writeString(this.testData3);
        dest.writeString(this.testData4);
        dest.writeString(this.testData5);
        dest.writeString(this.testData6);
        dest.writeString(this.testData7);
        dest.writeString(this.testData8);
        dest.writeString(this.testData9);
        // The order follows the numeric suffixes, not the declaration order: testData25 and
        // testData29 are declared out of sequence but written here in sequence.
        dest.writeString(this.testData10);
        dest.writeString(this.testData11);
        dest.writeString(this.testData12);
        dest.writeString(this.testData13);
        dest.writeString(this.testData14);
        dest.writeString(this.testData15);
        dest.writeString(this.testData16);
        dest.writeString(this.testData17);
        dest.writeString(this.testData18);
        dest.writeString(this.testData19);
        dest.writeString(this.testData20);
        dest.writeString(this.testData21);
        dest.writeString(this.testData22);
        dest.writeString(this.testData23);
        dest.writeString(this.testData24);
        dest.writeString(this.testData25);
        dest.writeString(this.testData26);
        dest.writeString(this.testData27);
        dest.writeString(this.testData28);
        dest.writeString(this.testData29);
        // Only the fields declared in this class are written. State held by the DataSupport base
        // class does not travel with the Parcel.
        dest.writeString(this.testData30);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this one is
     * needed for plain construction and for LitePal to create objects when it loads rows.
     */
    public TestQuestionBean() {
    }

    /**
     * The CREATOR uses this constructor to rebuild an object. It reads the values in the same
     * order and with the same types as writeToParcel, starting with the long id and the int
     * subject id.
     */
    protected TestQuestionBean(Parcel in) {
        this.id = in.readLong();
        this.testId = in.readString();
        this.testSubjectId = in.readInt();
        this.testQuestion = in.readString();
        this.testAnswer1 = in.readString();
        this.testAnswer2 = in.readString();
        this.testAnswer3 = in.readString();
        this.testAnswer4 = in.readString();
        this.testRightAnswer = in.readString();
        this.testChapters = in.readString();
        this.testUserId = in.readString();
        this.testQuestionImage = in.readString();
        this.testQuestionType = in.readString();
        this.testQuestionParse = in.readString();
        this.testQuestionEasy = in.readString();
        this.testData1 = in.readString();
        this.testData2 = in.readString();
        this.testData3 = in.readString();
        this.testData4 = in.readString();
        this.testData5 = in.readString();
        this.testData6 = in.readString();
        this.testData7 = in.readString();
        this.testData8 = in.readString();
        this.testData9 = in.readString();
        this.testData10 = in.readString();
        this.testData11 = in.readString();
        this.testData12 = in.readString();
        this.testData13 = in.readString();
        this.testData14 = in.readString();
        this.testData15 = in.readString();
        this.testData16 = in.readString();
        this.testData17 = in.readString();
        this.testData18 = in.readString();
        this.testData19 = in.readString();
        this.testData20 = in.readString();
        this.testData21 = in.readString();
        this.testData22 = in.readString();
        this.testData23 = in.readString();
        this.testData24 = in.readString();
        this.testData25 = in.readString();
        this.testData26 = in.readString();
        this.testData27 = in.readString();
        this.testData28 = in.readString();
        this.testData29 = in.readString();
        this.testData30 = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel objects of this class,
     * both single instances and arrays.
     */
    public static final Parcelable.Creator<TestQuestionBean> CREATOR = new Parcelable.Creator<TestQuestionBean>() {
        @Override
        public TestQuestionBean createFromParcel(Parcel source) {
            return new TestQuestionBean(source);
        }

        @Override
        public TestQuestionBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which the Parcel code
            // fills when reading a typed array.
            return new TestQuestionBean[size];
        }
    };
}
