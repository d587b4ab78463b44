/*
 * Runs a timed two-question choice section of a mock exam inside TestLibraryDoMockActivity.
 * lazyLoad binds the views and starts an asynchronous LitePal query that randomly draws two
 * questions into list. Confirming showTipDialog with type 1 shows the first question; Pre/Next and
 * the two index buttons then move position through initQuestion. Option taps store the chosen
 * letters in each bean's testData25, which initQuestion reads back to colour selected options
 * black. The ten-minute timer from startTime hands list to the activity's stopExam on expiry,
 * while confirming the submit dialog cancels it and passes list and usedTime to startMenu2.
 */
package alleren.com.ui.fragment.dengGao;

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

import com.belrovio.logger.Logger;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.CountDownTimer;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.RandomUtils;
import com.belrovio.util.ToastUtil;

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
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.CommonUtil;

/**
 * Relies on the hosting activity being a TestLibraryDoMockActivity, because lazyLoad casts
 * getActivity() to that type without a check.
 */
public class TestDoMenu1DengGaoFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Receives the finished question list through stopExam or startMenu2, and serves as the
     * context for the start and submit dialogs.
     */
    private TestLibraryDoMockActivity mockActivity;

    private ImageView ivQuestion;//图片显示
    private TextView tvQuestion;//选择题目
    private HtmlTextView ivOption11;
    private HtmlTextView ivOption12;
    private HtmlTextView ivOption13;
    private HtmlTextView ivOption14;
    private TextView tvIndex1;
    private TextView tvIndex2;
    private TextView tvIndex3;
    private TextView tvIndex4;
    private TextView tvIndex5;
    private TextView tvIndex6;
    private TextView tvIndex7;
    private TextView tvIndex8;
    private TextView tvIndex9;
    private TextView tvIndex10;
    private TextView tvNext;
    private TextView tvPre;

    private TextView tvTime;
    /**
     * Holds the drawn questions. The same list and its beans are what stopExam and startMenu2
     * receive, so the answers written into testData25 travel with them.
     */
    private List<TestQuestionBean> list =new ArrayList<>();
    private String selectType;//考试类型
    @Override
    protected int setContentView() {
        return R.layout.fragment_menu3_diya;
    }

    @Override
    protected void lazyLoad() {
        // Throws a NullPointerException if the fragment was created without arguments, since
        // getArguments() is used directly.
        selectType = getArguments().getString("selectType");
        mockActivity = (TestLibraryDoMockActivity)getActivity();
        TextView tvTitle = (TextView) findView(R.id.tvTitle);
        tvTitle.setText(PreferenceUtil.getString("subject_name_key")+"操作考试-"+selectType);
        ivQuestion = (ImageView) findView(R.id.ivQuestion);
        ivQuestion.setOnClickListener(this);
        tvQuestion = (TextView) findView(R.id.tvQuestion);
        ivOption11 = (HtmlTextView) findView(R.id.ivOption11);
        ivOption12 = (HtmlTextView) findView(R.id.ivOption12);
        ivOption13 = (HtmlTextView) findView(R.id.ivOption13);
        ivOption14 = (HtmlTextView) findView(R.id.ivOption14);
        ivOption11.setDontConsumeNonUrlClicks(false);
        ivOption12.setDontConsumeNonUrlClicks(false);
        ivOption13.setDontConsumeNonUrlClicks(false);
        ivOption14.setDontConsumeNonUrlClicks(false);
        ivOption11.setOnClickListener(this);
        ivOption12.setOnClickListener(this);
        ivOption13.setOnClickListener(this);
        ivOption14.setOnClickListener(this);
        tvIndex1 = (TextView) findView(R.id.tvIndex1);
        tvIndex1.setOnClickListener(this);
        tvIndex2 = (TextView) findView(R.id.tvIndex2);
        tvIndex2.setOnClickListener(this);
        tvIndex3 = (TextView) findView(R.id.tvIndex3);
        // Only two questions are drawn, so only index buttons 1 and 2 stay visible and clickable;
        // buttons 3 to 10 are hidden.
        tvIndex3.setVisibility(View.GONE);
        tvIndex4 = (TextView) findView(R.id.tvIndex4);
        tvIndex4.setVisibility(View.GONE);
        tvIndex5 = (TextView) findView(R.id.tvIndex5);
        tvIndex5.setVisibility(View.GONE);
        tvIndex6 = (TextView) findView(R.id.tvIndex6);
        tvIndex7 = (TextView) findView(R.id.tvIndex7);
        tvIndex8 = (TextView) findView(R.id.tvIndex8);
        tvIndex9 = (TextView) findView(R.id.tvIndex9);
        tvIndex10 = (TextView) findView(R.id.tvIndex10);
        tvIndex6.setVisibility(View.GONE);
        tvIndex7.setVisibility(View.GONE);
        tvIndex8.setVisibility(View.GONE);
        tvIndex9.setVisibility(View.GONE);
        tvIndex10.setVisibility(View.GONE);
        tvNext =(TextView) findView(R.id.tvNext);
        tvPre =(TextView) findView(R.id.tvPre);
        tvTime =(TextView) findView(R.id.tvTime);
        findView(R.id.tvSummit).setOnClickListener(this);
        //抽题
        selectQuestion();
        tvNext.setOnClickListener(this);
        tvPre.setOnClickListener(this);

    }

    private CountDownTimer countTime;//定时器
    private long usedTime;//花费时间
    /**
     * 开始定时器
     */
    public void startTime() {
        // Counts down 600 000 ms, which is ten minutes, with one tick per second.
        countTime = new CountDownTimer(600 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Despite its name, usedTime holds the time remaining at the last tick, or 0 once
                // time runs out. That value is what stopExam and startMenu2 receive.
                usedTime = millisUntilFinished;
                // Turns the remaining time into MM:SS. For example, 545 000 ms becomes 545 s, then
                // 9 min and 5 s, and is shown as "09:05". The % 3600 drops whole hours, which a
                // ten-minute span never reaches.
                long temp = millisUntilFinished / 1000 % 3600;
                long minutes = temp / 60;
                String sM = minutes > 9 ? minutes + "" : "0" + minutes;
                long seconds = temp % 60;
                String sS = seconds > 9 ? seconds + "" : "0" + seconds;
                tvTime.setText(sM + ":" + sS);

            }

            @Override
            public void onFinish() {
                usedTime = 0;
                // On expiry the exam is ended with whatever answers are in list, and the time
                // passed is 0.
                mockActivity.stopExam(list,usedTime);
            }
        };
        countTime.start();
    }

    /**
     * 抽取题库
     */
    private void selectQuestion() {
        // Filters by the subject id saved in preferences, the chapter equal to selectType, and
        // testdata3 = 2. The callback is the only place where list gets filled.
        DataSupport.where("testsubjectid = ? and testdata3 =2 and testchapters=?", String.valueOf(PreferenceUtil.getInt("subjectId")), String.valueOf(selectType)).findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                if (!ListUtils.isEmpty(t)) {
                    Map<String, TestQuestionBean> map = new HashMap<>();
                    // Draws random indexes, at most 10000 times, until two distinct ones are
                    // found. The map keys on the index as a string, so a repeated draw is skipped.
                    // If the query returns only one row, two distinct indexes never occur and list
                    // stays empty.
                    for (int i = 0; i < 10000; i++) {
                        //随机数,
                        int index = RandomUtils.getRandom(0, t.size());
                        if (!map.containsKey(String.valueOf(index))) {
                            map.put(String.valueOf(index), (TestQuestionBean) t.get(index));
                            // 抽满两道题后才加入题目列表
                            if (map.size() == 2) {
                                // Copies the pair in HashMap key order rather than draw order, so
                                // the order of the two questions follows the keys' hashing.
                                for (String key : map.keySet()) {
                                    list.add(map.get(key));
                                }
                                Logger.getDefaultLogger().e(JsonUtil.toJson(list));
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 提示框
     */
    public void showTipDialog(final int type) {
        final AlertDialog dialog = new AlertDialog.Builder(mockActivity).create();
        View inflate = View.inflate(mockActivity, R.layout.dialog_menu1, null);
        final TextView tvSummit = inflate.findViewById(R.id.tvSummit);
        final TextView tvContent = inflate.findViewById(R.id.tvContent);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        if (type == 2) {
            tvSummit.setText("确定");
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("确认提交？");
        } else if (type == 1) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            tvSummit.setText("开始考试");
            tvTitle.setText("科目一："+ selectType);
            tvContent.setText("本科目共两道选择题，共10分\n请点击下面的“开始考试”按钮开始本项考试。");
        }
        tvSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Type 1 shows the first question. Any other type cancels the timer before handing
                // off, so the timer cannot also call stopExam later.
                if (type == 1) {
                    if (!ListUtils.isEmpty(list)) {
                        initQuestion(0);
                    } else {
                        ToastUtil.show("题库没有抽取出来，请退出重试");
                    }
                } else {

                    //开始模拟考试2
                    if (countTime != null) {
                        countTime.cancel();
                    }
                    // usedTime is whatever the last tick stored, or 0 if startTime has not run
                    // yet.
                    mockActivity.startMenu2(list,usedTime);
                }
            }
        });
        dialog.setView(inflate);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Sets the width to 85% of the screen width, applied through the window attributes after
        // show().
        layoutParams.width = (int) (CommonUtil.getScreenWidth(mockActivity) * 0.85);
        window.setAttributes(layoutParams);
    }

    private int position;//题目显示位置

    /**
     * Ignores indexes outside list, so Pre on the first question or Next on the last does nothing.
     * It also covers the index buttons when fewer than two questions were drawn.
     */
    private void initQuestion(final int index) {
        if (index < 0 || index >= list.size()) {
            return;
        }
        this.position = index;
        tvNext.setVisibility(View.VISIBLE);
        tvPre.setVisibility(View.VISIBLE);
        // With two questions, position 0 hides Pre and position 1 hides Next. With a single
        // question only Pre is hidden, because the first branch wins.
        if (position == 0) {
            tvPre.setVisibility(View.GONE);
        } else if (position == list.size() - 1) {
            tvNext.setVisibility(View.GONE);
        }
        resetTextColor();
        TestQuestionBean bean = list.get(index);
        // Only type "1" (single) and "3" (multiple) rewrite tvQuestion. Any other type leaves the
        // previous question's text on screen.
        if ("1".equals(bean.getTestQuestionType())) {
            tvQuestion.setText("(单选题)" + (index + 1) + "、" + bean.getTestQuestion());
        } else if ("3".equals(bean.getTestQuestionType())) {
            tvQuestion.setText("(多选题)" + (index + 1) + "、" + bean.getTestQuestion());
        }
        String answer1 = bean.getTestAnswer1();
        // Options with empty text are hidden, so a question may show fewer than four choices.
        if (!TextUtils.isEmpty(answer1)) {
            ivOption11.setVisibility(View.VISIBLE);
            ivOption11.setHtml(answer1, new CustomImageGetter(ivOption11, 500));
        } else {
            ivOption11.setVisibility(View.GONE);
        }
        String answer2 = bean.getTestAnswer2();
        if (!TextUtils.isEmpty(answer2)) {
            ivOption12.setVisibility(View.VISIBLE);
            ivOption12.setHtml(answer2, new CustomImageGetter(ivOption12, 500));
        } else {
            ivOption12.setVisibility(View.GONE);
        }
        String answer3 = bean.getTestAnswer3();
        if (!TextUtils.isEmpty(answer3)) {
            ivOption13.setVisibility(View.VISIBLE);
            ivOption13.setHtml(answer3, new CustomImageGetter(ivOption13, 500));
        } else {
            ivOption13.setVisibility(View.GONE);
        }
        String answer4 = bean.getTestAnswer4();
        if (!TextUtils.isEmpty(answer4)) {
            ivOption14.setVisibility(View.VISIBLE);
            ivOption14.setHtml(answer4, new CustomImageGetter(ivOption14, 500));
        } else {
            ivOption14.setVisibility(View.GONE);
        }
        String imagePath = bean.getTestQuestionImage();
        if (!TextUtils.isEmpty(imagePath)) {
            ivQuestion.setVisibility(View.VISIBLE);
            // A path containing "Video" or ".m3u8" is treated as a video and shows a play icon;
            // the click handler applies the same test.
            if (imagePath.contains("Video") || imagePath.contains(".m3u8")) {//视频
                ivQuestion.setImageResource(R.mipmap.video_play);
            } else {

                CommonUtil.loadImage(ivQuestion,imagePath, R.mipmap.loading_image);
            }
        } else {
            ivQuestion.setVisibility(View.GONE);
        }
        // Restores earlier answers after resetTextColor made every option white. For example,
        // data25 "AC" turns options A and C black.
        String data25 = bean.getTestData25();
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
        }
    }

    /**
     * 重置文字颜色
     */
    private void resetTextColor() {
        ivOption11.setTextColor(Color.WHITE);
        ivOption12.setTextColor(Color.WHITE);
        ivOption13.setTextColor(Color.WHITE);
        ivOption14.setTextColor(Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPre://上一题
                initQuestion(position - 1);
                break;
            case R.id.tvNext://下一题
                initQuestion(position + 1);
                break;
            case R.id.ivQuestion:
                // ivQuestion is only visible when the current question has a non-empty image path,
                // so the path is expected to be non-null here.
                boolean isVideo = list.get(position).getTestQuestionImage().contains("Video") || list.get(position).getTestQuestionImage().contains(".m3u8");
                if (isVideo) {
                    showVideo(list.get(position).getTestQuestionImage());
                } else {
                    IntentTask.getInstance().jumpImageLandActivity(activity, list.get(position).getTestQuestionImage(), 0);
                }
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
            case R.id.tvIndex1://第一题
                initQuestion(0);
                break;
            case R.id.tvIndex2://第2题
                initQuestion(1);
                break;
            case R.id.tvSummit:
                showTipDialog(2);
                break;
        }
    }

    /**
     * 显示视频
     */

    private void showVideo(final String imagePath) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View inflate = View.inflate(activity, R.layout.dialog_exam_video, null);
        final VideoView videoView = inflate.findViewById(R.id.videoView);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Sets the volume to zero on both channels once the media is prepared, so playback
                // stays silent.
                mediaPlayer.setVolume(0f, 0f);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                dialog.dismiss();
                CommonDialog.getDialog(activity, imagePath, videoView);
                return true;
            }
        });
        videoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                videoView.setVideoURI(Uri.parse(imagePath));
                videoView.start();
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(imagePath));
        videoView.start();
        inflate.findViewById(R.id.tv_repeat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
            }
        });
        inflate.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(inflate);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Uses 65% of the screen width, narrower than the 85% of the exam dialogs.
        layoutParams.width = (int) (CommonUtil.getScreenWidth(activity) * 0.65);
        window.setAttributes(layoutParams);
    }

    /**
     * 点击选项
     */
    private void clickOption(HtmlTextView imageView, String option) {
        // A single-choice question replaces any earlier choice. For any other type, each tap
        // toggles one letter in data25.
        if ("1".equals(list.get(position).getTestQuestionType())) {//单选题重置所有的,再设置选中的颜色
            resetTextColor();
            imageView.setTextColor(Color.BLACK);
            checkAnswer(option);
        } else {//多选
            String data25 = list.get(position).getTestData25();
            if (!TextUtils.isEmpty(data25) && data25.contains(option)) {
                imageView.setTextColor(Color.WHITE);
                // Deselecting removes the letter directly, for example "AC" minus "A" gives "C".
                // This path skips checkAnswer, so the index marker is left unchanged.
                list.get(position).setTestData25(data25.replace(option, ""));
            } else {//选中
                imageView.setTextColor(Color.BLACK);
                // Selecting appends the letter, for example "C" plus "A" gives "CA", and
                // checkAnswer then passes that through CommonUtil.charSort before storing it.
                checkAnswer(TextUtils.isEmpty(data25) ? option : data25 + option);
            }
        }
    }

    /**
     * Stores the answer string on the current bean and marks that question's index button as
     * answered. Only positions 0 and 1 have a marker.
     */
    private void checkAnswer(String option) {
        list.get(position).setTestData25(CommonUtil.charSort(option));
        switch (position) {
            case 0://第一题
                tvIndex1.setBackgroundResource(R.mipmap.index_sel);
                break;
            case 1:
                tvIndex2.setBackgroundResource(R.mipmap.index_sel);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onTick from writing to tvTime and onFinish from calling stopExam after
        // the view is gone.
        if (countTime != null) {
            countTime.cancel();
        }

    }





}
