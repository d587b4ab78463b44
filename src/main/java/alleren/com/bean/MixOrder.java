/*
 * Carries one order's data between Android components: a long list of String fields plus nine
 * numeric ones, read and written through getters and setters and flattened to and from a Parcel.
 * Every String setter trims its argument and keeps null as null, while the numeric setters copy
 * the value straight in. writeToParcel and the Parcel constructor form a pair. They must list the
 * fields in exactly the same order with matching write and read calls, because a Parcel stores
 * values by position, not by name. The static CREATOR is how Android rebuilds an instance on the
 * receiving side, and it delegates to that constructor.
 */
package alleren.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable so instances can be put into an Intent or Bundle. That contract needs
 * describeContents, writeToParcel and a public static CREATOR field, all of which appear below.
 */
public class MixOrder implements Parcelable {
    /**
     * Each String field is trimmed when set through its setter. Fields filled by the Parcel
     * constructor take the stored value as it is, with no further trim.
     */
    private String orderId;
    /**
     * These five are primitive ints, so they default to 0 and are never null even though their
     * accessors use Integer. They travel through writeInt and readInt.
     */
    private int goodsCount;
    private int orderAppraiseState;
    private int userDeleteState;
    private int userStopState;
    private int userAgreeCompleteState;
    /**
     * These four are boxed Integers and may be null; writeToParcel sends them with writeValue so
     * that a null survives the round trip instead of turning into 0.
     */
    private Integer serviceDeleteState;
    private Integer serviceAgreeStopState;
    private Integer serviceCompleteState;
    private Integer deviceType;
    private String createTime;
    private String payedTime;
    private String completeTime;
    private String receiveOrderTime;
    private String truePayPrice;
    private String currentPrice;
    private String discountCoupon;
    private String originalPrice;
    private String goodsId;
    private String orderProgressState;
    private String orderType;
    private String userId;
    private String userStopTime;
    private String userAgreeCompleteTime;
    private String serviceUserId;
    private String serviceAgreeStopTime;
    private String serviceCompleteTime;
    private String orderComplaintState;
    private String userComplaintTime;
    private String serviceSolveTime;
    private String mixSolveTime;
    private String goodsInfo;
    private String goodsAttribute;
    private String payTradeNumber;
    private String payWay;
    private String transportMoney;
    private String transportInfo;
    /**
     * The twenty numbered orderData fields have no structure of their own here: each is a trimmed
     * String with a getter, a setter and a fixed slot in the Parcel order.
     */
    private String orderData1;
    private String orderData2;
    private String orderData3;
    private String orderData4;
    private String orderData5;
    private String orderData6;
    private String orderData7;
    private String orderData8;
    private String orderData9;
    private String orderData10;
    private String orderData11;
    private String orderData12;
    private String orderData13;
    private String orderData14;
    private String orderData15;
    private String orderData16;
    private String orderData17;
    private String orderData18;
    private String orderData19;
    private String orderData20;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        // Trims surrounding whitespace on the way in, so "  abc " is stored as "abc" and an
        // all-space argument becomes an empty string. The null check comes first because calling
        // trim() on null would throw NullPointerException.
        this.createTime = createTime == null ? null : createTime.trim();
    }

    public String getPayedTime() {
        return payedTime;
    }

    public void setPayedTime(String payedTime) {
        this.payedTime = payedTime == null ? null : payedTime.trim();
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime == null ? null : completeTime.trim();
    }

    public String getReceiveOrderTime() {
        return receiveOrderTime;
    }

    public void setReceiveOrderTime(String receiveOrderTime) {
        this.receiveOrderTime = receiveOrderTime == null ? null : receiveOrderTime.trim();
    }

    public String getTruePayPrice() {
        return truePayPrice;
    }

    public void setTruePayPrice(String truePayPrice) {
        // Prices are kept as trimmed text, so " 9.90" is stored as "9.90". Nothing here parses
        // them or checks that they are numeric.
        this.truePayPrice = truePayPrice == null ? null : truePayPrice.trim();
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice == null ? null : currentPrice.trim();
    }

    public String getDiscountCoupon() {
        return discountCoupon;
    }

    public void setDiscountCoupon(String discountCoupon) {
        this.discountCoupon = discountCoupon == null ? null : discountCoupon.trim();
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice == null ? null : originalPrice.trim();
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId == null ? null : goodsId.trim();
    }

    public String getOrderProgressState() {
        return orderProgressState;
    }

    public void setOrderProgressState(String orderProgressState) {
        // Progress and complaint states are text, not numbers, so any comparison against them is a
        // string comparison on the trimmed value.
        this.orderProgressState = orderProgressState == null ? null : orderProgressState.trim();
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType == null ? null : orderType.trim();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        // Ids are trimmed like every other String, so two ids that differ only by surrounding
        // spaces end up equal once set.
        this.userId = userId == null ? null : userId.trim();
    }

    public String getUserStopTime() {
        return userStopTime;
    }

    public void setUserStopTime(String userStopTime) {
        this.userStopTime = userStopTime == null ? null : userStopTime.trim();
    }

    public String getUserAgreeCompleteTime() {
        return userAgreeCompleteTime;
    }

    public void setUserAgreeCompleteTime(String userAgreeCompleteTime) {
        this.userAgreeCompleteTime = userAgreeCompleteTime == null ? null : userAgreeCompleteTime.trim();
    }

    public String getServiceUserId() {
        return serviceUserId;
    }

    public void setServiceUserId(String serviceUserId) {
        this.serviceUserId = serviceUserId == null ? null : serviceUserId.trim();
    }

    public String getServiceAgreeStopTime() {
        return serviceAgreeStopTime;
    }

    public void setServiceAgreeStopTime(String serviceAgreeStopTime) {
        this.serviceAgreeStopTime = serviceAgreeStopTime == null ? null : serviceAgreeStopTime.trim();
    }

    public String getServiceCompleteTime() {
        return serviceCompleteTime;
    }

    public void setServiceCompleteTime(String serviceCompleteTime) {
        this.serviceCompleteTime = serviceCompleteTime == null ? null : serviceCompleteTime.trim();
    }

    public String getOrderComplaintState() {
        return orderComplaintState;
    }

    public void setOrderComplaintState(String orderComplaintState) {
        this.orderComplaintState = orderComplaintState == null ? null : orderComplaintState.trim();
    }

    public String getUserComplaintTime() {
        return userComplaintTime;
    }

    public void setUserComplaintTime(String userComplaintTime) {
        this.userComplaintTime = userComplaintTime == null ? null : userComplaintTime.trim();
    }

    public String getServiceSolveTime() {
        return serviceSolveTime;
    }

    public void setServiceSolveTime(String serviceSolveTime) {
        this.serviceSolveTime = serviceSolveTime == null ? null : serviceSolveTime.trim();
    }

    public String getMixSolveTime() {
        return mixSolveTime;
    }

    public void setMixSolveTime(String mixSolveTime) {
        this.mixSolveTime = mixSolveTime == null ? null : mixSolveTime.trim();
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo == null ? null : goodsInfo.trim();
    }

    public String getGoodsAttribute() {
        return goodsAttribute;
    }

    public void setGoodsAttribute(String goodsAttribute) {
        this.goodsAttribute = goodsAttribute == null ? null : goodsAttribute.trim();
    }

    public String getPayTradeNumber() {
        return payTradeNumber;
    }

    public void setPayTradeNumber(String payTradeNumber) {
        this.payTradeNumber = payTradeNumber == null ? null : payTradeNumber.trim();
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay == null ? null : payWay.trim();
    }

    public String getTransportMoney() {
        return transportMoney;
    }

    public void setTransportMoney(String transportMoney) {
        this.transportMoney = transportMoney == null ? null : transportMoney.trim();
    }

    public String getTransportInfo() {
        return transportInfo;
    }

    public void setTransportInfo(String transportInfo) {
        this.transportInfo = transportInfo == null ? null : transportInfo.trim();
    }

    public String getOrderData1() {
        return orderData1;
    }

    public void setOrderData1(String orderData1) {
        // Same null-safe trim as the named fields: a null argument is stored as null rather than
        // reaching trim().
        this.orderData1 = orderData1 == null ? null : orderData1.trim();
    }

    public String getOrderData2() {
        return orderData2;
    }

    public void setOrderData2(String orderData2) {
        this.orderData2 = orderData2 == null ? null : orderData2.trim();
    }

    public String getOrderData3() {
        return orderData3;
    }

    public void setOrderData3(String orderData3) {
        this.orderData3 = orderData3 == null ? null : orderData3.trim();
    }

    public String getOrderData4() {
        return orderData4;
    }

    public void setOrderData4(String orderData4) {
        this.orderData4 = orderData4 == null ? null : orderData4.trim();
    }

    public String getOrderData5() {
        return orderData5;
    }

    public void setOrderData5(String orderData5) {
        this.orderData5 = orderData5 == null ? null : orderData5.trim();
    }

    public String getOrderData6() {
        return orderData6;
    }

    public void setOrderData6(String orderData6) {
        this.orderData6 = orderData6 == null ? null : orderData6.trim();
    }

    public String getOrderData7() {
        return orderData7;
    }

    public void setOrderData7(String orderData7) {
        this.orderData7 = orderData7 == null ? null : orderData7.trim();
    }

    public String getOrderData8() {
        return orderData8;
    }

    public void setOrderData8(String orderData8) {
        this.orderData8 = orderData8 == null ? null : orderData8.trim();
    }

    public String getOrderData9() {
        return orderData9;
    }

    public void setOrderData9(String orderData9) {
        this.orderData9 = orderData9 == null ? null : orderData9.trim();
    }

    public String getOrderData10() {
        return orderData10;
    }

    public void setOrderData10(String orderData10) {
        this.orderData10 = orderData10 == null ? null : orderData10.trim();
    }

    public String getOrderData11() {
        return orderData11;
    }

    public void setOrderData11(String orderData11) {
        this.orderData11 = orderData11 == null ? null : orderData11.trim();
    }

    public String getOrderData12() {
        return orderData12;
    }

    public void setOrderData12(String orderData12) {
        this.orderData12 = orderData12 == null ? null : orderData12.trim();
    }

    public String getOrderData13() {
        return orderData13;
    }

    public void setOrderData13(String orderData13) {
        this.orderData13 = orderData13 == null ? null : orderData13.trim();
    }

    public String getOrderData14() {
        return orderData14;
    }

    public void setOrderData14(String orderData14) {
        this.orderData14 = orderData14 == null ? null : orderData14.trim();
    }

    public String getOrderData15() {
        return orderData15;
    }

    public void setOrderData15(String orderData15) {
        this.orderData15 = orderData15 == null ? null : orderData15.trim();
    }

    public String getOrderData16() {
        return orderData16;
    }

    public void setOrderData16(String orderData16) {
        this.orderData16 = orderData16 == null ? null : orderData16.trim();
    }

    public String getOrderData17() {
        return orderData17;
    }

    public void setOrderData17(String orderData17) {
        this.orderData17 = orderData17 == null ? null : orderData17.trim();
    }

    public String getOrderData18() {
        return orderData18;
    }

    public void setOrderData18(String orderData18) {
        this.orderData18 = orderData18 == null ? null : orderData18.trim();
    }

    public String getOrderData19() {
        return orderData19;
    }

    public void setOrderData19(String orderData19) {
        this.orderData19 = orderData19 == null ? null : orderData19.trim();
    }

    public String getOrderData20() {
        return orderData20;
    }

    public void setOrderData20(String orderData20) {
        this.orderData20 = orderData20 == null ? null : orderData20.trim();
    }


    public String getOrderId() {
        return orderId;
    }

    /**
     * orderId is the first value in the Parcel, so it is also the first one the constructor reads.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId == null ? null : orderId.trim();
    }

    /**
     * Autoboxes the int field, so this getter never returns null; an order whose count was never
     * set reports 0.
     */
    public Integer getGoodsCount() {
        return goodsCount;
    }

    /**
     * Accepts Integer but stores into an int, so the argument is unboxed. Callers must pass a
     * non-null value, or the assignment throws NullPointerException.
     */
    public void setGoodsCount(Integer goodsCount) {
        this.goodsCount = goodsCount;
    }

    public Integer getOrderAppraiseState() {
        return orderAppraiseState;
    }

    /**
     * Same unboxing rule as setGoodsCount: the field is an int, so only non-null arguments can be
     * stored.
     */
    public void setOrderAppraiseState(Integer orderAppraiseState) {
        this.orderAppraiseState = orderAppraiseState;
    }

    public Integer getUserDeleteState() {
        return userDeleteState;
    }

    public void setUserDeleteState(Integer userDeleteState) {
        this.userDeleteState = userDeleteState;
    }


    public Integer getUserStopState() {
        return userStopState;
    }

    /**
     * Same unboxing rule applies here and in setUserAgreeCompleteState below.
     */
    public void setUserStopState(Integer userStopState) {
        this.userStopState = userStopState;
    }

    public Integer getUserAgreeCompleteState() {
        return userAgreeCompleteState;
    }

    public void setUserAgreeCompleteState(Integer userAgreeCompleteState) {
        this.userAgreeCompleteState = userAgreeCompleteState;
    }

    public Integer getServiceDeleteState() {
        return serviceDeleteState;
    }

    /**
     * Stores the Integer reference itself, so null is accepted and later read back as null, unlike
     * the int-backed setters above.
     */
    public void setServiceDeleteState(Integer serviceDeleteState) {
        this.serviceDeleteState = serviceDeleteState;
    }

    public Integer getServiceAgreeStopState() {
        return serviceAgreeStopState;
    }

    public void setServiceAgreeStopState(Integer serviceAgreeStopState) {
        this.serviceAgreeStopState = serviceAgreeStopState;
    }

    public Integer getServiceCompleteState() {
        return serviceCompleteState;
    }

    public void setServiceCompleteState(Integer serviceCompleteState) {
        this.serviceCompleteState = serviceCompleteState;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    /**
     * deviceType is nullable like the three service states and goes through writeValue and
     * readValue in the Parcel.
     */
    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only special content this bit
     * mask reports to the Parcel framework.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns that null on the other side, so unset
        // String fields need no special handling.
        dest.writeString(this.orderId);
        // Primitive ints go out with writeInt, which has no null marker; this matches these fields
        // never being null.
        dest.writeInt(this.goodsCount);
        dest.writeInt(this.orderAppraiseState);
        dest.writeInt(this.userDeleteState);
        dest.writeInt(this.userStopState);
        dest.writeInt(this.userAgreeCompleteState);
        // writeValue writes a type tag before the value, so a null Integer becomes a null marker.
        // The constructor must use readValue for these four fields, since readInt would read the
        // tag and misalign everything after it.
        dest.writeValue(this.serviceDeleteState);
        dest.writeValue(this.serviceAgreeStopState);
        dest.writeValue(this.serviceCompleteState);
        dest.writeValue(this.deviceType);
        // All remaining fields are Strings, written in declaration order from createTime through
        // orderData20.
        dest.writeString(this.createTime);
        dest.writeString(this.payedTime);
        dest.writeString(this.completeTime);
        dest.writeString(this.receiveOrderTime);
        dest.writeString(this.truePayPrice);
        dest.writeString(this.currentPrice);
        dest.writeString(this.discountCoupon);
        dest.writeString(this.originalPrice);
        dest.writeString(this.goodsId);
        dest.writeString(this.orderProgressState);
        dest.writeString(this.orderType);
        dest.writeString(this.userId);
        dest.writeString(this.userStopTime);
        dest.writeString(this.userAgreeCompleteTime);
        dest.writeString(this.serviceUserId);
        dest.writeString(this.serviceAgreeStopTime);
        dest.writeString(this.serviceCompleteTime);
        dest.writeString(this.orderComplaintState);
        dest.writeString(this.userComplaintTime);
        dest.writeString(this.serviceSolveTime);
        dest.writeString(this.mixSolveTime);
        dest.writeString(this.goodsInfo);
        dest.writeString(this.goodsAttribute);
        dest.writeString(this.payTradeNumber);
        dest.writeString(this.payWay);
        dest.writeString(this.transportMoney);
        dest.writeString(this.transportInfo);
        dest.writeString(this.orderData1);
        dest.writeString(this.orderData2);
        dest.writeString(this.orderData3);
        dest.writeString(this.orderData4);
        dest.writeString(this.orderData5);
        dest.writeString(this.orderData6);
        dest.writeString(this.orderData7);
        dest.writeString(this.orderData8);
        dest.writeString(this.orderData9);
        dest.writeString(this.orderData10);
        dest.writeString(this.orderData11);
        dest.writeString(this.orderData12);
        dest.writeString(this.orderData13);
        dest.writeString(this.orderData14);
        dest.writeString(this.orderData15);
        dest.writeString(this.orderData16);
        dest.writeString(this.orderData17);
        dest.writeString(this.orderData18);
        dest.writeString(this.orderData19);
        // Final write; the constructor's last read, of orderData20, must stay in the matching
        // position.
        dest.writeString(this.orderData20);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one; an
     * order built through setters starts from here with ints at 0 and references at null.
     */
    public MixOrder() {
    }

    /**
     * Protected, so CREATOR, subclasses and same-package code can rebuild from a Parcel. Reads
     * values in exactly the order writeToParcel wrote them and assigns fields directly, bypassing
     * the setters. As a result no trimming happens here, and strings arrive as they were when
     * written.
     */
    protected MixOrder(Parcel in) {
        this.orderId = in.readString();
        // Read as plain ints because writeToParcel used writeInt for these five fields; switching
        // to readValue here would misalign the stream.
        this.goodsCount = in.readInt();
        this.orderAppraiseState = in.readInt();
        this.userDeleteState = in.readInt();
        this.userStopState = in.readInt();
        this.userAgreeCompleteState = in.readInt();
        // readValue reads the type tag written by writeValue and returns either null or a boxed
        // Integer, which is cast back. A null sent from the other side stays null.
        this.serviceDeleteState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.serviceAgreeStopState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.serviceCompleteState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deviceType = (Integer) in.readValue(Integer.class.getClassLoader());
        // From here every read is readString, matching the run of writeString calls and preserving
        // nulls.
        this.createTime = in.readString();
        this.payedTime = in.readString();
        this.completeTime = in.readString();
        this.receiveOrderTime = in.readString();
        this.truePayPrice = in.readString();
        this.currentPrice = in.readString();
        this.discountCoupon = in.readString();
        this.originalPrice = in.readString();
        this.goodsId = in.readString();
        this.orderProgressState = in.readString();
        this.orderType = in.readString();
        this.userId = in.readString();
        this.userStopTime = in.readString();
        this.userAgreeCompleteTime = in.readString();
        this.serviceUserId = in.readString();
        this.serviceAgreeStopTime = in.readString();
        this.serviceCompleteTime = in.readString();
        this.orderComplaintState = in.readString();
        this.userComplaintTime = in.readString();
        this.serviceSolveTime = in.readString();
        this.mixSolveTime = in.readString();
        this.goodsInfo = in.readString();
        this.goodsAttribute = in.readString();
        this.payTradeNumber = in.readString();
        this.payWay = in.readString();
        this.transportMoney = in.readString();
        this.transportInfo = in.readString();
        // orderData1 through orderData20 close the stream in numeric order, mirroring the tail of
        // writeToParcel.
        this.orderData1 = in.readString();
        this.orderData2 = in.readString();
        this.orderData3 = in.readString();
        this.orderData4 = in.readString();
        this.orderData5 = in.readString();
        this.orderData6 = in.readString();
        this.orderData7 = in.readString();
        this.orderData8 = in.readString();
        this.orderData9 = in.readString();
        this.orderData10 = in.readString();
        this.orderData11 = in.readString();
        this.orderData12 = in.readString();
        this.orderData13 = in.readString();
        this.orderData14 = in.readString();
        this.orderData15 = in.readString();
        this.orderData16 = in.readString();
        this.orderData17 = in.readString();
        this.orderData18 = in.readString();
        this.orderData19 = in.readString();
        this.orderData20 = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild MixOrder objects,
     * so its name and static modifier must stay as they are.
     */
    public static final Parcelable.Creator<MixOrder> CREATOR = new Parcelable.Creator<MixOrder>() {
        @Override
        public MixOrder createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the Parcel from its current
            // read position onward.
            return new MixOrder(source);
        }

        @Override
        public MixOrder[] newArray(int size) {
            // Allocates an array of the requested size with every slot null; it is used when an
            // array of MixOrder is read back from a Parcel.
            return new MixOrder[size];
        }
    };
}
