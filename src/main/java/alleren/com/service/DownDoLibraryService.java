/*
 * Downloads question updates for the current subject and saves them into the local LitePal
 * database. onStartCommand reads the subject's last sync time from preferences and posts it with
 * the encrypted institution id. The reply is decrypted, its snake_case JSON keys are renamed to
 * the bean's camelCase fields, and each question is saved or updated asynchronously. The sync time
 * moves forward only in the callback for the last list item. Every failure or empty path just
 * stops the service, so the next start requests from the same time again.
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
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

import alleren.com.bean.RetStringResult;
import alleren.com.bean.TestQuestionBean;
import alleren.com.util.ExamUtil;

/**
 * A started service with no binding; the work runs in the HTTP callbacks after onStartCommand has
 * returned.
 */
public class DownDoLibraryService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final int subjectId = ExamUtil.getInstance().getSubjectId();
        // The preference key is the subject id plus a suffix, so subject 5 reads
        // "5TestDoUpdateTime" and each subject keeps its own sync time.
        String updateTime = PreferenceUtil.getString(subjectId + "TestDoUpdateTime");
        // With no stored time this is a first sync: stored questions whose testdata3 column is "2"
        // are removed, and the time starts at "0", which is sent instead of an empty value.
        if (TextUtils.isEmpty(updateTime)) {
            DataSupport.deleteAll(TestQuestionBean.class, "testdata3 = ?", "2");
            PreferenceUtil.putString(subjectId + "TestDoUpdateTime", "0");
            updateTime = "0";
        }

        Map<String, String> params = new HashMap<>();
        params.put("key1", SafeUtil.encryptData(ExamUtil.getInstance().getInstitutionId()));
        params.put("sId", String.valueOf(subjectId));
        params.put("updateTime", updateTime);
        // Captured before the request goes out and stored only after saving, so the next sync
        // starts from when this request was sent rather than when its answer arrived.
        final String requestTime = DateUtil.stringToTimestamp(DateUtil.getStringDate()) + "";

        OkHttpUtils
                .post()
                .url(ExamUtil.getInstance().downLibraryList())
                .params(params)
                .build()
                .execute(new JSONCallback<RetStringResult>(RetStringResult.class) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Logger.getDefaultLogger().e("更新题库失败");
                        stopSelf();
                    }

                    @Override
                    public void onResponse(RetStringResult response, int i) {
                        if (response != null) {
                            if ("ok".equals(response.getState())) {
                                String data = SafeUtil.decryptData(response.getMessage());
                                if (!TextUtils.isEmpty(data)) {
                                    // Keys are renamed in the decrypted text before parsing;
                                    // "test_question" must come last, since replacing it first
                                    // would turn "test_question_parse" into "testQuestion_parse"
                                    // and leave that field unmatched.
                                    data = data.replace("test_answer1", "testAnswer1")
                                            .replace("test_answer2", "testAnswer2")
                                            .replace("test_answer3", "testAnswer3")
                                            .replace("test_answer4", "testAnswer4")
                                            .replace("test_data30", "testData30")
                                            .replace("test_data29", "testData29")
                                            .replace("test_data28", "testData28")
                                            .replace("test_data1", "testData1")
                                            .replace("test_data2", "testData2")
                                            .replace("test_data3", "testData3")
                                            .replace("test_data5", "testData5")
                                            .replace("test_id", "testId")
                                            .replace("test_chapters", "testChapters")
                                            .replace("test_right_answer", "testRightAnswer")
                                            .replace("test_question_parse", "testQuestionParse")
                                            .replace("test_subject_id", "testSubjectId")
                                            .replace("test_question_type", "testQuestionType")
                                            .replace("test_question_image", "testQuestionImage")
                                            .replace("test_data8", "testData8")
                                            .replace("test_data9", "testData9")
                                            .replace("test_data10", "testData10")
                                            .replace("test_question", "testQuestion")
                                    ;

                                    // The anonymous TypeToken carries the full
                                    // ArrayList<TestQuestionBean> type into JsonUtil, so the items
                                    // are parsed as beans.
                                    final List<TestQuestionBean> list = JsonUtil.fromJson(
                                            data,
                                            new TypeToken<ArrayList<TestQuestionBean>>() {
                                            });
                                    if (!ListUtils.isEmpty(list)) {
                                        for (int j = 0; j < list.size(); j++) {
                                            // finalJ copies the loop index so the anonymous
                                            // callback can read it.
                                            final int finalJ = j;
                                            // Matches on the testid column, so a question already
                                            // stored under the same id is updated and a new id is
                                            // inserted; each save runs asynchronously and reports
                                            // through its own callback.
                                            list.get(j).saveOrUpdateAsync("testid = ?", String.valueOf(list.get(j).getTestId()))
                                                    .listen(new SaveCallback() {
                                                        @Override
                                                        public void onFinish(boolean success) {
                                                            // Only the callback for the last index stores the
                                                            // new sync time, the time the request was sent,
                                                            // and stops the service.
                                                            if (finalJ == list.size() - 1) {
                                                                PreferenceUtil.putString(
                                                                        subjectId + "TestDoUpdateTime",
                                                                        requestTime);

                                                                stopSelf();
                                                            }

                                                        }
                                                    });
                                        }
                                    } else {
                                        stopSelf();
                                    }
                                } else {
                                    stopSelf();
                                }
                            } else {
                                stopSelf();
                            }
                        } else {
                            stopSelf();
                        }

                    }
                });
        // Returns at once while the request is still in flight; the reply is handled later in the
        // callback.
        return super.onStartCommand(intent, flags, startId);
    }

}
