/*
 * Runs the pre-welding check part of the mock operation exam as a series of muted videos, each
 * followed by a two-choice question. All questions of the chapter named from selectType are loaded
 * into list at once and stepped through by index. initOption plays a video, its completion opens
 * showQuestionDialog, and an answer grades that entry and moves to the next index. A countdown
 * seeded from the host activity's remaining time keeps usedTime current. Answering the last
 * question passes list and usedTime on to the next part, while submit or the time running out ends
 * the exam.
 */
package alleren.com.ui.fragment.hanJieDo;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.belrovio.CommonApplication;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.CountDownTimer;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;

import alleren.com.R;
import alleren.com.bean.TestQuestionBean;
import alleren.com.ui.activity.TestLibraryDoMockActivity;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.CommonUtil;

public class TestDoMenu2Fragment1 extends BaseFragment {
    private TestLibraryDoMockActivity mockActivity;
    private VideoView videoView;
    private TextView tvTime;
    /**
     * Read from the fragment arguments in lazyLoad and put in front of the chapter name in the
     * query, so it chooses which check set is loaded.
     */
    private String selectType;
    /**
     * Every question of the chapter in query order; index in initOption and showQuestionDialog
     * points into it.
     */
    private List<TestQuestionBean> list = new ArrayList<>();
    /**
     * Milliseconds left on the countdown, refreshed each tick and set to 0 once time is up.
     */
    private long usedTime;
    private CountDownTimer countTime;

    @Override
    protected int setContentView() {
        return R.layout.fragment_menu3;
    }

    @Override
    protected void lazyLoad() {
        selectType = getArguments().getString("selectType");
        mockActivity = (TestLibraryDoMockActivity) getActivity();
        TextView tvTitle = findView(R.id.tvTitle);
        tvTitle.setText(PreferenceUtil.getString("subject_name_key") + "操作考试-焊前检查");
        tvTime = findView(R.id.tvTime);
        videoView = findView(R.id.videoView);
        // Submit hides the video and cancels the timer before ending the exam, so onFinish cannot
        // end it a second time.
        findView(R.id.tvSummit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.setVisibility(View.GONE);
                if (countTime != null) {
                    countTime.cancel();
                }
                mockActivity.stopExam(list, usedTime);
            }
        });
    }

    /**
     * State 2 announces the end of this part; any other value starts the countdown right away and
     * shows the introduction of the part.
     */
    public void showTipDialog(int state) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(activity, R.layout.dialog_menu1, null);
        TextView tvSummit = view.findViewById(R.id.tvSummit);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        // Padding values are in pixels: 10 on the left and right, none at the top or bottom.
        tvContent.setPadding(10, 0, 10, 0);
        if (state == 2) {
            tvSummit.setText("确定");
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("焊前检查完毕，接下来进行安全操作\n点击“确定”按钮进入安全操作考试操作。");
        } else {
            initCountTime();
            tvTitle.setText("科目二：焊接安全操作技术");
            tvContent.setText("本项考试为实操题，考生需根据操作提示进行考试,本项考试合计50分，分为以下考点：" +
                    "(1)焊前检查；(2)焊机运行情况的检查；(3)焊机安全操作；(4)焊后场地清理。" +
                    "请点击下方的“开始考试”按钮进入本项考试。");
            tvSummit.setText("开始考试");
        }
        // State 1 loads the questions; otherwise the timer is cancelled and the video hidden
        // before the results and the remaining time go to the next part.
        tvSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (state == 1) {
                    initQuestion();
                } else {
                    if (countTime != null) {
                        countTime.cancel();
                    }
                    videoView.setVisibility(View.GONE);
                    mockActivity.startMenu23(list, usedTime);
                }
            }
        });
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        //获取当前控件的属性
        WindowManager.LayoutParams params = window.getAttributes();
        //设置宽度
        params.width = (int) (CommonUtil.getScreenWidth(activity) * 0.85);
        // 85% of the screen width, applied after show(); a 1080 px screen gives 918 px.
        window.setAttributes(params);
    }

    private void initCountTime() {
        // Starts from the milliseconds left in the previous step. Example: 1500000 ms gives secondsInHour =
        // 1500, minutes = 25 and seconds = 0, shown as "25:00".
        countTime = new CountDownTimer(mockActivity.getUsedTime(), 1000) {
            public void onTick(long millisUntilFinished) {
                //显示剩余时间
                usedTime = millisUntilFinished;
                String minute;
                long secondsInHour = millisUntilFinished / 1000 % 3600;
                long minutes = secondsInHour / 60;
                if (minutes > 9) {
                    minute = minutes + "";
                } else {
                    minute = "0" + minutes;
                }
                String second;
                long seconds = secondsInHour % 60;
                if (seconds > 9) {
                    second = seconds + "";
                } else {
                    second = "0" + seconds;
                }
                tvTime.setText(minute + ":" + second);
            }

            public void onFinish() {
                // No time remains when the countdown runs out.
                usedTime = 0;
                mockActivity.stopExam(list, usedTime);
            }
        }.start();
    }

    private void initQuestion() {
        // Loads the current subject's questions with testdata3 = 2 whose testchapters is
        // selectType followed by a fixed suffix; with no rows nothing starts and no video plays.
        DataSupport.where("testsubjectid = " + PreferenceUtil.getInt("subjectId") + " and testdata3 =2 and testchapters='" + selectType + "焊前检查'")
                .findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                List<TestQuestionBean> result = (List<TestQuestionBean>) t;
                if (!ListUtils.isEmpty(result)) {
                    // Appended rather than replacing, so the later indexes 0..size-1 line up with
                    // this result only while list was empty before.
                    list.addAll(result);
                    initOption(0);
                }
            }
        });
    }

    /**
     * The question's image field holds the video address; the expected answer is derived by
     * dropping the last two characters and looking up the answer map, then kept in testData22.
     */
    private void initOption(int index) {
        String path = list.get(index).getTestQuestionImage();
        String testRightAnswer = list.get(index).getTestRightAnswer();
        testRightAnswer = testRightAnswer.substring(0, testRightAnswer.length() - 2);
        String uAnswer = CommonApplication.mapAnswer.get(testRightAnswer);
        list.get(index).setTestData22(uAnswer);
        videoView.setVideoURI(Uri.parse(path));
        videoView.start();
        // Every call replaces the listeners, so completion and long press always refer to the
        // current index and path.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //视频静音
                mp.setVolume(0, 0);
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to the
        // completion listener and no question dialog opens.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                CommonDialog.getDialog(activity, path, videoView);
                return true;
            }
        });
        // A long press reloads the same video and plays it again from the start.
        videoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                videoView.setVideoURI(Uri.parse(path));
                videoView.start();
                return true;
            }
        });
        // The question appears only after the video has played to the end.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showQuestionDialog(index);
            }
        });
    }

    /**
     * Two-choice dialog: the first answer labels tvYes and records A, the second labels tvCancel
     * and records B. tvOk closes the dialog and starts the finished clip again, so its completion
     * reopens this dialog.
     */
    private void showQuestionDialog(int index) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(activity, R.layout.dialog_check, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TestQuestionBean item = list.get(index);
        // Numbered from 1: index 2 shows as "3、" followed by the question.
        tvTitle.setText(index + 1 + "、" + item.getTestQuestion());
        View tvOk = view.findViewById(R.id.tvOk);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                videoView.start();
            }
        });
        TextView tvYes = view.findViewById(R.id.tvYes);
        tvYes.setText(item.getTestAnswer1());
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // A match with testData22 copies testData1 into testData23, otherwise testData23
                // is "0"; testData25 records A.
                if (list.get(index).getTestData22().equals("A")) {
                    list.get(index).setTestData23(list.get(index).getTestData1());
                } else {
                    list.get(index).setTestData23("0");
                }
                list.get(index).setTestData25("A");
                // After the last entry the end-of-part dialog opens instead of the next video.
                if (index == list.size() - 1) {
                    showTipDialog(2);
                } else {
                    initOption(index + 1);
                }
            }
        });
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setText(item.getTestAnswer2());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Same grading as the A branch, for answer B.
                if (list.get(index).getTestData22().equals("B")) {
                    list.get(index).setTestData23(list.get(index).getTestData1());
                } else {
                    list.get(index).setTestData23("0");
                }
                list.get(index).setTestData25("B");
                if (index == list.size() - 1) {
                    showTipDialog(2);
                } else {
                    initOption(index + 1);
                }
            }
        });
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        //获取当前控件的属性
        WindowManager.LayoutParams params = window.getAttributes();
        //设置宽度
        params.width = (int) (CommonUtil.getScreenWidth(activity) * 0.85);
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        if (countTime != null) {
            countTime.cancel();
        }
        super.onDestroy();
    }

}
