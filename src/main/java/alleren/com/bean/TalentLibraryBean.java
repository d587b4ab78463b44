package alleren.com.bean;

/**
 * A person found in the talent pool: card_number is the certificate number.
 */
public class TalentLibraryBean {

    private String user_name;
    private String card_number;
    private String user_phone;

    public String getUser_name() {
        return user_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getUser_phone() {
        return user_phone;
    }
}
