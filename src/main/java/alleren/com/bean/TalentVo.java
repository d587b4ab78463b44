/*
 * Holds two primitive boolean flags, both false until set, and one MessageVo reference, each
 * behind its own getter and setter.
 */
package alleren.com.bean;

public class TalentVo {

    /**
     * isOk : true
     * isFail : false
     * message : {}
     */

    private boolean isOk;
    private boolean isFail;
    private MessageVo message;

    public boolean isOk() {
        return isOk;
    }

    /**
     * Named setOk rather than setIsOk, so bean tools see the property as "ok".
     */
    public void setOk(boolean ok) {
        isOk = ok;
    }

    public boolean isFail() {
        return isFail;
    }

    public void setFail(boolean fail) {
        isFail = fail;
    }

    public MessageVo getMessage() {
        return message;
    }

    public void setMessage(MessageVo message) {
        this.message = message;
    }

}
