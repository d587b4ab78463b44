/*
 * Gson model of a paged course response: data holds totalPage and the list of cards.
 */
package alleren.com.ui.newzttx.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * One page of the course cards of a category.
 */
public class AllSubjectBean {

    private DataDTO data;

    /**
     * Keys must equal the field names; missing ones leave list null and totalPage 0.
     */
    public static AllSubjectBean objectFromData(String str) {

        return new Gson().fromJson(str, AllSubjectBean.class);
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int totalPage;
        private List<DataBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<DataBean> getList() {
            return list;
        }
    }
}
