/*
 * Holds the Gson-mapped reply of the face match service: an error code and message plus a nested
 * result with the score. objectFromData parses the JSON string. A missing error_code or score
 * keeps the Java default of 0.
 */
package alleren.com.ui.fragment.face.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the face match service: error_code 0 and error_msg "SUCCESS" with the similarity
 * score (0 to 100) in result.
 */
public class FaceBean {

    @SerializedName("error_code")
    private int error_code;
    @SerializedName("error_msg")
    private String error_msg;
    @SerializedName("result")
    private ResultDTO result;

    public static FaceBean objectFromData(String str) {

        // Malformed JSON makes Gson throw a JsonSyntaxException rather than return null fields.
        return new Gson().fromJson(str, FaceBean.class);
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public ResultDTO getResult() {
        // Null when the reply has no result object, so callers must check it before reading the
        // score.
        return result;
    }

    public static class ResultDTO {
        @SerializedName("score")
        private double score;

        public double getScore() {
            return score;
        }
    }
}
