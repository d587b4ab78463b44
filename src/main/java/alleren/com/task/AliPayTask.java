/*
 * Runs an Alipay payment in two steps. goToAliPay posts the stored user id plus the RSA-encrypted
 * amount, pay id, sender and type to the server. On a 200 state code it takes an order id from the
 * message and a signed order string from the data, and hands both to AliPayStartTask. That task
 * calls the Alipay SDK off the main thread. Back on the UI thread it reports success with the
 * order id, or starts PayCancelService and reports failure. Every failure reaches callBack.fail
 * with code 404.
 */
package alleren.com.task;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.belrovio.callback.JSONCallback;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import alleren.com.bean.HttpResultBean;
import alleren.com.bean.PayResult;
import alleren.com.custominterface.CommonCallBack;
import alleren.com.service.PayCancelService;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

/**
 * 类名   ：AliPayTask
 * 功能   ：支付宝相关业务
 */
public class AliPayTask {

    public static void goToAliPay(final Activity context, double payCount, String payId, String
            type, String sender, final CommonCallBack callBack) {

        // Shown on every call; nothing here blocks a second tap from starting another request.
        ToastUtil.show("正在进入支付宝，请不要重复点击");

        Map<String, String> params = new HashMap<>();

        params.put("data1", PreferenceUtil.getString("userId"));
        // String.valueOf on a double always yields a decimal point, e.g. 12.5 gives "12.5" and 10
        // gives "10.0", and that text is what gets encrypted.
        params.put("data2", SafeUtil.rsaEncrypt(String.valueOf(payCount)));
        params.put("data3", SafeUtil.rsaEncrypt(payId));
        params.put("keyWord", SafeUtil.rsaEncrypt(sender));
        params.put("data4", SafeUtil.rsaEncrypt(type));

        OkHttpUtils.post().url(ApiKit.getInstance().aliPay())
                .params(params).build().execute(new JSONCallback<HttpResultBean>
                (HttpResultBean.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.fail(404, "服务连接异常，请稍后重试");
            }

            @Override
            public void onResponse(HttpResultBean response, int id) {

                //获取orderString失败
                if (response == null || response.getStateCode() != 200) {
                    callBack.fail(404, "获取支付宝签名信息失败，请重试");
                } else {
                    // Only an empty order string aborts; an empty order id still starts the
                    // payment and later reaches the callback or PayCancelService.
                    String orderId = CommonUtil.getEntryString(response.getMessage(), 1);
                    String orderStr = CommonUtil.getEntryString(response.getData(), 1);
                    if (!TextUtils.isEmpty(orderStr)) {
                        new AliPayStartTask(context, orderId, orderStr, callBack).execute();
                    } else {
                        callBack.fail(404, "获取支付宝签名信息失败，请重试");
                    }
                }

            }

        });

    }

    /**
     * Holds the Activity until onPostExecute runs, since the SDK needs it and the callback must
     * come back on the UI thread.
     */
    public static class AliPayStartTask extends AsyncTask<Void, Void, PayResult> {

        private CommonCallBack callBack;
        private Activity context;
        private String payId;
        private String payInfo;

        public AliPayStartTask(Activity context, String payId, String payInfo, CommonCallBack callBack) {
            this.context = context;
            this.payId = payId;
            this.payInfo = payInfo;
            this.callBack = callBack;
        }

        @Override
        protected PayResult doInBackground(Void... urls) {
            PayTask task = new PayTask(context);
            // payV2 blocks until the Alipay flow returns, which is why it sits in doInBackground;
            // the result map is wrapped in PayResult for the status check.
            Map<String, String> map = task.payV2(payInfo, true);
            return new PayResult(map);
        }

        @Override
        protected void onPostExecute(PayResult response) {


            // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知
            if (TextUtils.equals(response.getResultStatus(), "9000")) {
                callBack.success(payId);
            } else {
                // The id sent to PayCancelService is the server's order id, not the payId argument
                // given to goToAliPay.
                Intent intent = new Intent(context, PayCancelService.class);
                intent.putExtra("payId", payId);
                context.startService(intent);
                callBack.fail(404, "支付失败");
            }


        }
    }

}
