/*
 * Result page for one exam attempt, rendered by ExamResultPresenter through the IExamResultView
 * methods here. lazyLoad reads the record and its context from the "bundle" intent extra, lets the
 * presenter fill the views, and may ask it to submit the record. Clicks on the error view and the
 * practice button go to presenter calls; the back button closes the activity.
 */
package alleren.com.controller.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.ui.view.CustomProgress;

import alleren.com.bean.TestRecordBean;
import alleren.com.presenter.ExamResultPresenter;
import alleren.com.presenter.view.IExamResultView;
import alleren.modelquestion.R;

public class ExamResultFragment extends BaseFragment implements View.OnClickListener, IExamResultView {
    private CustomProgress loadingDialog;
    private Bundle bundle;
    private TestRecordBean recordBean;
    private int mixPosition;
    private String userPhone;
    private String userId;
    private ExamResultPresenter presenter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_exam_result;
    }

    @Override
    protected void lazyLoad() {
        presenter = new ExamResultPresenter(this);
        loadingDialog=new CustomProgress(activity);
        findView(R.id.tv_practice).setOnClickListener(this);
        getErrorView().setOnClickListener(this);
        findView(R.id. back).setOnClickListener(this);

        bundle = activity.getIntent().getBundleExtra("bundle");
        recordBean = bundle.getParcelable("bean");
        userPhone = bundle.getString("user_phone");
        mixPosition = bundle.getInt("mix_position");
        userId = bundle.getString("user_id");

        presenter.setViewState(recordBean);
        // Submits only when "submit_record" is true and mix_position is zero or below. A missing
        // mix_position reads as 0, so it does not block submission.
        if (bundle.getBoolean("submit_record", false)&&mixPosition<=0) {
            presenter.submitRecord(recordBean);
        }
        // Any record whose data7 is not "1" relabels the practice button to "返回再做".
        if(recordBean!=null&&!"1".equals(recordBean.getData7())){
            TextView tvButton=findView(R.id.tv_practice);
            tvButton.setText("返回再做");
        }
    }

    @Override
    public View getContainerView() {
        return findView(R.id.rl_content);
    }

    @Override
    public View getErrorView() {
        return findView(R.id.tv_error);
    }

    @Override
    public TextView getScoreView() {
        TextView tvScore=findView(R.id.tv_score);
        return tvScore;
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on tv_error or tv_practice, the back button included, finishes the
        // activity.
        if (v.getId() == R.id.tv_error) {
            long[] array = bundle.getLongArray("error_id_array");
            presenter.lookExamErrorQuestions(activity, array, recordBean, userPhone, userId);
        } else if (v.getId() == R.id.tv_practice) {
            presenter.repeatExam(activity, recordBean, userPhone, mixPosition, userId);
        }else {
            activity.finish();
        }
    }

    @Override
    public void showLoadingView() {
        // The dialog is non-cancelable, so the user cannot dismiss it before closeLoadingView
        // runs.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void closeLoadingView() {
        loadingDialog.dismiss();
    }
}
