/*
 * Runs a timed exam section in which question clips play one after another, each followed by a
 * choice dialog, and the answers and remaining time go to the hosting activity. showTipDialog(1)
 * starts the countdown and, on confirm, loads matching questions asynchronously from the local
 * database, draws five distinct ones at random and plays the first through initOption(0). Each
 * clip's completion opens showQuestionDialog, whose confirm button scores the answer and moves to
 * the next clip until the fifth brings showTipDialog(2). The fields list and usedTime are shared
 * by every path; the submit button, the end dialog and timer expiry each hand them to stopExam.
 */
package alleren.com.ui.fragment.hanJieDo;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.belrovio.CommonApplication;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.CountDownTimer;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.RandomUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;

import alleren.com.R;
import alleren.com.bean.TestQuestionBean;
import alleren.com.ui.activity.TestLibraryDoMockActivity;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.CommonUtil;

/**
 * function:科目三模拟考试页面
 */

public class TestDoMenu3Fragment extends BaseFragment {
    /**
     * Questions drawn for this attempt, filled by initQuestion; the index i in initOption and
     * showQuestionDialog points into it, and answers and scores are written back into these beans
     * before stopExam receives them.
     */
    private List<TestQuestionBean> list = new ArrayList<>();
    private TestLibraryDoMockActivity mockActivity;
    private TextView tvTime;
    private VideoView videoView;
    private CountDownTimer countTime;
    /**
     * Holds the milliseconds still left on the countdown as of the last tick, and 0 once it runs
     * out; this is the value passed to stopExam.
     */
    private long usedTime;

    @Override
    protected void lazyLoad() {
        // The host must be a TestLibraryDoMockActivity, or this cast throws ClassCastException.
        mockActivity = (TestLibraryDoMockActivity) getActivity();
        TextView tvTitle = findView(R.id.tvTitle);
        String subject = PreferenceUtil.getString("subject_name_key");
        tvTitle.setText(subject + "-安全隐患排除");
        tvTime = findView(R.id.tvTime);
        videoView = findView(R.id.videoView);
        // Early submit: the timer is cancelled first so its onFinish cannot call stopExam a second
        // time.
        findView(R.id.tvSummit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.setVisibility(View.GONE);
                if (countTime != null) countTime.cancel();
                mockActivity.stopExam(list, usedTime);
            }
        });
    }

    /**
     * Type 2 builds the end-of-exam dialog; any other value builds the start dialog and starts the
     * timer, but only type 1 loads questions on confirm, and every other value ends the exam.
     */
    public void showTipDialog(int type) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(activity, R.layout.dialog_menu1, null);
        TextView btnSummit = view.findViewById(R.id.tvSummit);
        TextView tvDialogTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        //1为进入提示，2为考试结束提示
        if (type == 2) {
            btnSummit.setText("提交");
            tvDialogTitle.setVisibility(View.GONE);
            tvContent.setText("科目三考试结束，请点击“提交”按钮结束考试。");
        } else {
            // The countdown starts when the intro dialog is shown, so time spent reading it is
            // counted.
            initCountTime();
            tvDialogTitle.setText("科目三：作业现场安全隐患排除");
            tvContent.setText("本项考试为选择题，考生通过观看动画，选出动画中存在的\n安全隐患，共5题，合计25分。请点击下方的“开始考试”按钮\n进入本项考试。");
            btnSummit.setText("开始考试");
        }
        btnSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 1) {
                    initQuestion();
                } else {
                    if (countTime != null) countTime.cancel();
                    mockActivity.stopExam(list, usedTime);
                }
            }
        });
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 85% of the screen, applied after show(); for example a 1080 px wide screen
        // gives 918 px.
        params.width = (int) (CommonUtil.getScreenWidth(activity) * 0.85);
        window.setAttributes(params);
    }

    private void initCountTime() {
        long time = mockActivity.getUsedTime();
        // Counts down from the time the activity supplies, ticking once per second.
        countTime = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                usedTime = millisUntilFinished;
                // Seconds within the current hour, formatted as two-digit mm:ss; for example
                // 754000 ms gives 754 s and "12:34", 65000 ms gives "01:05", and 3725000 ms gives
                // 125 s and "02:05", so whole hours are dropped from the display.
                long s = millisUntilFinished / 1000 % 3600;
                String m, temp;
                if ((s / 60) > 9) m = (s / 60) + "";
                else {
                    temp = "0";
                    m = temp + (s / 60);
                }
                String sm;
                if ((s % 60) > 9) sm = (s % 60) + "";
                else {
                    temp = "0";
                    sm = temp + (s % 60);
                }
                tvTime.setText(m + ":" + sm);
            }

            @Override
            public void onFinish() {
                // No time remains when the countdown runs out.
                usedTime = 0;
                // Expiry ends the exam with whatever answers have been recorded so far.
                mockActivity.stopExam(list, usedTime);
            }
        };
        countTime.start();
    }

    private void initQuestion() {
        int subjectId = PreferenceUtil.getInt("subjectId");
        // The subject id from preferences is joined straight into the SQL condition; findAsync
        // returns the rows later through the callback, so nothing below runs in lazyLoad's call.
        DataSupport.where("testsubjectid = " + subjectId + " and testdata3 =2 and testchapters='作业现场安全隐患排除'")
                .findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                if (!ListUtils.isEmpty(t)) {
                    Map<String, TestQuestionBean> map = new HashMap<>();
                    // Up to 500 random draws; the index, as a string key, makes a repeated draw a
                    // no-op, and the loop stops once five distinct questions are held. With fewer
                    // than five rows the map never reaches five, list stays empty and no clip
                    // starts.
                    for (int i = 0; i < 500; i++) {
                        int size = t.size();
                        // t.get below needs this index to fall within 0 to size - 1.
                        int random = RandomUtils.getRandom(0, size);
                        if (!map.containsKey(random + "")) {
                            TestQuestionBean question = (TestQuestionBean) t.get(random);
                            map.put(random + "", question);
                            if (map.size() == 5) {
                                Set<String> keys = map.keySet();
                                // HashMap iteration order decides the question order in list, not
                                // the order of drawing.
                                for (String key : keys) {
                                    TestQuestionBean bean = map.get(key);
                                    String testRightAnswer = bean.getTestRightAnswer();
                                    // The answer key is testRightAnswer minus its last two
                                    // characters, looked up in CommonApplication.mapAnswer and
                                    // stored in testData22 for scoring; for example "abcde" is
                                    // looked up as "abc". testRightAnswer must be at least two
                                    // characters long or substring throws.
                                    bean.setTestData22(CommonApplication.mapAnswer.get(testRightAnswer.substring(0, testRightAnswer.length() - 2)));
                                    list.add(map.get(key));
                                }
                                // Starts the first clip only after all five questions are in list.
                                initOption(0);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Each call plays clip i and replaces all four listeners, so they capture this clip's path and
     * index.
     */
    private void initOption(int i) {
        TestQuestionBean questionBean = list.get(i);
        String path = questionBean.getTestQuestionImage();
        videoView.setVideoURI(Uri.parse(path));
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Mutes both channels once the player is prepared.
                mp.setVolume(0f, 0f);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true tells MediaPlayer the error was handled, so the completion
                // listener, and with it the question dialog, is not fired.
                CommonDialog.getDialog(activity, path, videoView);
                return true;
            }
        });
        videoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the video reloads the URI and restarts the clip from the
                // beginning.
                videoView.setVideoURI(Uri.parse(path));
                videoView.start();
                return true;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Each time clip i finishes, its question dialog opens, including after a replay.
                showQuestionDialog(mp, i);
            }
        });
    }

    private void showQuestionDialog(MediaPlayer mp, int i) {
        //completion--播放完时使用。
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(activity, R.layout.dialog_option, null);
        TextView tvOk = view.findViewById(R.id.tvOk);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        final TestQuestionBean testQuestionBean = list.get(i);
        // Questions are numbered from 1, so i = 0 shows "1、…".
        tvTitle.setText((i + 1) + "、" + testQuestionBean.getTestQuestion());
        final RadioGroup radioSingle = view.findViewById(R.id.radioSingle);

        // Only question type "1" shows the radio options and is scored on confirm; any other type
        // just advances.
        if ("1".equals(testQuestionBean.getTestQuestionType())) {
            radioSingle.setVisibility(View.VISIBLE);
            RadioButton radioOption1 = view.findViewById(R.id.radioOption1);
            RadioButton radioOption2 = view.findViewById(R.id.radioOption2);
            RadioButton radioOption3 = view.findViewById(R.id.radioOption3);
            RadioButton radioOption4 = view.findViewById(R.id.radioOption4);
            // Options whose text is empty are hidden, so a question may show fewer than four
            // choices.
            checkOption(testQuestionBean.getTestAnswer1(), radioOption1);
            checkOption(testQuestionBean.getTestAnswer2(), radioOption2);
            checkOption(testQuestionBean.getTestAnswer3(), radioOption3);
            checkOption(testQuestionBean.getTestAnswer4(), radioOption4);
        } else {
            radioSingle.setVisibility(View.GONE);
        }
        view.findViewById(R.id.tvRepeat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay resumes the clip; its completion opens a new dialog for the same
                // question.
                dialog.dismiss();
                videoView.start();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if ("1".equals(testQuestionBean.getTestQuestionType())) {
                    // The checked button maps to A to D; with nothing checked the answer is "0".
                    int radioButtonId = radioSingle.getCheckedRadioButtonId();
                    if (radioButtonId == R.id.radioOption1) {
                        list.get(i).setTestData25("A");
                    } else if (radioButtonId == R.id.radioOption2) {
                        list.get(i).setTestData25("B");
                    } else if (radioButtonId == R.id.radioOption3) {
                        list.get(i).setTestData25("C");
                    } else if (radioButtonId == R.id.radioOption4) {
                        list.get(i).setTestData25("D");
                    } else {
                        list.get(i).setTestData25("0");
                    }
                    String right = list.get(i).getTestData22();
                    // The letter passes through CommonUtil.charSort before it is compared with the
                    // key in testData22, which must be non-null here; on a match testData23 takes
                    // the value of testData1, otherwise "0".
                    String charSort = CommonUtil.charSort(list.get(i).getTestData25());
                    if (right.equals(charSort)) {
                        list.get(i).setTestData23(list.get(i).getTestData1());
                    } else {
                        list.get(i).setTestData23("0");
                    }
                }
                // Index 4 is the fifth and last question, matching the five drawn in initQuestion.
                if (i == 4) {
                    showTipDialog(2);
                } else initOption(i + 1);
            }
        });
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (CommonUtil.getScreenWidth(activity) * 0.85);
        window.setAttributes(params);
    }

    private void checkOption(String testAnswer, RadioButton radioOption) {
        // TextUtils.isEmpty treats null as empty, so null option text also hides the button.
        if (!TextUtils.isEmpty(testAnswer)) {
            radioOption.setVisibility(View.VISIBLE);
            radioOption.setText(testAnswer);
        } else {
            radioOption.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks from touching tvTime or calling stopExam after the fragment is
        // destroyed.
        if (countTime != null) countTime.cancel();
        super.onDestroy();
    }

    @Override
    protected int setContentView() {
        // Layout used for this fragment's content view.
        return R.layout.fragment_menu3;
    }
}
