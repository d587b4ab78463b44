/*
 * Gson maps a server reply onto these classes: an isOk flag and a data block holding the list of
 * the user's education sign-ups, each with its id, school, major, type and comment id. Fields are
 * read only through the getters.
 */
package alleren.com.ui.education.data;

import com.google.gson.Gson;

import java.util.List;

/**
 * The user's education sign-ups. A sign-up with a non-empty commentId has been rated.
 */
public class Mydata {

    private boolean isOk;
    private DataDTO data;

    public static Mydata objectFromData(String str) {

        // Gson fills fields by name through reflection, so keys absent from the reply leave fields
        // null or false; malformed JSON throws JsonSyntaxException.
        return new Gson().fromJson(str, Mydata.class);
    }

    public boolean isOk() {
        return isOk;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String id;
            private String schoolName;
            private String majorName;
            private String type;
            private String commentId;

            public String getId() {
                return id;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getMajorName() {
                return majorName;
            }

            public String getType() {
                return type;
            }

            public String getCommentId() {
                return commentId;
            }
        }
    }
}
