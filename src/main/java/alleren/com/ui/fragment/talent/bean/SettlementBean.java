package alleren.com.ui.fragment.talent.bean;

/**
 * One item of the settlement banner: three lines of text, an empty line leaves its view as it is.
 */
public class SettlementBean {
    private final String a;
    private final String b;
    private final String c;

    public SettlementBean(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }
}
