/*
 * Runs one timed practical exam section: it picks one of two question categories at random,
 * samples a fixed number of questions from the local LitePal database, and lets the user step
 * through them and choose answers. Two asynchronous queries each append a random sample to the
 * shared list, so the start dialog (showTipDialog with code 1) can only show a question once they
 * have filled it. Answers are kept on each TestQuestionBean as a string of option letters, and
 * that string drives both the option colours and the marked index buttons. Submitting, or the
 * 10-minute countdown running out, hands the list and the remaining milliseconds to the host
 * TestLibraryDoMockActivity.
 */
package alleren.com.ui.fragment.gaoYa;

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
 * Handles every click itself through onClick, which dispatches by view id; the answer options are
 * HtmlTextViews so their text can carry HTML and images.
 */
public class TestDoMenu1GaoYaFragment extends BaseFragment implements View.OnClickListener {
    private ImageView ivQuestion;
    private TextView tvQuestion;
    /**
     * The four answer options A to D; their text colour marks selection, black for chosen and
     * white for not chosen.
     */
    private HtmlTextView ivOption11, ivOption12, ivOption13, ivOption14;
    /**
     * Jump buttons for questions 1 to 10; the start dialog hides those past the list size, and
     * checkAnswer gives a button the selected background once its question is answered.
     */
    private TextView tvIndex1, tvIndex2, tvIndex3, tvIndex4, tvIndex5, tvIndex6, tvIndex7, tvIndex8, tvIndex9, tvIndex10;
    private TextView tvNext, tvPre;
    private TextView tvTime;
    //题库字段
    private List<TestQuestionBean> list = new ArrayList<>();
    //当前选的是哪一题
    private int position;

    /**
     * Host activity, cast in lazyLoad; it receives the question list through stopExam and
     * startMenu2.
     */
    private TestLibraryDoMockActivity mockActivity;

    /**
     * Created only by startTime and null until then, which is why showTipDialog and onDestroyView
     * check it before cancelling.
     */
    private CountDownTimer countTime;
    private long usedTime;

    /**
     * One entry is picked at random per fragment; the pick sets the query filter and how many
     * questions each query contributes.
     */
    private String[] types = new String[]{"高压电工仪器仪表", "高压电工安全标示辨识"};
    /**
     * Set once in lazyLoad before selectQuestion runs, because the query filter, both query
     * callbacks and the start dialog title all read it.
     */
    private String selectType;

    @Override
    protected int setContentView() {
        return R.layout.fragment_menu3_diya;
    }

    /**
     * Picks the category, binds the views and starts the question queries; the views must be found
     * here before onClick, initQuestion and the dialogs use them. The cast throws
     * ClassCastException if the host activity is not a TestLibraryDoMockActivity.
     */
    @Override
    protected void lazyLoad() {
        mockActivity = (TestLibraryDoMockActivity) getActivity();

        TextView tvTitle = (TextView) findView(R.id.tvTitle);
        // The index from RandomUtils.getRandom(types.length) selects one of the two types, and the
        // title joins the stored subject name with it.
        int random = RandomUtils.getRandom(types.length);
        selectType = types[random];
        tvTitle.setText(PreferenceUtil.getString("subject_name_key") + "操作考试-" + selectType);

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

        // The queries run asynchronously, so list is still empty when lazyLoad returns and fills
        // only when their callbacks fire.
        selectQuestion();
        tvNext.setOnClickListener(this);
        tvPre.setOnClickListener(this);
    }


    /**
     * Starts a 10-minute countdown (10 * 60 * 1000 = 600000 ms) ticking every 1000 ms; each call
     * builds a new timer and overwrites countTime.
     */
    public void startTime() {
        countTime = new CountDownTimer(10 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Despite its name, usedTime holds the remaining milliseconds from the latest
                // tick, or 0 once time runs out. That value is what stopExam and startMenu2
                // receive.
                usedTime = millisUntilFinished;
                // Formats the remaining time as mm:ss. For 599999 ms: 599 s, 599 % 3600 = 599, 599
                // / 60 = 9 minutes, 599 % 60 = 59 seconds, shown as "09:59". The % 3600 drops
                // whole hours, which a 10-minute timer never reaches.
                long l = (millisUntilFinished / 1000) % 3600;
                long i = l / 60;
                String m = i > 9 ? i + "" : "0" + i;
                long i1 = l % 60;
                String s = i1 > 9 ? i1 + "" : "0" + i1;
                tvTime.setText(m + ":" + s);
            }

            @Override
            public void onFinish() {
                // Running out of time submits straight away with 0 remaining, without the
                // confirmation dialog that the submit button shows.
                usedTime = 0;
                mockActivity.stopExam(list, usedTime);
            }
        };
        countTime.start();
    }


    /**
     * Fires two asynchronous LitePal queries on the same subject id, testdata3 and category, split
     * by testdata5 = 1 and testdata5 = 2, and each callback appends its own random sample to list.
     * For types[0] the split is 2 + 3 questions, for types[1] it is 5 + 1, so a full list holds 5
     * or 6, the sizes the start dialog handles. The callbacks may finish in either order, so which
     * sample comes first in list is not fixed.
     */
    private void selectQuestion() {
        DataSupport
                .where("testsubjectid = " + PreferenceUtil.getInt("subjectId") + " and testdata3 =2 and testchapters='" + selectType + "' and testdata5=1")
                .findAsync(TestQuestionBean.class)
                .listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> t) {
                        // An empty or null result adds nothing, so that part of the sample is
                        // absent from list.
                        if (!ListUtils.isEmpty(t)) {
                            //拿到总的数据
                            Map<String, TestQuestionBean> map = new HashMap<>();
                            // Draws random indices up to 10000 times; the map keyed by the index
                            // string drops repeat draws, so each row is taken at most once. If the
                            // query returned fewer rows than the target count, the map never
                            // reaches it and nothing from this query is added.
                            for (int i = 0; i < 10000; i++) {
                                int random = RandomUtils.getRandom(0, t.size());
                                if (!map.containsKey(String.valueOf(random))) {
                                    map.put(String.valueOf(random), (TestQuestionBean) t.get(random));

                                    // The target count depends on the category: 2 rows for
                                    // types[0], 5 for the other type.
                                    if (selectType.equals("高压电工仪器仪表")) {
                                        if (map.size() == 2) {
                                            // Rows are copied in HashMap key order rather than
                                            // draw order, then break ends the sampling loop.
                                            for (String key : map.keySet()) {
                                                list.add(map.get(key));
                                            }
                                            Logger.getDefaultLogger().e(JsonUtil.toJson(list));
                                            break;
                                        }
                                    } else {
                                        if (map.size() == 5) {
                                            for (String key : map.keySet()) {
                                                list.add(map.get(key));
                                            }
                                            Logger.getDefaultLogger().e(JsonUtil.toJson(list));
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                    }
                });

        DataSupport
                .where("testsubjectid = " + PreferenceUtil.getInt("subjectId") + " and testdata3 =2 and testchapters='" + selectType + "' and testdata5=2")
                .findAsync(TestQuestionBean.class)
                .listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> t) {
                        if (!ListUtils.isEmpty(t)) {
                            //拿到总的数据
                            Map<String, TestQuestionBean> map = new HashMap<>();
                            // Same sampling as the first callback, with targets of 3 rows for
                            // types[0] and 1 for the other type.
                            for (int i = 0; i < 10000; i++) {
                                int random = RandomUtils.getRandom(0, t.size());
                                if (!map.containsKey(String.valueOf(random))) {
                                    map.put(String.valueOf(random), (TestQuestionBean) t.get(random));

                                    if (selectType.equals("高压电工仪器仪表")) {
                                        if (map.size() == 3) {
                                            for (String key : map.keySet()) {
                                                list.add(map.get(key));
                                            }
                                            Logger.getDefaultLogger().e(JsonUtil.toJson(list));
                                            break;
                                        }
                                    } else {
                                        if (map.size() == 1) {
                                            for (String key : map.keySet()) {
                                                list.add(map.get(key));
                                            }
                                            Logger.getDefaultLogger().e(JsonUtil.toJson(list));
                                            break;
                                        }
                                    }

                                }
                            }
                        }
                    }
                });
    }

    /**
     * Builds a dialog from dialog_menu1 for two uses: code 1 is the non-cancelable start dialog,
     * code 2 a submit confirmation. Any other code keeps the layout's default texts, and its
     * button then acts like code 2.
     */
    public void showTipDialog(int code) {
        final AlertDialog dialog = new AlertDialog.Builder(mockActivity).create();
        View inflate = View.inflate(mockActivity, R.layout.dialog_menu1, null);
        TextView tvHint = (TextView) inflate.findViewById(R.id.tvSummit);
        TextView tvContent = (TextView) inflate.findViewById(R.id.tvContent);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tvTitle);
        if (code == 2) {
            tvHint.setText("确定");
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("确认提交？");
        } else if (code == 1) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            tvHint.setText("开始考试");
            tvTitle.setText("科目一：" + selectType);
            tvContent.setText("本科目100分，实际占比（25分）\n" + "请点击下面的“开始考试”按钮开始本项考试。");
        }

        // The listener tests code when clicked, so the same button starts the exam for code 1 and
        // submits for every other code.
        tvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (code == 1) {
                    // Hides the index buttons that have no question: with 5 questions buttons 6 to
                    // 10 are hidden, with 6 questions buttons 7 to 10. Any other size hides the
                    // buttons past the list size.
                    if (list.size() == 5) {
                        tvIndex6.setVisibility(View.GONE);
                        tvIndex7.setVisibility(View.GONE);
                        tvIndex8.setVisibility(View.GONE);
                        tvIndex9.setVisibility(View.GONE);
                        tvIndex10.setVisibility(View.GONE);
                    } else if (list.size() == 6) {
                        tvIndex7.setVisibility(View.GONE);
                        tvIndex8.setVisibility(View.GONE);
                        tvIndex9.setVisibility(View.GONE);
                        tvIndex10.setVisibility(View.GONE);
                    } else {
                        TextView[] indexes = {tvIndex1, tvIndex2, tvIndex3, tvIndex4, tvIndex5, tvIndex6, tvIndex7, tvIndex8, tvIndex9, tvIndex10};
                        for (int i = list.size(); i < indexes.length; i++) {
                            indexes[i].setVisibility(View.GONE);
                        }
                    }
                    // Shows the first question only if the queries have already filled list;
                    // otherwise a toast asks the user to leave and retry, and no question is
                    // displayed.
                    if (!ListUtils.isEmpty(list)) {
                        initQuestion(0);
                    } else {
                        ToastUtil.show("题库没有抽取出来，请退出重试");
                    }
                } else {
                    // Cancels the countdown before handing off so it cannot also call stopExam
                    // later; usedTime is the remaining time from the last tick, or 0 if startTime
                    // never ran.
                    if (countTime != null) {
                        countTime.cancel();
                    }
                    mockActivity.startMenu2(list, usedTime);
                }
            }
        });
        dialog.setView(inflate);
        dialog.show();
        Window window = dialog.getWindow();
        int screenWidth = CommonUtil.getScreenWidth(mockActivity);
        WindowManager.LayoutParams params = window.getAttributes();
        // Dialog width is 85% of the screen width, truncated to int: a 1080 px screen gives 918
        // px.
        params.width = (int) (screenWidth * 0.85);
        window.setAttributes(params);
    }

    /**
     * Shows the question at position and makes it current; out-of-range positions, such as next on
     * the last question or an index button past the list, return with nothing changed. Options
     * whose answer text is empty are hidden, and the stored answer letters recolour the chosen
     * options.
     */
    private void initQuestion(int position) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        this.position = position;
        // Both navigation buttons are made visible first and then hidden at the ends of the list,
        // so hiding from an earlier question does not carry over.
        tvNext.setVisibility(View.VISIBLE);
        tvPre.setVisibility(View.VISIBLE);
        // A single-question list hides both the previous and the next button.
        if (this.position == 0) {
            tvPre.setVisibility(View.GONE);
        }
        if (this.position == list.size() - 1) {
            tvNext.setVisibility(View.GONE);
        }

        // Resetting to white before applying the saved answer keeps the previous question's black
        // options from staying highlighted.
        resetTextColor();

        TestQuestionBean bean = this.list.get(position);
        // Type "1" gets the single-choice label and "3" the multiple-choice label; the displayed
        // number is position + 1.
        if ("1".equals(bean.getTestQuestionType())) {
            tvQuestion.setText("(单选题)" + (position + 1) + "、" + bean.getTestQuestion());
        } else if ("3".equals(bean.getTestQuestionType())) {
            tvQuestion.setText("(多选题)" + (position + 1) + "、" + bean.getTestQuestion());
        }

        String ans1 = bean.getTestAnswer1();
        if (!TextUtils.isEmpty(ans1)) {
            ivOption11.setVisibility(View.VISIBLE);
            // The option HTML is rendered with a CustomImageGetter bound to the same view, so
            // images embedded in the answer load into that option.
            ivOption11.setHtml(ans1, new CustomImageGetter(ivOption11, 500));
        } else {
            ivOption11.setVisibility(View.GONE);
        }
        String ans2 = bean.getTestAnswer2();
        if (!TextUtils.isEmpty(ans2)) {
            ivOption12.setVisibility(View.VISIBLE);
            ivOption12.setHtml(ans2, new CustomImageGetter(ivOption12, 500));
        } else {
            ivOption12.setVisibility(View.GONE);
        }

        String ans3 = bean.getTestAnswer3();
        if (!TextUtils.isEmpty(ans3)) {
            ivOption13.setVisibility(View.VISIBLE);
            ivOption13.setHtml(ans3, new CustomImageGetter(ivOption13, 500));
        } else {
            ivOption13.setVisibility(View.GONE);
        }

        String ans4 = bean.getTestAnswer4();
        if (!TextUtils.isEmpty(ans4)) {
            ivOption14.setVisibility(View.VISIBLE);
            ivOption14.setHtml(ans4, new CustomImageGetter(ivOption14, 500));
        } else {
            ivOption14.setVisibility(View.GONE);
        }

        String testQuestionImage = bean.getTestQuestionImage();
        if (!TextUtils.isEmpty(testQuestionImage)) {
            ivQuestion.setVisibility(View.VISIBLE);
            // A value containing "Video" or ".m3u8" is treated as a video: the image view shows a
            // play icon, and onClick opens showVideo instead of the image viewer.
            if (testQuestionImage.contains("Video") || testQuestionImage.contains(".m3u8")) {
                ivQuestion.setImageResource(R.mipmap.video_play);
            } else {
                CommonUtil.loadImage(ivQuestion, testQuestionImage, R.mipmap.loading_image);
            }
        } else {
            ivQuestion.setVisibility(View.GONE);
        }

        // testData25 holds the chosen letters; for example "AC" turns options A and C black and
        // leaves B and D white.
        String testData25 = bean.getTestData25();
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

    private void resetTextColor() {
        ivOption11.setTextColor(Color.WHITE);
        ivOption12.setTextColor(Color.WHITE);
        ivOption13.setTextColor(Color.WHITE);
        ivOption14.setTextColor(Color.WHITE);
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
                showTipDialog(2);
                break;
            // The same "Video" / ".m3u8" test as initQuestion decides the action: a video opens
            // the in-app player dialog, anything else goes to IntentTask.jumpImageLandActivity.
            case R.id.ivQuestion:
                if (list.get(position).getTestQuestionImage().contains("Video") || list.get(position).getTestQuestionImage().contains(".m3u8")) {
                    showVideo(list.get(position).getTestQuestionImage());
                } else {
                    IntentTask.getInstance().jumpImageLandActivity(activity, list.get(position).getTestQuestionImage(), 0);
                }
                break;
        }
    }

    /**
     * Plays the video at the given URI in a non-cancelable dialog sized to 65% of the screen
     * width; the shown code dismisses it only from tv_close or a playback error.
     */
    private void showVideo(final String ivIcon) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View inflate = View.inflate(activity, R.layout.dialog_exam_video, null);
        final VideoView videoView = (VideoView) inflate.findViewById(R.id.videoView);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Volume 0 on both channels, so the clip always plays muted.
                mp.setVolume(0.0f, 0.0f);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // On a playback error the dialog closes and the URI and VideoView are passed to
                // CommonDialog.getDialog; returning true marks the error as handled by this
                // listener.
                dialog.dismiss();
                CommonDialog.getDialog(activity, ivIcon, videoView);
                return true;
            }
        });


        videoView.setVideoURI(Uri.parse(ivIcon));
        videoView.start();

        // A long press reloads the URI and starts over, while tv_repeat only calls start() on the
        // source already set.
        videoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                videoView.setVideoURI(Uri.parse(ivIcon));
                videoView.start();
                return true;
            }
        });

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
        int screenWidth = CommonUtil.getScreenWidth(activity);
        WindowManager.LayoutParams params = window.getAttributes();
        // 65% of a 1080 px screen width is 702 px.
        params.width = (int) (screenWidth * 0.65);
        window.setAttributes(params);


    }

    /**
     * Records a tap on option answer (A to D) for the current question. Single-choice (type "1")
     * replaces the stored answer with this one letter; every other type toggles the letter within
     * the stored string.
     */
    private void clickOption(HtmlTextView textView, String answer) {
        if ("1".equals(list.get(position).getTestQuestionType())) {
            resetTextColor();
            textView.setTextColor(Color.BLACK);
            checkAnswer(answer);
        } else {
            String testData25 = list.get(position).getTestData25();
            if (!TextUtils.isEmpty(testData25)) {
                // Tapping an already chosen letter removes it and returns before checkAnswer, so
                // the index button keeps its selected background even when no letter is left. For
                // example "AC" with C tapped leaves "A".
                if (testData25.contains(answer)) {
                    textView.setTextColor(Color.WHITE);
                    list.get(position).setTestData25(testData25.replace(answer, ""));
                    return;
                }
            }

            textView.setTextColor(Color.BLACK);
            // A null stored answer counts as empty, so null plus "B" gives "B"; "AC" plus "B"
            // gives "ACB", which checkAnswer passes through CommonUtil.charSort before storing.
            checkAnswer((testData25 == null ? "" : testData25) + answer);

        }
    }

    /**
     * Stores the answer for the current question after CommonUtil.charSort, then marks that
     * question's index button with index_sel. Nothing in this class restores the button's
     * background, so a question stays marked once answered; positions past 9 mark no button.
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
        if (countTime != null) {
            countTime.cancel();
        }
    }


}
