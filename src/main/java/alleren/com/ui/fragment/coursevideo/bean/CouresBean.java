/*
 * Models a JSON reply that carries one course record, a page of entry records, a date, period and
 * status values and a message, and parses it with Gson. The outer object holds a CourseBean under
 * course and a ListBean under list. The ListBean wraps paging numbers and holds the entries
 * themselves as ListBeans. Each static factory builds a fresh default Gson that fills the private
 * fields from JSON keys with exactly the same names, so renaming a field changes which key it
 * reads. Absent keys leave ints 0, booleans false and object fields null.
 */
package alleren.com.ui.fragment.coursevideo.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * des:课程数据
 */


public class CouresBean {

    /**
     * Null when the reply has no course key, so check it before calling its getters.
     */
    private CourseBean course;
    /**
     * Holds the paging data and the entries; null when the reply has no list key.
     */
    private ListBean list;
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    private String date;
    /**
     * Typed Object, so Gson keeps whatever shape the JSON gives: a number as Double, a string as
     * String, an object as a map.
     */
    private Object studyPeriod;
    /**
     * Field and key are both spelled totaperiod; it is distinct from the totalPeriod fields in the
     * nested beans, which are read from their own keys.
     */
    private int totaperiod;
    /**
     * An int; a missing key or a JSON null leaves it 0.
     */
    private int isFace;
    /**
     * isOk, isFail and state are read as separate keys, and nothing here checks them against each
     * other.
     */
    private boolean isOk;
    private String msg;
    private boolean isFail;
    private int state;

    /**
     * Returns null for a null or empty str, and throws JsonSyntaxException when the text is not
     * valid JSON or a value does not fit its field, such as non-numeric text in state.
     */
    public static CouresBean objectFromData(String str) {

        return new Gson().fromJson(str, CouresBean.class);
    }

    public static List<CouresBean> arrayCouresBeanFromData(String str) {

        // The anonymous subclass keeps ArrayList<CouresBean> past erasure, so Gson builds
        // CouresBean elements rather than generic maps.
        Type listType = new TypeToken<ArrayList<CouresBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Object getStudyPeriod() {
        return studyPeriod;
    }

    public void setStudyPeriod(Object studyPeriod) {
        this.studyPeriod = studyPeriod;
    }

    public int getTotaperiod() {
        return totaperiod;
    }

    public void setTotaperiod(int totaperiod) {
        this.totaperiod = totaperiod;
    }

    public int getIsFace() {
        return isFace;
    }

    public void setIsFace(int isFace) {
        this.isFace = isFace;
    }

    /**
     * Named isIsOk after the isOk field; Gson reads the field, not this method.
     */
    public boolean isIsOk() {
        return isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public boolean isIsFail() {
        return isFail;
    }

    public void setIsFail(boolean isFail) {
        this.isFail = isFail;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * The course record. Many of its fields mirror those of AllCourse.DataBean, but it is a
     * separate type, so values must be copied field by field to move between the two.
     */
    public static class CourseBean {

        private int addNum;
        private int isOnLine;
        private int isShow;
        private int isCourse;
        private String addTime;
        private String introduce;
        private String name;
        private int isHot;
        private String cover;
        private int isFree;
        private int videoTime;
        private int totalPeriod;
        /**
         * Typed Object, so a JSON number arrives as Double; ListBeans declares sort as an int
         * instead, so the same key parses to different Java types in the two classes.
         */
        private Object sort;
        private int id;
        /**
         * Only getPId/setPId exist for this field here, unlike AllCourse.DataBean and ListBeans,
         * which also have getpId/setpId.
         */
        private int pId;
        private int periodQualified;
        private int needFace;
        private String faceTimes;
        private int isQuestion;

        public int getNeedFace() {
            return needFace;
        }

        public void setNeedFace(int needFace) {
            this.needFace = needFace;
        }

        public String getFaceTimes() {
            return faceTimes;
        }

        public void setFaceTimes(String faceTimes) {
            this.faceTimes = faceTimes;
        }

        /**
         * The isQualified field is declared below its accessors; it is an int here but an Object
         * in ListBeans.
         */
        public int getIsQualified() {
            return isQualified;
        }

        public void setIsQualified(int isQualified) {
            this.isQualified = isQualified;
        }

        public int getIsQuestion() {
            return isQuestion;
        }

        public void setIsQuestion(int isQuestion) {
            this.isQuestion = isQuestion;
        }

        /**
         * A JSON null for these ints leaves 0, the same as a missing key, so a 0 cannot tell the
         * two cases apart.
         */
        private int isQualified;
        private int isExamCatch;

        public int getIsExamCatch() {
            return isExamCatch;
        }

        public void setIsExamCatch(int isExamCatch) {
            this.isExamCatch = isExamCatch;
        }



        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getPeriodQualified() {
            return periodQualified;
        }

        public void setPeriodQualified(int periodQualified) {
            this.periodQualified = periodQualified;
        }



        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }



        public int getPId() {
            return pId;
        }

        public void setPId(int pId) {
            this.pId = pId;
        }

        public int getIsCourse() {
            return isCourse;
        }

        public void setIsCourse(int isCourse) {
            this.isCourse = isCourse;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getAddNum() {
            return addNum;
        }

        public void setAddNum(int addNum) {
            this.addNum = addNum;
        }

        public int getTotalPeriod() {
            return totalPeriod;
        }

        public void setTotalPeriod(int totalPeriod) {
            this.totalPeriod = totalPeriod;
        }

        public int getIsFree() {
            return isFree;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public int getIsOnLine() {
            return isOnLine;
        }

        public void setIsOnLine(int isOnLine) {
            this.isOnLine = isOnLine;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(int videoTime) {
            this.videoTime = videoTime;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        /**
         * Parses one course object on its own; returns null for null or empty input.
         */
        public static CourseBean objectFromData(String str) {

            return new Gson().fromJson(str, CourseBean.class);
        }

        public static List<CourseBean> arrayCourseBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<CourseBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }
    }

    /**
     * Paging wrapper. The counts and the first/last flags are taken from the JSON as given, and
     * nothing here derives them or checks them against list.
     */
    public static class ListBean {

        private int totalRow;
        private int pageNumber;
        /**
         * These are booleans, unlike the int flags elsewhere; a JSON 1 or 0 in these keys makes
         * Gson throw rather than convert.
         */
        private boolean lastPage;
        private boolean firstPage;
        private int totalPage;
        private int pageSize;
        /**
         * Null when the key is absent, and an empty list for an empty JSON array. Its size need
         * not equal pageSize, which is only copied from the JSON.
         */
        private List<ListBeans> list;

        public int getTotalRow() {
            return totalRow;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        /**
         * Copied as given from the JSON; this class does not settle whether numbering starts at 0
         * or 1.
         */
        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public boolean isFirstPage() {
            return firstPage;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this ListBean.
         */
        public List<ListBeans> getList() {
            return list;
        }

        public void setList(List<ListBeans> list) {
            this.list = list;
        }

        /**
         * Parses a bare paging object, such as the list value on its own, with the same null and
         * exception rules as the outer factory.
         */
        public static ListBean objectFromData(String str) {

            return new Gson().fromJson(str, ListBean.class);
        }

        public static List<ListBean> arrayListBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ListBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * One entry within the page. Gson fills the fields wherever they are declared, including
         * introduce, which sits among the accessors.
         */
        public static class ListBeans {

            private int addNum;
            private String name;
            private int videoTime;
            private int playNum;
            /**
             * Typed Object here, not int as in CourseBean, so a JSON number comes back as Double
             * from getIsQualified and callers must check its type before casting.
             */
            private Object isQualified;
            /**
             * An int here, so a numeric key parses directly; a JSON null leaves 0.
             */
            private int sort;
            private int isCourse;
            private int id;
            private int pId;
            private int isOnLine;
            private String addTime;
            private String cover;
            private int isFree;
            private int needFace;
            /**
             * The raw string from JSON; no time parsing or conversion happens in this class.
             */
            private String studyTime;
            private int isQuestion;
            private int periodQualified;
            private int isPass;
            private int isHot;
            private int isShow;
            private String faceTimes;
            /**
             * The popup accessors sit above their fields; the three popup fields below are filled
             * by Gson like the rest.
             */
            public int getIsPopupsControl() {
                return isPopupsControl;
            }

            public void setIsPopupsControl(int isPopupsControl) {
                this.isPopupsControl = isPopupsControl;
            }


            private int isPopupsControl;
            private int isPopupsHide;
            /**
             * A long, so values past the int range parse without overflow.
             */
            private long popupsShowTime;

            public int getIsPopupsHide() {
                return isPopupsHide;
            }

            public void setIsPopupsHide(int isPopupsHide) {
                this.isPopupsHide = isPopupsHide;
            }

            public long getPopupsShowTime() {
                return popupsShowTime;
            }

            public void setPopupsShowTime(long popupsShowTime) {
                this.popupsShowTime = popupsShowTime;
            }

            /**
             * getpId/setpId here and getPId/setPId further down share this one pId field.
             */
            public int getpId() {
                return pId;
            }

            public void setpId(int pId) {
                this.pId = pId;
            }

            private int isExamCatch;
            /**
             * sumPlayTime is an int while studyTime is a String; they come from different keys,
             * and nothing here relates them.
             */
            private int sumPlayTime;
            /**
             * Typed Object, like introduce and isQualified; the getter returns whatever shape Gson
             * built from the JSON.
             */
            private Object schedule;
            private int totalPeriod;

            public static ListBean objectFromData(String str) {

                return new Gson().fromJson(str, ListBean.class);
            }

            public static List<ListBean> arrayListBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<ListBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public int getNeedFace() {
                return needFace;
            }

            public void setNeedFace(int needFace) {
                this.needFace = needFace;
            }

            public String getFaceTimes() {
                return faceTimes;
            }

            public void setFaceTimes(String faceTimes) {
                this.faceTimes = faceTimes;
            }

            public String getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(String studyTime) {
                this.studyTime = studyTime;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public int getPeriodQualified() {
                return periodQualified;
            }

            public void setPeriodQualified(int periodQualified) {
                this.periodQualified = periodQualified;
            }

            public Object getIntroduce() {
                return introduce;
            }

            public void setIntroduce(Object introduce) {
                this.introduce = introduce;
            }

            private Object introduce;

            public int getPlayNum() {
                return playNum;
            }

            public void setPlayNum(int playNum) {
                this.playNum = playNum;
            }

            public Object getIsQualified() {
                return isQualified;
            }

            public void setIsQualified(Object isQualified) {
                this.isQualified = isQualified;
            }

            public int getIsQuestion() {
                return isQuestion;
            }

            public void setIsQuestion(int isQuestion) {
                this.isQuestion = isQuestion;
            }

            public int getPId() {
                return pId;
            }

            public void setPId(int pId) {
                this.pId = pId;
            }

            public int getIsCourse() {
                return isCourse;
            }

            public void setIsCourse(int isCourse) {
                this.isCourse = isCourse;
            }

            public int getSumPlayTime() {
                return sumPlayTime;
            }

            public void setSumPlayTime(int sumPlayTime) {
                this.sumPlayTime = sumPlayTime;
            }

            /**
             * Returns an int, unlike the Object getSort of CourseBean.
             */
            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getAddNum() {
                return addNum;
            }

            public void setAddNum(int addNum) {
                this.addNum = addNum;
            }

            public Object getSchedule() {
                return schedule;
            }

            public void setSchedule(Object schedule) {
                this.schedule = schedule;
            }

            public int getTotalPeriod() {
                return totalPeriod;
            }

            public void setTotalPeriod(int totalPeriod) {
                this.totalPeriod = totalPeriod;
            }

            public int getIsFree() {
                return isFree;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public int getIsOnLine() {
                return isOnLine;
            }

            public void setIsOnLine(int isOnLine) {
                this.isOnLine = isOnLine;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getVideoTime() {
                return videoTime;
            }

            public void setVideoTime(int videoTime) {
                this.videoTime = videoTime;
            }

            public int getIsPass() {
                return isPass;
            }

            public void setIsPass(int isPass) {
                this.isPass = isPass;
            }

            public int getIsHot() {
                return isHot;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            /**
             * A plain accessor pair; isExamCatch also exists in CourseBean, and the two are filled
             * from separate JSON objects.
             */
            public int getIsExamCatch() {
                return isExamCatch;
            }

            public void setIsExamCatch(int isExamCatch) {
                this.isExamCatch = isExamCatch;
            }
        }
    }
}
