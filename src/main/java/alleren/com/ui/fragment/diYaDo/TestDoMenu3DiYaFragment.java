/*
 * Runs a timed mock-exam section: it builds a set of questions from the local database, shows one
 * at a time with up to five HTML options, and records the user's picks on each question bean.
 * lazyLoad wires the views and calls selectQuestion, whose two asynchronous queries each add five
 * random questions or none to the shared list. initQuestion renders the entry that position points
 * to, and clickOption and checkAnswer write choices back into that bean's testData25. Both the
 * countdown from startTime and the submit dialog hand list and the remaining time to the host
 * activity's stopExam.
 */
package alleren.com.ui.fragment.diYaDo;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.belrovio.CommonApplication;
import com.belrovio.logger.Logger;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.CountDownTimer;
import com.belrovio.util.JsonUtil;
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

public class TestDoMenu3DiYaFragment extends BaseFragment implements View.OnClickListener {
    /**
     * tvIndex1 to tvIndex10 are jump tiles for list positions 0 to 9, and each gets the index_sel
     * background once its question has a saved answer; tvTime shows the countdown as mm:ss.
     */
    private TextView tvQuestion, tvPre, tvNext, tvIndex1, tvIndex2, tvIndex3, tvIndex4, tvIndex5, tvIndex6, tvIndex7,
            tvIndex8,
            tvIndex9,
            tvIndex10, tvTime;
    /**
     * Option views for letters A to E in that order; the fifth shows testData30 rather than a
     * fifth testAnswer field.
     */
    private HtmlTextView ivOption11, ivOption12, ivOption13, ivOption14,ivOption15;
    private ImageView ivQuestion;
    /**
     * Index into list of the question on screen; it is assigned only in initQuestion after the
     * bounds check, and clickOption, checkAnswer and the ivQuestion click all read it.
     */
    private int position;//记录题库位置
    private ProgressDialog progressDialog;

    /**
     * Holds the remaining milliseconds from the last tick, or 0 once the countdown runs out, not
     * the elapsed time; this is what stopExam receives.
     */
    private long usedTime;//倒计时剩余时间
    /**
     * Host activity that receives the final list and remaining time through stopExam.
     */
    private TestLibraryDoMockActivity mockActivity;
    private CountDownTimer countTime;//倒计时定时器

    /**
     * Filled by the two query callbacks in selectQuestion, then read and mutated in place by every
     * handler; the chosen answers travel to stopExam inside these beans.
     */
    private List<TestQuestionBean> list = new ArrayList<>();

    @Override
    protected void lazyLoad() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("加载中,请稍等...");
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        mockActivity = (TestLibraryDoMockActivity) getActivity();
        TextView tvTitle = (TextView) findView(R.id.tvTitle);
        tvTitle.setText(PreferenceUtil.getString("subject_name_key") + "操作考试-安全隐患排除");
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
        tvIndex9 = (TextView) findView(R.id.tvIndex9);
        tvIndex9.setOnClickListener(this);
        tvIndex10 = (TextView) findView(R.id.tvIndex10);
        tvIndex10.setOnClickListener(this);
        tvNext = (TextView) findView(R.id.tvNext);
        tvPre = (TextView) findView(R.id.tvPre);
        tvTime = (TextView) findView(R.id.tvTime);
        findView(R.id.tvSummit).setOnClickListener(this);
        // The queries are asynchronous, so list is still empty when this returns; initQuestion
        // ignores a position the list does not hold yet.
        selectQuestion();
        tvNext.setOnClickListener(this);
        tvPre.setOnClickListener(this);
    }

    public void startTime() {
        // 30 * 60 * 1000 = 1,800,000 ms in total, with one tick per 1000 ms.
        countTime = new CountDownTimer(30 * 60 * 1000L, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                usedTime = millisUntilFinished;
                //分
                long minute = ((millisUntilFinished / 1000) % 3600) / 60;
                String minuteStr = minute > 9 ? minute + "" : "0" + minute;
                //秒
                long second = ((millisUntilFinished / 1000) % 3600) % 60;
                String secondStr = second > 9 ? second + "" : "0" + second;
                tvTime.setText(minuteStr + ":" + secondStr);
            }

            @Override
            public void onFinish() {
                // No time remains when the countdown runs out.
                usedTime = 0;
                // Time-out ends the exam with whatever answers are stored in list so far.
                mockActivity.stopExam(list, usedTime);
            }
        };
        countTime.start();
    }

    /**
     * 查询题库
     */
    private void selectQuestion() {
        // Selects questions for the subject id saved in preferences with the fixed chapter and
        // flag filters; this first query takes rows with testdata5=1.
        DataSupport.where("testsubjectid = " + PreferenceUtil.getInt("subjectId") + " and testdata3 =2 and " +
                "testchapters='安全隐患排除' and testdata5=1")
                .findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                if (!ListUtils.isEmpty(t)) {
                    Map<String, TestQuestionBean> randomMap = new HashMap<>();
                    // Draws random positions until five distinct ones are held, at most 10000
                    // draws; the map is keyed by the position as a string so repeats are skipped.
                    // If five distinct positions never come up, nothing from this query is added
                    // to list.
                    for (int i = 0; i < 10000; i++) {
                        int position = RandomUtils.getRandom(0, t.size());
                        if (!randomMap.containsKey(String.valueOf(position))) {
                            randomMap.put(String.valueOf(position), (TestQuestionBean) t.get(position));
                            if (randomMap.size() == 5) {
                                // HashMap key order is not draw order, so the five questions are
                                // appended in the map's iteration order.
                                for (String key : randomMap.keySet()) {
                                    list.add(randomMap.get(key));
                                }
                                break;
                            }
                        }
                    }
                }
            }
        });


        // Same selection as above but for rows with testdata5=2; whichever query finishes first
        // supplies the first five entries of list.
        DataSupport.where("testsubjectid = " + PreferenceUtil.getInt("subjectId") + " and testdata3 =2 and " +
                "testchapters='安全隐患排除' and testdata5=2")
                .findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                if (!ListUtils.isEmpty(t)) {
                    Map<String, TestQuestionBean> randomMap = new HashMap<>();
                    for (int i = 0; i < 10000; i++) {
                        int position = RandomUtils.getRandom(0, t.size());
                        if (!randomMap.containsKey(String.valueOf(position))) {
                            randomMap.put(String.valueOf(position), (TestQuestionBean) t.get(position));
                            if (randomMap.size() == 5) {
                                for (String key : randomMap.keySet()) {
                                    list.add(randomMap.get(key));
                                }
                                // Logs the whole list as JSON after this batch is appended, so it
                                // may or may not include the other batch.
                                Logger.getDefaultLogger().e(JsonUtil.toJson(list));
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * type 1 shows the non-cancelable start dialog and type 2 the submit confirmation; any other
     * value leaves the layout's own texts but still submits on click.
     */
    public void showTipDialog(final int type) {
        final AlertDialog dialog = new AlertDialog.Builder(mockActivity).create();
        View contentView = View.inflate(mockActivity, R.layout.dialog_menu1, null);
        TextView tvSummit = (TextView) contentView.findViewById(R.id.tvSummit);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tvContent);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
        if (type == 2) {
            tvSummit.setText("确定");
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("确认提交？");
        } else if (type == 1) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            tvSummit.setText("开始考试");
            tvTitle.setText("科目三：安全隐患排除");
            tvContent.setText("本科目主要考察安全隐患排除，共10道理论题，共25分。\n请点击下面的“开始考试”按钮开始本项考试。");
        }
        tvSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Starting only renders question 0, which does nothing if the queries have not
                // filled list yet; the countdown is not touched here.
                if (type == 1) {
                    //初始化题库
                    initQuestion(0);
                } else {
                    // countTime stays null until startTime has run, so the check lets submit work
                    // without a timer.
                    if (countTime != null) {
                        countTime.cancel();
                    }
                    // usedTime is the last tick's remaining time, or its default 0 if no tick has
                    // happened.
                    mockActivity.stopExam(list, usedTime);
                }
            }
        });
        dialog.setView(contentView);
        dialog.show();
        // The width is applied after show(); on a 1080 px wide screen it becomes 918 px.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (CommonUtil.getScreenWidth(mockActivity) * 0.85);
        window.setAttributes(params);
    }

    /**
     * 设置题库
     *
     * @param position
     */
    private void initQuestion(int position) {
        // Out-of-range requests, including any request while list is empty, return without
        // touching the screen, so next, previous and tile clicks need no checks of their own.
        if (position < 0 || position >= list.size()) {
            return;
        }
        this.position = position;
        String testRightAnswer = list.get(position).getTestRightAnswer();
        // Drops the last two characters of testRightAnswer, looks the rest up in
        // CommonApplication.mapAnswer and stores the result in testData22; this runs again each
        // time the question is shown.
        String rightAnswer = CommonApplication.mapAnswer.get(testRightAnswer.substring(0, testRightAnswer.length() - 2));
        list.get(position).setTestData22(rightAnswer);

        tvNext.setVisibility(View.VISIBLE);
        tvPre.setVisibility(View.VISIBLE);
        // Previous is hidden on the first question and next on the last; with a one-question list
        // only previous is hidden, and next then hits the bounds check and does nothing.
        if (this.position == 0) {
            tvPre.setVisibility(View.GONE);
        } else if (this.position == list.size() - 1) {
            tvNext.setVisibility(View.GONE);
        }

        // All options are set back to white first, so only the letters saved in testData25 end up
        // black below.
        resetTextColor();

        TestQuestionBean testQuestionBean = list.get(position);
        // Type "1" is labelled single choice and "3" multiple choice; any other type leaves
        // tvQuestion showing the previous question's text.
        if ("1".equals(testQuestionBean.getTestQuestionType())) {
            tvQuestion.setText("(单选题)" + (position + 1) + "、" + testQuestionBean.getTestQuestion());
        } else if ("3".equals(testQuestionBean.getTestQuestionType())) {
            tvQuestion.setText("(多选题)" + (position + 1) + "、" + testQuestionBean.getTestQuestion());
        }

        // An empty answer field hides its option view, so questions with fewer than five options
        // show fewer rows.
        String testAnswer1 = testQuestionBean.getTestAnswer1();
        if (!TextUtils.isEmpty(testAnswer1)) {
            ivOption11.setVisibility(View.VISIBLE);
            ivOption11.setHtml(testAnswer1, new CustomImageGetter(ivOption11, 500));
        } else {
            ivOption11.setVisibility(View.GONE);
        }
        String testAnswer2 = testQuestionBean.getTestAnswer2();
        if (!TextUtils.isEmpty(testAnswer2)) {
            ivOption12.setVisibility(View.VISIBLE);
            ivOption12.setHtml(testAnswer2, new CustomImageGetter(ivOption12, 500));
        } else {
            ivOption12.setVisibility(View.GONE);
        }
        String testAnswer3 = testQuestionBean.getTestAnswer3();
        if (!TextUtils.isEmpty(testAnswer3)) {
            ivOption13.setVisibility(View.VISIBLE);
            ivOption13.setHtml(testAnswer3, new CustomImageGetter(ivOption13, 500));
        } else {
            ivOption13.setVisibility(View.GONE);
        }
        String testAnswer4 = testQuestionBean.getTestAnswer4();
        if (!TextUtils.isEmpty(testAnswer4)) {
            ivOption14.setVisibility(View.VISIBLE);
            ivOption14.setHtml(testAnswer4, new CustomImageGetter(ivOption14, 500));
        } else {
            ivOption14.setVisibility(View.GONE);
        }
        String testData30 = testQuestionBean.getTestData30();
        if (!TextUtils.isEmpty(testData30)) {
            ivOption15.setVisibility(View.VISIBLE);
            ivOption15.setHtml(testData30, new CustomImageGetter(ivOption15, 500));
        } else {
            ivOption15.setVisibility(View.GONE);
        }
        String testQuestionImage = testQuestionBean.getTestQuestionImage();
        if (!TextUtils.isEmpty(testQuestionImage)) {
            ivQuestion.setVisibility(View.VISIBLE);
            // A path containing "Video" or ".m3u8" is treated as a video: a play icon is shown,
            // and a tap opens showVideo instead of the image screen.
            if (testQuestionImage.contains("Video") || testQuestionImage.contains(".m3u8")) {
                ivQuestion.setImageResource(R.mipmap.video_play);
            } else {
                CommonUtil.loadImage(ivQuestion, testQuestionImage, R.mipmap.loading_image);
            }
        } else {
            ivQuestion.setVisibility(View.GONE);
        }
        // Restores selection colours from the saved letters, e.g. "AC" turns options A and C
        // black.
        String testData25 = testQuestionBean.getTestData25();
        if (!TextUtils.isEmpty(testData25)) {
            if (testData25.contains("A")) {
                ivOption11.setTextColor(Color.BLACK);
            }
            if (testData25.contains("B")) {
                ivOption12.setTextColor(Color.BLACK);
            }
            if (testData25.contains("C")) {
                ivOption13.setTextColor(Color.BLACK);
            }
            if (testData25.contains("D")) {
                ivOption14.setTextColor(Color.BLACK);
            }
            if (testData25.contains("E")) {
                ivOption15.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * 重置文字颜色
     */
    private void resetTextColor() {
        // White marks an unselected option and black a selected one; clickOption and initQuestion
        // both rely on this colour scheme.
        ivOption11.setTextColor(Color.WHITE);
        ivOption12.setTextColor(Color.WHITE);
        ivOption13.setTextColor(Color.WHITE);
        ivOption14.setTextColor(Color.WHITE);
        ivOption15.setTextColor(Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            // Chooses between video playback and the full-screen image using the same path test as
            // initQuestion.
            case R.id.ivQuestion:
                if (list.get(position).getTestQuestionImage().contains("Video") || list.get(position).getTestQuestionImage
                        ().contains(".m3u8")) {
                    showVideo(list.get(position).getTestQuestionImage());
                } else {
                    IntentTask.getInstance().jumpImageLandActivity(activity, list.get(position).getTestQuestionImage()
                            , 0);
                }
                break;
            case R.id.tvNext:
                // Next and previous pass out-of-range positions freely and rely on initQuestion to
                // ignore them.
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
            case R.id.tvIndex6:
                initQuestion(5);
                break;
            case R.id.tvIndex7:
                initQuestion(6);
                break;
            case R.id.tvIndex8:
                initQuestion(7);
                break;
            case R.id.tvIndex9:
                initQuestion(8);
                break;
            case R.id.tvIndex10:
                initQuestion(9);
                break;
            case R.id.tvSummit:
                // Submit first asks for confirmation through the type 2 dialog.
                showTipDialog(2);
                break;
        }
    }

    /**
     * Plays the question video in a non-cancelable dialog that only its close button dismisses,
     * sized to 65% of the screen width after show().
     */
    private void showVideo(String videoPath) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View contentView = View.inflate(activity, R.layout.dialog_exam_video, null);
        final VideoView videoView = (VideoView) contentView.findViewById(R.id.videoView);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Mutes playback by setting both channel volumes to 0 once the player is prepared.
                mp.setVolume(0, 0);
            }
        });
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.start();
        contentView.findViewById(R.id.tv_repeat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls start() again on the same VideoView for the repeat button.
                videoView.start();
            }
        });
        contentView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(contentView);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (CommonUtil.getScreenWidth(activity) * 0.65);
        window.setAttributes(attributes);
    }

    private void clickOption(HtmlTextView textView, String option) {
        // Single choice: clears every option, marks the tapped one and saves just that letter,
        // replacing any earlier pick.
        if (("1").equals(list.get(position).getTestQuestionType())) {//单选
            resetTextColor();
            textView.setTextColor(Color.BLACK);
            checkAnswer(option);
        } else {//多选
            String testData25 = list.get(position).getTestData25();
            // Multiple choice toggles: a letter already saved is removed and turned white,
            // otherwise it is added and turned black.
            if (!TextUtils.isEmpty(testData25) && testData25.contains(option)) {
                textView.setTextColor(Color.WHITE);
                // Deselecting writes the shortened string directly, without checkAnswer, so the
                // index tile keeps its answered background even when no letters remain.
                list.get(position).setTestData25(testData25.replace(option, ""));
            } else {
                textView.setTextColor(Color.BLACK);
                // A null saved answer is treated as empty; e.g. with "C" saved, tapping A passes
                // "CA" to checkAnswer.
                checkAnswer((testData25 == null ? "" : testData25) + option);
            }
        }
    }

    /**
     * 实时保存用户选择的答案
     *
     * @param testData25
     */
    private void checkAnswer(String testData25) {
        // Every selection is saved at once on the current bean after passing through
        // CommonUtil.charSort, so stopExam sees answers without any separate save step.
        list.get(position).setTestData25(CommonUtil.charSort(testData25));
        // Marks the tile for the current position as answered; positions above 9 have no tile and
        // change nothing.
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
            case 8:
                tvIndex9.setBackgroundResource(R.mipmap.index_sel);
                break;
            case 9:
                tvIndex10.setBackgroundResource(R.mipmap.index_sel);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops further ticks from touching tvTime and stops onFinish from calling
        // stopExam after the view is gone.
        if (countTime != null) {
            countTime.cancel();
        }
    }

    @Override
    protected int setContentView() {
        // Layout that lazyLoad searches for every view id used in this fragment.
        return R.layout.fragment_menu3_diya;
    }
}
