/*
 * Runs one timed, video-based operation exam item inside TestLibraryDoMockActivity. Calling
 * showTipDialog with a type other than 2 starts a countdown seeded from the activity's remaining
 * time, and confirming with type 1 loads questions from LitePal through two chained asynchronous
 * queries into the shared list. Each question's video plays muted. When it ends, every question
 * but the last gets a two-button dialog that records the choice and plays the next video, while
 * the last gets a single- or multi-choice dialog followed by showTipDialog(2), which hands the
 * list and remaining time to startMenu3. The submit button and the countdown's expiry pass them to
 * stopExam instead.
 */
package alleren.com.ui.fragment.hanJieDo;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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

/**
 * 焊接安全操作
 **/

public class TestDoMenu2Fragment4 extends BaseFragment {

    private VideoView videoView;
    private TextView tvQuestion, tvTime;
    private String selectType;
    /**
     * Shared countdown, created in initCountTime and cancelled by the submit button, by the type-2
     * tip dialog and in onDestroy, so that onFinish cannot report the exam after it has already
     * been handed on.
     */
    private CountDownTimer countTime;
    /**
     * Despite its name, this holds the milliseconds remaining at the last tick (0 once the
     * countdown expires), and that value is what is passed to stopExam and startMenu3.
     */
    private long usedTime;
    /**
     * Questions in play order: first the chapter batch from initQuestion, then the cleanup batch
     * from initClear. Each bean gets testData22 (expected answer), testData25 (chosen letters) and
     * testData23 (score: testData1 when right, "0" otherwise).
     */
    private List<TestQuestionBean> list = new ArrayList<>();
    private TestLibraryDoMockActivity mockActivity;

    @Override
    protected int setContentView() {
        return R.layout.fragment_menu3;
    }

    @Override
    protected void lazyLoad() {
        // The host must be TestLibraryDoMockActivity, and the arguments must carry "selectType",
        // because getArguments() is used without a null check.
        mockActivity = (TestLibraryDoMockActivity) getActivity();
        Bundle bundle = getArguments();
        // selectType picks the query branch in initQuestion and forms the exact chapter name in
        // initClear.
        selectType = bundle.getString("selectType");

        TextView tvTitle = (TextView) findView(R.id.tvTitle);
        tvTitle.setText(PreferenceUtil.getString("subject_name_key") + "操作考试-焊接安全操作");
        tvTime = (TextView) findView(R.id.tvTime);
        tvQuestion = (TextView) findView(R.id.tvQuestion);
        tvQuestion.setVisibility(View.VISIBLE);
        videoView = (VideoView) findView(R.id.videoView);

        // Ends the item early with whatever answers exist so far. The countdown is cancelled first
        // so its onFinish cannot call stopExam a second time.
        findView(R.id.tvSummit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.setVisibility(View.GONE);
                if (countTime != null)
                    countTime.cancel();
                mockActivity.stopExam(list, usedTime);
            }
        });
    }

    /**
     * type 2 shows the "move on" text and its button calls startMenu3. Any other type starts the
     * countdown, and only type 1 then loads the questions when confirmed.
     */
    public void showTipDialog(final int type) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View view = View.inflate(activity, R.layout.dialog_menu1, null);
        TextView tvSummit = view.findViewById(R.id.tvSummit);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setPadding(10, 0, 10, 0);
        if (type == 2) {
            tvSummit.setText("确定");
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("科目二完毕，接下来进行科目三操作\n点击“确定”按钮进入科目三操作。");
        } else {
            // The countdown starts as soon as the dialog is built, not when the user confirms, so
            // time already runs while the start prompt is on screen.
            initCountTime();
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("焊接安全操作。请点击下方的“确定”按钮进入本项考试。");
            tvSummit.setText("开始考试");
        }
        tvSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 1) {
                    initQuestion();
                } else {
                    if (countTime != null)
                        countTime.cancel();
                    videoView.setVisibility(View.GONE);
                    mockActivity.startMenu3(list, usedTime);
                }
            }
        });

        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog is resized to 85% of the screen width after show(), once its window exists.
        layoutParams.width = (int) (CommonUtil.getScreenWidth(activity) * 0.85);
        window.setAttributes(layoutParams);
    }

    private void initCountTime() {
        // Counts down from the activity's remaining time in one-second ticks, so the remaining
        // time carries across menu fragments.
        countTime = new CountDownTimer(mockActivity.getUsedTime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                usedTime = millisUntilFinished;
                // Only minutes within the hour are shown. For example, 3725000 ms gives 3725 s,
                // 3725 % 3600 = 125, and that displays as "02:05".
                long secondsInHour = (millisUntilFinished / 1000) % 3600;
                long longM = secondsInHour / 60;
                String longMMM;
                if (longM > 9) {
                    longMMM = longM + "";
                } else {
                    longMMM = "0" + longM;
                }
                String longSS;
                long longS = secondsInHour % 60;
                if (longS > 9) {
                    longSS = longS + "";
                } else {
                    longSS = "0" + longS;
                }
                tvTime.setText(longMMM + ":" + longSS);
            }

            @Override
            public void onFinish() {
                // No time remains when the countdown runs out.
                usedTime = 0;
                mockActivity.stopExam(list, usedTime);
            }
        };
        countTime.start();
    }

    private void initQuestion() {
        // The two branches differ only in the LIKE pattern on testchapters. In SQL, "_" matches
        // exactly one character and "%" any run of characters.
        if ("气割".equals(selectType)) {
            DataSupport.where("testsubjectid = " + PreferenceUtil.getInt("subjectId") +
                    " and testdata3 =2 and testchapters like '%__火%'").findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                @Override
                public <T> void onFinish(List<T> t) {
                    ArrayList<TestQuestionBean> questionBeans = (ArrayList) t;
                    // An empty result stops the chain here: initClear never runs, and no video
                    // plays.
                    if (!ListUtils.isEmpty(questionBeans)) {
                        list.addAll(questionBeans);
                        initClear();
                    }
                }
            });
        } else {
            DataSupport.where("testsubjectid = " + PreferenceUtil.getInt("subjectId") +
                    " and testdata3 =2 and testchapters like '%焊件紧固%'").findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
                @Override
                public <T> void onFinish(List<T> t) {
                    ArrayList<TestQuestionBean> questionBeans = (ArrayList) t;
                    if (!ListUtils.isEmpty(questionBeans)) {
                        list.addAll(questionBeans);
                        initClear();
                    }
                }
            });
        }
    }

    private void initClear() {
        // Matches the chapter exactly as selectType plus a fixed suffix. These rows are appended
        // after the first batch, so the last list entry, which gets the full option dialog, comes
        // from this query.
        DataSupport.where("testsubjectid = " + PreferenceUtil.getInt("subjectId") +
                " and testdata3 =2 and testchapters='" + selectType + "焊后清理'")
                .findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                ArrayList<TestQuestionBean> questionBeans = (ArrayList) t;
                if (!ListUtils.isEmpty(questionBeans)) {
                    list.addAll(questionBeans);
                    // Playback starts only after both queries have returned rows, so the list is
                    // complete before its size is checked on completion.
                    initOption(0);
                }
            }
        });
    }

    private void initOption(final int index) {
        // The question image field is used as the video URI, and the same path is reused for the
        // error dialog and long-press replay.
        final String path = list.get(index).getTestQuestionImage();
        String answer = list.get(index).getTestRightAnswer();
        // Drops the last two characters of the stored right answer and maps the rest through
        // CommonApplication.mapAnswer. The result becomes the answer letter(s) compared in both
        // dialogs.
        answer = answer.substring(0, answer.length() - 2);
        answer = CommonApplication.mapAnswer.get(answer);
        list.get(index).setTestData22(answer);
        tvQuestion.setText(list.get(index).getTestQuestion());

        videoView.setVideoURI(Uri.parse(path));
        videoView.start();
        // Every video plays muted, with volume 0 on both channels.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVolume(0f, 0f);
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also fire the
        // completion listener and open a question dialog.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                CommonDialog.getDialog(activity, path, videoView);
                return true;
            }
        });
        // A long press reloads the same video and restarts it from the beginning.
        videoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                videoView.setVideoURI(Uri.parse(path));
                videoView.start();
                return true;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Only the last question gets the option dialog. Every other index gets the
                // two-button dialog, so its index + 1 is always within the list.
                if (index != list.size() - 1) {
                    showSingleQuestionDialog(index);
                } else {
                    showQuestionDialog(mp, index);
                }
            }
        });
    }

    private void showSingleQuestionDialog(final int index) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View view = View.inflate(activity, R.layout.dialog_check, null);

        TextView textView = view.findViewById(R.id.tvTitle);
        final TestQuestionBean bean = list.get(index);
        textView.setText((index + 1) + "、" + bean.getTestQuestion());

        // Replays the video, and when it finishes, the completion listener opens this dialog
        // again.
        view.findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                videoView.start();
            }
        });

        TextView tvYes = view.findViewById(R.id.tvYes);
        tvYes.setText(bean.getTestAnswer1());
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The first button counts as "A". It is scored against testData22 before moving to
                // the next question's video.
                list.get(index).setTestData25("A");
                if ("A".equals(list.get(index).getTestData22()))
                    list.get(index).setTestData23(list.get(index).getTestData1());
                else
                    list.get(index).setTestData23("0");

                initOption(index + 1);
            }
        });
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setText(bean.getTestAnswer2());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The second button counts as "B" and is scored the same way.
                list.get(index).setTestData25("B");
                if (list.get(index).getTestData22().equals("B"))
                    list.get(index).setTestData23(list.get(index).getTestData1());
                else
                    list.get(index).setTestData23("0");

                initOption(index + 1);
            }
        });

        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (CommonUtil.getScreenWidth(activity) * 0.85);
        window.setAttributes(layoutParams);
    }

    /**
     * The answer is built from the radio buttons when the question type is "1", otherwise from the
     * checkboxes.
     */
    private void showQuestionDialog(final MediaPlayer mediaPlayer, final int index) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View view = View.inflate(activity, R.layout.dialog_option, null);

        TextView tvOk = view.findViewById(R.id.tvOk);
        TextView textView = view.findViewById(R.id.tvTitle);
        final TestQuestionBean bean = list.get(index);
        textView.setText((index + 1) + "、" + bean.getTestQuestion());

        final RadioGroup radioGroup = view.findViewById(R.id.radioSingle);
        LinearLayout llMore = view.findViewById(R.id.llMore);
        final CheckBox checkOption1 = view.findViewById(R.id.checkOption1);
        final CheckBox checkOption2 = view.findViewById(R.id.checkOption2);
        final CheckBox checkOption3 = view.findViewById(R.id.checkOption3);
        final CheckBox checkOption4 = view.findViewById(R.id.checkOption4);

        // Type "1" uses the radio group, and any other type uses the checkboxes. checkOption hides
        // each checkbox whose answer text is empty.
        if ("1".equals(bean.getTestQuestionType())) {
            llMore.setVisibility(View.GONE);
        } else {
            radioGroup.setVisibility(View.GONE);
            llMore.setVisibility(View.VISIBLE);
            checkOption(bean.getTestAnswer1(), checkOption1);
            checkOption(bean.getTestAnswer2(), checkOption2);
            checkOption(bean.getTestAnswer3(), checkOption3);
            checkOption(bean.getTestAnswer4(), checkOption4);
        }

        // Closes without scoring and replays the video, which reopens this dialog when it
        // completes.
        view.findViewById(R.id.tvRepeat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                videoView.start();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String selector = "";
                if ("1".equals(bean.getTestQuestionType())) {
                    // With nothing checked, getCheckedRadioButtonId() is -1, findViewById returns
                    // null and indexOfChild gives -1, so selector stays "". Child position 2, for
                    // example, gives "C".
                    int checkedIndex = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
                    if (checkedIndex >= 0 && checkedIndex < 4) {
                        selector = "ABCD".substring(checkedIndex, checkedIndex + 1);
                    }
                }
                // Letters are appended in A–D order and sorted with charSort, so they compare with
                // testData22 regardless of tick order. No choice gives "" and scores "0".
                if (checkOption1.isChecked()) {
                    selector += "A";
                }
                if (checkOption2.isChecked()) {
                    selector += "B";
                }
                if (checkOption3.isChecked()) {
                    selector += "C";
                }
                if (checkOption4.isChecked()) {
                    selector += "D";
                }

                // Scores with the sorted letters and stores the same sorted string as the chosen
                // answer.
                if (list.get(index).getTestData22().equals(CommonUtil.charSort(selector))) {
                    list.get(index).setTestData23(list.get(index).getTestData1());
                } else {
                    list.get(index).setTestData23("0");
                }
                list.get(index).setTestData25(CommonUtil.charSort(selector));
                // The last question leads straight to the type-2 dialog, which stops the timer and
                // moves to startMenu3.
                showTipDialog(2);
            }
        });

        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (CommonUtil.getScreenWidth(activity) * 0.85);
        window.setAttributes(layoutParams);

    }

    /**
     * Shows the checkbox labelled with the option text, or hides it when the text is null or
     * empty.
     */
    private void checkOption(String s, CheckBox checkBox) {
        if (!TextUtils.isEmpty(s)) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setText(s);
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps a running countdown from calling stopExam on the activity after
        // this fragment is gone.
        if (countTime != null)
            countTime.cancel();
        super.onDestroy();
    }

}
