/*
 * Holds a lesson video's playback info: the lesson length, plus a CoursevideoBean with the video
 * address, pass flag and saved positions. objectFromData fills both from JSON with Gson, and there
 * are no setters.
 */
package alleren.com.ui.fragment.coursevideo.bean;

import com.google.gson.Gson;

/**
 * des:小节视频的播放信息与学习进度（course/getVideo）
 */
public class VideoBean {

    /** 课时时长（秒） */
    private int videoTime;
    /**
     * Null when the response lacks this key, so check getCoursevideo before use.
     */
    private CoursevideoBean coursevideo;

    public static VideoBean objectFromData(String str) {

        // fromJson throws on malformed JSON and returns null for null or empty input.
        return new Gson().fromJson(str, VideoBean.class);
    }

    public int getVideoTime() {
        return videoTime;
    }

    public CoursevideoBean getCoursevideo() {
        return coursevideo;
    }

    public static class CoursevideoBean {
        private int id;
        private String videoTitle;
        private String videoUrl;
        /**
         * Gson binds each field to the JSON key of the same name, so renaming a field silently
         * leaves it at its default.
         */
        private String aLiVideoId;
        private int playNum;
        /** 1已学完 */
        private int isPass;
        /** 上次播放位置（秒） */
        private int lastPlayTime;
        /** 已学习的最远位置（秒） */
        private int alreadyTime;
        /**
         * Study time, kept as the raw string from the server.
         */
        private String studyTime;

        public int getId() {
            return id;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getALiVideoId() {
            return aLiVideoId;
        }

        public int getPlayNum() {
            return playNum;
        }

        public int getIsPass() {
            return isPass;
        }

        public int getLastPlayTime() {
            return lastPlayTime;
        }

        public int getAlreadyTime() {
            return alreadyTime;
        }

        public String getStudyTime() {
            return studyTime;
        }
    }
}
