package alleren.com.bean;

/**
 * A coupon the user holds: id is the record, coupon_id the coupon; the times are
 * "yyyy-MM-dd HH:mm:ss".
 */
public class UserCoupon {

    private int id;
    private int coupon_id;
    private String summary;
    private String type;
    private String receive_time;
    private String end_time;

    public int getId() {
        return id;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public String getSummary() {
        return summary;
    }

    public String getType() {
        return type;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
