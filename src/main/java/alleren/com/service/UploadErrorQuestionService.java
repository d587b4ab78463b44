/*
 * Started service that uploads one user-reported question to the app-suggestion endpoint and then
 * stops itself. onStartCommand builds an AppSuggestBean from the "question" extra, the value of
 * CommonUtil.getEntryString("0", 0) as user id and the current time string. It posts the bean as
 * JSON without waiting, and both callbacks end the service.
 */
package alleren.com.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.belrovio.util.DateUtil;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import alleren.com.bean.AppSuggestBean;
import alleren.com.bean.HttpResultBean;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

public class UploadErrorQuestionService extends Service {



    public UploadErrorQuestionService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The system can deliver a null intent when it restarts the service; this ends just that
        // start request and asks not to be restarted.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String question = intent.getStringExtra("question");

        AppSuggestBean appSuggestBean = new AppSuggestBean();
        appSuggestBean.setSuggestContent(question);
        String string = CommonUtil.getEntryString("0", 0);
        appSuggestBean.setUserId(string);
        String currentTime = DateUtil.getStringDate();
        appSuggestBean.setSuggestTime(currentTime);

        OkHttpUtils.postString().url(ApiKit.getInstance().appSuggest())
                .content(JsonUtil.toJson(appSuggestBean))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopSelf();
                    }

                    @Override
                    public void onResponse(String response, int id) {


                        HttpResultBean resultBean = JsonUtil.fromJson(response, HttpResultBean.class);
                        // A toast is shown whenever the body parses into a bean; the bean's state
                        // code is not looked at.
                        if (resultBean != null){

                            ToastUtil.show("问题已经上传，技术人员会很快解决");

                        }

                        stopSelf();

                    }
                });

        // Returns before the upload finishes, so the service stays alive until one of the
        // callbacks calls stopSelf.
        return super.onStartCommand(intent, flags, startId);
    }
}
