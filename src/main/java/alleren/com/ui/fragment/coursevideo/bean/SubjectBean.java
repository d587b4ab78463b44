/*
 * Parses the course-category listing. Each DataDTO is a category with its name, a display count
 * and the child courses under it. objectFromData runs Gson over the whole response, and a nested
 * SubjectChildDTO can be passed on by itself.
 */
package alleren.com.ui.fragment.coursevideo.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * des:课程分类及其下的课程（course/courseDisplay）
 */
public class SubjectBean {

    private boolean isOk;
    private List<DataDTO> data;

    public static SubjectBean objectFromData(String str) {

        // Gson throws on malformed JSON and yields null for null or empty text.
        return new Gson().fromJson(str, SubjectBean.class);
    }

    public boolean isIsOk() {
        return isOk;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String subject_name;
        /** 首页展示的课程个数 */
        private String data4;
        /**
         * Child courses of this category; null when the key is missing.
         */
        private List<SubjectChildDTO> subject_child;

        public String getSubject_name() {
            return subject_name;
        }

        public String getData4() {
            return data4;
        }

        public List<SubjectChildDTO> getSubject_child() {
            return subject_child;
        }

        /** 随Intent传递，需可序列化 */
        public static class SubjectChildDTO implements Serializable {
            private String name;
            private String cover;
            /**
             * pId and needFace are boxed Integer, so a missing key leaves them null, and unboxing
             * either into an int then throws NullPointerException.
             */
            private Integer pId;
            private Integer needFace;

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public Integer getPId() {
                return pId;
            }

            public Integer getNeedFace() {
                return needFace;
            }
        }
    }
}
