package alleren.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One node of the exam subject tree (department, parent subject or sub-subject), linked by
 * parentId. It travels as the "lookBean" extra and is kept as encrypted JSON in the preferences.
 */
public class ExamSubjectBean implements Parcelable {

    private int subjectId;
    private int parentId;
    private String subjectName;
    /** Pass mark of the theory library. */
    private String data13;
    /** Pass mark of the operation library. */
    private String data14;
    /** Mock exam length in minutes. */
    private String data18;
    /** Question mix rule of the mock exam. */
    private String data20;

    public int getSubjectId() {
        return subjectId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getData13() {
        return data13;
    }

    public String getData14() {
        return data14;
    }

    public String getData18() {
        return data18;
    }

    public String getData20() {
        return data20;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(subjectId);
        dest.writeInt(parentId);
        dest.writeString(subjectName);
        dest.writeString(data13);
        dest.writeString(data14);
        dest.writeString(data18);
        dest.writeString(data20);
    }

    protected ExamSubjectBean(Parcel in) {
        subjectId = in.readInt();
        parentId = in.readInt();
        subjectName = in.readString();
        data13 = in.readString();
        data14 = in.readString();
        data18 = in.readString();
        data20 = in.readString();
    }

    public static final Creator<ExamSubjectBean> CREATOR = new Creator<ExamSubjectBean>() {
        @Override
        public ExamSubjectBean createFromParcel(Parcel source) {
            return new ExamSubjectBean(source);
        }

        @Override
        public ExamSubjectBean[] newArray(int size) {
            return new ExamSubjectBean[size];
        }
    };
}
