/*
 * Creates a one-item order for an application fee, sends it encrypted to the order-creation
 * endpoint, and on success passes the returned order id and amount to the WeChat or Alipay payment
 * flow. pay, Educationpay and Grouppay differ only in the goods attribute, the order type and the
 * price fields written into the goods-info string. All three post the same way and handle the
 * response with the same logic. The aliWX argument picks the channel: 0 goes to goToWX and any
 * other value goes to goToAli. getDoubleNum, convertToDouble and convertToInt are standalone
 * parsing helpers with fallbacks.
 */
package alleren.com.ui.fragment.apply.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.util.DateUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.MixOrder;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.task.AliPayTask;
import alleren.com.task.WxPayTask;
import alleren.com.ui.activity.PersonOrderListActivity;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

public class PayUtils {

    //数字保留2位小数
    public static String getDoubleNum(double num) {
        // The pattern always writes exactly two fraction digits, and Locale.US symbols force a '.'
        // separator so Double.parseDouble can read the text back on any device locale. Because '#'
        // allows no integer digits, 3.5 becomes "3.50" but 0.5 becomes ".50", which
        // Double.parseDouble still accepts.
        DecimalFormat decimalFormat = new DecimalFormat("###.00", DecimalFormatSymbols.getInstance(Locale.US));
        return decimalFormat.format(num);
    }

    /**
     * Returns vipPrice rounded to two decimals, or normalPrice when vipPrice is null, empty or not
     * a number.
     */
    public static double convertToDouble(String vipPrice, double normalPrice) {
        try {
            if (TextUtils.isEmpty(vipPrice))
                return normalPrice;
            // The value is rounded by formatting it through getDoubleNum and parsing the text
            // back. For example "19.999" formats to "20.00" and returns 20.0. Input such as "abc"
            // throws NumberFormatException, which the catch turns into normalPrice.
            return Double.parseDouble(getDoubleNum(Double.parseDouble(vipPrice)));
        } catch (Exception e) {
            return normalPrice;
        }
    }

    /**
     * Any failure falls back to defValue: "12" returns 12, while "", null or "12.5" return
     * defValue.
     */
    public static int convertToInt(String value, int defValue) {
        try {
            if (TextUtils.isEmpty(value))
                return defValue;
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * str is the amount charged and is written as both the true-pay and the original price. It is
     * parsed with Double.parseDouble only in the response handler, so a non-numeric str still
     * creates the order. The parse exception is then caught and printed, and no payment screen
     * opens.
     */
    public static void pay(final Activity activity, final String str, String goodsId, String type, String subjectId, String parent, int aliWX, String normalPrice, String normalDisPrice, String vipPrice, String vipDisPrice, String isVip) {
        MixOrder order = new MixOrder();
        order.setUserId(CommonUtil.getEntryString(PreferenceUtil.getString("aes_user_id"), 1));
        order.setDeviceType(0);
        order.setGoodsCount(1);
        order.setGoodsId(goodsId);
        order.setTruePayPrice(str);
        order.setOriginalPrice(str);
        order.setDiscountCoupon("");

        // The goods attribute is type plus a fixed suffix. It is used three times: as the name
        // inside the goods-info string, as the goods name given to the payment channel, and in the
        // log.
        order.setGoodsAttribute(type + "在线报名");

        // The goods info is ';'-separated key=value pairs. The subject, parent, price and VIP
        // arguments are inserted exactly as received, with no parsing or checking.
        String param = "name=" + order.getGoodsAttribute() + ";" +
                "image=http://www.sample-host.example/images/android/card/kaozhengbaoming.png;" +
                "subjectId=" + subjectId + ";" +
                "parentId=" + parent + ";" +
                "normal_Price=" + normalPrice + ";" +
                "normal_DisPrice=" + normalDisPrice + ";" +
                "vip_Price=" + vipPrice + ";" +
                "vip_DisPrice=" + vipDisPrice + ";" +
                "isVip=" + isVip;

        order.setGoodsInfo(param);
        order.setTransportMoney("0");

        order.setOrderType("报名");

        // The service user id is the default institution id string resource, RSA-encrypted before
        // it is stored in the order.
        order.setServiceUserId(SafeUtil.rsaEncrypt(activity.getString(R.string.defaul_institution_id)));
        order.setOrderData1("0");
        order.setOrderData4("0");
        // orderData5 is the current date string offset by 7 through DateUtil.getCustomDay. The
        // other numbered order data fields are fixed "0".
        order.setOrderData5(DateUtil.getCustomDay(DateUtil.getStringDate(), 7));
        order.setOrderData6("0");
        order.setOrderData7("0");
        order.setOrderData8("0");

        // The whole order is serialized to JSON and logged in clear text. It is then RSA-encrypted
        // and sent as the single "keyWord" form parameter.
        String orderStr = JsonUtil.toJson(order);
        Logger.getDefaultLogger().e(orderStr);


        // The callback runs after the request completes. It still uses the captured activity,
        // order, str and aliWX, so these must not change between sending the request and receiving
        // the reply.
        OkHttpUtils.post().url(ApiKit.getInstance().orderCreate())
                .addParams("keyWord", SafeUtil.rsaEncrypt(orderStr))
                .build().execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(R.string.summit_fail);
            }

            @Override
            public void onResponse(HttpResultBean response, int id) {
                try {
                    // Outcomes in order: a null response gives the generic failure toast; a state
                    // code other than 200 shows the server message; 200 with an empty decoded
                    // order id shows the parse-failure toast; otherwise payment starts.
                    if (response != null)
                        if (response.getStateCode() == 200) {
                            // The order id is decoded from the response data with the same
                            // getEntryString mode 1 call used for the stored user id.
                            String orderId = CommonUtil.getEntryString(response.getData(), 1);
                            if (!TextUtils.isEmpty(orderId)) {
                                Logger.getDefaultLogger().e("订单ID：" + orderId);
                                Logger.getDefaultLogger().e("金额：" + str);
                                // aliWX 0 selects WeChat and any other value selects Alipay. For
                                // example, passing 1 or -1 both go to goToAli.
                                if (aliWX == 0)
                                    goToWX(activity, orderId, Double.parseDouble(str), order.getGoodsAttribute(), order.getOrderType());
                                else
                                    goToAli(activity, orderId, Double.parseDouble(str), order.getGoodsAttribute(), order.getOrderType());
                            } else {
                                ToastUtil.show("解析数据失败，请重试");
                            }
                        } else ToastUtil.show(response.getMessage());
                    else ToastUtil.show(R.string.summit_fail);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same order flow as pay, but with a fixed attribute and order type, subject and parent ids of
     * 0, every price field set to str, and isVip false.
     */
    public static void Educationpay(final Activity activity, String goodsName, final String str, String goodsId, int aliWX) {
        MixOrder order = new MixOrder();
        order.setUserId(CommonUtil.getEntryString(PreferenceUtil.getString("aes_user_id"), 1));
        order.setDeviceType(0);
        order.setGoodsCount(1);
        order.setGoodsId(goodsId);
        order.setTruePayPrice(str);
        order.setOriginalPrice(str);
        order.setDiscountCoupon("");

        order.setGoodsAttribute("学历报名");

        // Each of the four price keys repeats str, so normal and VIP prices always match for this
        // order kind.
        String param = "name=" + order.getGoodsAttribute() + ";" +
                "image=http://www.sample-host.example/images/android/card/kaozhengbaoming.png;" +
                "subjectId=" + 0 + ";" +
                "parentId=" + 0 + ";" +
                "normal_Price=" + str + ";" +
                "normal_DisPrice=" + str + ";" +
                "vip_Price=" + str + ";" +
                "vip_DisPrice=" + str + ";" +
                "isVip=" + false;

        order.setGoodsInfo(param);
        order.setTransportMoney("0");

        order.setOrderType("学历报名");

        order.setServiceUserId(SafeUtil.rsaEncrypt(activity.getString(R.string.defaul_institution_id)));
        order.setOrderData1("0");
        order.setOrderData4("0");
        order.setOrderData5(DateUtil.getCustomDay(DateUtil.getStringDate(), 7));
        order.setOrderData6("0");
        order.setOrderData7("0");
        order.setOrderData8("0");

        String orderStr = JsonUtil.toJson(order);
        Logger.getDefaultLogger().e(orderStr);


        OkHttpUtils.post().url(ApiKit.getInstance().orderCreate())
                .addParams("keyWord", SafeUtil.rsaEncrypt(orderStr))
                .build().execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(R.string.summit_fail);
            }

            @Override
            public void onResponse(HttpResultBean response, int id) {
                try {
                    if (response != null)
                        if (response.getStateCode() == 200) {
                            String orderId = CommonUtil.getEntryString(response.getData(), 1);
                            if (!TextUtils.isEmpty(orderId)) {
                                Logger.getDefaultLogger().e("订单ID：" + orderId);
                                Logger.getDefaultLogger().e("金额：" + str);
                                // Same channel rule as pay: 0 means WeChat, anything else means
                                // Alipay. str must be numeric here or the catch swallows the
                                // failure.
                                if (aliWX == 0)
                                    goToWX(activity, orderId, Double.parseDouble(str), order.getGoodsAttribute(), order.getOrderType());
                                else
                                    goToAli(activity, orderId, Double.parseDouble(str), order.getGoodsAttribute(), order.getOrderType());
                            } else {
                                ToastUtil.show("解析数据失败，请重试");
                            }
                        } else ToastUtil.show(response.getMessage());
                    else ToastUtil.show(R.string.summit_fail);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Identical to Educationpay except for the team attribute and order type strings. The same str
     * amount fills every price field.
     */
    public static void Grouppay(final Activity activity, final String str, String goodsId, int aliWX) {
        MixOrder order = new MixOrder();
        order.setUserId(CommonUtil.getEntryString(PreferenceUtil.getString("aes_user_id"), 1));
        order.setDeviceType(0);
        order.setGoodsCount(1);
        order.setGoodsId(goodsId);
        order.setTruePayPrice(str);
        order.setOriginalPrice(str);
        order.setDiscountCoupon("");

        order.setGoodsAttribute("团队报名");

        String param = "name=" + order.getGoodsAttribute() + ";" +
                "image=http://www.sample-host.example/images/android/card/kaozhengbaoming.png;" +
                "subjectId=" + 0 + ";" +
                "parentId=" + 0 + ";" +
                "normal_Price=" + str + ";" +
                "normal_DisPrice=" + str + ";" +
                "vip_Price=" + str + ";" +
                "vip_DisPrice=" + str + ";" +
                "isVip=" + false;

        order.setGoodsInfo(param);
        order.setTransportMoney("0");

        order.setOrderType("团队报名");

        order.setServiceUserId(SafeUtil.rsaEncrypt(activity.getString(R.string.defaul_institution_id)));
        order.setOrderData1("0");
        order.setOrderData4("0");
        order.setOrderData5(DateUtil.getCustomDay(DateUtil.getStringDate(), 7));
        order.setOrderData6("0");
        order.setOrderData7("0");
        order.setOrderData8("0");

        String orderStr = JsonUtil.toJson(order);
        Logger.getDefaultLogger().e(orderStr);


        OkHttpUtils.post().url(ApiKit.getInstance().orderCreate())
                .addParams("keyWord", SafeUtil.rsaEncrypt(orderStr))
                .build().execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show(R.string.summit_fail);
            }

            @Override
            public void onResponse(HttpResultBean response, int id) {
                try {
                    if (response != null)
                        if (response.getStateCode() == 200) {
                            // The order id is decoded from the response data in the same way as in
                            // the other two order methods.
                            String orderId = CommonUtil.getEntryString(response.getData(), 1);
                            if (!TextUtils.isEmpty(orderId)) {
                                Logger.getDefaultLogger().e("订单ID：" + orderId);
                                Logger.getDefaultLogger().e("金额：" + str);
                                if (aliWX == 0)
                                    goToWX(activity, orderId, Double.parseDouble(str), order.getGoodsAttribute(), order.getOrderType());
                                else
                                    goToAli(activity, orderId, Double.parseDouble(str), order.getGoodsAttribute(), order.getOrderType());
                            } else {
                                ToastUtil.show("解析数据失败，请重试");
                            }
                        } else ToastUtil.show(response.getMessage());
                    else ToastUtil.show(R.string.summit_fail);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void goToWX(Activity activity, String orderId, double realPay, String goodsName, String orderType) {
        // If WeChat is not installed, only a toast appears. Otherwise the order id is saved under
        // "lookBean" in "wxPreference" before launching. The amount is converted to fen with
        // rounding: 19.99 * 100 is 1998.9999999999998 as a double, which an int cast alone would
        // turn into 1998, while Math.round gives 1999.
        if (WxPayTask.isInstallWX(activity)) {
            PreferenceUtil.putString("wxPreference", "lookBean", orderId);
            //金额转为分，四舍五入避免浮点误差
            WxPayTask.goToWXPay(activity, (int) Math.round(realPay * 100), goodsName, orderId, orderType, "apply");
        } else ToastUtil.show(activity.getString(R.string.no_wx));
    }

    /**
     * Alipay receives the amount in yuan as a double, with no conversion to fen.
     */
    private static void goToAli(final Activity activity, String orderId, double payReal, String goodsName, String orderType) {
        AliPayTask.goToAliPay(activity, payReal, goodsName, orderId, orderType, new CommonCallBack() {
            @Override
            public void success(String... str) {
                // On success the user is sent to PersonOrderListActivity with orderProgress "全部"
                // and type 0 in the extras.
                Bundle bundle = new Bundle();
                bundle.putString("orderProgress", "全部");
                bundle.putInt("type", 0);
                IntentUtil.getInstance().jumpActivity(activity, PersonOrderListActivity.class, true, bundle);
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                // On failure only the channel's message is shown, and the user stays on the
                // current screen.
                ToastUtil.show(errorMsg);
            }
        });
    }
}
