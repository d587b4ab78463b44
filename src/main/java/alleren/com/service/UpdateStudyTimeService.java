/*
 * Posts one study-time record for the signed-in user and updates the stored entry time. The
 * record's times, subject and total come from intent extras, and the user id comes from
 * preferences. The reply is only logged, and the service stops after it or on error.
 */
package alleren.com.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.belrovio.callback.JSONCallback;
import com.belrovio.logger.Logger;
import com.belrovio.util.DateUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.PreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import alleren.com.bean.RetStringResult;
import alleren.com.util.ApiKit;

public class UpdateStudyTimeService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null) {
            // need_clear defaults to true, so an intent without it clears enter_time; false stores
            // the current date string instead. This runs before the user check, so it happens even
            // when no user is stored.
            if(intent.getBooleanExtra("need_clear", true)) {
                PreferenceUtil.putString("enter_time", "");
            } else {
                PreferenceUtil.putString("enter_time", DateUtil.getStringDate());
            }
            String userId = PreferenceUtil.getString("userId");
            if(TextUtils.isEmpty(userId)) {
                stopSelf();
            } else {
                // The entry time sent comes from the intent extra, not from the enter_time
                // preference just written.
                String enterTime = intent.getStringExtra("enter_time");
                String endTime = intent.getStringExtra("end_time");
                String subjectName = intent.getStringExtra("subject_name_key");
                // Missing subjectId or total_time extras default to 0.
                int subjectId = intent.getIntExtra("subjectId", 0);
                long totalTime = intent.getLongExtra("total_time", 0);

                Map<String, String> params = new HashMap<>();
                params.put("userStudyTime.userId", userId);
                params.put("userStudyTime.enterTime", enterTime);
                params.put("userStudyTime.outTime", endTime);
                // total_time is multiplied by 60 before sending, so 25 is sent as "1500".
                params.put("userStudyTime.totalTime", String.valueOf(totalTime * 60));
                params.put("userStudyTime.subjectId", String.valueOf(subjectId));
                params.put("userStudyTime.subjectName", subjectName);

                OkHttpUtils.post()
                        .url(ApiKit.getInstance().studyAdd())
                        .params(params)
                        .build()
                        .execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                Logger.getDefaultLogger().e(e.toString());
                                stopSelf();
                            }

                            @Override
                            public void onResponse(RetStringResult response, int i) {
                                Logger.getDefaultLogger().e("学时：" + JsonUtil.toJson(response));
                                stopSelf();
                            }
                        });
            }
        } else {
            // A null intent changes nothing and stops the service.
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
