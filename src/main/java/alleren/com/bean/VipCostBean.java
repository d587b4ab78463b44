package alleren.com.bean;

/**
 * A membership offer: money its price ("0": no payment in the app), data2 the text of the buy
 * button, data4 the agreement page, preferential_summaty its description in HTML.
 */
public class VipCostBean {

    private String content;
    private String money;
    private String data2;
    private String data4;
    private String preferential_summaty;

    public String getContent() {
        return content;
    }

    public String getMoney() {
        return money;
    }

    public String getData2() {
        return data2;
    }

    public String getData4() {
        return data4;
    }

    public String getPreferential_summaty() {
        return preferential_summaty;
    }
}
