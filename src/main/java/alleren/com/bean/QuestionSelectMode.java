/*
 * Carries one question-mode record and lets Android pass it between components by flattening it
 * into a Parcel. The record holds two int ids, two prices, text fields and ten numbered data
 * slots. writeToParcel writes the fields in a fixed order, and the protected Parcel constructor
 * reads them back in that same order; CREATOR is the hook Android calls to run that constructor.
 * The parcel stores no field names, so both methods must list the same fields, with the same
 * types, in the same sequence. The public no-argument constructor leaves numbers at 0 or 0.0 and
 * strings at null until setters fill them.
 */
package alleren.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionSelectMode implements Parcelable {
    /**
     * id : 1
     * subject_id : 2
     * create_time : 2019-09-20 13:43:10
     * is_institution_student : 否
     * reward_money : 1000
     * info_detail : 演示数据演示数据
     * model_data1 :
     * model_data2 :
     * model_data3 :
     * model_data4 :
     * model_data5 :
     * model_data6 :
     * model_data7 :
     * model_data8 :
     * model_data9 :
     * model_data10 :
     */
    private int id;
    private int subject_id;
    /**
     * Primitive double, so it starts at 0.0 and round-trips through the parcel with writeDouble
     * and readDouble, as does discount_price.
     */
    private double original_price;
    private double discount_price;
    private String create_time;
    private String is_institution_student;
    /**
     * Held as a String, so the amount is text here and callers must parse it before doing any
     * arithmetic.
     */
    private String reward_money;
    private String info_detail;
    private String model_data1;
    private String model_data2;
    private String model_data3;
    private String model_data4;
    private String model_data5;
    private String model_data6;
    private String model_data7;
    private String model_data8;
    private String model_data9;
    private String model_data10;

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getModel_data6() {
        return model_data6;
    }

    public void setModel_data6(String model_data6) {
        this.model_data6 = model_data6;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public String getModel_data7() {
        return model_data7;
    }

    public void setModel_data7(String model_data7) {
        this.model_data7 = model_data7;
    }

    public String getModel_data4() {
        return model_data4;
    }

    public void setModel_data4(String model_data4) {
        this.model_data4 = model_data4;
    }

    public String getModel_data10() {
        return model_data10;
    }

    public void setModel_data10(String model_data10) {
        this.model_data10 = model_data10;
    }

    public String getModel_data5() {
        return model_data5;
    }

    public void setModel_data5(String model_data5) {
        this.model_data5 = model_data5;
    }

    public String getModel_data2() {
        return model_data2;
    }

    public void setModel_data2(String model_data2) {
        this.model_data2 = model_data2;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getModel_data3() {
        return model_data3;
    }

    public void setModel_data3(String model_data3) {
        this.model_data3 = model_data3;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public String getModel_data1() {
        return model_data1;
    }

    public void setModel_data1(String model_data1) {
        this.model_data1 = model_data1;
    }

    public String getModel_data8() {
        return model_data8;
    }

    public void setModel_data8(String model_data8) {
        this.model_data8 = model_data8;
    }

    public String getIs_institution_student() {
        return is_institution_student;
    }

    public void setIs_institution_student(String is_institution_student) {
        this.is_institution_student = is_institution_student;
    }

    public String getModel_data9() {
        return model_data9;
    }

    public void setModel_data9(String model_data9) {
        this.model_data9 = model_data9;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReward_money() {
        return reward_money;
    }

    public void setReward_money(String reward_money) {
        this.reward_money = reward_money;
    }

    public String getInfo_detail() {
        return info_detail;
    }

    public void setInfo_detail(String info_detail) {
        this.info_detail = info_detail;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: two ints, then two doubles, then fourteen strings
        // ending with model_data10.
        dest.writeInt(this.id);
        dest.writeInt(this.subject_id);
        dest.writeDouble(this.original_price);
        dest.writeDouble(this.discount_price);
        // writeString accepts null and readString gives null back for it, so unset text fields
        // survive the round trip.
        dest.writeString(this.create_time);
        dest.writeString(this.is_institution_student);
        dest.writeString(this.reward_money);
        dest.writeString(this.info_detail);
        dest.writeString(this.model_data1);
        dest.writeString(this.model_data2);
        dest.writeString(this.model_data3);
        dest.writeString(this.model_data4);
        dest.writeString(this.model_data5);
        dest.writeString(this.model_data6);
        dest.writeString(this.model_data7);
        dest.writeString(this.model_data8);
        dest.writeString(this.model_data9);
        dest.writeString(this.model_data10);
    }

    public QuestionSelectMode() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote. Swapping the two readInt calls would put
     * subject_id into id and id into subject_id. Reading a double where an int was written would
     * misalign every later field.
     */
    protected QuestionSelectMode(Parcel in) {
        this.id = in.readInt();
        this.subject_id = in.readInt();
        this.original_price = in.readDouble();
        this.discount_price = in.readDouble();
        this.create_time = in.readString();
        this.is_institution_student = in.readString();
        this.reward_money = in.readString();
        this.info_detail = in.readString();
        this.model_data1 = in.readString();
        this.model_data2 = in.readString();
        this.model_data3 = in.readString();
        this.model_data4 = in.readString();
        this.model_data5 = in.readString();
        this.model_data6 = in.readString();
        this.model_data7 = in.readString();
        this.model_data8 = in.readString();
        this.model_data9 = in.readString();
        this.model_data10 = in.readString();
    }

    /**
     * Android finds this through its exact name CREATOR and its public static final modifiers;
     * renaming or removing it makes unparceling this class fail.
     */
    public static final Parcelable.Creator<QuestionSelectMode> CREATOR = new Parcelable.Creator<QuestionSelectMode>() {
        @Override
        public QuestionSelectMode createFromParcel(Parcel source) {
            return new QuestionSelectMode(source);
        }

        @Override
        public QuestionSelectMode[] newArray(int size) {
            // The Parcel uses this to rebuild a typed array, and its slots start as null.
            return new QuestionSelectMode[size];
        }
    };
}
