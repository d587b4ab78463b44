/*
 * Fetches the user's study total for the current subject and department and broadcasts it to the
 * app. Each start posts one request. A non-empty message from an ok reply is sent in an
 * "update_study_total" broadcast under the "study_total" extra, and every outcome ends with
 * stopSelf.
 */
package alleren.com.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.belrovio.callback.JSONCallback;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.PreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import alleren.com.bean.RetStringResult;
import alleren.com.util.ApiKit;
import alleren.com.util.ExamUtil;

public class TotalXueXiService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        totalGrade();
        // totalGrade only starts the request, so this returns before the reply arrives.
        return super.onStartCommand(intent, flags, startId);
    }

    private void totalGrade() {
        // The user id comes from preferences and the subject and department ids come from
        // ExamUtil, sent as strings in num1 and num2.
        Map<String, String> params = new HashMap<>();
        params.put("data1", PreferenceUtil.getString("userId"));
        params.put("num1", ExamUtil.getInstance().getSubjectId() + "");
        params.put("num2", ExamUtil.getInstance().getDepartmentId() + "");

        OkHttpUtils.
                post()
                .url(ApiKit.getInstance().studyTime())
                .params(params)
                .build()
                .execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        stopSelf();
                    }

                    @Override
                    public void onResponse(RetStringResult response, int i) {
                        // An empty message, or a reply that is not ok, stops the service without
                        // broadcasting.
                        if(response.isOk()) {
                            String data = response.getMessage();
                            if(!TextUtils.isEmpty(data)) {
                                Intent intent = new Intent("update_study_total");
                                intent.putExtra("study_total", data);
                                BroadcastUtil.sendDataChangeBroadcast(getApplicationContext(), intent);
                                stopSelf();
                            } else {
                                stopSelf();
                            }
                        } else {
                            stopSelf();
                        }
                    }
                });
    }

}
