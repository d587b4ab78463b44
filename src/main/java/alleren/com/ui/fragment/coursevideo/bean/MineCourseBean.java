/*
 * Parses the my-courses response into a verification state, an optional failure reason, the user's
 * identity fields and a list of enrolled courses with their study progress. objectFromData is the
 * only entry point; the getters only read what Gson filled in.
 */
package alleren.com.ui.fragment.coursevideo.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * des:我的课程与实名认证状态（webUser/getAll）
 */
public class MineCourseBean {

    private boolean isOk;
    /** 1通过 0审核中 -1未通过 2/-2未认证 */
    private int state;
    /**
     * Reason text for a failed verification; null when the server omits it.
     */
    private String failCause;
    private UserBean user;
    /**
     * Enrolled courses; null if the key is absent.
     */
    private List<ListBean> list;

    public static MineCourseBean objectFromData(String str) {

        // Gson throws on malformed JSON and returns null for null or empty input.
        return new Gson().fromJson(str, MineCourseBean.class);
    }

    public boolean isIsOk() {
        return isOk;
    }

    public int getState() {
        return state;
    }

    public String getFailCause() {
        return failCause;
    }

    public UserBean getUser() {
        return user;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class UserBean {
        private String user_name;
        private String user_phone;
        private String id_number;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getId_number() {
            return id_number;
        }
    }

    public static class ListBean {
        private int courseId;
        private String name;
        private int needFace;
        /**
         * studyPeriod is a double while totalPeriod is an int, so a ratio such as 1.5 / 3 = 0.5
         * needs no cast.
         */
        private double studyPeriod;
        private int totalPeriod;
        private int addNum;
        /**
         * The int flags isPass, isCourseExam and isExamCatch read 0 when their keys are absent, so
         * a sent 0 and a missing key cannot be told apart.
         */
        private int isPass;
        private int isCourseExam;
        private int isExamCatch;

        public int getCourseId() {
            return courseId;
        }

        public String getName() {
            return name;
        }

        public int getNeedFace() {
            return needFace;
        }

        public double getStudyPeriod() {
            return studyPeriod;
        }

        public int getTotalPeriod() {
            return totalPeriod;
        }

        public int getAddNum() {
            return addNum;
        }

        public int getIsPass() {
            return isPass;
        }

        public int getIsCourseExam() {
            return isCourseExam;
        }

        public int getIsExamCatch() {
            return isExamCatch;
        }
    }
}
