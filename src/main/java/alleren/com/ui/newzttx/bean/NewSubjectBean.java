/*
 * Parses the subject mall's home page from JSON with Gson into head categories and course cards,
 * each read through plain getters. A key missing from the JSON leaves isOk false and the lists and
 * strings null.
 */
package alleren.com.ui.newzttx.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The subject mall's home page: the head categories and the course cards.
 */
public class NewSubjectBean {

    /**
     * The getter is named isIsOk, but Gson goes by the field, so the JSON key is "isOk".
     */
    private boolean isOk;
    private String msg;
    private List<HeadDTO> head;
    /**
     * This is null rather than empty when the reply has no data key.
     */
    private List<DataBean> data;

    public static NewSubjectBean objectFromData(String str) {

        return new Gson().fromJson(str, NewSubjectBean.class);
    }

    public boolean isIsOk() {
        return isOk;
    }

    public String getMsg() {
        return msg;
    }

    public List<HeadDTO> getHead() {
        return head;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class HeadDTO {
        private String n_id;
        private String name;
        private String img_url;

        public String getN_id() {
            return n_id;
        }

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
