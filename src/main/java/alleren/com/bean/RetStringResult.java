package alleren.com.bean;

/**
 * The reply of the older /mixAdmin and the /wx services: success is isOk (some services say
 * state "ok" instead); message and data are strings, often JSON or encrypted JSON.
 */
public class RetStringResult {

    private boolean isOk;
    private String state;
    private String message;
    private String data;

    public boolean isOk() {
        return isOk;
    }

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }
}
