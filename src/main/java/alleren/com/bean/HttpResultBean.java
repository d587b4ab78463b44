package alleren.com.bean;

/**
 * The reply of the /mix services: stateCode 200 is success; data is a string, often encrypted
 * JSON, and message the text to show on failure.
 */
public class HttpResultBean {

    private int stateCode;
    private String message;
    private String data;

    public int getStateCode() {
        return stateCode;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
