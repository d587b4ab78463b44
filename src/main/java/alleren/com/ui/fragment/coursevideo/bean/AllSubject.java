/*
 * Holds one record parsed from JSON by Gson: numeric ids, four subject_type_ int fields, a subject
 * name, description and test time, an image URL, a creation time and twenty numbered data fields.
 * Field names carry underscores so that they match snake_case JSON keys exactly, and no naming
 * policy or annotation maps them any other way. objectFromData reads one object and
 * arrayAllFromData reads an array, each with a fresh default Gson. All the other members are plain
 * accessors.
 */
package alleren.com.ui.fragment.coursevideo.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * des:所有的考试科目
 */

public class AllSubject {

    /**
     * id and subject_id are separate keys and separate fields; the code does not keep them equal,
     * so read the one the caller expects.
     */
    private int id;
    private int parent_id;
    /**
     * The four subject_type_ fields are plain ints; a missing key or a JSON null leaves each at 0.
     */
    private int subject_type_if;
    private int subject_type_more;
    private int subject_type_only;
    private int subject_type_other;
    /**
     * The data fields are declared out of order and with mixed types: 1 to 6 and 13 to 20 are
     * String, while 7 to 12 are Object. Order is irrelevant to Gson, but the types decide what
     * each getter returns.
     */
    private String data2;
    private String data1;
    private String data4;
    private String data3;
    private String data6;
    private String data5;
    /**
     * Object fields take whatever the JSON gives: numbers as Double, strings as String, objects as
     * maps, so callers must check the runtime type before casting.
     */
    private Object data8;
    private Object data7;
    private Object data10;
    private Object data9;
    private Object data12;
    private Object data11;
    private String data14;
    private String data13;
    private String data16;
    private String data15;
    /**
     * Kept as the raw string from JSON; no date parsing happens here.
     */
    private String create_time;
    private String image_url;
    private int subject_id;
    private String subject_name;
    /**
     * Typed Object, unlike subject_name, so a JSON string, number or object is accepted here
     * without error.
     */
    private Object subject_describe;
    private String subject_test_time;
    /**
     * courseShow and isOnLine are camelCase while the rest use underscores; each matches its JSON
     * key only as written.
     */
    private int courseShow;
    private String data18;
    private String data17;
    private String data20;
    private String data19;
    private int isOnLine;

    /**
     * Returns null for null or empty input, and throws JsonSyntaxException on malformed JSON or on
     * a value that does not fit its field.
     */
    public static AllSubject objectFromData(String str) {

        return new Gson().fromJson(str, AllSubject.class);
    }

    public static List<AllSubject> arrayAllFromData(String str) {

        // The anonymous TypeToken subclass keeps ArrayList<AllSubject> as the element type;
        // without it the list would hold generic maps.
        Type listType = new TypeToken<ArrayList<AllSubject>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * The accessors are plain pass-throughs in no set order; Gson does not call them, so changing
     * them leaves parsing as it is.
     */
    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public int getCourseShow() {
        return courseShow;
    }

    public void setCourseShow(int courseShow) {
        this.courseShow = courseShow;
    }

    public int getSubject_type_if() {
        return subject_type_if;
    }

    public void setSubject_type_if(int subject_type_if) {
        this.subject_type_if = subject_type_if;
    }

    public String getData20() {
        return data20;
    }

    public void setData20(String data20) {
        this.data20 = data20;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns Object; a JSON number here arrives as Double, so casting it to Integer throws
     * ClassCastException.
     */
    public Object getData9() {
        return data9;
    }

    public void setData9(Object data9) {
        this.data9 = data9;
    }

    public String getData18() {
        return data18;
    }

    public void setData18(String data18) {
        this.data18 = data18;
    }

    public Object getData8() {
        return data8;
    }

    public void setData8(Object data8) {
        this.data8 = data8;
    }

    public String getData17() {
        return data17;
    }

    public void setData17(String data17) {
        this.data17 = data17;
    }

    public int getSubject_type_more() {
        return subject_type_more;
    }

    public void setSubject_type_more(int subject_type_more) {
        this.subject_type_more = subject_type_more;
    }

    public Object getData7() {
        return data7;
    }

    public void setData7(Object data7) {
        this.data7 = data7;
    }

    public String getData6() {
        return data6;
    }

    public void setData6(String data6) {
        this.data6 = data6;
    }

    public String getData19() {
        return data19;
    }

    public void setData19(String data19) {
        this.data19 = data19;
    }

    public Object getSubject_describe() {
        return subject_describe;
    }

    public void setSubject_describe(Object subject_describe) {
        this.subject_describe = subject_describe;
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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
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

    public int getSubject_type_other() {
        return subject_type_other;
    }

    public void setSubject_type_other(int subject_type_other) {
        this.subject_type_other = subject_type_other;
    }

    public int getIsOnLine() {
        return isOnLine;
    }

    public void setIsOnLine(int isOnLine) {
        this.isOnLine = isOnLine;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public int getSubject_type_only() {
        return subject_type_only;
    }

    public void setSubject_type_only(int subject_type_only) {
        this.subject_type_only = subject_type_only;
    }

    public Object getData10() {
        return data10;
    }

    public void setData10(Object data10) {
        this.data10 = data10;
    }

    public Object getData12() {
        return data12;
    }

    public void setData12(Object data12) {
        this.data12 = data12;
    }

    public String getSubject_test_time() {
        return subject_test_time;
    }

    public void setSubject_test_time(String subject_test_time) {
        this.subject_test_time = subject_test_time;
    }

    public Object getData11() {
        return data11;
    }

    public void setData11(Object data11) {
        this.data11 = data11;
    }

    public String getData14() {
        return data14;
    }

    public void setData14(String data14) {
        this.data14 = data14;
    }

    public String getData13() {
        return data13;
    }

    public void setData13(String data13) {
        this.data13 = data13;
    }

    public String getData16() {
        return data16;
    }

    public void setData16(String data16) {
        this.data16 = data16;
    }

    public String getData15() {
        return data15;
    }

    public void setData15(String data15) {
        this.data15 = data15;
    }
}
