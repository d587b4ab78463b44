/*
 * Gson model of the subject list response; each entry holds an id, a name, an image link and the
 * tier price string.
 */
package alleren.com.ui.groupApply.data;

import com.google.gson.Gson;

import java.util.List;

/**
 * The subjects open to group sign-up. applyPrice holds one price per class tier, separated by ":".
 */
public class GroupData {

    /**
     * There are no SerializedName annotations, so the JSON keys must equal the field names
     * exactly, such as nId.
     */
    private List<DataBean> data;

    public static GroupData objectFromData(String str) {

        return new Gson().fromJson(str, GroupData.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nId;
        private String name;
        private String imgUrl;
        /**
         * Kept as one raw string; no splitting by tier happens in this class.
         */
        private String applyPrice;

        public String getNId() {
            return nId;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getApplyPrice() {
            return applyPrice;
        }
    }
}
