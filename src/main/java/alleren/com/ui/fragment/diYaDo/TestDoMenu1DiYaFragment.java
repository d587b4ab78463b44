/*
 * Runs the first section of a timed mock operation exam. It loads a random set of questions from
 * the local LitePal database and shows one at a time, with up to five HTML answer options. The
 * user's picks are stored as letters in each question bean's testData25. lazyLoad binds the views
 * and starts the asynchronous load, and the start dialog's button (showTipDialog(1)) shows
 * question 0. Option clicks, index tabs and next/previous buttons all go through onClick, which
 * either moves the shared position or edits the current bean's answer letters. Once startTime
 * runs, a 30-minute countdown keeps the remaining time in usedTime. Submitting cancels the
 * countdown and hands the list and time to the host activity's startMenu2, while expiry calls
 * stopExam instead.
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
import org.sufficientlysecure.htmltextview.CustomImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import alleren.com.R;
import alleren.com.bean.TestQuestionBean;
import alleren.com.task.IntentTask;
import alleren.com.ui.activity.TestLibraryDoMockActivity;
import alleren.com.util.CommonUtil;

/**
 * Acts as the single click listener for its option, index tab, navigation, submit and image views,
 * telling them apart by view id in onClick.
 */
public class TestDoMenu1DiYaFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The eight index tabs jump to positions 0 to 7, and checkAnswer gives a tab the index_sel
     * background once its question has an answer.
     */
    private TextView tvIndex1, tvIndex2, tvIndex3, tvIndex4, tvIndex5, tvIndex6, tvIndex7, tvIndex8, tvQuestion, tvTime;
    private ImageView ivQuestion;
    /**
     * The five option views stand for letters A to E, and their text colour marks selection: white
     * is unselected, black is selected.
     */
    private HtmlTextView ivOption11, ivOption12, ivOption13, ivOption14, ivOption15;
    private TextView tvNext, tvPre;

    private CountDownTimer countTime;
    /**
     * Index into list of the question on screen; clickOption, checkAnswer and the image click all
     * read it, so it must point at a loaded question before those run.
     */
    private int position;
    /**
     * Filled later by the async callbacks in selectQuestion; the answers live on the beans
     * themselves, so the whole list is handed to the activity.
     */
    private List<TestQuestionBean> list = new ArrayList();

    /**
     * Holds milliseconds remaining, copied from millisUntilFinished, not time elapsed; it stays 0
     * until the first tick and is set to 0 on expiry.
     */
    private long usedTime;

    private TestLibraryDoMockActivity mockActivity;

    @Override
    protected void lazyLoad() {
        // The cast ties this fragment to TestLibraryDoMockActivity, whose stopExam and startMenu2
        // receive the results.
        mockActivity = (TestLibraryDoMockActivity) getActivity();
        ((TextView) findView(R.id.tvTitle)).setText(PreferenceUtil.getString("subject_name_key") + "操作考试-电工安全用具");
        ivQuestion = (ImageView) findView(R.id.ivQuestion);
        ivQuestion.setOnClickListener(this);
        tvQuestion = (TextView) findView(R.id.tvQuestion);
        ivOption11 = (HtmlTextView) findView(R.id.ivOption11);
        ivOption12 = (HtmlTextView) findView(R.id.ivOption12);
        ivOption13 = (HtmlTextView) findView(R.id.ivOption13);
        ivOption14 = (HtmlTextView) findView(R.id.ivOption14);
        ivOption15 = (HtmlTextView) findView(R.id.ivOption15);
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

        tvIndex1 = (TextView) findView(R.id.tvIndex1);
        tvIndex1.setOnClickListener(this);
        tvIndex2 = (TextView) findView(R.id.tvIndex2);
        tvIndex2.setOnClickListener(this);
        tvIndex3 = (TextView) findView(R.id.tvIndex3);
        tvIndex3.setOnClickListener(this);
        tvIndex4 = (TextView) findView(R.id.tvIndex4);
        tvIndex4.setOnClickListener(this);
        tvIndex5 = (TextView) findView(R.id.tvIndex5);
        tvIndex5.setOnClickListener(this);
        tvIndex6 = (TextView) findView(R.id.tvIndex6);
        tvIndex6.setOnClickListener(this);
        tvIndex7 = (TextView) findView(R.id.tvIndex7);
        tvIndex7.setOnClickListener(this);
        tvIndex8 = (TextView) findView(R.id.tvIndex8);
        tvIndex8.setOnClickListener(this);
        tvNext = (TextView) findView(R.id.tvNext);
        tvPre = (TextView) findView(R.id.tvPre);
        tvTime = (TextView) findView(R.id.tvTime);

        findView(R.id.tvSummit).setOnClickListener(this);

        // selectQuestion returns before any rows arrive, so nothing is shown here; the first
        // question only appears when the start dialog's button calls initQuestion(0).
        selectQuestion();
        tvNext.setOnClickListener(this);
        tvPre.setOnClickListener(this);
    }

    public void startTime() {
        //总共时间  每间隔一秒  倒计时走一次   1800000L=30:00
        countTime = new CountDownTimer(30 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //实时记录用时，用于保存答案
                usedTime = millisUntilFinished;
                String minute, seconds;
                // Example: 754000 ms left gives 754 s, 754 / 60 = 12 minutes and 754 % 60 = 34 seconds, shown
                // as "12:34". The % 3600 drops whole hours, which a 30 minute countdown never
                // reaches.
                long allSeconds = (millisUntilFinished / 1000);
                long secondsInHour = allSeconds % 3600;
                //计算分钟
                long minuteTemp = secondsInHour / 60;
                if (minuteTemp > 9) {
                    minute = minuteTemp + "";
                } else {
                    minute = "0" + minuteTemp;
                }
                //计算秒数
                long secondsTemp = secondsInHour % 60;
                if (secondsTemp > 9) {
                    seconds = secondsTemp + "";
                } else {
                    seconds = "0" + secondsTemp;
                }
                tvTime.setText(minute + ":" + seconds);
            }

            @Override
            public void onFinish() {
                // Zeroed before the call so the activity receives no time remaining when the
                // countdown runs out.
                usedTime = 0;
                mockActivity.stopExam(list, usedTime);
            }
        };
        countTime.start();
    }


    private void selectQuestion() {
        // Filters by the saved subject id, testdata3 = 2 and three chapter names, all concatenated
        // into one where clause.
        DataSupport.where("testsubjectid = " + PreferenceUtil.getInt("subjectId") + " and testdata3 =2 and (testchapters='电工安全用具' or testchapters='电工安全标识辨识' or testchapters='电工仪器仪表')")
                .findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> questionList) {
                if (!ListUtils.isEmpty(questionList)) {
                    Map map = new HashMap();
                    // Draws random indices up to 10000 times, keyed by the index as a string so a
                    // repeated draw is skipped, and stops once seven distinct questions are held.
                    // If the pool holds fewer than seven questions the map never reaches seven, so
                    // this query adds nothing to list.
                    for (int i = 0; i < 10000; i++) {
                        int rand = RandomUtils.getRandom(0, questionList.size());
                        if (!map.containsKey(String.valueOf(rand))) {
                            map.put(String.valueOf(rand), (TestQuestionBean) questionList.get(rand));
                            if (map.size() == 7) {
                                // Questions are appended in HashMap key order, not in the order
                                // they were drawn.
                                for (String key : (Set<String>) map.keySet()) {
                                    list.add((TestQuestionBean) map.get(key));
                                }
                                break;
                            }
                        }
                    }
                    // Runs only after the first query returned rows and appends one question from
                    // the measurement chapter; with seven picks already in list it lands at index
                    // 7, the position initQuestion labels as the measurement question.
                    DataSupport.where("testsubjectid = " + PreferenceUtil.getInt("subjectId") + " and testdata3 =2 and testchapters='电工仪器仪表(测量)'")
                            .findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                        @Override
                        public <T> void onFinish(List<T> questionList) {
                            if (!ListUtils.isEmpty(questionList)) {
                                list.add((TestQuestionBean) questionList.get(RandomUtils.getRandom(questionList.size())));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Type 1 is the start dialog and type 2 the submit confirmation; any other value keeps the
     * layout's default text and, on click, acts like submit.
     */
    public void showTipDialog(final int type) {
        final AlertDialog dialog = new AlertDialog.Builder(mockActivity).create();
        View contentView = View.inflate(mockActivity, R.layout.dialog_menu1, null);
        TextView tvSummit = contentView.findViewById(R.id.tvSummit);
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);

        if (type == 2) {
            tvSummit.setText("确定");
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("确认提交？");
        } else if (type == 1) {
            // The start dialog cannot be closed by back or an outside touch, so the exam only
            // begins through its button.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            tvSummit.setText("开始考试");
            tvTitle.setText("科目一：电工安全用具的使用");
            tvContent.setText("本科目主要考察电工安全用具的使用，共8题\n其中包括一道测量题，共25分。请点击下面的\n“开始考试”按钮开始本项考试。");
        }
        tvSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only this click shows the first question; nothing is shown if the async question
                // load has not filled list yet.
                if (type == 1) {
                    initQuestion(0);
                } else {
                    // countTime is still null if startTime never ran.
                    if (countTime != null) {
                        countTime.cancel();
                    }
                    mockActivity.startMenu2(list, usedTime);
                }
            }
        });

        dialog.setView(contentView);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Width is 85% of the screen width, so a 1080 px wide screen gives (int) 918.0 = 918 px.
        layoutParams.width = (int) (CommonUtil.getScreenWidth(mockActivity) * 0.85);
        dialogWindow.setAttributes(layoutParams);
    }

    private void initQuestion(int position) {
        // This guard turns Next on the last question, Previous on the first, a tab beyond the
        // list, or any call on an empty list into a no-op.
        if (position < 0 || position >= list.size()) {
            return;
        }
        this.position = position;
        tvNext.setVisibility(View.VISIBLE);
        tvPre.setVisibility(View.VISIBLE);
        // Because of the else-if, a one-question list hides only tvPre and leaves tvNext visible,
        // which then does nothing.
        if (this.position == 0) {
            tvPre.setVisibility(View.GONE);
        } else if (this.position == list.size() - 1) {
            tvNext.setVisibility(View.GONE);
        }

        // Everything goes back to white before recolouring from the saved answer, so the previous
        // question's selection does not carry over.
        resetTextColor();
        TestQuestionBean bean = list.get(position);
        // Index 7 gets the extra measurement note; index 7 is the question added by the second
        // query when seven were picked.
        if (position == 7) {
            tvQuestion.setText((position + 1) + "、" + bean.getTestQuestion() + "(本题为测量题，正式考试时需选择万用表进行实际测量，并输入测量的结果和选择正确的单位)");
        } else {
            tvQuestion.setText((position + 1) + "、" + bean.getTestQuestion());
        }
        String ivOption11Str = bean.getTestAnswer1();
        if (!TextUtils.isEmpty(ivOption11Str)) {
            ivOption11.setVisibility(View.VISIBLE);
            ivOption11.setHtml(ivOption11Str, new CustomImageGetter(ivOption11, 500));
        } else {
            ivOption11.setVisibility(View.GONE);
        }
        String ivOption12Str = bean.getTestAnswer2();
        if (!TextUtils.isEmpty(ivOption12Str)) {
            ivOption12.setVisibility(View.VISIBLE);
            ivOption12.setHtml(ivOption12Str, new CustomImageGetter(ivOption12, 500));
        } else {
            ivOption12.setVisibility(View.GONE);
        }
        String ivOption13Str = bean.getTestAnswer3();
        if (!TextUtils.isEmpty(ivOption13Str)) {
            ivOption13.setVisibility(View.VISIBLE);
            ivOption13.setHtml(ivOption13Str, new CustomImageGetter(ivOption13, 500));
        } else {
            ivOption13.setVisibility(View.GONE);
        }
        String ivOption14Str = bean.getTestAnswer4();
        if (!TextUtils.isEmpty(ivOption14Str)) {
            ivOption14.setVisibility(View.VISIBLE);
            ivOption14.setHtml(ivOption14Str, new CustomImageGetter(ivOption14, 500));
        } else {
            ivOption14.setVisibility(View.GONE);
        }
        // The fifth option, E, comes from testData30 rather than a fifth testAnswer field.
        String ivOption15Str = bean.getTestData30();
        if (!TextUtils.isEmpty(ivOption15Str)) {
            ivOption15.setVisibility(View.VISIBLE);
            ivOption15.setHtml(ivOption15Str, new CustomImageGetter(ivOption15, 500));
        } else {
            ivOption15.setVisibility(View.GONE);
        }

        String imgUrl = bean.getTestQuestionImage();
        if (!TextUtils.isEmpty(imgUrl)) {
            ivQuestion.setVisibility(View.VISIBLE);
            CommonUtil.loadImage(ivQuestion, imgUrl, R.mipmap.loading_image);
        } else {
            ivQuestion.setVisibility(View.GONE);
        }

        // Restores the saved selection: each letter found in testData25 blackens its option, so
        // "AC" blackens the first and third options.
        String checkAns = bean.getTestData25();
        if (!TextUtils.isEmpty(checkAns)) {
            if (checkAns.contains("A")) {
                ivOption11.setTextColor(Color.BLACK);
            }
            if (checkAns.contains("B")) {
                ivOption12.setTextColor(Color.BLACK);
            }
            if (checkAns.contains("C")) {
                ivOption13.setTextColor(Color.BLACK);
            }
            if (checkAns.contains("D")) {
                ivOption14.setTextColor(Color.BLACK);
            }
            if (checkAns.contains("E")) {
                ivOption15.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * White is the unselected colour used throughout.
     */
    private void resetTextColor() {
        ivOption11.setTextColor(Color.WHITE);
        ivOption12.setTextColor(Color.WHITE);
        ivOption13.setTextColor(Color.WHITE);
        ivOption14.setTextColor(Color.WHITE);
        ivOption15.setTextColor(Color.WHITE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.tvIndex6:
                initQuestion(5);
                break;
            case R.id.tvIndex7:
                initQuestion(6);
                break;
            case R.id.tvIndex8:
                initQuestion(7);
                break;
            case R.id.tvNext:
                initQuestion(position + 1);
                break;
            case R.id.tvPre:
                initQuestion(position - 1);
                break;
            case R.id.tvSummit:
                showTipDialog(2);
                break;
            case R.id.ivQuestion:
                // Opens the current question's image; activity is inherited from BaseFragment.
                IntentTask.getInstance().jumpImageLandActivity(activity, list.get(position).getTestQuestionImage(),0);
                break;
        }
    }

    private void clickOption(HtmlTextView ivOption, String option) {
        // Question type "1" is single choice: all options are cleared, the clicked one is
        // blackened, and the saved answer becomes that letter alone.
        if ("1".equals(list.get(position).getTestQuestionType())) {
            resetTextColor();
            ivOption.setTextColor(Color.BLACK);
            checkAnswer(option);
        } else {
            // Other types toggle letters. For example, with "AC" saved, clicking C whitens it and
            // saves "A", while clicking B blackens it and passes "ACB" to checkAnswer for sorting.
            String checkAns = list.get(position).getTestData25();
            if (!TextUtils.isEmpty(checkAns) && checkAns.contains(option)) {
                ivOption.setTextColor(Color.WHITE);
                // Deselection writes the bean directly and skips checkAnswer, so the index tab
                // keeps its index_sel background even when the last letter is removed.
                list.get(position).setTestData25(checkAns.replace(option, ""));
            } else {
                ivOption.setTextColor(Color.BLACK);
                checkAnswer(TextUtils.isEmpty(checkAns) ? option : checkAns + option);
            }
        }
    }

    private void checkAnswer(String answer) {
        //给选中答案排序 然后进行保存操作
        list.get(position).setTestData25(CommonUtil.charSort(answer));
        // Only positions 0 to 7 have tabs; any other position saves the answer without marking a
        // tab.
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
            case 5:
                tvIndex6.setBackgroundResource(R.mipmap.index_sel);
                break;
            case 6:
                tvIndex7.setBackgroundResource(R.mipmap.index_sel);
                break;
            case 7:
                tvIndex8.setBackgroundResource(R.mipmap.index_sel);
                break;
        }
    }

    @Override
    protected int setContentView() {
        // Layout that holds every view id looked up in lazyLoad.
        return R.layout.fragment_menu1_diya;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer's callbacks write tvTime and call into the activity, so it is cancelled
        // together with the view.
        if (countTime != null) {
            countTime.cancel();
        }
    }
}
