package alleren.com.bean;

/**
 * The reply of the registration: isOk, the text to show, and the money of the new user's red
 * packet.
 */
public class RetUrlResult {

    private boolean isOk;
    private String message;
    private String money;

    public boolean isOk() {
        return isOk;
    }

    public String getMessage() {
        return message;
    }

    public String getMoney() {
        return money;
    }
}
