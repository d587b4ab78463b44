/*
 * Sends the two server requests behind the subject screen through OkHttpUtils POST calls, with
 * each JSON response parsed into a bean by JSONCallback. loadSubjectData reports the subject list
 * through a ListCallBack and checkLibraryDown reports the library download details through a
 * CommonBack. Both use fail for network errors and empty responses. The class is a single shared
 * instance created through a holder class.
 */
package alleren.com.presenter.model;

import android.text.TextUtils;

import com.belrovio.callback.JSONCallback;
import com.belrovio.interfaces.CommonBack;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.ResUtil;
import com.belrovio.util.SafeUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import alleren.com.bean.ExamSubjectBean;
import alleren.com.bean.ExamSubjectResult;
import alleren.com.bean.HttpResultBean;
import alleren.com.callback.ListCallBack;
import alleren.com.util.ExamUtil;
import alleren.modelquestion.R;

public class SubjectModel {
    private SubjectModel() {
    }

    private static class ModelHolder {
        /**
         * The holder class defers creating the single instance until getInstance first runs.
         */
        private final static SubjectModel examModel = new SubjectModel();
    }

    public static SubjectModel getInstance() {
        return ModelHolder.examModel;
    }

    public void loadSubjectData(final ListCallBack<ExamSubjectBean> callBack) {
        OkHttpUtils.post()
                .url(ExamUtil.getInstance().subjectList())
                .build()
                .execute(new JSONCallback<ExamSubjectResult>(ExamSubjectResult.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.fail(e.getMessage());
                    }

                    @Override
                    public void onResponse(ExamSubjectResult response, int id) {
                        if (response != null) {
                            List<ExamSubjectBean> data = response.getData();
                            // A null response and an empty data list both fail with the same "no
                            // data" text, so success always receives a non-empty list.
                            if (!ListUtils.isEmpty(data)) {
                                callBack.success(data);
                            } else {
                                callBack.fail(ResUtil.getString(R.string.tip_no_data));
                            }
                        } else {
                            callBack.fail(ResUtil.getString(R.string.tip_no_data));
                        }
                    }
                });
    }

    public void checkLibraryDown(final int subjectId, final CommonBack commonBack) {
        Map<String, String> params = new HashMap<>();
        // num1 carries the subject id and num3 the last download time that SubjectPresenter stored
        // under this subject's "down-library-time" key.
        params.put("num1", String.valueOf(subjectId));
        params.put("num3", String.valueOf(PreferenceUtil.getLong(subjectId + "down-library-time")));
        ((PostFormBuilder) OkHttpUtils.post()
                .url(ExamUtil.getInstance().checkLibraryTime()))
                .params(params)
                .build()
                .execute(new JSONCallback<HttpResultBean>(HttpResultBean.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        commonBack.fail(e.getMessage());
                    }

                    @Override
                    public void onResponse(HttpResultBean response, int id) {
                        if (response != null) {
                            // Only state code 200 with non-empty data counts as success. The data
                            // is decrypted and passed first, with the message second, so the
                            // caller reads strings[0] as the URL text and strings[1] as the time.
                            if (response.getStateCode() == 200) {
                                String data = response.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    data = SafeUtil.decryptData(data);
                                    commonBack.success(data, response.getMessage());
                                } else {
                                    // When the data is empty or the state code is not 200, the
                                    // server's own message is passed to fail; SubjectPresenter
                                    // shows that message to the user.
                                    commonBack.fail(response.getMessage());
                                }
                            } else {
                                commonBack.fail(response.getMessage());
                            }
                        } else {
                            // A null parsed response fails with the local download-failure text.
                            commonBack.fail(ResUtil.getString(R.string.tip_library_down_fail));
                        }
                    }
                });
    }
}
