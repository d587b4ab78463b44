/*
 * Holds a question that pops up during video playback. objectFromData parses the response with
 * Gson, and DataBean carries the question text, four options and the correct choice. Unlike the
 * other response classes here it also has setters, so a caller can fill or replace the data
 * without parsing.
 */
package alleren.com.ui.fragment.coursevideo.bean;

import com.google.gson.Gson;

/**
 * des:视频播放中弹出的问题
 */
public class ProblemBean {

    private boolean isOk;
    /**
     * Time value from the response, kept as the raw string.
     */
    private String time;
    private DataBean data;

    public static ProblemBean objectFromData(String str) {

        // Throws on malformed JSON; null or empty input returns null.
        return new Gson().fromJson(str, ProblemBean.class);
    }

    public boolean isIsOk() {
        return isOk;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Lets a caller swap in a different question object after parsing or without any parsing.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String question;
        /**
         * The options are four separate fields, not a list, so adding a fifth option needs a new
         * field and a new accessor pair.
         */
        private String option1;
        private String option2;
        private String option3;
        private String option4;
        /** 正确选项 A~D */
        private String answer;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getOption1() {
            return option1;
        }

        public void setOption1(String option1) {
            this.option1 = option1;
        }

        public String getOption2() {
            return option2;
        }

        public void setOption2(String option2) {
            this.option2 = option2;
        }

        public String getOption3() {
            return option3;
        }

        public void setOption3(String option3) {
            this.option3 = option3;
        }

        public String getOption4() {
            return option4;
        }

        public void setOption4(String option4) {
            this.option4 = option4;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
