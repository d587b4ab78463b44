/*
 * Holds the Gson-mapped OCR result for the back of an ID card. The list entries each pair a
 * message with the data fields for the issuing authority and the validity period. objectFromData
 * parses a JSON string into this tree. Fields missing from the JSON stay null.
 */
package alleren.com.ui.fragment.face.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ID card OCR response for the back of the card (OcrTask type 1): issuing authority and validity.
 */
public class CardBackBean {

    @SerializedName("result_list")
    private List<ResultListDTO> result_list;

    /**
     * Parses with a new Gson each call; malformed JSON makes Gson throw instead of returning a
     * partial object.
     */
    public static CardBackBean objectFromData(String str) {

        return new Gson().fromJson(str, CardBackBean.class);
    }

    public List<ResultListDTO> getResult_list() {
        // Null when the JSON has no result_list key.
        return result_list;
    }

    public static class ResultListDTO {
        /**
         * "OK" when the card was read.
         */
        @SerializedName("message")
        private String message;
        @SerializedName("data")
        private DataDTO data;

        public String getMessage() {
            return message;
        }

        /**
         * Null when the entry has no data object, for example when the card was not read.
         */
        public DataDTO getData() {
            return data;
        }

        public static class DataDTO {
            @SerializedName("authority")
            private String authority;
            @SerializedName("valid_date")
            private String valid_date;

            public String getAuthority() {
                return authority;
            }

            public String getValid_date() {
                return valid_date;
            }
        }
    }
}
