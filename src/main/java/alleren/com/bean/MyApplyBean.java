/*
 * Turns JSON text into an apply-response object with two Boolean flags and a list of MessageDTO
 * records, and exposes them through plain getters and setters. Each static factory, on the outer
 * class and on MessageDTO, builds a fresh Gson. Gson maps each JSON key onto the field with
 * exactly the same name, so a key such as "card_id" lands in card_id. Keys missing from the input
 * leave their field null, since every field here is a reference type. MessageDTO is a static
 * nested class, so Gson can create it without an outer instance.
 */
package alleren.com.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyApplyBean {

    /**
     * Boxed Boolean, so a missing "isOk" key leaves it null, and unboxing the getter's result
     * would then throw NullPointerException; isFail behaves the same way.
     */
    private Boolean isOk;
    private Boolean isFail;
    /**
     * Null when the JSON has no "message" key, and an empty list for "message": [].
     */
    private List<MessageDTO> message;


    public static MyApplyBean objectFromData(String str) {

        // Gson returns null for null or empty input and throws JsonSyntaxException for malformed
        // text.
        return new Gson().fromJson(str, MyApplyBean.class);
    }

    public static List<MyApplyBean> arrayMyApplyBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the ArrayList<MyApplyBean> element type at
        // runtime; passing a raw List.class instead would make Gson parse each element as a
        // generic map rather than a MyApplyBean.
        Type listType = new TypeToken<ArrayList<MyApplyBean>>() {}.getType();

        return new Gson().fromJson(str, listType);
    }

    public Boolean isIsOk() {
        return isOk;
    }

    public void setIsOk(Boolean IsOk) {
        this.isOk = IsOk;
    }

    public Boolean isIsFail() {
        return isFail;
    }

    public void setIsFail(Boolean IsFail) {
        this.isFail = IsFail;
    }

    public List<MessageDTO> getMessage() {
        return message;
    }

    public void setMessage(List<MessageDTO> message) {
        this.message = message;
    }

    public static class MessageDTO {

        private String card_negative;
        private String card_id;
        private String exam_site;
        private String user_img;
        private String user_name;
        /**
         * Declared Object, so Gson fills it with whatever shape the JSON holds: a String, a Double
         * for any number, a List for an array or a map for a nested object.
         */
        private Object repeat_img;
        /**
         * Integer rather than int, so an absent key yields null instead of 0.
         */
        private Integer isVip;
        private String user_sex;
        private String subject_name;
        private String card_positive;
        private String exam_type;
        private String user_ehnic;
        private String user_phone;
        private String education_level;
        private String create_time;


        public static MessageDTO objectFromData(String str) {

            return new Gson().fromJson(str, MessageDTO.class);
        }

        public static List<MessageDTO> arrayMessageDTOFromData(String str) {

            // Same TypeToken step as the outer list factory, here keeping ArrayList<MessageDTO> so
            // each element becomes a MessageDTO.
            Type listType = new TypeToken<ArrayList<MessageDTO>>() {}.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getExam_type() {
            return exam_type;
        }

        public void setExam_type(String exam_type) {
            this.exam_type = exam_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCard_negative() {
            return card_negative;
        }

        public void setCard_negative(String card_negative) {
            this.card_negative = card_negative;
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

        public Integer getIsVip() {
            return isVip;
        }

        public void setIsVip(Integer isVip) {
            this.isVip = isVip;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public String getCard_positive() {
            return card_positive;
        }

        public void setCard_positive(String card_positive) {
            this.card_positive = card_positive;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public String getUser_ehnic() {
            return user_ehnic;
        }

        public void setUser_ehnic(String user_ehnic) {
            this.user_ehnic = user_ehnic;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getEducation_level() {
            return education_level;
        }

        public void setEducation_level(String education_level) {
            this.education_level = education_level;
        }

        public String getExam_site() {
            return exam_site;
        }

        public void setExam_site(String exam_site) {
            this.exam_site = exam_site;
        }

        public Object getRepeat_img() {
            return repeat_img;
        }

        public void setRepeat_img(Object repeat_img) {
            this.repeat_img = repeat_img;
        }


    }
}
