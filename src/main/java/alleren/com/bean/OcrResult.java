package alleren.com.bean;

import java.util.List;

/**
 * The reply of the Tencent ID-card OCR (front side): one result per image, message "OK" when
 * the card was read.
 */
public class OcrResult {

    private List<ResultListBean> result_list;

    public List<ResultListBean> getResult_list() {
        return result_list;
    }

    public static class ResultListBean {

        private String message;
        private DataBean data;

        public String getMessage() {
            return message;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * The fields read from the card: id is the ID number, birth "yyyy/M/d", nation without
         * "族".
         */
        public static class DataBean {

            private String name;
            private String sex;
            private String nation;
            private String birth;
            private String address;
            private String id;

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getNation() {
                return nation;
            }

            public String getBirth() {
                return birth;
            }

            public String getAddress() {
                return address;
            }

            public String getId() {
                return id;
            }
        }
    }
}
