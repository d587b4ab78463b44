/*
 * Starts a WeChat payment. `goToWXPay` posts the order details to the server, decodes the returned
 * signing data into a `WXPayBean` and passes it to `registerWX`, which builds a `PayReq` and sends
 * it through the shared `IWXAPI`. The `api` field is created only in `isInstallWX`, so
 * `isInstallWX` must run in the process before `registerWX` sends a request.
 */
package alleren.com.task;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.NetWorkUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.HttpResultBean;
import alleren.com.bean.WXPayBean;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

/**
 * 微信支付相关task
 */

public class WxPayTask {

    /**
     * One API handle per process, created on the first `isInstallWX` call and reused by every
     * later call and by `registerWX`.
     */
    private static IWXAPI api;

    /**
     * 是否安装微信
     */
    public static boolean isInstallWX(Activity mContext) {
        // The handle is created and registered with the app id from the `wxId` string resource;
        // later calls skip this and only ask whether WeChat is installed.
        if (api == null) {
            String wxid = mContext.getString(R.string.wxId);
            api = WXAPIFactory.createWXAPI(mContext, wxid, false);
            api.registerApp(wxid);
        }
        return api != null && api.isWXAppInstalled();
    }

    /**
     * 去微信支付
     *
     * @param mContext     上下文
     * @param money        钱
     * @param summaryTitle 标题
     * @param orderId      订单id
     * @param orderType    订单种类
     * @param buyType      购买种类
     */
    public static void goToWXPay(final Activity mContext, int money, String summaryTitle, String orderId, final String orderType, final String buyType) {
        Log.e("zhifuzhifu", "orderId: " + orderId);
        Log.e("zhifuzhifu", "money: " + money);
        Log.e("zhifuzhifu", "summaryTitle: " + summaryTitle);
        Log.e("zhifuzhifu", "orderType: " + orderType);
        Log.e("zhifuzhifu", "buyType: " + buyType);
        // "userId" is sent exactly as `saveUser` stored it, already RSA-encrypted. The title, IP
        // address, order id, order type and app id are RSA-encrypted here, while the amount goes
        // as a plain decimal string in `num1`.
        Map<String, String> map = new HashMap<>();
        map.put("data1", PreferenceUtil.getString("userId"));
        map.put("data2", SafeUtil.rsaEncrypt(summaryTitle));
        map.put("data3", SafeUtil.rsaEncrypt(NetWorkUtils.getIPAddress(mContext)));
        map.put("data4", SafeUtil.rsaEncrypt(orderId));
        map.put("keyWord", SafeUtil.rsaEncrypt(orderType));
        map.put("num1", String.valueOf(money));
        map.put("data5", SafeUtil.rsaEncrypt(mContext.getString(R.string.wxId)));
        ToastUtil.show("正在进入微信，请不要重复点击");
        OkHttpUtils.post()
                .url(ApiKit.getInstance().wxOrderInfo())
                .params(map)
                .build().execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("服务连接异常，请稍后重试");
            }

            @Override
            public void onResponse(HttpResultBean result, int id) {
                // Only a 200 state code with non-empty data that parses into a bean reaches
                // `registerWX`; every other branch shows the same failure toast.
                if (result != null && result.getStateCode() == 200) {
                    String data = result.getData();
                    if (!TextUtils.isEmpty(data)) {
                        // The data is decoded with `getEntryString` before it can be parsed as
                        // JSON.
                        String entryString = CommonUtil.getEntryString(data, 1);
                        WXPayBean wxPayBean = JsonUtil.fromJson(entryString, WXPayBean.class);
                        if (wxPayBean != null) {
                            registerWX(wxPayBean, buyType);
                        } else {
                            ToastUtil.show("获取微信签名信息失败，请重试");
                        }
                    } else {
                        ToastUtil.show("获取微信签名信息失败，请重试");
                    }
                } else {
                    ToastUtil.show("获取微信签名信息失败，请重试");
                }
            }
        });
    }

    // 注册微信支付
    public static void registerWX(WXPayBean wxPayBean, final String buyType) {
        Logger.getDefaultLogger().e(JsonUtil.toJson(wxPayBean));
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getMch_id();
        request.prepayId = wxPayBean.getPrepay_id();
        request.nonceStr = wxPayBean.getNonce_str();
        request.timeStamp = wxPayBean.getTimestamp();
        // The WeChat SDK expects the fixed value "Sign=WXPay" here; the other fields are copied
        // from the server-signed bean.
        request.packageValue = "Sign=WXPay";
        request.sign = wxPayBean.getSign();
        // The buy type and trade string are saved in the "wxPreference" file before `sendReq`, so
        // they are already stored when the request leaves the app.
        PreferenceUtil.putString("wxPreference", "buyType", buyType);
        PreferenceUtil.putString("wxPreference", "tradeString", wxPayBean.getTrade_string());
        // The boolean only tells whether the request was handed to WeChat, not whether the payment
        // succeeded.
        boolean isSuccess = api.sendReq(request);
        if (isSuccess) {
            ToastUtil.show("进入支付，请不要多次操作");
        } else {
            ToastUtil.show("打开微信失败，请退出重试");
        }
    }

}
