/*
 * Plain data holder for one study entry: three string values (out_time, subject_name, enter_time)
 * and an int total_time. They are exposed through getters and setters with no checks or
 * conversion, and total_time stays 0 when it is never set.
 */
package alleren.com.bean;

public class UserStudyBean {
    private String out_time;
    private String subject_name;
    private String enter_time;
    private int total_time;

    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getEnter_time() {
        return enter_time;
    }

    public void setEnter_time(String enter_time) {
        this.enter_time = enter_time;
    }

    public int getTotal_time() {
        return total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }
}
