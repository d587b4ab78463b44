package alleren.com.bean;

/**
 * A WeChat Pay order as the server prepared it for PayReq; trade_string is the app's order id.
 */
public class WXPayBean {

    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    private String sign;
    private String trade_string;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getTrade_string() {
        return trade_string;
    }
}
