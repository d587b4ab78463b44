/*
 * Models a JSON reply made of a message, two status flags and a list of DataBean records, and
 * turns JSON text into these objects with Gson. Each static factory, on the outer class and on
 * DataBean, builds a fresh default Gson. That Gson fills the private fields straight from JSON
 * keys with the same names, so a renamed field stops being filled without any error. Keys missing
 * from the JSON leave ints at 0, booleans false and references null, and the getters and setters
 * take no part in parsing.
 */
package alleren.com.ui.fragment.coursevideo.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * des:章
 */

public class AllCourse {

    private String msg;
    /**
     * isOk and isFail are read as two separate keys, so both can be false at once when the reply
     * omits them; nothing here ties one to the other.
     */
    private boolean isOk;
    private boolean isFail;
    /**
     * Stays null when the reply has no data key or gives null, and becomes an empty list for [];
     * callers must check before iterating.
     */
    private List<DataBean> data;


    /**
     * Returns null when str is null or empty, and throws JsonSyntaxException when the text is not
     * valid JSON or a value cannot fit its field, such as non-numeric text in an int field.
     */
    public static AllCourse objectFromData(String str) {

        return new Gson().fromJson(str, AllCourse.class);
    }

    public static List<AllCourse> arrayGroupFromData(String str) {

        // The empty anonymous subclass keeps the element type ArrayList<AllCourse> past erasure;
        // with plain ArrayList.class Gson would fill the list with generic maps instead of
        // AllCourse objects.
        Type listType = new TypeToken<ArrayList<AllCourse>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isIsOk() {
        return isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public boolean isIsFail() {
        return isFail;
    }

    public void setIsFail(boolean isFail) {
        this.isFail = isFail;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list. Its fields are declared among the accessors rather than in one
     * block, which does not matter to Gson: every field, wherever declared, is filled from the
     * JSON key of the same name.
     */
    public static class DataBean {

        /**
         * Flags and counts here are ints, not booleans: a JSON null leaves them 0, and a JSON true
         * or false in one of them makes Gson throw.
         */
        private int addNum;
        private int isOnLine;
        private String cover;
        private int isShow;
        private int isCourse;
        private String addTime;
        private String name;
        private int isHot;
        private String faceTimes;

        /**
         * getpId/setpId here and getPId/setPId further down both read and write the same pId
         * field, so either pair gives the same value.
         */
        public int getpId() {
            return pId;
        }

        public void setpId(int pId) {
            this.pId = pId;
        }

        private int needFace;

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

        public int getIsQuestion() {
            return isQuestion;
        }

        public void setIsQuestion(int isQuestion) {
            this.isQuestion = isQuestion;
        }

        private int isPass;
        private int isQuestion;

        private int isPopupsControl;
        private int isPopupsHide;
        /**
         * Held as a long, so values beyond the int range parse without overflow.
         */
        private long popupsShowTime;

        public int getIsPopupsControl() {
            return isPopupsControl;
        }

        public void setIsPopupsControl(int isPopupsControl) {
            this.isPopupsControl = isPopupsControl;
        }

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

        public int getIsPass() {
            return isPass;
        }

        public void setIsPass(int isPass) {
            this.isPass = isPass;
        }

        private int isFree;
        private int videoTime;
        private int totalPeriod;

        /**
         * Typed Object, so Gson stores whatever the JSON holds: a number arrives as Double, a
         * string as String, an object as a map, and null stays null.
         */
        private Object sort;
        private int id;
        private int pId;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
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

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Parses a JSON array of bare DataBean objects, such as the data array on its own; the
         * type token keeps the element type as in the outer class.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }
    }
}
