/*
 * Sends one cancel request for a payment id passed in the start intent, and stops once the server
 * answers or the request fails.
 */
package alleren.com.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import alleren.com.util.ApiKit;

public class PayCancelService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a restart by the system, or a missing payId skips the request and
        // stops at once.
        String payId = intent == null ? null : intent.getStringExtra("payId");
        if(!TextUtils.isEmpty(payId)) {
            Map<String, String> params = new HashMap<>();
            // The user id is sent as stored in preferences, while the payment id is RSA-encrypted
            // first.
            params.put("data1", PreferenceUtil.getString("userId"));
            params.put("data2", SafeUtil.rsaEncrypt(payId));
            OkHttpUtils
                    .post()
                    .url(ApiKit.getInstance().payCancel())
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            stopSelf();
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            // The reply body is ignored; the service stops either way.
                            stopSelf();
                        }
                    });
        } else {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
