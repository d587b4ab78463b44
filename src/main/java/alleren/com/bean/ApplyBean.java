/*
 * Carries an application record as mutable fields and lets Android pass it between components by
 * flattening it into a Parcel. writeToParcel pushes every field in one fixed sequence, the Parcel
 * constructor pulls them back in that same sequence, and CREATOR is the hook Android calls to run
 * that constructor. The getters and setters only store and return values and validate nothing. The
 * rule that matters is that the write list and the read list stay identical in order and type,
 * because a Parcel carries no field names.
 */
package alleren.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * On a new instance the numeric fields are 0 and the String fields null, and a null String
 * survives a round trip because writeString and readString carry null through.
 */
public class ApplyBean implements Parcelable {

    private int subject_id;
    private String user_province;
    private String user_unit;
    private String user_name;
    private String user_position;
    private String card_negative;
    /**
     * The amount is kept as text, then stored and parcelled as given with no numeric parsing.
     */
    private String card_money;
    /**
     * institution_id is the only long; it is written with writeLong and read with readLong, and
     * using an int variant on either side would misalign every field after it.
     */
    private long institution_id;
    private String user_sex;
    private String user_job_title;
    private String political_state;
    private String update_time;
    /**
     * Date-like fields such as user_birth, create_time and update_time are plain strings, and no
     * format is checked.
     */
    private String user_birth;
    private String user_phone;
    private String user_ehnic;
    /**
     * id is an int written and read between user_ehnic and exam_site; its place in the stream is
     * fixed by the two parcel methods, not by this declaration.
     */
    private int id;
    private String exam_site;
    private String exam_type;
    private String education_img;
    private String user_head;
    private String create_time;
    /**
     * Only data1 to data5 and data8 to data10 exist, with no data6 or data7, and the parcel order
     * lists them as data10, data9, data8, then data5 down to data1.
     */
    private String data10;
    private String data9;
    private String data8;
    private String data5;
    private String data4;
    private String data3;
    private String data2;
    private String data1;
    private String user_city;
    private String user_img;
    private String card_id;
    private String card_positive;
    private String card_address;
    private String subject_name;
    private String education_level;
    private String repeat_img;
    private String order_id;
    /**
     * Last entry in both parcel methods, so a new field added after it in both places leaves the
     * existing positions unchanged.
     */
    private String user_health;

    public String getData10() {
        return data10;
    }

    public void setData10(String data10) {
        this.data10 = data10;
    }

    public String getData9() {
        return data9;
    }

    public void setData9(String data9) {
        this.data9 = data9;
    }

    public String getData8() {
        return data8;
    }

    public void setData8(String data8) {
        this.data8 = data8;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getUser_province() {
        return user_province;
    }

    public void setUser_province(String user_province) {
        this.user_province = user_province;
    }

    public String getUser_unit() {
        return user_unit;
    }

    public void setUser_unit(String user_unit) {
        this.user_unit = user_unit;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_position() {
        return user_position;
    }

    public void setUser_position(String user_position) {
        this.user_position = user_position;
    }

    public String getCard_negative() {
        return card_negative;
    }

    public void setCard_negative(String card_negative) {
        this.card_negative = card_negative;
    }

    public String getCard_money() {
        return card_money;
    }

    public void setCard_money(String card_money) {
        this.card_money = card_money;
    }

    public long getInstitution_id() {
        return institution_id;
    }

    public void setInstitution_id(long institution_id) {
        this.institution_id = institution_id;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_job_title() {
        return user_job_title;
    }

    public void setUser_job_title(String user_job_title) {
        this.user_job_title = user_job_title;
    }

    public String getPolitical_state() {
        return political_state;
    }

    public void setPolitical_state(String political_state) {
        this.political_state = political_state;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUser_birth() {
        return user_birth;
    }

    public void setUser_birth(String user_birth) {
        this.user_birth = user_birth;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_ehnic() {
        return user_ehnic;
    }

    public void setUser_ehnic(String user_ehnic) {
        this.user_ehnic = user_ehnic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExam_site() {
        return exam_site;
    }

    public void setExam_site(String exam_site) {
        this.exam_site = exam_site;
    }

    public String getExam_type() {
        return exam_type;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }

    public String getEducation_img() {
        return education_img;
    }

    public void setEducation_img(String education_img) {
        this.education_img = education_img;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getData5() {
        return data5;
    }

    public void setData5(String data5) {
        this.data5 = data5;
    }

    public String getData4() {
        return data4;
    }

    public void setData4(String data4) {
        this.data4 = data4;
    }

    public String getData3() {
        return data3;
    }

    public void setData3(String data3) {
        this.data3 = data3;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCard_positive() {
        return card_positive;
    }

    public void setCard_positive(String card_positive) {
        this.card_positive = card_positive;
    }

    public String getCard_address() {
        return card_address;
    }

    public void setCard_address(String card_address) {
        this.card_address = card_address;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getEducation_level() {
        return education_level;
    }

    public void setEducation_level(String education_level) {
        this.education_level = education_level;
    }

    public String getRepeat_img() {
        return repeat_img;
    }

    public void setRepeat_img(String repeat_img) {
        this.repeat_img = repeat_img;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getUser_health() {
        return user_health;
    }

    public void setUser_health(String user_health) {
        this.user_health = user_health;
    }


    /**
     * Returns 0, meaning the parcel holds no file descriptors; this holds because every field is a
     * primitive or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 39 fields in declaration order: subject_id and id as ints, institution_id as a
     * long, and the rest as strings. The constructor below must read the same sequence; for
     * example its first three reads are readInt, readString and readString, matching subject_id,
     * user_province and user_unit here. A new field has to go in at the same position in both
     * methods, or every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.subject_id);
        dest.writeString(this.user_province);
        dest.writeString(this.user_unit);
        dest.writeString(this.user_name);
        dest.writeString(this.user_position);
        dest.writeString(this.card_negative);
        dest.writeString(this.card_money);
        dest.writeLong(this.institution_id);
        dest.writeString(this.user_sex);
        dest.writeString(this.user_job_title);
        dest.writeString(this.political_state);
        dest.writeString(this.update_time);
        dest.writeString(this.user_birth);
        dest.writeString(this.user_phone);
        dest.writeString(this.user_ehnic);
        dest.writeInt(this.id);
        dest.writeString(this.exam_site);
        dest.writeString(this.exam_type);
        dest.writeString(this.education_img);
        dest.writeString(this.user_head);
        dest.writeString(this.create_time);
        dest.writeString(this.data10);
        dest.writeString(this.data9);
        dest.writeString(this.data8);
        dest.writeString(this.data5);
        dest.writeString(this.data4);
        dest.writeString(this.data3);
        dest.writeString(this.data2);
        dest.writeString(this.data1);
        dest.writeString(this.user_city);
        dest.writeString(this.user_img);
        dest.writeString(this.card_id);
        dest.writeString(this.card_positive);
        dest.writeString(this.card_address);
        dest.writeString(this.subject_name);
        dest.writeString(this.education_level);
        dest.writeString(this.repeat_img);
        dest.writeString(this.order_id);
        dest.writeString(this.user_health);
    }

    /**
     * Needed explicitly because declaring the Parcel constructor removes Java's implicit
     * no-argument one; code that builds an instance field by field starts here.
     */
    public ApplyBean() {

    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, since Parcel reads are
     * positional. Given the write order subject_id, user_province, and so on, the first readInt
     * returns subject_id and the next readString returns user_province. If the two lists ever
     * differ by one entry, every following field gets its neighbour's value, and a type mismatch
     * such as readInt against a written long shifts the read position further.
     */
    protected ApplyBean(Parcel in) {
        this.subject_id = in.readInt();
        this.user_province = in.readString();
        this.user_unit = in.readString();
        this.user_name = in.readString();
        this.user_position = in.readString();
        this.card_negative = in.readString();
        this.card_money = in.readString();
        this.institution_id = in.readLong();
        this.user_sex = in.readString();
        this.user_job_title = in.readString();
        this.political_state = in.readString();
        this.update_time = in.readString();
        this.user_birth = in.readString();
        this.user_phone = in.readString();
        this.user_ehnic = in.readString();
        this.id = in.readInt();
        this.exam_site = in.readString();
        this.exam_type = in.readString();
        this.education_img = in.readString();
        this.user_head = in.readString();
        this.create_time = in.readString();
        this.data10 = in.readString();
        this.data9 = in.readString();
        this.data8 = in.readString();
        this.data5 = in.readString();
        this.data4 = in.readString();
        this.data3 = in.readString();
        this.data2 = in.readString();
        this.data1 = in.readString();
        this.user_city = in.readString();
        this.user_img = in.readString();
        this.card_id = in.readString();
        this.card_positive = in.readString();
        this.card_address = in.readString();
        this.subject_name = in.readString();
        this.education_level = in.readString();
        this.repeat_img = in.readString();
        this.order_id = in.readString();
        this.user_health = in.readString();
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparcelling, and reading an
     * ApplyBean from a Parcel fails without it. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<ApplyBean> CREATOR = new Parcelable.Creator<ApplyBean>() {
        @Override
        public ApplyBean createFromParcel(Parcel source) {
            return new ApplyBean(source);
        }

        @Override
        public ApplyBean[] newArray(int size) {
            return new ApplyBean[size];
        }
    };
}
