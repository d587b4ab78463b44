/*
 * Shows an introduction page before an operation exam, with text chosen by subject and a 40-second
 * countdown. When the countdown ends or the start button is tapped, jumpStartExam cancels the
 * timer and calls startMenu1 on the host TestLibraryDoMockActivity. The timer is also cancelled in
 * onDestroyView.
 */
package alleren.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.util.CountDownTimer;
import com.belrovio.util.PreferenceUtil;

import alleren.com.R;
import alleren.com.ui.activity.TestLibraryDoMockActivity;
import alleren.com.util.ExamUtil;

/**
 * 考试
 */
public class TestDoJianJieFragment extends com.belrovio.ui.fragment.BaseFragment {
    private TestLibraryDoMockActivity mockActivity;
    private TextView tvTime;
    private CountDownTimer countTimer;
    private ImageView ivDo;

    @Override
    protected int setContentView() {
        return R.layout.fragment_jianjie;
    }

    @Override
    protected void lazyLoad() {
        // The host must be a TestLibraryDoMockActivity, since jumpStartExam calls startMenu1 on
        // it.
        mockActivity = (TestLibraryDoMockActivity) getActivity();

        ((TextView) findView(R.id.tvTitle)).setText(PreferenceUtil.getString("subject_name_key") + "操作考试-考试简介");

        tvTime = (TextView) findView(R.id.tvTime);
        (countTimer = new CountDownTimer(40000, 1000) {
            @Override
            public void onTick(long l) {
                tvTime.setText((l / 1000) + "");
            }

            @Override
            public void onFinish() {
                jumpStartExam();
            }
        }).start();

        // Subjects 11, 12, 79 and 144 set their text and hide ivDo, while 22 sets its text and
        // keeps ivDo. Any other id leaves the layout's default text and image.
        int id = ExamUtil.getInstance().getSubjectId();
        TextView tvContent = (TextView) findView(R.id.tvContent);
        ivDo = (ImageView) findView(R.id.ivDo);
        if (id == 11) {
            tvContent.setText(R.string.do_diya_jianjie);
            ivDo.setVisibility(View.GONE);
        } else if (id == 22) {
            tvContent.setText(R.string.do_hanjie_jianjie);
        } else if (id == 12) {
            tvContent.setText(R.string.do_gaoya_jianjie);
            ivDo.setVisibility(View.GONE);
        } else if (id == 79 || id == 144) {
            tvContent.setText(R.string.do_denggao_jianjie);
            ivDo.setVisibility(View.GONE);
        }

        findView(R.id.tvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpStartExam();
            }
        });
    }


    /**
     * The timer is cancelled first so that a tap before it expires does not trigger a second
     * startMenu1 call from onFinish.
     */
    private void jumpStartExam() {
        if (null != countTimer) {
            countTimer.cancel();
        }
        mockActivity.startMenu1();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops onFinish from calling into the activity after the view is gone.
        if (null != countTimer) {
            countTimer.cancel();
        }
    }
}
