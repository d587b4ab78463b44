/*
 * Write-only: five setters and no getters, so its values leave the object only through field-based
 * serialisation. Renaming a field would change what is sent.
 */
package alleren.com.bean;

/**
 * Feedback or a reported question, sent as JSON.
 */
public class AppSuggestBean {

    private String suggestContent;
    private String userId;
    private String userEmail;
    private String userPhone;
    private String suggestTime;

    public void setSuggestContent(String suggestContent) {
        this.suggestContent = suggestContent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setSuggestTime(String suggestTime) {
        this.suggestTime = suggestTime;
    }
}
