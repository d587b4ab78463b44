/*
 * Runs the protective-equipment selection part of a mock operation exam, with ten questions asked
 * one after another. Each question is drawn at random from the local LitePal store and answered by
 * tapping one of up to five option images. A one-hour countdown, started while the intro dialog is
 * built, keeps the remaining milliseconds in usedTime. Each confirmed choice is graded into the
 * question stored last in list. Finishing question ten, tapping submit or running out of time
 * hands list and usedTime to the host activity, which either opens the next part or ends the exam.
 */
package alleren.com.ui.fragment.hanJieDo;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belrovio.CommonApplication;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.CountDownTimer;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.RandomUtils;
import com.belrovio.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;

import alleren.com.R;
import alleren.com.bean.TestQuestionBean;
import alleren.com.ui.activity.TestLibraryDoMockActivity;
import alleren.com.util.CommonUtil;

public class TestDoMenu1Fragment extends BaseFragment {
    /**
     * Host activity, cast in lazyLoad; showTipDialog builds its dialog on it and every exit path
     * goes through it, so lazyLoad has to run before showTipDialog.
     */
    private TestLibraryDoMockActivity mockActivity;
    private TextView tvQuestion, tvTime;
    private ImageView ivOption1, ivOption2, ivOption3, ivOption4, ivOption5;
    /**
     * One entry per question shown, appended in initQuestion; the last entry is the question on
     * screen, and showImageDialog grades it in place.
     */
    private List<TestQuestionBean> list = new ArrayList<>();
    /**
     * Milliseconds still left on the countdown, not time spent; set on every tick, zeroed in
     * onFinish, then passed on with list.
     */
    private long usedTime;
    /**
     * Null until startTime runs; each exit path cancels it so later ticks stop touching the views.
     */
    private CountDownTimer countTime;

    @Override
    protected int setContentView() {
        return R.layout.fragment_menu1;
    }

    @Override
    protected void lazyLoad() {
        mockActivity = (TestLibraryDoMockActivity) getActivity();
        TextView tvTitle = findView(R.id.tvTitle);
        tvTitle.setText(PreferenceUtil.getString("subject_name_key") + "操作考试-焊接防护用品选择");
        tvQuestion = findView(R.id.tvQuestion);
        ivOption1 = findView(R.id.ivOption1);
        ivOption2 = findView(R.id.ivOption2);
        ivOption3 = findView(R.id.ivOption3);
        ivOption4 = findView(R.id.ivOption4);
        ivOption5 = findView(R.id.ivOption5);
        tvTime = findView(R.id.tvTime);
        // Manual submit cancels the timer first, so a later onFinish cannot call stopExam a second
        // time.
        findView(R.id.tvSummit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(countTime!=null){
                        countTime.cancel();
                    }
                mockActivity.stopExam(list,usedTime);
            }
        });
    }

    public void startTime() {
        // One-hour countdown ticking once a second; the reference is kept so submit, the
        // end-of-part dialog and onDestroyView can cancel it.
        countTime = new CountDownTimer(3600 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                //显示剩余时间
                usedTime = millisUntilFinished;
                String minute;
                // Whole hours are dropped and minutes and seconds are padded to two digits.
                // Example: 754000 ms gives secondsInHour = 754, minutes = 12 and seconds = 34, shown as "12:34".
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
                mockActivity.stopExam(list,usedTime);
            }
        }.start();
    }

    /**
     * State 2 shows the end-of-part notice; any other value starts the countdown at once, so time
     * already runs while the intro dialog is open.
     */
    public void showTipDialog(int state) {
        // Back presses and outside taps are ignored, so the button is the only way out of the
        // dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(mockActivity).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(mockActivity, R.layout.dialog_menu1, null);
        TextView tvSummit = view.findViewById(R.id.tvSummit);
        if (state == 2) {
            tvSummit.setText("确定");
            View tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setVisibility(View.GONE);
            TextView tvContent = view.findViewById(R.id.tvContent);
            tvContent.setText("科目一考试结束，请点击“确定”进入科目二考试。");
        } else {
            startTime();
            tvSummit.setText("开始考试");
        }
        // State 1 loads question 1; otherwise the timer is stopped before the answers and the
        // remaining time move to the next part.
        tvSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (state == 1) {
                    initQuestion(1);
                } else {
                    if(countTime!=null){
                        countTime.cancel();
                    }
                    mockActivity.startMenu2(list, usedTime);
                }
            }
        });
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        //获取当前控件的属性
        WindowManager.LayoutParams params = window.getAttributes();
        //设置宽度
        params.width = (int) (CommonUtil.getScreenWidth(mockActivity)*0.85);
        // The width is applied after show(): 85% of the screen, truncated by the int cast, so a
        // 1080 px wide screen gives 918 px.
        window.setAttributes(params);
    }

    /**
     * Queries asynchronously for questions of the current subject with testdata3 = 2 and testdata5
     * equal to index, so each position in the sequence has its own pool; the callback picks one at
     * random.
     */
    private void initQuestion(int index) {
        DataSupport.where("testsubjectid = " + PreferenceUtil.getInt("subjectId")+" and testdata3 =2 and testdata5="+index)
                .findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                List<TestQuestionBean> result = (List<TestQuestionBean>) t;
                if (!ListUtils.isEmpty(result)) {
                    // The random value is used as a list index, so it has to lie in 0..size-1.
                    TestQuestionBean question = result.get(RandomUtils.getRandom(result.size()));
                    tvQuestion.setText(index + "、" + question.getTestQuestion());
                    String testRightAnswer = question.getTestRightAnswer();
                    // Drops the last two characters before the map lookup; a 6-character answer
                    // keeps its first 4. Fewer than two characters would make substring throw.
                    testRightAnswer = testRightAnswer.substring(0, testRightAnswer.length() - 2);
                    // The mapped value goes into testData22, and showImageDialog compares it with
                    // the tapped letter A to E.
                    question.setTestData22(CommonApplication.mapAnswer.get(testRightAnswer));
                    // Answer fields 1 to 4 become options A to D and testData30 becomes E; each
                    // empty field hides its slot.
                    String testAnswer1 = question.getTestAnswer1();
                    if (!TextUtils.isEmpty(testAnswer1)) {
                        initImageOption(testAnswer1, ivOption1, index, "A");
                    } else {
                        ivOption1.setVisibility(View.GONE);
                    }
                    String testAnswer2 = question.getTestAnswer2();
                    if (!TextUtils.isEmpty(testAnswer2)) {
                        initImageOption(testAnswer2, ivOption2, index, "B");
                    } else {
                        ivOption2.setVisibility(View.GONE);
                    }
                    String testAnswer3 = question.getTestAnswer3();
                    if (!TextUtils.isEmpty(testAnswer3)) {
                        initImageOption(testAnswer3, ivOption3, index, "C");
                    } else {
                        ivOption3.setVisibility(View.GONE);
                    }
                    String testAnswer4 = question.getTestAnswer4();
                    if (!TextUtils.isEmpty(testAnswer4)) {
                        initImageOption(testAnswer4, ivOption4, index, "D");
                    } else {
                        ivOption4.setVisibility(View.GONE);
                    }
                    String testData30 = question.getTestData30();
                    if (!TextUtils.isEmpty(testData30)) {
                        initImageOption(testData30, ivOption5, index, "E");
                    } else {
                        ivOption5.setVisibility(View.GONE);
                    }
                    // Added only after the views are filled, so when an option is confirmed the
                    // last entry of list is this question.
                    list.add(question);
                }else if(index==1){
                    ToastUtil.show("暂无题库");
                    mockActivity.finish();
                }
            }
        });
    }

    /**
     * The text after the first "、" serves as both the image name and the dialog title; with no
     * "、", indexOf gives -1 and the whole string is used.
     */
    private void initImageOption(String answer, ImageView iv, int index, String uAnswer) {
        iv.setVisibility(View.VISIBLE);
        int indexLocation = answer.indexOf("、");
        String title = answer.substring(indexLocation + 1);
        // The image URL is built from that name plus ".png", and tapping the option opens the
        // confirm dialog with the same URL.
        String path = "http://www.exam-media.example/images/file/test_img/rhhj/Image/"+title+".png";
        CommonUtil.loadImage(iv, path, R.mipmap.loading_image);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageDialog(path, title,index,uAnswer);
            }
        });
    }

    /**
     * Shows the chosen image enlarged; cancel only closes it so another option can be picked,
     * while confirm grades the choice and moves on.
     */
    private void showImageDialog(String path, String title,int index,String uAnswer) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(activity, R.layout.dialog_image, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        ImageView ivContent = view.findViewById(R.id.ivContent);
        CommonUtil.loadImage(ivContent, path, R.mipmap.loading_image);
        View tvOk = view.findViewById(R.id.tvOk);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Grading: if testData22 matches the tapped letter, testData1 is copied into
                // testData23, otherwise testData23 becomes "0"; testData25 keeps the letter after
                // CommonUtil.charSort. list is never empty here, because options only become
                // visible after a question has been added.
                if (list.get(list.size() - 1).getTestData22().equals(uAnswer)) {
                    list.get(list.size() - 1).setTestData23(list.get(list.size() - 1).getTestData1());
                } else {
                    list.get(list.size() - 1).setTestData23("0");
                }
                list.get(list.size() - 1).setTestData25(CommonUtil.charSort(uAnswer));
                // Question 10 is the last and opens the end-of-part dialog; before any other index
                // loads, every option slot is hidden so old images can't be tapped while the next
                // query runs.
                if (index == 10) {
                    showTipDialog(2);
                } else {
                    ivOption1.setVisibility(View.GONE);
                    ivOption2.setVisibility(View.GONE);
                    ivOption3.setVisibility(View.GONE);
                    ivOption4.setVisibility(View.GONE);
                    ivOption5.setVisibility(View.GONE);
                    initQuestion(index + 1);
                }
            }
        });
        View tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(view);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        //获取当前控件的属性
        WindowManager.LayoutParams params = window.getAttributes();
        //设置宽度
        params.width = (int) (CommonUtil.getScreenWidth(activity) * 0.65);
        // 65% of the screen width; a 1080 px screen gives 702 px.
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countTime != null) {
            countTime.cancel();
        }
    }
}
