/*
 * Runs one timed section of a mock exam: it loads matching questions from the local LitePal
 * database, keeps four distinct random ones, and lets the user answer them. Each question's chosen
 * letters are stored on its bean through setTestData25, so the bean list is the answer sheet that
 * is later handed to the host activity's stopExam. The query in lazyLoad is asynchronous, so
 * initQuestion ignores every index until the list is filled; the start dialog (type 1) shows
 * question 0, and the submit dialog (type 2) ends the exam. When started, the countdown keeps the
 * remaining milliseconds in usedTime and also reports it through stopExam.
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
 * 安全隐患排除
 */
public class TestDoMenu3DengGaoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Shows the question image, or a play icon when the path looks like a video; clicking it opens
     * the image or the video dialog.
     */
    private ImageView ivQuestion;
    private TextView tvQuestion;
    /**
     * Options A to E map to ivOption11 through ivOption15; white text means unselected and black
     * means selected.
     */
    private HtmlTextView ivOption11;
    private HtmlTextView ivOption12;
    private HtmlTextView ivOption13;
    private HtmlTextView ivOption14;
    private HtmlTextView ivOption15;
    /**
     * Index buttons 1 to 10 jump to that question, and the one for the current position gets the
     * index_sel background once an answer is stored.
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
    /**
     * Host activity, cast in lazyLoad; it receives the answered list and the time value when the
     * exam ends.
     */
    private TestLibraryDoMockActivity mockActivity;
    private TextView tvTime;
    private CountDownTimer countTime;
    /**
     * Holds the milliseconds still remaining on the countdown, not the time spent.
     */
    private long usedTime;
    /**
     * Chosen questions; each bean's testData25 carries the user's answer letters.
     */
    private List<TestQuestionBean> list = new ArrayList<>();
    /**
     * Index into list of the question on screen; onClick, clickOption and checkAnswer all read and
     * write the answer at this index.
     */
    private int position;

    @Override
    protected int setContentView() {
        return R.layout.fragment_menu3_diya;
    }


    @Override
    protected void lazyLoad() {
        // The cast assumes the fragment is hosted by TestLibraryDoMockActivity; any other host
        // throws ClassCastException here.
        mockActivity = (TestLibraryDoMockActivity) getActivity();
        TextView tvName = (TextView) findView(R.id.tvTitle);
        // The title joins the subject name saved in preferences with a fixed section suffix.
        tvName.setText(PreferenceUtil.getString("subject_name_key") + "操作考试-作业安全隐患排除");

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

        // Prev and Next stay hidden until initQuestion has a question to show and decides which of
        // them applies.
        tvPre.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);

        tvTime = (TextView) findView(R.id.tvTime);
        findView(R.id.tvSummit).setOnClickListener(this);

        // The query finishes later, so list can still be empty when the user first clicks.
        selectQuestion();

        tvNext.setOnClickListener(this);
        tvPre.setOnClickListener(this);
    }

    public void startTime() {
        // Counts down ten minutes (600000 ms), ticking once per second.
        countTime = new CountDownTimer(10 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                usedTime = millisUntilFinished;
                // Worked example: 599500 ms gives 599 s, so 599 % 3600 = 599, which is 9 minutes
                // and 59 seconds and is shown as "09:59".
                long time = millisUntilFinished / 1000 % 3600;
                String fen = "";

                String miao = "";
                // Minutes and seconds below ten get a leading zero so the display always keeps two
                // digits per field.
                if (time / 60 > 9) {
                    fen = time / 60 + "";
                } else {
                    fen = "0" + time / 60;
                }
                if (time % 60 > 9) {
                    miao = time % 60 + "";
                } else {
                    miao = "0" + time % 60;
                }
                tvTime.setText(fen + ":" + miao);
            }

            @Override
            public void onFinish() {
                // No time remains when the countdown runs out.
                usedTime = 0;
                // Hands the answer sheet and the zeroed time to the host activity.
                mockActivity.stopExam(list, usedTime);
            }
        };
        countTime.start();
    }

    private void selectQuestion() {
        // Matches rows by the subject id saved in preferences, testdata3 = 2 and the fixed chapter
        // name.
        DataSupport.where("testsubjectid = " + PreferenceUtil.getInt("subjectId") + " and testdata3 =2 and testchapters='" + "安全隐患排除" + "'")
                .findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                // An empty result leaves list empty, so initQuestion then ignores every index.
                if (!ListUtils.isEmpty(t)) {
                    // pick 4 distinct random questions
                    Map<String, TestQuestionBean> mapList = new HashMap<>();
                    // Draws are capped at 10000; with fewer than four rows the map never reaches
                    // size 4, so the loop ends with nothing added to list.
                    for (int i = 0; i < 10000; i++) {
                        int random = RandomUtils.getRandom(0, t.size());
                        // Keys are the drawn index as a string, so a repeated draw is skipped and
                        // the same row is never picked twice.
                        if (!mapList.containsKey(String.valueOf(random))) {
                            mapList.put(String.valueOf(random), (TestQuestionBean) t.get(random));
                            if (mapList.size() == 4) {
                                // Questions are copied in HashMap iteration order, which need not
                                // match the order in which they were drawn.
                                for (String key : mapList.keySet()) {
                                    list.add(mapList.get(key));
                                }
                                // Logs the chosen questions as JSON at error level.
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
     * Type 1 is the start dialog, which cannot be dismissed and starts question 0; type 2 asks for
     * confirmation before submitting. Any other type keeps the layout's own texts, and its button
     * ends the exam the same way type 2 does.
     */
    public void showTipDialog(final int type) {
        final AlertDialog dialog = new AlertDialog.Builder(mockActivity).create();
        View view = View.inflate(mockActivity, R.layout.dialog_menu1, null);
        TextView tvSummit = (TextView) view.findViewById(R.id.tvSummit);

        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);

        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        if (type == 2) {
            tvSummit.setText("确定");
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("确认提交？");
        } else if (type == 1) {
            // Back and outside touches are disabled, so the exam can begin only through the
            // button.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            tvSummit.setText("开始考试");
            tvTitle.setText("科目三：作业安全隐患排除");
            tvContent.setText("本科目4道题，共20分\n请点击下面的“开始考试”按钮开始本项考试。");
        }


        tvSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 1) {

                    // The section has four questions, so index buttons 5 to 10 are hidden and only
                    // the first four stay visible.
                    tvIndex5.setVisibility(View.GONE);
                    tvIndex6.setVisibility(View.GONE);
                    tvIndex7.setVisibility(View.GONE);
                    tvIndex8.setVisibility(View.GONE);
                    tvIndex9.setVisibility(View.GONE);
                    tvIndex10.setVisibility(View.GONE);
                    initQuestion(0);
                } else {
                    // The timer is cancelled before handing over, so onFinish cannot call stopExam
                    // a second time.
                    if (countTime != null) {
                        countTime.cancel();
                    }
                    mockActivity.stopExam(list, usedTime);
                }
            }
        });

        dialog.setView(view);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the dialog width to 85% of the screen width.
        lp.width = (int) (CommonUtil.getScreenWidth(mockActivity) * 0.85);
        dialogWindow.setAttributes(lp);
    }


    /**
     * Shows question index and fills its options. An index outside the list, as before
     * selectQuestion has filled it, is ignored. Prev is hidden on the first question and Next on
     * the last, which keeps tvPre and tvNext inside the list.
     */
    private void initQuestion(int index) {
        if (index >= list.size()) {
            return;
        }
        // position changes only after the bounds check, so an ignored index keeps the current
        // question.
        position = index;
        tvNext.setVisibility(View.VISIBLE);
        tvPre.setVisibility(View.VISIBLE);
        if (position == 0) {
            tvPre.setVisibility(View.GONE);
        }
        if (position == list.size() - 1) {
            tvNext.setVisibility(View.GONE);
        }
        // Clears the previous question's highlights before this question's saved answer is
        // painted.
        resetTextColor();
        TestQuestionBean bean = list.get(index);
        // Type "1" is single choice and "3" is multiple choice; any other type leaves tvQuestion
        // showing the previous text.
        if ("1".equals(bean.getTestQuestionType())) {
            tvQuestion.setText("(单选题)" + (index + 1) + "、" + bean.getTestQuestion());
        } else if ("3".equals(bean.getTestQuestionType())) {
            tvQuestion.setText("(多选题)" + (index + 1) + "、" + bean.getTestQuestion());
        }
        String option1 = bean.getTestAnswer1();

        if (!TextUtils.isEmpty(option1)) {
            ivOption11.setVisibility(View.VISIBLE);
            ivOption11.setHtml(option1, new CustomImageGetter(ivOption11, 500));
        } else {
            ivOption11.setVisibility(View.GONE);
        }
        String option2 = bean.getTestAnswer2();
        if (!TextUtils.isEmpty(option2)) {
            ivOption12.setVisibility(View.VISIBLE);
            ivOption12.setHtml(option2, new CustomImageGetter(ivOption12, 500));

        } else {
            ivOption12.setVisibility(View.GONE);
        }
        String option3 = bean.getTestAnswer3();
        if (!TextUtils.isEmpty(option3)) {
            ivOption13.setVisibility(View.VISIBLE);
            ivOption13.setHtml(option3, new CustomImageGetter(ivOption13, 500));
        } else {
            ivOption13.setVisibility(View.GONE);
        }
        String option4 = bean.getTestAnswer4();
        if (!TextUtils.isEmpty(option4)) {
            ivOption14.setVisibility(View.VISIBLE);
            ivOption14.setHtml(option4, new CustomImageGetter(ivOption14, 500));
        } else {
            ivOption14.setVisibility(View.GONE);
        }
        // The fifth option, E, is read from testData30 rather than from a fifth answer field.
        String option5 = bean.getTestData30();
        if (!TextUtils.isEmpty(option5)) {
            ivOption15.setVisibility(View.VISIBLE);
            ivOption15.setHtml(option5, new CustomImageGetter(ivOption15, 500));
        } else {
            ivOption15.setVisibility(View.GONE);
        }
        String img = bean.getTestQuestionImage();
        if (!TextUtils.isEmpty(img)) {
            ivQuestion.setVisibility(View.VISIBLE);
            // A path containing "Video" or ".m3u8" counts as a video and shows a play icon instead
            // of loading an image; onClick applies the same test.
            if (img.contains("Video") || img.contains(".m3u8")) {
                ivQuestion.setImageResource(R.mipmap.video_play);
            } else {
                CommonUtil.loadImage(ivQuestion, img, R.mipmap.loading_image);
            }
        } else {
            ivQuestion.setVisibility(View.GONE);
        }
        // Paints each letter already stored in testData25 black, so returning to a question shows
        // its earlier choice, for example "AC" marks options A and C.
        String doOption = bean.getTestData25();
        if (!TextUtils.isEmpty(doOption)) {
            if (doOption.contains("A")) {
                ivOption11.setTextColor(Color.BLACK);
            }
            if (doOption.contains("B")) {
                ivOption12.setTextColor(Color.BLACK);
            }
            if (doOption.contains("C")) {
                ivOption13.setTextColor(Color.BLACK);
            }
            if (doOption.contains("D")) {
                ivOption14.setTextColor(Color.BLACK);
            }
            if (doOption.contains("E")) {
                ivOption15.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * White is the unselected colour; initQuestion and single-choice clicks call this before
     * marking a choice.
     */
    private void resetTextColor() {
        ivOption11.setTextColor(Color.WHITE);
        ivOption12.setTextColor(Color.WHITE);
        ivOption13.setTextColor(Color.WHITE);
        ivOption14.setTextColor(Color.WHITE);
        ivOption15.setTextColor(Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        // Each option passes its letter to clickOption, the index buttons go to fixed positions 0
        // to 9, and Pre and Next move one step from position.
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
            case R.id.ivQuestion:
                // Video paths open the in-page player dialog; any other path goes to IntentTask's
                // land image screen.
                if (list.get(position).getTestQuestionImage().contains("Video") || list.get(position).getTestQuestionImage().contains(".m3u8")) {
                    showVideo(list.get(position).getTestQuestionImage());
                } else {
                    IntentTask.getInstance().jumpImageLandActivity(activity, list.get(position).getTestQuestionImage(), 0);
                }
                break;
            // Buttons beyond the loaded list are ignored because initQuestion returns on an
            // out-of-range index.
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
            // Pre is hidden at position 0 and Next at the last index, so these steps stay inside
            // the list.
            case R.id.tvPre:
                initQuestion(position - 1);
                break;
            case R.id.tvNext:
                initQuestion(position + 1);
                break;
            // Submitting goes through the type 2 confirmation dialog rather than ending the exam
            // at once.
            case R.id.tvSummit:
                showTipDialog(2);
                break;
        }
    }

    /**
     * Plays the video at the given path in a dialog that closes only through its close button or a
     * playback error.
     */
    private void showVideo(final String img) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(activity, R.layout.dialog_exam_video, null);
        final VideoView videoView = (VideoView) view.findViewById(R.id.videoView);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback is muted as soon as the media is prepared.
                mp.setVolume(0, 0);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // On a playback error this dialog closes and the path and view go to
                // CommonDialog.getDialog; returning true marks the error as handled.
                dialog.dismiss();

                CommonDialog.getDialog(activity, img, videoView);
                return true;
            }
        });
        // A long press sets the URI again and starts playback anew.
        videoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                videoView.setVideoURI(Uri.parse(img));
                videoView.start();
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(img));
        videoView.start();

        // Repeat calls start again without setting the URI again.
        view.findViewById(R.id.tv_repeat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
            }
        });
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the video dialog width to 65% of the screen width.
        lp.width = (int) (CommonUtil.getScreenWidth(activity) * 0.65);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Applies a click on option letter s to the current question: single choice replaces the
     * answer, and multiple choice toggles the letter.
     */
    private void clickOption(HtmlTextView tv, String s) {
        // Single choice clears all highlights and stores just this letter, so only one option is
        // ever black.
        if ("1".equals(list.get(position).getTestQuestionType())) {
            resetTextColor();
            tv.setTextColor(Color.BLACK);
            checkAnswer(s);
        } else {
            String checkAnswers = list.get(position).getTestData25();
            // The letter is already chosen, so it is turned white and removed from the stored
            // answer; checkAnswer is not called on this path.
            if (!TextUtils.isEmpty(checkAnswers) && checkAnswers.contains(s)) {
                tv.setTextColor(Color.WHITE);
                list.get(position).setTestData25(checkAnswers.replace(s, ""));
            } else {
                tv.setTextColor(Color.BLACK);
                // A null answer is treated as empty before appending; for example, "C" plus a
                // click on A gives "CA", which checkAnswer then passes through charSort.
                checkAnswers = (checkAnswers == null ? "" : checkAnswers) + s;
                checkAnswer(checkAnswers);
            }
        }
    }

    /**
     * Passes the answer through CommonUtil.charSort, stores the result on the current bean, and
     * marks the matching index button as answered.
     */
    private void checkAnswer(String answer) {
        answer = CommonUtil.charSort(answer);
        list.get(position).setTestData25(answer);
        // Only positions 0 to 9 have index buttons; any other position stores the answer without a
        // marker.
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

    /**
     * Cancels the countdown when the view is torn down, so onTick does not write to tvTime and
     * onFinish does not call stopExam afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countTime != null) {
            countTime.cancel();
        }
    }
}
