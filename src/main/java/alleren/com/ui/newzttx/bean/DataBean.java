package alleren.com.ui.newzttx.bean;

/**
 * One course card of the subject mall. apply_price is "128:x", "abc&x" or a plain number, and
 * scanNum comes as a number or as text, so it stays untyped.
 */
public class DataBean {

    private String id;
    private String name;
    private String img_url;
    private String apply_price;
    private String applyNum;
    private Object scanNum;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getApply_price() {
        return apply_price;
    }

    public String getApplyNum() {
        return applyNum;
    }

    public Object getScanNum() {
        return scanNum;
    }
}
