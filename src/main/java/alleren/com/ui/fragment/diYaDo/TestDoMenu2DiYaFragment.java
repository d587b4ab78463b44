/*
 * Runs one five-question section of a mock exam: it draws five random questions from the local
 * database, lets the user move between them and pick answers, and hands the list back to the host
 * activity. lazyLoad binds the views and starts the asynchronous query that fills list.
 * showTipDialog(1) shows a start dialog whose button renders question 0, and showTipDialog(2)
 * confirms submission and calls startMenu3. Chosen letters A–E are kept on each bean in
 * testData25, and a black option text marks a chosen option. startTime runs a 30-minute countdown
 * whose end calls stopExam.
 */
package alleren.com.ui.fragment.diYaDo;

import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;
import org.sufficientlysecure.htmltextview.CustomImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import alleren.com.R;
import alleren.com.bean.TestQuestionBean;
import alleren.com.task.IntentTask;
import alleren.com.ui.activity.TestLibraryDoMockActivity;
import alleren.com.util.CommonUtil;

public class TestDoMenu2DiYaFragment extends BaseFragment implements View.OnClickListener {


    private TextView tvQuestion;
    private HtmlTextView ivOption11, ivOption12, ivOption13, ivOption14,ivOption15;
    private TextView tvIndex1, tvIndex2, tvIndex3, tvIndex4, tvIndex5, tvIndex6, tvIndex7, tvIndex8, tvNext, tvPre, tvTime;
    /**
     * Countdown started by startTime; null until then, so both places that cancel it check for
     * null first.
     */
    private CountDownTimer countTime;
    /**
     * Holds the milliseconds left at the last tick, and 0 once the countdown ends; this value is
     * passed to the activity on submit or timeout.
     */
    private long usedTime;
    private TestLibraryDoMockActivity mockActivity;
    /**
     * Index into list of the question on screen; it is set only by initQuestion after its bounds
     * check.
     */
    private int position;
    /**
     * The drawn questions, shared with the host activity through stopExam and startMenu3;
     * initQuestion and the answer handlers write testData22 and testData25 into these beans.
     */
    private List<TestQuestionBean> list = new ArrayList<>();
    private ImageView ivQuestion;

    /**
     * Binds the views and click handlers and starts loading questions; the host activity is cast
     * to TestLibraryDoMockActivity because stopExam and startMenu3 are called on it.
     */
    @Override
    protected void lazyLoad() {

        mockActivity = (TestLibraryDoMockActivity) getActivity();

        TextView textView = findView(R.id.tvTitle);

        textView.setText(PreferenceUtil.getString("subject_name_key") + "操作考试-安全操作技术");

        ivQuestion = findView(R.id.ivQuestion);
        ivQuestion.setOnClickListener(this);

        tvQuestion = findView(R.id.tvQuestion);
        ivOption11 = findView(R.id.ivOption11);
        ivOption12 = findView(R.id.ivOption12);
        ivOption13 = findView(R.id.ivOption13);
        ivOption14 = findView(R.id.ivOption14);
        ivOption15 = findView(R.id.ivOption15);
        ivOption11.setDontConsumeNonUrlClicks(false);
        ivOption12.setDontConsumeNonUrlClicks(false);
        ivOption13.setDontConsumeNonUrlClicks(false);
        ivOption14.setDontConsumeNonUrlClicks(false);
        ivOption15.setDontConsumeNonUrlClicks(false);
        ivOption11.setOnClickListener(this);
        ivOption12.setOnClickListener(this);
        ivOption13.setOnClickListener(this);
        ivOption14.setOnClickListener(this);
        ivOption15.setOnClickListener(this);


        tvIndex1 = findView(R.id.tvIndex1);
        tvIndex2 = findView(R.id.tvIndex2);
        tvIndex3 = findView(R.id.tvIndex3);
        tvIndex4 = findView(R.id.tvIndex4);
        tvIndex5 = findView(R.id.tvIndex5);
        tvIndex6 = findView(R.id.tvIndex6);
        tvIndex7 = findView(R.id.tvIndex7);
        tvIndex8 = findView(R.id.tvIndex8);
        tvIndex1.setOnClickListener(this);
        tvIndex2.setOnClickListener(this);
        tvIndex3.setOnClickListener(this);
        tvIndex4.setOnClickListener(this);
        tvIndex5.setOnClickListener(this);
        // Only five questions are drawn, so the index buttons beyond the fifth are hidden and get
        // no listener.
        tvIndex6.setVisibility(View.GONE);
        tvIndex7.setVisibility(View.GONE);
        tvIndex8.setVisibility(View.GONE);

        tvNext = findView(R.id.tvNext);
        tvPre = findView(R.id.tvPre);
        tvTime = findView(R.id.tvTime);
        findView(R.id.tvSummit).setOnClickListener(this);

        // The query is asynchronous, so list stays empty until its callback runs, and initQuestion
        // returns early until then.
        selectQuestion();

        tvNext.setOnClickListener(this);
        tvPre.setOnClickListener(this);
    }

    /**
     * Counts 1800000 ms (30 minutes) down in one-second ticks, writing the remaining time to
     * tvTime as mm:ss.
     */
    public void startTime() {
        countTime = new CountDownTimer(1800000, 1000) {
            @Override
            public void onTick(long millisUntilFinish) {
                //倒计时
                usedTime = millisUntilFinish;
                // Example: 1799000 ms left gives 1799 s, so m = 29 and s = 59, shown as "29:59";
                // values below 10 get a leading zero.
                long secondsInHour = (millisUntilFinish / 1000) % 3600;
                long m = secondsInHour / 60;
                String minute = m > 9 ? m + "" : "0" + m;
                long s = secondsInHour % 60;
                String second = s > 9 ? s + "" : "0" + s;
                tvTime.setText(minute + ":" + second);
            }


            // On timeout the remaining time is reported as 0 together with the current answers.
            @Override
            public void onFinish() {
                usedTime = 0;
                mockActivity.stopExam(list, usedTime);
            }
        }.start();
    }


    /**
     * 获取考试题
     */
    private void selectQuestion() {
        // Loads this subject's questions (subjectId from preferences) that have testdata3 = 2 and
        // the chapter named in the string.
        DataSupport.where("testsubjectid = " + PreferenceUtil.getInt("subjectId") + " and testdata3 =2 and testchapters='安全操作技术'").findAsync(TestQuestionBean.class)
                .listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> t) {
                        if (!ListUtils.isEmpty(t)) {
                            Map<String, TestQuestionBean> map = new HashMap<>();
                            // Draws random indices, keyed in the map as strings so a repeated
                            // index is skipped, until five distinct ones are found or 10000 draws
                            // run out; list is filled only on reaching five, so with fewer than
                            // five rows it stays empty.
                            for (int i = 0; i < 10000; i++) {
                                int r = RandomUtils.getRandom(0, t.size());
                                if (!map.containsKey(r + "")) {
                                    map.put(r + "", (TestQuestionBean) t.get(r));
                                    if (map.size() == 5) {
                                        // Questions are copied in HashMap key order, not in the
                                        // order they were drawn.
                                        for (String key : map.keySet()) {
                                            list.add(map.get(key));
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * menu 1 is the start dialog, which cannot be dismissed by back or an outside touch; menu 2
     * asks to confirm submission.
     */
    public void showTipDialog(int menu) {
        AlertDialog dialog = new AlertDialog.Builder(mockActivity).create();
        View view = View.inflate(mockActivity, R.layout.dialog_menu1, null);
        TextView tvSummit = view.findViewById(R.id.tvSummit);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (menu == 2) {
            tvSummit.setText("确定");
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("确认提交？");
        } else if (menu == 1) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            tvSummit.setText("开始考试");
            tvTitle.setText("科目二：安全操作技术");
            tvContent.setText("本科目主要考察安全操作技术，共5道理论题，共30分。\n请点击下面的“开始考试”按钮开始本项考试。");
        }
        tvSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The start button shows the first question; the confirm button stops the
                // countdown and passes the answers and remaining time to startMenu3.
                if (menu == 1) {
                    initQuestion(0);
                } else {
                    if (countTime != null) {
                        countTime.cancel();
                    }
                    mockActivity.startMenu3(list, usedTime);
                }
            }
        });

        dialog.setView(view);
        dialog.show();
        // The width is set after show(), which creates the dialog window, making it 85% of the
        // screen width.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (CommonUtil.getScreenWidth(mockActivity) * 0.85);
        window.setAttributes(layoutParams);
    }

    /**
     * 显示当前题目
     */
    private void initQuestion(int position) {
        // Out-of-range indices, including any index while list is still empty, are ignored, so the
        // Next and Previous buttons cannot go past either end.
        if (position < 0 || position >= list.size()) {
            return;
        }
        this.position = position;

        String testRightAnswer = list.get(position).getTestRightAnswer();

        // Drops the last two characters of the stored right answer and looks up the rest in
        // CommonApplication.mapAnswer; the right answer needs at least two characters or substring
        // throws.
        String answer=CommonApplication.mapAnswer.get(testRightAnswer.substring(0,testRightAnswer.length()-2));

        list.get(position).setTestData22(answer);

        tvNext.setVisibility(View.VISIBLE);
        tvPre.setVisibility(View.VISIBLE);
        // Previous is hidden on the first question and Next on the last.
        if (this.position == 0) {
            tvPre.setVisibility(View.GONE);
        } else if (this.position == list.size() - 1) {
            tvNext.setVisibility(View.GONE);
        }
        resetTextColor();

        TestQuestionBean testQuestionBean = list.get(position);

        // Only type "1" (single choice) and "3" (multiple choice) set the question text; any other
        // type leaves the earlier text in place.
        if ("1".equals(testQuestionBean.getTestQuestionType())) {
            tvQuestion.setText("(单选题)" + (position + 1) + "、" + testQuestionBean.getTestQuestion());
        } else if ("3".equals(testQuestionBean.getTestQuestionType())) {
            tvQuestion.setText("(多选题)" + (position + 1) + "、" + testQuestionBean.getTestQuestion());
        }

        String answer1 = testQuestionBean.getTestAnswer1();
        if (!TextUtils.isEmpty(answer1)) {
            ivOption11.setVisibility(View.VISIBLE);
            ivOption11.setHtml(answer1, new CustomImageGetter(ivOption11, 500));
        } else {
            ivOption11.setVisibility(View.GONE);
        }

        String answer2 = testQuestionBean.getTestAnswer2();
        if (!TextUtils.isEmpty(answer2)) {
            ivOption12.setVisibility(View.VISIBLE);
            ivOption12.setHtml(answer2, new CustomImageGetter(ivOption12, 500));
        } else {
            ivOption12.setVisibility(View.GONE);
        }

        String answer3 = testQuestionBean.getTestAnswer3();
        if (!TextUtils.isEmpty(answer3)) {
            ivOption13.setVisibility(View.VISIBLE);
            ivOption13.setHtml(answer3, new CustomImageGetter(ivOption13, 500));
        } else {
            ivOption13.setVisibility(View.GONE);
        }

        String answer4 = testQuestionBean.getTestAnswer4();
        if (!TextUtils.isEmpty(answer4)) {
            ivOption14.setVisibility(View.VISIBLE);
            ivOption14.setHtml(answer4, new CustomImageGetter(ivOption14, 500));
        } else {
            ivOption14.setVisibility(View.GONE);
        }

        // The fifth option is read from testData30, not from an answer getter, and any empty
        // option is hidden.
        String answer5 = testQuestionBean.getTestData30();
        if (!TextUtils.isEmpty(answer5)) {
            ivOption15.setVisibility(View.VISIBLE);
            ivOption15.setHtml(answer5, new CustomImageGetter(ivOption15, 500));
        } else {
            ivOption15.setVisibility(View.GONE);
        }

        String image = testQuestionBean.getTestQuestionImage();
        if (!TextUtils.isEmpty(image)) {
            ivQuestion.setVisibility(View.VISIBLE);
            CommonUtil.loadImage(ivQuestion, image, R.mipmap.loading_image);
        } else {
            ivQuestion.setVisibility(View.GONE);
        }


        // After resetTextColor makes every option white, the letters already saved in testData25
        // are painted black again, so an earlier choice reappears when the user returns to a
        // question.
        String data25 = testQuestionBean.getTestData25();
        if (!TextUtils.isEmpty(data25)) {
            if (data25.contains("A")) {
                ivOption11.setTextColor(Color.BLACK);
            }
            if (data25.contains("B")) {
                ivOption12.setTextColor(Color.BLACK);
            }
            if (data25.contains("C")) {
                ivOption13.setTextColor(Color.BLACK);
            }
            if (data25.contains("D")) {
                ivOption14.setTextColor(Color.BLACK);
            }
            if (data25.contains("E")) {
                ivOption15.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * White marks an unselected option; every option is set white before the current selection is
     * painted.
     */
    private void resetTextColor() {
        ivOption11.setTextColor(Color.WHITE);
        ivOption12.setTextColor(Color.WHITE);
        ivOption13.setTextColor(Color.WHITE);
        ivOption14.setTextColor(Color.WHITE);
        ivOption15.setTextColor(Color.WHITE);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_menu1_diya;
    }

    /**
     * Index buttons 1–5 jump to positions 0–4, and the option views map to the letters A–E.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSummit:
                showTipDialog(2);
                break;
            case R.id.tvNext:
                initQuestion(position + 1);
                break;
            case R.id.tvPre:
                initQuestion(position - 1);
                break;
            case R.id.tvIndex1:
                initQuestion(0);
                break;
            case R.id.tvIndex2:
                initQuestion(1);
                break;
            case R.id.tvIndex3:
                initQuestion(2);
                break;
            case R.id.tvIndex4:
                initQuestion(3);
                break;
            case R.id.tvIndex5:
                initQuestion(4);
                break;
            case R.id.ivOption11:
                clickOption(ivOption11, "A");
                break;
            case R.id.ivOption12:
                clickOption(ivOption12, "B");
                break;
            case R.id.ivOption13:
                clickOption(ivOption13, "C");
                break;
            case R.id.ivOption14:
                clickOption(ivOption14, "D");
                break;
            case R.id.ivOption15:
                clickOption(ivOption15, "E");
                break;
            case R.id.ivQuestion:
                // Opens the current question's image on its own screen.
                IntentTask.getInstance().jumpImageLandActivity(activity, list.get(position).getTestQuestionImage(), 0);
                break;
        }
    }

    /**
     * For type "1" a click replaces the selection with this letter; for other types it toggles the
     * letter in testData25.
     */
    private void clickOption(HtmlTextView htmlTextView, String option) {
        if ("1".equals(list.get(position).getTestQuestionType())) {
            resetTextColor();
            htmlTextView.setTextColor(Color.BLACK);
            checkAnswer(option);
        } else {
            // Example: with "AC" saved, clicking B passes "ACB" to checkAnswer, while clicking A
            // removes it and leaves "C".
            String data25 = list.get(position).getTestData25();
            if (TextUtils.isEmpty(data25) || !data25.contains(option)) {
                htmlTextView.setTextColor(Color.BLACK);
                checkAnswer(TextUtils.isEmpty(data25) ? option : data25 + option);
            } else {
                // Removing a letter saves the new string directly, so charSort is not applied and
                // the index marker set by checkAnswer stays as it is.
                htmlTextView.setTextColor(Color.WHITE);
                list.get(position).setTestData25(data25.replace(option, ""));
            }
        }
    }

    /**
     * Saves the answer after CommonUtil.charSort and marks this question's index button with
     * index_sel; positions above 4 have no button to mark.
     */
    private void checkAnswer(String answer) {
        list.get(position).setTestData25(CommonUtil.charSort(answer));
        switch (position) {
            case 0:
                tvIndex1.setBackgroundResource(R.mipmap.index_sel);
                break;
            case 1:
                tvIndex2.setBackgroundResource(R.mipmap.index_sel);
                break;
            case 2:
                tvIndex3.setBackgroundResource(R.mipmap.index_sel);
                break;
            case 3:
                tvIndex4.setBackgroundResource(R.mipmap.index_sel);
                break;
            case 4:
                tvIndex5.setBackgroundResource(R.mipmap.index_sel);
                break;
        }
    }

    /**
     * Cancelling here stops any further ticks from writing to tvTime and stops onFinish from
     * calling stopExam after the view has been destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countTime != null) {
            countTime.cancel();
        }
    }
}
