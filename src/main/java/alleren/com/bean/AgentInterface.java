/*
 * Bridges a WebView page to native code: the @JavascriptInterface methods let the page's
 * JavaScript show toasts, close the hosting activity, read stored user fields and start a payment.
 * Each of pay, newpay and updateVip fills a MixOrder, serializes it to JSON, RSA-encrypts it into
 * one keyWord form field and POSTs it to the order-create endpoint. The asynchronous callback
 * pulls the new order id out of the response and passes it to goToWX when payType is 1, or to
 * goToAli for any other value. Every native action runs against the one Activity given to the
 * constructor.
 */
package alleren.com.bean;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.util.DateUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.just.agentweb.AgentWeb;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.task.AliPayTask;
import alleren.com.task.WxPayTask;
import alleren.com.ui.activity.PersonOrderListActivity;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

public class AgentInterface {

    /**
     * Host activity. It is used to finish the screen, resolve string resources and launch the
     * payment tasks and the order-list screen. Pending order callbacks still reference it after
     * the page call returns.
     */
    private Activity activity;

    public AgentInterface(AgentWeb agent, Activity activity) {
        super();
        this.activity = activity;
    }

    @JavascriptInterface
    public void showTip(String str) {
        ToastUtil.show(str);
    }

    @JavascriptInterface
    public void finishActivity() {
        // Ends the hosting activity, and with it the page shown inside it.
        activity.finish();
    }

    @JavascriptInterface
    public String getPhone() {
        // Returns the stored value unchanged. Unlike the IdCard getters below, it skips
        // SafeUtil.decryptData.
        return PreferenceUtil.getString("userPhoneRsa");
    }

    /**
     * Each IdCard getter reads its own preference key and passes the stored text through
     * SafeUtil.decryptData, so the page receives the decrypted value.
     */
    @JavascriptInterface
    public String getUserName() {
        return SafeUtil.decryptData(PreferenceUtil.getString("IdCardName"));
    }

    @JavascriptInterface
    public String getId() {
        return SafeUtil.decryptData(PreferenceUtil.getString("IdCardId"));
    }

    @JavascriptInterface
    public String getSex() {
        return SafeUtil.decryptData(PreferenceUtil.getString("IdCardSex"));
    }

    @JavascriptInterface
    public String getNation() {
        return SafeUtil.decryptData(PreferenceUtil.getString("IdCardNation"));
    }

    @JavascriptInterface
    public String getBirth() {
        return SafeUtil.decryptData(PreferenceUtil.getString("IdCardBirth"));
    }

    @JavascriptInterface
    public String getAddress() {
        return SafeUtil.decryptData(PreferenceUtil.getString("IdCardAddress"));
    }

    @JavascriptInterface
    public String getUpPath() {
        return SafeUtil.decryptData(PreferenceUtil.getString("IdCardUpPath"));
    }

    @JavascriptInterface
    public String getDownPath() {
        return SafeUtil.decryptData(PreferenceUtil.getString("IdCardDownPath"));
    }

    @JavascriptInterface
    public String getHeadPath() {
        return SafeUtil.decryptData(PreferenceUtil.getString("IdCardHeadPath"));
    }

    /**
     * Builds a one-item order where price is both the true and the original price. After the
     * server confirms it, the method charges that same price.
     */
    @JavascriptInterface
    public void pay(String price,String goodsId,String goodsName,String subjectId,
                    String parentId,int payType){

        // Declared final so the anonymous callback can still read the goods attribute and order
        // type once the request finishes.
        final MixOrder order = new MixOrder();
        // The stored aes_user_id goes through the same CommonUtil.getEntryString(..., 1)
        // conversion that the callback later applies to the server's order id.
        order.setUserId(CommonUtil.getEntryString(PreferenceUtil.getString("aes_user_id"),1));
        order.setDeviceType(0);
        order.setGoodsCount(1);
        order.setGoodsId(goodsId);
        order.setTruePayPrice(price);
        order.setOriginalPrice(price);
        order.setDiscountCoupon("");
        order.setGoodsAttribute(goodsName+"在线报名");
        // goodsInfo is a semicolon-separated list of key=value pairs. For example, goodsName
        // "Math", subjectId "3" and parentId "1" give
        // "name=Math<suffix>;image=<url>;subjectId=3;parentId=1;modelId=", with modelId left
        // empty.
        order.setGoodsInfo("name="+order.getGoodsAttribute()
                +";image=http://www.app-host.example/images/android/card/kaozhengbaoming.png;subjectId="
                + subjectId +";parentId="+parentId+";modelId=");
        order.setTransportMoney("0");
        order.setOrderType("报名");
        // The default institution id from resources is sent RSA-encrypted, not as plain text.
        order.setServiceUserId(SafeUtil.rsaEncrypt(activity.getString(R.string.defaul_institution_id)));
        order.setOrderData1("0");
        order.setOrderData4("0");
        // orderData5 is derived from the current date string and the offset 7 through
        // DateUtil.getCustomDay.
        order.setOrderData5(DateUtil.getCustomDay(DateUtil.getStringDate(),7));
        order.setOrderData6("0");
        order.setOrderData7("0");
        order.setOrderData8("1");

        String json = JsonUtil.toJson(order);
        Logger.getDefaultLogger().e(json);

        // The whole order JSON travels RSA-encrypted as the single keyWord parameter; the request
        // carries no other fields.
        OkHttpUtils.post()
                .url(ApiKit.getInstance().orderCreate())
                .addParams("keyWord", SafeUtil.rsaEncrypt(json))
                .build()
                .execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show(R.string.summit_fail);
                    }

                    @Override
                    public void onResponse(HttpResultBean response, int id) {
                        // There are three failure outcomes: a null response shows summit_fail, a
                        // state code other than 200 shows the server's message, and a 200 whose
                        // data yields an empty or null id shows the retry text. Only a non-empty
                        // id reaches payment.
                        if (response != null) {
                            if (response.getStateCode() == 200) {
                                String orderId = CommonUtil.getEntryString(response.getData(), 1);
                                if (!TextUtils.isEmpty(orderId)) {
                                    Logger.getDefaultLogger().e("订单ID：" + orderId);
                                    if (payType == 1) {
                                        // price must parse as a double here. For example, "19.9"
                                        // becomes 19.9, which goToWX then turns into 1990.
                                        goToWX(orderId,Double.parseDouble(price),order.getGoodsAttribute(),order.getOrderType());
                                    }else {
                                        goToAli(orderId,Double.parseDouble(price),order.getGoodsAttribute(),order.getOrderType());
                                    }
                                } else {
                                    ToastUtil.show("解析数据失败，请重试");
                                }
                            } else {
                                ToastUtil.show(response.getMessage());
                            }
                        } else {
                            ToastUtil.show(R.string.summit_fail);
                        }
                    }
                });
    }

    /**
     * Works like pay, except the page sends all four price tiers. finalPrice is what gets charged.
     * An isVip of "1" picks vipPrice as the original price plus the VIP label; any other value,
     * null included, picks normalPrice and the normal label. All four tiers and isVip are appended
     * to goodsInfo.
     */
    @JavascriptInterface
    public void newpay(String finalPrice,String normalPrice,String normalDisPrice,String vipPrice,String vipDisPrice,String goodsId,String goodsName,String subjectId,
                    String parentId,int payType,String isVip){
        Logger.getDefaultLogger().e("isVip:"+isVip);
        String coursetype="";
        final MixOrder order = new MixOrder();
        order.setUserId(CommonUtil.getEntryString(PreferenceUtil.getString("aes_user_id"),1));
        order.setDeviceType(0);
        order.setGoodsCount(1);
        order.setGoodsId(goodsId);
        order.setTruePayPrice(finalPrice);
        // The literal comes first in the equals call, so a null isVip falls into the else branch
        // instead of throwing.
        if ("1".equals(isVip)){
            order.setOriginalPrice(vipPrice);
            coursetype="VIP班";
        }else{
            order.setOriginalPrice(normalPrice);
            coursetype="普通班";
        }
        order.setDiscountCoupon("");
        order.setGoodsAttribute(goodsName+coursetype+"在线报名");
        order.setGoodsInfo("name="+order.getGoodsAttribute()
                +";image=http://www.app-host.example/images/android/card/kaozhengbaoming.png;subjectId="
                + subjectId +";parentId="+parentId
                +";normal_Price="+normalPrice
                +";normal_DisPrice="+normalDisPrice
                +";vip_Price="+vipPrice
                +";vip_DisPrice="+vipDisPrice
                +";isVip="+isVip);
        order.setTransportMoney("0");
        order.setOrderType("报名");
        order.setServiceUserId(SafeUtil.rsaEncrypt(activity.getString(R.string.defaul_institution_id)));
        order.setOrderData1("0");
        order.setOrderData4("0");
        order.setOrderData5(DateUtil.getCustomDay(DateUtil.getStringDate(),7));
        order.setOrderData6("0");
        order.setOrderData7("0");
        // This sets orderData8 to "0", while pay and updateVip set it to "1".
        order.setOrderData8("0");

        String json = JsonUtil.toJson(order);
        Logger.getDefaultLogger().e(json);

        OkHttpUtils.post()
                .url(ApiKit.getInstance().orderCreate())
                .addParams("keyWord", SafeUtil.rsaEncrypt(json))
                .build()
                .execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show(R.string.summit_fail);
                    }

                    @Override
                    public void onResponse(HttpResultBean response, int id) {
                        if (response != null) {
                            if (response.getStateCode() == 200) {
                                String orderId = CommonUtil.getEntryString(response.getData(), 1);
                                if (!TextUtils.isEmpty(orderId)) {
                                    Logger.getDefaultLogger().e("订单ID：" + orderId);
                                    if (payType == 1) {
                                        // finalPrice is the amount charged, whichever tier isVip
                                        // selected.
                                        goToWX(orderId,Double.parseDouble(finalPrice),order.getGoodsAttribute(),order.getOrderType());
                                    }else {
                                        goToAli(orderId,Double.parseDouble(finalPrice),order.getGoodsAttribute(),order.getOrderType());
                                    }
                                } else {
                                    ToastUtil.show("解析数据失败，请重试");
                                }
                            } else {
                                ToastUtil.show(response.getMessage());
                            }
                        } else {
                            ToastUtil.show(R.string.summit_fail);
                        }
                    }
                });
    }

    /**
     * Creates an upgrade order. The orderId argument is sent both as goodsId and as oldOrderId
     * inside goodsInfo, and price serves as both the true and the original price.
     */
    @JavascriptInterface
    public void updateVip(String price,String orderId,String goodsName,int payType){
        final MixOrder order = new MixOrder();
        order.setUserId(CommonUtil.getEntryString(PreferenceUtil.getString("aes_user_id"),1));
        order.setDeviceType(0);
        order.setGoodsCount(1);
        Logger.getDefaultLogger().e(orderId);
        order.setGoodsId(orderId);
        order.setTruePayPrice(price);
        order.setOriginalPrice(price);
        order.setDiscountCoupon("");
        order.setGoodsAttribute(goodsName+"报名升级VIP班");
        order.setGoodsInfo("name="+order.getGoodsAttribute()
                +";image=http://www.app-host.example/images/android/card/kaozhengbaoming.png;oldOrderId="
                + orderId);
        order.setTransportMoney("0");
        order.setOrderType("报名升级VIP");
        order.setServiceUserId(SafeUtil.rsaEncrypt(activity.getString(R.string.defaul_institution_id)));
        order.setOrderData1("0");
        order.setOrderData4("0");
        order.setOrderData5(DateUtil.getCustomDay(DateUtil.getStringDate(),7));
        order.setOrderData6("0");
        order.setOrderData7("0");
        order.setOrderData8("1");

        String json = JsonUtil.toJson(order);
        Logger.getDefaultLogger().e(json);

        OkHttpUtils.post()
                .url(ApiKit.getInstance().orderCreate())
                .addParams("keyWord", SafeUtil.rsaEncrypt(json))
                .build()
                .execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.show(R.string.summit_fail);
                    }

                    @Override
                    public void onResponse(HttpResultBean response, int id) {
                        if (response != null) {
                            if (response.getStateCode() == 200) {
                                // This local orderId shadows the method parameter, so payment uses
                                // the id of the newly created order from the response, not the id
                                // the page passed in.
                                String orderId = CommonUtil.getEntryString(response.getData(), 1);
                                if (!TextUtils.isEmpty(orderId)) {
                                    Logger.getDefaultLogger().e("订单ID：" + orderId);
                                    if (payType == 1) {
                                        goToWX(orderId,Double.parseDouble(price),order.getGoodsAttribute(),order.getOrderType());
                                    }else {
                                        goToAli(orderId,Double.parseDouble(price),order.getGoodsAttribute(),order.getOrderType());
                                    }
                                } else {
                                    ToastUtil.show("解析数据失败，请重试");
                                }
                            } else {
                                ToastUtil.show(response.getMessage());
                            }
                        } else {
                            ToastUtil.show(R.string.summit_fail);
                        }
                    }
                });
    }

    /**
     * Converts money to hundredths with rounding. In double arithmetic 19.9*100 is
     * 1989.9999999999998, so Math.round gives 1990 where a plain int cast would give 1989.
     */
    private void goToWX(String orderId,double money,String details,String type){
        if (WxPayTask.isInstallWX(activity)){
            // The order id is written to preference file wxPreference under key lookBean before
            // the pay call starts.
            PreferenceUtil.putString("wxPreference","lookBean",orderId);
            WxPayTask.goToWXPay(activity, (int) Math.round(money*100),details,orderId,type,"apply");
        }else{
            // When WxPayTask.isInstallWX returns false, only the no_wx toast is shown; nothing is
            // stored and no payment starts.
            ToastUtil.show(activity.getString(R.string.no_wx));
        }
    }
    private void goToAli(String parentId,double allPrice,String goodsInfo,String orderType) {
        // Callers pass the new order id as parentId, the goods attribute as goodsInfo and the
        // order type as orderType. Unlike goToWX, the amount is passed through as the unconverted
        // double.
        AliPayTask.goToAliPay(activity, allPrice, goodsInfo, parentId, orderType, new CommonCallBack() {

            @Override
            public void success(String... params) {
                // On success the order-list screen opens with orderProgress "全部" and type 0, and
                // true is passed as the jump flag.
                Bundle bundle = new Bundle();
                bundle.putString("orderProgress","全部");
                bundle.putInt("type",0);
                IntentUtil.getInstance().jumpActivity(activity, PersonOrderListActivity.class,true,bundle);
            }

            @Override
            public void fail(int i, String str) {
                // On failure, the text supplied by AliPayTask is shown as a toast.
                ToastUtil.show(str);
            }
        });
    }
}
