/*
 * Read-only row of the talent pool, with getters for the person's name, image, id, place,
 * education and work details. Every field is a String, work_year included, so any counting or
 * numeric sorting needs the caller to parse it. A field missing from the data stays null.
 */
package alleren.com.bean;

/**
 * A person of the talent pool: s_name is the operation subject of the certificate.
 */
public class ListBeanVo {

    private String s_name;
    private String user_name;
    private String user_image;
    private String user_id;
    private String user_city;
    private String user_province;
    private String user_xue_li;
    private String work_state;
    private String work_year;

    public String getS_name() {
        return s_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_city() {
        return user_city;
    }

    public String getUser_province() {
        return user_province;
    }

    public String getUser_xue_li() {
        return user_xue_li;
    }

    public String getWork_state() {
        return work_state;
    }

    public String getWork_year() {
        return work_year;
    }
}
