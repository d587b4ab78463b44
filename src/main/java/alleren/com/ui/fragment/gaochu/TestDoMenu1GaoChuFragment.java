/*
 * Runs one section of a mock exam: it draws two random questions from the local LitePal store for
 * the chosen chapter, shows them one at a time, and records the option letters the user picks.
 * lazyLoad binds the views and starts the asynchronous draw, which fills the shared list that
 * every later method reads. The start dialog (showTipDialog(1)) shows the first question only if
 * that list is non-empty, and clickOption and checkAnswer write each answer into the current
 * question's testData25. The submit dialog (showTipDialog(2)) stops the countdown and passes the
 * list and remaining time to the host activity. The same happens through stopExam when the
 * countdown runs out.
 */
package alleren.com.ui.fragment.gaochu;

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
 * 模拟考试第一项
 */

public class TestDoMenu1GaoChuFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Index buttons for jumping to a question; only the first two are ever shown or wired,
     * matching the two drawn questions.
     */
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
    private TextView tvQuestion;
    /**
     * Option views for answers A to D; a black text colour marks a chosen option and white marks
     * an unchosen one.
     */
    private HtmlTextView ivOption11;
    private HtmlTextView ivOption12;
    private HtmlTextView ivOption13;
    private HtmlTextView ivOption14;
    private ImageView ivQuestion;

    /**
     * Chapter name from the fragment arguments; it filters the question query and appears in the
     * titles.
     */
    private String selectType;
    /**
     * Host activity that receives the answered list and remaining time, on submit or when time
     * runs out.
     */
    private TestLibraryDoMockActivity mockActivity;

    /**
     * Stays null until startTime runs, which is why the submit path and onDestroyView check it
     * before cancelling.
     */
    private CountDownTimer countTime;

    private TextView tvTime;
    private int position; //当前题目对应list<> 下标

    /**
     * The drawn questions; it stays empty until the asynchronous query callback adds exactly two
     * beans.
     */
    private List<TestQuestionBean> list = new ArrayList<>();
    /**
     * Passed with the list to startMenu2 on submit and to stopExam on timeout.
     */
    private long usedTime;

    @Override
    protected void lazyLoad() {
        // Assumes the fragment was created with a "selectType" argument and is hosted by
        // TestLibraryDoMockActivity; otherwise these lines fail.
        selectType = getArguments().getString("selectType");
        mockActivity = (TestLibraryDoMockActivity) getActivity();

        TextView tvtitle = (TextView) findView(R.id.tvTitle);
        // The title joins the stored subject name, a fixed label and the chapter.
        tvtitle.setText(PreferenceUtil.getString("subject_name_key") + "操作考试-" + selectType);

        ivQuestion = (ImageView) findView(R.id.ivQuestion);
        ivQuestion.setOnClickListener(this);
        tvQuestion = (TextView) findView(R.id.tvQuestion);
        ivOption11 = (HtmlTextView) findView(R.id.ivOption11);
        ivOption12 = (HtmlTextView) findView(R.id.ivOption12);
        ivOption13 = (HtmlTextView) findView(R.id.ivOption13);
        ivOption14 = (HtmlTextView) findView(R.id.ivOption14);
        // All four option views get the same click setup so a tap on option text reaches onClick.
        ivOption11.setDontConsumeNonUrlClicks(false);
        ivOption12.setDontConsumeNonUrlClicks(false);
        ivOption13.setDontConsumeNonUrlClicks(false);
        ivOption14.setDontConsumeNonUrlClicks(false);

        ivOption11.setOnClickListener(this);
        ivOption12.setOnClickListener(this);
        ivOption13.setOnClickListener(this);
        ivOption14.setOnClickListener(this);

        // Only index buttons 1 and 2 get click listeners; buttons 3 to 10 are hidden below because
        // only two questions are drawn.
        tvIndex1 = (TextView) findView(R.id.tvIndex1);
        tvIndex1.setOnClickListener(this);
        tvIndex2 = (TextView) findView(R.id.tvIndex2);
        tvIndex2.setOnClickListener(this);
        tvIndex3 = (TextView) findView(R.id.tvIndex3);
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

        tvNext = (TextView) findView(R.id.tvNext);
        tvPre = (TextView) findView(R.id.tvPre);
        tvTime = (TextView) findView(R.id.tvTime);

        // The submit button opens the confirmation dialog rather than submitting straight away.
        findView(R.id.tvSummit).setOnClickListener(this);

        // Starts the asynchronous draw; the list may still be empty while the user reads the start
        // dialog.
        selectQuestion();

        tvNext.setOnClickListener(this);
        tvPre.setOnClickListener(this);
    }

    //开始考试逻辑
    public void startTime() {
        // The countdown runs for 10 × 60 × 1000 = 600000 ms and ticks once a second. Each tick
        // overwrites usedTime, so the field holds the milliseconds still remaining, not the time
        // spent.
        countTime = new CountDownTimer(10 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                usedTime = millisUntilFinished;
                // Converts to whole seconds and formats as mm:ss. Example: 125000 ms gives l =
                // 125, minute = 2 and second = 5, shown as "02:05".
                long l = millisUntilFinished / 1000;
                long time = l % 3600;
                long minute = time / 60;
                String m;
                // Values under 10 get a leading zero so both fields stay two digits wide.
                if (minute > 9) {
                    m = minute + "";
                } else {
                    m = "0" + minute;
                }
                long second = time % 60;
                String s;
                if (second > 9) {
                    s = second + "";
                } else {
                    s = "0" + second;
                }
                tvTime.setText(m + ":" + s);
            }

            @Override
            public void onFinish() {
                // No time remains when the countdown runs out.
                usedTime = 0;
                // The exam ends with whatever answers were recorded so far and zero remaining
                // time.
                mockActivity.stopExam(list, usedTime);
            }
        }.start();
    }

    /**
     * 抽题的逻辑
     */
    private void selectQuestion() {
        //选出所有的题目
        DataSupport.where("testsubjectid = " + PreferenceUtil.getInt("subjectId") + " and testdata3 =2 and testchapters='" + selectType + "'").findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                // With no matching rows nothing is added, so the start dialog later shows the
                // retry toast.
                if (!ListUtils.isEmpty(t)) {
                    Map<String, TestQuestionBean> beanMap = new HashMap<>();
                    // Draws random indices until two distinct ones are found, giving up after
                    // 10000 attempts; with only one matching row the map never reaches two entries
                    // and the list stays empty.
                    for (int i = 0; i < 10000; i++) {
                        // The result is passed straight to t.get, so it must fall in 0 to t.size()
                        // - 1.
                        int random = RandomUtils.getRandom(0, t.size()); //随机一个题
                        if (!beanMap.containsKey(String.valueOf(random))) {
                            TestQuestionBean bean = (TestQuestionBean) t.get(random);
                            beanMap.put(String.valueOf(random), bean);
                            // The map is keyed by index string, so a repeated draw is skipped and
                            // the two questions are always different rows.
                            if (beanMap.size() == 2) {
                                // Questions are copied in HashMap key order, so their order in the
                                // list need not match the order they were drawn.
                                for (String s : beanMap.keySet()) {
                                    list.add(beanMap.get(s));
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
     * Builds the shared tip dialog: t == 1 is the start dialog and t == 2 is the submit
     * confirmation; any other value gets neither text set.
     */
    public void showTipDialog(int t) {
        AlertDialog dialog = new AlertDialog.Builder(mockActivity).create();
        View view = View.inflate(mockActivity, R.layout.dialog_menu1, null);
        TextView tvSummit = (TextView) view.findViewById(R.id.tvSummit);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        // The confirmation dialog hides its title and can still be dismissed by back or an outside
        // tap.
        if (t == 2) {
            tvSummit.setText("确定");
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("确认提交？");
        } else if (t == 1) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            tvSummit.setText("开始考试");
            tvTitle.setText("科目一：" + selectType);
            tvContent.setText("本科目共两道选择题，共10分\n" +
                    "请点击下面的“开始考试”按钮开始本项考试。");
        }

        tvSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Shows the first question only if the draw has finished; if it has not, the
                // dialog is already dismissed and only a toast remains.
                if (t == 1) { //开始考试弹窗 需要判断list>0
                    if (!ListUtils.isEmpty(list)) {
                        initQuestion(0);
                    } else {
                        ToastUtil.show("题库没有抽取出来，请退出重试");
                        return;
                    }
                } else { //提交时弹窗
                    // Stops the countdown first so a late onFinish cannot also call stopExam after
                    // the hand-off.
                    if (countTime != null) {
                        countTime.cancel();
                    }
                    // usedTime is the last remaining time written by onTick, or its default of 0
                    // if the countdown never ticked.
                    mockActivity.startMenu2(list, usedTime);
                }
            }
        });
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        // The dialog is 85% of the screen width; for example 1080 px gives 918 px.
        attributes.width = (int) (CommonUtil.getScreenWidth(mockActivity) * 0.85);
        window.setAttributes(attributes);

    }

    /*
     * 初始化数据
     * */
    private void initQuestion(int position) {
        // Out-of-range positions are ignored, so Prev on the first question or Next on the last
        // does nothing.
        if (position < 0 || position >= list.size()) {
            return;
        }
        this.position = position;
        // Both buttons are shown, then one is hidden at either end; with two questions, position 0
        // hides Prev and position 1 hides Next.
        tvNext.setVisibility(View.VISIBLE);
        tvPre.setVisibility(View.VISIBLE);
        if (this.position == 0) {
            tvPre.setVisibility(View.GONE);
        } else if (this.position == list.size() - 1) {
            tvNext.setVisibility(View.GONE);
        }
        // Clears the previous question's highlight before the stored answer is reapplied below.
        resetTextColor();
        TestQuestionBean bean = list.get(position);
        // Type "1" is labelled single choice and "3" multiple choice; any other type leaves the
        // previous question text in place.
        if ("1".equals(bean.getTestQuestionType())) {
            tvQuestion.setText("(单选题)" + (position + 1) + "、" + bean.getTestQuestion());
        } else if ("3".equals(bean.getTestQuestionType())) {
            tvQuestion.setText("(多选题)" + (position + 1) + "、" + bean.getTestQuestion());
        }
        // Empty answer fields hide their option view, so a question may show fewer than four
        // options.
        String testAnswer1 = bean.getTestAnswer1();
        if (!TextUtils.isEmpty(testAnswer1)) {
            ivOption11.setVisibility(View.VISIBLE);
            ivOption11.setHtml(testAnswer1, new CustomImageGetter(ivOption11, 500));
        } else {
            ivOption11.setVisibility(View.GONE);
        }

        String testAnswer2 = bean.getTestAnswer2();
        if (!TextUtils.isEmpty(testAnswer2)) {
            ivOption12.setVisibility(View.VISIBLE);
            ivOption12.setHtml(testAnswer2, new CustomImageGetter(ivOption12, 500));
        } else {
            ivOption12.setVisibility(View.GONE);
        }

        String testAnswer3 = bean.getTestAnswer3();
        if (!TextUtils.isEmpty(testAnswer3)) {
            ivOption13.setVisibility(View.VISIBLE);
            ivOption13.setHtml(testAnswer3, new CustomImageGetter(ivOption13, 500));
        } else {
            ivOption13.setVisibility(View.GONE);
        }

        String testAnswer4 = bean.getTestAnswer4();
        if (!TextUtils.isEmpty(testAnswer4)) {
            ivOption14.setVisibility(View.VISIBLE);
            ivOption14.setHtml(testAnswer4, new CustomImageGetter(ivOption14, 500));
        } else {
            ivOption14.setVisibility(View.GONE);
        }
        String testQuestionImage = bean.getTestQuestionImage();
        if (!TextUtils.isEmpty(testQuestionImage)) {
            ivQuestion.setVisibility(View.VISIBLE);
            // A path containing "Video" or ".m3u8" is shown as a play icon, and onClick then opens
            // it in the video dialog instead of the image viewer.
            if (testQuestionImage.contains("Video") || testQuestionImage.contains(".m3u8")) {
                ivQuestion.setImageResource(R.mipmap.video_play);
            } else {
                CommonUtil.loadImage(ivQuestion, testQuestionImage, R.mipmap.loading_image);
            }
        } else {
            ivQuestion.setVisibility(View.GONE);
        }

        //判断有没有选择答案
        String testData25 = bean.getTestData25();
        // testData25 holds the chosen letters, for example "AC", and each letter found turns its
        // option black again.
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
        }
    }

    /**
     * White is the unselected colour; black marks a selection.
     */
    private void resetTextColor() {
        ivOption11.setTextColor(Color.WHITE);
        ivOption12.setTextColor(Color.WHITE);
        ivOption13.setTextColor(Color.WHITE);
        ivOption14.setTextColor(Color.WHITE);
    }


    @Override
    public void onClick(View view) {
        // Dispatches every click in the fragment by view id, including the option views and the
        // question image.
        switch (view.getId()) {
            case R.id.tvIndex1:
                initQuestion(0);
                break;
            case R.id.tvIndex2:
                initQuestion(1);
                break;
            case R.id.tvSummit:
                showTipDialog(2);
                break;
            case R.id.tvPre:
                // Prev and Next rely on initQuestion's bounds check to stop at either end.
                initQuestion(position - 1);
                break;
            case R.id.tvNext:
                initQuestion(position + 1);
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
            case R.id.ivQuestion:
                // Uses the same video test as initQuestion; the image view is only visible when
                // the path is non-empty.
                if (list.get(position).getTestQuestionImage().contains("Video") || list.get(position).getTestQuestionImage().contains(".m3u8")) {
                    showVideo(list.get(position).getTestQuestionImage());
                } else {
                    IntentTask.getInstance().jumpImageLandActivity(activity, list.get(position).getTestQuestionImage(), 0);
                }
                break;
            default:
                break;
        }
    }

    //显示视频
    private void showVideo(final String imagePath) {
        // The video dialog cannot be dismissed by back or an outside tap; only the close button or
        // a playback error closes it.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(activity, R.layout.dialog_exam_video, null);

        final VideoView videoView = (VideoView) view.findViewById(R.id.videoView);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback is muted once the media is prepared.
                mp.setVolume(0, 0);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                //播放错误，弹出提示框
                dialog.dismiss();
                // On a playback error the dialog is closed and CommonDialog takes the path and
                // view; returning true marks the error as handled.
                CommonDialog.getDialog(activity, imagePath, videoView);
                return true;
            }
        });
        videoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press reloads the URI and starts playback again from scratch.
                videoView.setVideoURI(Uri.parse(imagePath));
                videoView.start();
                return true;
            }
        });

        videoView.setVideoURI(Uri.parse(imagePath));
        videoView.start();

        //重播
        View tvRepeat = view.findViewById(R.id.tv_repeat);
        // Replay only calls start, without reloading the source.
        tvRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
            }
        });

        View tvClose = view.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setView(view);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.width = (int) (CommonUtil.getScreenWidth(activity) * 0.65);
        window.setAttributes(attributes);
    }

    private void clickOption(HtmlTextView htmlTextView, String option) {
        // Single-choice questions keep one letter; multiple-choice questions toggle letters in and
        // out of testData25.
        String testQuestionType = list.get(position).getTestQuestionType(); //1单选 3多选
        //判断是否有答案了
        if ("1".equals(testQuestionType)) {
            // A single-choice click clears every highlight and stores only the new letter,
            // replacing any earlier answer.
            resetTextColor();
            htmlTextView.setTextColor(Color.BLACK);
            checkAnswer(option);
        } else {
            String testData25 = list.get(position).getTestData25();
            // A letter not yet chosen is appended; for example stored "AC" plus a click on B
            // passes "ACB" to checkAnswer.
            if (TextUtils.isEmpty(testData25) || !testData25.contains(option)) {
                htmlTextView.setTextColor(Color.BLACK);
                checkAnswer((testData25 == null ? "" : testData25) + option);
            } else { //被选过了，需要还原白色
                htmlTextView.setTextColor(Color.WHITE);
                //把选项过掉
                String replace = testData25.replace(option, "");
                list.get(position).setTestData25(replace);
            }
        }
    }

    private void checkAnswer(String option) {
        // The chosen letters pass through CommonUtil.charSort before being stored on the current
        // question.
        list.get(position).setTestData25(CommonUtil.charSort(option)); //option为选择的答案
        // Marks the index button as answered; only positions 0 and 1 have a button to update.
        switch (position) {
            case 0:
                tvIndex1.setBackgroundResource(R.mipmap.index_sel);
                break;
            case 1:
                tvIndex2.setBackgroundResource(R.mipmap.index_sel);
                break;
        }
    }

    @Override
    protected int setContentView() {
        // The layout must contain every view id looked up in lazyLoad.
        return R.layout.fragment_menu3_diya;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops onTick from writing to views that have been destroyed.
        if (countTime != null) {
            countTime.cancel();
        }
    }
}
