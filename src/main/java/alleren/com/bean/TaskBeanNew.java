/*
 * Holds one task record of five strings and two ints, and lets Android carry it in a Parcel.
 * writeToParcel and the protected Parcel constructor list the same seven fields in the same order:
 * four strings, an int, a string, then an int. CREATOR hands the Parcel to that constructor. Any
 * added field needs matching calls at the same position in both methods.
 */
package alleren.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskBeanNew implements Parcelable {

    /**
     * task_data10 : []
     * task_data12 : 1
     * task_data13 : 5
     * receive_count : 0
     * task_id : 1574154018049305P1
     * task_type : 5
     */

    private String task_data10;
    private String task_data11;
    private String task_data12;
    private String task_data13;
    /**
     * Primitive, so it reads 0 until set; its accessors are named getReceiveCount and
     * setReceiveCount rather than after the field.
     */
    private int receive_count;
    private String task_id;
    /**
     * A plain int; the class does not restrict it to any set of values.
     */
    private int task_type;

    public String getTask_data10() {
        return task_data10;
    }

    public void setTask_data10(String task_data10) {
        this.task_data10 = task_data10;
    }

    public String getTask_data11() {
        return task_data11;
    }

    public void setTask_data11(String task_data11) {
        this.task_data11 = task_data11;
    }

    public String getTask_data12() {
        return task_data12;
    }

    public void setTask_data12(String task_data12) {
        this.task_data12 = task_data12;
    }

    public String getTask_data13() {
        return task_data13;
    }

    public void setTask_data13(String task_data13) {
        this.task_data13 = task_data13;
    }

    public int getReceiveCount() {
        return receive_count;
    }

    public void setReceiveCount(int receive_count) {
        this.receive_count = receive_count;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.task_data10);
        dest.writeString(this.task_data11);
        dest.writeString(this.task_data12);
        dest.writeString(this.task_data13);
        dest.writeInt(this.receive_count);
        dest.writeString(this.task_id);
        dest.writeInt(this.task_type);
    }

    public TaskBeanNew() {
    }

    /**
     * task_id must stay between the two reads of ints. A readString where writeToParcel used
     * writeInt, or the reverse, would shift every later field.
     */
    protected TaskBeanNew(Parcel in) {
        this.task_data10 = in.readString();
        this.task_data11 = in.readString();
        this.task_data12 = in.readString();
        this.task_data13 = in.readString();
        this.receive_count = in.readInt();
        this.task_id = in.readString();
        this.task_type = in.readInt();
    }

    public static final Parcelable.Creator<TaskBeanNew> CREATOR = new Parcelable.Creator<TaskBeanNew>() {
        @Override
        public TaskBeanNew createFromParcel(Parcel source) {
            return new TaskBeanNew(source);
        }

        @Override
        public TaskBeanNew[] newArray(int size) {
            // The Parcel uses this to rebuild a typed array, and its slots start as null.
            return new TaskBeanNew[size];
        }
    };
}
