package alleren.com.ui.newzttx.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The consulting teachers' phone list: key is the label, value the number to dial, and data1 "1"
 * marks an entry to show.
 */
public class PhoneBean {

    private List<DataDTO> data;

    public static PhoneBean objectFromData(String str) {

        return new Gson().fromJson(str, PhoneBean.class);
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String key;
        private String value;
        private String data1;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getData1() {
            return data1;
        }
    }
}
