/*
 * Models one subject entry decoded from JSON with Gson, through two static factories, one for a
 * single JSON object and one for a JSON array. Gson fills fields by matching JSON keys to the
 * exact field names, so keys such as create_time or needSchool must be spelled the same way here.
 * Getters and setters store and return values without checks.
 */
package alleren.com.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ApplySubject implements Serializable {

    private String create_time;
    private String should_period;
    private int order_number;
    /**
     * discount is the only double; JSON numbers such as 8 or 8.5 both decode into it, and a
     * missing key leaves 0.0.
     */
    private double discount;
    private int discountType;
    private int needReexamine;
    private int is_show;
    private int needExamCenter;
    private int needSchool;
    private String update_time;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a number becomes a Double,
     * text a String, an object a map, and JSON null stays null, so callers must check the type
     * before casting.
     */
    private Object own_subject_id;
    /**
     * Both prices are held as text and never converted, so any arithmetic on them needs parsing by
     * the caller.
     */
    private String bd_apply_price;
    private int needSkillLevel;
    private int needCompany;
    private String img_url;
    private String name;
    private int id;
    private String type_desc;
    private int needDuty;
    private int p_id;
    private String apply_price;

    /**
     * Builds a new Gson per call and maps one JSON object to an instance. Keys absent from the
     * JSON leave ints at 0 and Strings null, unknown keys are ignored, and malformed JSON raises
     * JsonSyntaxException.
     */
    public static ApplySubject objectFromData(String str) {

        return new Gson().fromJson(str, ApplySubject.class);
    }

    public static List<ApplySubject> arrayApplySubjectFromData(String str) {

        // The anonymous TypeToken subclass keeps the full type ArrayList<ApplySubject> at run
        // time; passing List.class would lose the element type to erasure, and Gson would fill the
        // list with maps instead of ApplySubject objects.
        Type listType = new TypeToken<ArrayList<ApplySubject>>() {
        }.getType();

        // Expects a JSON array at the top level; for input [{"id":3,"name":"A"}] it returns a
        // one-element list whose element has id 3 and name A, with every other field at its
        // default.
        return new Gson().fromJson(str, listType);
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getShould_period() {
        return should_period;
    }

    public void setShould_period(String should_period) {
        this.should_period = should_period;
    }

    public int getOrder_number() {
        return order_number;
    }

    public void setOrder_number(int order_number) {
        this.order_number = order_number;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getNeedReexamine() {
        return needReexamine;
    }

    public void setNeedReexamine(int needReexamine) {
        this.needReexamine = needReexamine;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getNeedExamCenter() {
        return needExamCenter;
    }

    public void setNeedExamCenter(int needExamCenter) {
        this.needExamCenter = needExamCenter;
    }

    public int getNeedSchool() {
        return needSchool;
    }

    public void setNeedSchool(int needSchool) {
        this.needSchool = needSchool;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public Object getOwn_subject_id() {
        return own_subject_id;
    }

    public void setOwn_subject_id(Object own_subject_id) {
        this.own_subject_id = own_subject_id;
    }

    public String getBd_apply_price() {
        return bd_apply_price;
    }

    public void setBd_apply_price(String bd_apply_price) {
        this.bd_apply_price = bd_apply_price;
    }

    public int getNeedSkillLevel() {
        return needSkillLevel;
    }

    public void setNeedSkillLevel(int needSkillLevel) {
        this.needSkillLevel = needSkillLevel;
    }

    public int getNeedCompany() {
        return needCompany;
    }

    public void setNeedCompany(int needCompany) {
        this.needCompany = needCompany;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public int getNeedDuty() {
        return needDuty;
    }

    public void setNeedDuty(int needDuty) {
        this.needDuty = needDuty;
    }

    public int getP_id() {
        return p_id;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    public String getApply_price() {
        return apply_price;
    }

    public void setApply_price(String apply_price) {
        this.apply_price = apply_price;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public int getDiscountType() {
        return discountType;
    }
}
