/*
 * Drives the exam result screen: it paints the score area, opens a review of the wrongly answered
 * questions, restarts a mock exam, and posts the record to a server. The review loads questions
 * either by the row ids given or, when none are given, by the question ids stored in the record.
 * jumpRecordDetail then copies each stored wrong answer onto its question and opens the exam
 * activity through ExamUtil with a Bundle. The loading view shown when a review starts is closed
 * in the LitePal callback, before the jump.
 */
package alleren.com.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belrovio.util.DateUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;

import alleren.com.bean.TestQuestionBean;
import alleren.com.bean.TestRecordBean;
import alleren.com.presenter.view.IExamResultView;
import alleren.com.util.ExamUtil;
import alleren.modelquestion.R;

public class ExamResultPresenter {

    private IExamResultView resultView ;

    public ExamResultPresenter(IExamResultView resultView){
        this.resultView=resultView;
    }

    /**
     * 查看考试错题
     */
    public void lookExamErrorQuestions(final Activity activity, long[] longs, final TestRecordBean recordBean, final String userPhone, String userId) {
        resultView.showLoadingView();
        // The user id is set on the record first because jumpRecordDetail reads it back from the
        // record to fill the bundle.
        recordBean.setUserId(userId);
        if (longs==null){
            //本地从数据库中查找
            String errorList = recordBean.getErrorList();
            // errorList holds question ids separated by '|'. The bar is escaped because split
            // takes a regular expression.
            String[] errors = errorList.split("\\|");
            StringBuilder select = new StringBuilder();
            // 第一项为查询条件,其余为题号参数
            String[] conditions = new String[errors.length + 1];
            for (int i = 0; i < errors.length; i++) {
                select.append("testid=? ");
                conditions[i + 1] = errors[i];
                if (i != errors.length - 1) {
                    select.append("or ");
                }
            }
            conditions[0] = select.toString();

            DataSupport.where(conditions).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                @Override
                public <T> void onFinish(List<T> list) {
                    resultView.closeLoadingView();
                    ArrayList<TestQuestionBean> data= (ArrayList<TestQuestionBean>) list;
                    jumpRecordDetail(activity, data, recordBean, userPhone);
                }
            });
        }else {
            // When longs is given, rows are fetched by their primary ids instead of by the
            // question ids stored in the record.
            DataSupport.findAllAsync(TestQuestionBean.class,longs).listen(new FindMultiCallback() {
                @Override
                public <T> void onFinish(List<T> list) {
                    resultView.closeLoadingView();
                    ArrayList<TestQuestionBean> data= (ArrayList<TestQuestionBean>) list;
                    jumpRecordDetail(activity, data, recordBean, userPhone);
                }
            });
        }
    }

    private void jumpRecordDetail(Activity activity, ArrayList<TestQuestionBean> list, TestRecordBean recordBean, String userPhone) {
        String[] split = recordBean.getErrorAnswer().split("\\|");
        // Wrong answers are copied only when the two counts match, pairing them by position, so
        // the order of the loaded list must match the order of errorAnswer. If the counts differ,
        // no answer is set and the questions go out unchanged.
        if (split.length == list.size()) {
            for (int i = 0; i < list.size(); i++) {
                TestQuestionBean bean = list.get(i);
                bean.setTestData6(split[i]);
            }
        }
        Bundle bundle=new Bundle();
        bundle.putString("exam_type","exam_test_error");
        bundle.putString("user_phone",userPhone);
        bundle.putString("user_id",recordBean.getUserId());
        bundle.putString("library_type",recordBean.getData7());
        bundle.putParcelableArrayList("exam_list",list);

        ExamUtil.getInstance().jumpExamActivity(activity,bundle);
    }

    /**
     * 重新模拟考试
     *  @param recordBean 记录
     * @param userPhone 当前登录用户唯一识别
     */
    public void repeatExam(Activity activity, TestRecordBean recordBean, String userPhone, int position, String userId) {
        // Only a record whose data7 is "1" launches a new exam, passing position as mix_position.
        // For any other value nothing is launched, but this screen still finishes in every case.
        if ("1".equals(recordBean.getData7())){
            //模拟考试
            Bundle bundle=new Bundle();
            bundle.putString("exam_type","exam_test");
            bundle.putString("user_phone",userPhone);
            bundle.putString("user_id",userId);
            bundle.putString("library_type",recordBean.getData7());
            bundle.putInt("mix_position", position);

            ExamUtil.getInstance().jumpExamActivity(activity,bundle);
        }
        activity.finish();
    }

    public void setViewState(TestRecordBean recordBean) {
        int score = recordBean.getScore();
        View containerView = resultView.getContainerView();
        // Scores fall into four background bands: below 60, 60 to 79, 80 to 89, and 90 or more.
        // For example, a score of 75 falls in the second band and uses test_result_80.
        if (score<60){
            containerView.setBackgroundResource(R.mipmap.test_result_60);
        }else if (score<80){
            containerView.setBackgroundResource(R.mipmap.test_result_80);
        }else if (score<90){
            containerView.setBackgroundResource(R.mipmap.test_result_90);
        }else {
            containerView.setBackgroundResource(R.mipmap.test_result_100);
        }
        resultView.getScoreView().setText("分数: "+score+"  用时: "+DateUtil.getMS(recordBean.getTotalTime()));
        // The errors view is hidden when no wrong questions are stored. This method never makes it
        // visible again, so a view hidden earlier stays hidden.
        if (TextUtils.isEmpty(recordBean.getErrorList())){
            resultView.getErrorView().setVisibility(View.GONE);
        }
    }

    public void submitRecord( TestRecordBean recordBean){
        Map<String,String> params=new HashMap<>();

        // Optional fields are added only when non-empty, so for those the server receives no key
        // at all. Subject, score, times and the three counts are always sent.
        if (!TextUtils.isEmpty(recordBean.getUserId())){
            params.put("testRecordUser.userId",recordBean.getUserId());
        }
        params.put("testRecordUser.subjectId",String.valueOf(recordBean.getSubjectId()));
        params.put("testRecordUser.score",String.valueOf(recordBean.getScore()));
        params.put("testRecordUser.totalTime",String.valueOf(recordBean.getTotalTime()));
        params.put("testRecordUser.rightCount",String.valueOf(recordBean.getRightCount()));
        params.put("testRecordUser.errorCount",String.valueOf(recordBean.getErrorCount()));
        params.put("testRecordUser.testCount",String.valueOf(recordBean.getTestCount()));
        params.put("testRecordUser.testTime",recordBean.getTestTime());
        if (!TextUtils.isEmpty(recordBean.getData2())){
            params.put("testRecordUser.data2",recordBean.getData2());
        }
        if (!TextUtils.isEmpty(recordBean.getData3())){
            params.put("testRecordUser.data3",recordBean.getData3());
        }
        if (!TextUtils.isEmpty(recordBean.getData4())){
            params.put("testRecordUser.data4",recordBean.getData4());
        }
        if (!TextUtils.isEmpty(recordBean.getData5())){
            params.put("testRecordUser.data5",recordBean.getData5());
        }
        if (!TextUtils.isEmpty(recordBean.getData7())){
            params.put("testRecordUser.data7",recordBean.getData7());
        }
        if (!TextUtils.isEmpty(recordBean.getData8())){
            params.put("testRecordUser.data8",recordBean.getData8());
        }
        if (!TextUtils.isEmpty(recordBean.getErrorList())){
            params.put("testRecordUser.errorList",recordBean.getErrorList());
        }
        if (!TextUtils.isEmpty(recordBean.getErrorAnswer())){
            params.put("testRecordUser.errorAnswer",recordBean.getErrorAnswer());
        }
        // The record is posted as form parameters to the address returned by
        // ExamUtil.addExamRecord.
        OkHttpUtils.post()
                .url(ExamUtil.getInstance().addExamRecord())
                .params(params)
        .build()
        .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

}
