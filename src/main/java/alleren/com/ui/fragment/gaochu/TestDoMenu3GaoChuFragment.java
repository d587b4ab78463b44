/*
 * Runs one timed section of a mock exam: it draws four random questions from the local LitePal
 * database and lets the user browse and answer them. lazyLoad binds the views and starts the
 * asynchronous query, and selectQuestion's callback fills list. A start dialog (flag 1) hides the
 * unused badges and shows the first question; initQuestion renders a question, and clickOption and
 * checkAnswer store the chosen letters in each bean's testData25 and mark its badge. Submitting
 * through the confirm dialog, or the countdown reaching zero, hands list and usedTime to the host
 * activity's stopExam. lazyLoad casts the host to TestLibraryDoMockActivity, so any other host
 * fails there.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
 * 科目三：作业安全隐患排除
 */
public class TestDoMenu3GaoChuFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity, set in lazyLoad. It is the parent of both dialogs and receives the answered
     * list through stopExam.
     */
    private TestLibraryDoMockActivity mockActivity;
    /**
     * The five option views stand for the letters A to E in order; onClick, initQuestion and
     * clickOption all rely on that mapping.
     */
    private HtmlTextView ivOption11,ivOption12,ivOption13,ivOption14,ivOption15;
    private ImageView ivQuestion;
    /**
     * Badges that jump to questions 0 to 9; after the start dialog only the first four stay
     * visible.
     */
    private TextView tvQuestion, tvIndex1, tvIndex2, tvIndex3, tvIndex4, tvIndex5, tvIndex6, tvIndex7, tvIndex8, tvIndex9, tvIndex10;
    private TextView tvNext,tvPre;
    private TextView tvTime;
    /**
     * Null until startTime runs, which is why both cancel sites check for null first.
     */
    private CountDownTimer countTime;

    /**
     * Remaining milliseconds from the latest tick. It is 0 before the first tick and after the
     * countdown runs out.
     */
    private long usedTime;
    /**
     * Index into list of the question on screen. Only initQuestion sets it, and clickOption,
     * checkAnswer, onClick and the arrows all read it.
     */
    private int position;

    /**
     * Filled once by the asynchronous query callback, so it can still be empty while the views are
     * live. Each bean also carries the user's answer in testData25, and the whole list goes to
     * stopExam.
     */
    private List<TestQuestionBean> list = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fragment_menu3_diya;
    }

    @Override
    protected void lazyLoad() {
        // Must run before anything that shows a dialog or calls stopExam, since both use
        // mockActivity.
        mockActivity = (TestLibraryDoMockActivity) getActivity();
        TextView tvTitle = findView(R.id.tvTitle);
        tvTitle.setText(PreferenceUtil.getString("subject_name_key") + "操作考试-作业安全隐患排除");
        ivQuestion = findView(R.id.ivQuestion);
        ivQuestion.setOnClickListener(this);
        tvQuestion = findView(R.id.tvQuestion);
        ivOption11 = findView(R.id.ivOption11);
        ivOption12 = findView(R.id.ivOption12);
        ivOption13 = findView(R.id.ivOption13);
        ivOption14 = findView(R.id.ivOption14);
        ivOption15 = findView(R.id.ivOption15);

        // Same setting on every option view, so each one can be clicked like the others.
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
        tvIndex1.setOnClickListener(this);
        tvIndex2 = findView(R.id.tvIndex2);
        tvIndex2.setOnClickListener(this);
        tvIndex3 = findView(R.id.tvIndex3);
        tvIndex3.setOnClickListener(this);
        tvIndex4 = findView(R.id.tvIndex4);
        tvIndex4.setOnClickListener(this);
        tvIndex5 = findView(R.id.tvIndex5);
        tvIndex5.setOnClickListener(this);
        tvIndex6 = findView(R.id.tvIndex6);
        tvIndex6.setOnClickListener(this);
        tvIndex7 = findView(R.id.tvIndex7);
        tvIndex7.setOnClickListener(this);
        tvIndex8 = findView(R.id.tvIndex8);
        tvIndex8.setOnClickListener(this);
        tvIndex9 = findView(R.id.tvIndex9);
        tvIndex9.setOnClickListener(this);
        tvIndex10 = findView(R.id.tvIndex10);
        tvIndex10.setOnClickListener(this);
        tvNext=findView(R.id.tvNext);
        tvPre=findView(R.id.tvPre);
        // Both arrows stay hidden until initQuestion shows a question and decides which of them
        // fit.
        tvPre.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);

        tvTime = findView(R.id.tvTime);

        findView(R.id.tvSummit).setOnClickListener(this);

        // The query returns at once and list is filled later, so the start dialog's
        // initQuestion(0) does nothing if it runs before the callback.
        selectQuestion();
        tvNext.setOnClickListener(this);
        tvPre.setOnClickListener(this);
    }

    /**
     * Counts down ten minutes in one-second ticks, writes the remaining time to tvTime and ends
     * the exam when it reaches zero.
     */
    public void startTime() {
        (countTime = new CountDownTimer(10 * 60 * 1000, 1000) {
            //测试倒计时10分钟
            @Override
            public void onTick(long millisUntilFinished) {
                usedTime = millisUntilFinished;
                // Example: 599999 ms left gives 599 s, so minute 9 shows as "09" and second 59 as
                // "59", giving "09:59". The % 3600 keeps only the part below one hour.
                long time = (millisUntilFinished / 1000) % 3600;//小时以内
                String minute = time / 60 > 9 ? time / 60 + "" : "0" + time / 60;
                String second = time % 60 > 9 ? time % 60 + "" : "0" + time % 60;
                tvTime.setText(minute + ":" + second);
            }

            @Override
            public void onFinish() {
                // Zero is passed as the remaining time when the exam ends because the clock ran
                // out.
                usedTime = 0;
                mockActivity.stopExam(list, usedTime);
            }
        }).start();
    }

    /**
     * Picks up to four distinct random rows from the query result and appends them to list.
     */
    private void selectQuestion() {
        int size = 4;
        // The filter is built by concatenating the stored subject id into the where string,
        // together with a fixed testdata3 value and chapter.
        DataSupport.where("testsubjectid = " + PreferenceUtil.getInt("subjectId") + " and testdata3 =2 and testchapters='安全隐患排除'").findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                if (!ListUtils.isEmpty(t)) {
                    Map<String, TestQuestionBean> selectMap = new HashMap<>();
                    // Draws random indexes until four distinct ones are found. If four are not
                    // found within 10000 draws, list stays empty and the loop simply ends.
                    for (int len = 0; len < 10000; len++) {
                        int index = RandomUtils.getRandom(0, t.size());
                        // The index, as a string, is the map key, so a repeated draw is skipped
                        // rather than adding the same question twice.
                        if (!selectMap.containsKey(String.valueOf(index))) {//没有存过这个测试题
                            selectMap.put(String.valueOf(index), ((TestQuestionBean) t.get(index)));
                            if (selectMap.size() == size) {//已经选出来指定个数个测试题
                                // Questions are appended in HashMap key order, not in the order
                                // they were drawn.
                                Iterator<String> it = selectMap.keySet().iterator();
                                while (it.hasNext()) {
                                    list.add(selectMap.get(it.next()));
                                }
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
     * Flag 1 builds the start dialog, which cannot be cancelled. Any other value shows the submit
     * confirmation, and its button ends the exam.
     */
    public void showTipDialog(int flagStartOrSubmit) {
        AlertDialog alertDialog = new AlertDialog.Builder(mockActivity).create();
        View contentView = View.inflate(mockActivity, R.layout.dialog_menu1, null);
        TextView ivSummit = contentView.findViewById(R.id.tvSummit);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tvContent);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
        if (flagStartOrSubmit == 2) {
            ivSummit.setText("确定");
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("确认提交？");
        } else if (flagStartOrSubmit == 1) {
            // The start dialog can only be closed by its button, so the user cannot reach the
            // questions without initQuestion(0) running.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            ivSummit.setText("开始考试");
            tvTitle.setText("科目三：作业安全隐患排除");
            tvContent.setText("本科目4道题，共20分\n请点击下面的“开始考试”按钮开始本项考试。");
        }
        ivSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (flagStartOrSubmit == 1) {
                    // Only four questions are drawn, so badges 5 to 10 would point past the end of
                    // list. initQuestion would ignore them anyway.
                    tvIndex5.setVisibility(View.GONE);
                    tvIndex6.setVisibility(View.GONE);
                    tvIndex7.setVisibility(View.GONE);
                    tvIndex8.setVisibility(View.GONE);
                    tvIndex9.setVisibility(View.GONE);
                    tvIndex10.setVisibility(View.GONE);
                    initQuestion(0);
                } else {
                    // Stops the clock before handing over, so onFinish cannot call stopExam a
                    // second time.
                    if (null != countTime) {
                        countTime.cancel();
                    }
                    mockActivity.stopExam(list, usedTime);
                }
            }
        });
        alertDialog.setView(contentView);
        alertDialog.show();

        Window dialogWindow = alertDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参值
        // Example: on a 1080 px wide screen the dialog becomes 918 px wide. The size is set on the
        // window after show().
        p.width = (int) (CommonUtil.getScreenWidth(mockActivity) * 0.85); //宽度为屏幕0.85
        dialogWindow.setAttributes(p);
    }

    /**
     * Ignores an index outside list. It hides "previous" on the first question and "next" on the
     * last, so a one-question list shows neither.
     */
    private void initQuestion(int index) {
        if (index < 0 || index >= list.size()) {
            return;
        }
        position = index;
        // Both arrows are made visible first and then hidden at the ends, so moving away from an
        // end shows them again.
        tvNext.setVisibility(View.VISIBLE);
        tvPre.setVisibility(View.VISIBLE);
        if(position==0){
            tvPre.setVisibility(View.GONE);
        }
        if(position==list.size()-1){
            tvNext.setVisibility(View.GONE);
        }
        // Clears the previous question's highlights before this question's saved letters are
        // painted black below.
        resetTextColor();
        TestQuestionBean bean = list.get(index);
        // Type "1" is labelled single choice and "3" multiple choice; clickOption treats every
        // type other than "1" as multiple choice.
        if ("1".equals(bean.getTestQuestionType())) {
            tvQuestion.setText("(单选题)" + (index + 1) + "、" + bean.getTestQuestion());
        } else if ("3".equals(bean.getTestQuestionType())) {
            tvQuestion.setText("(多选题)" + (index + 1) + "、" + bean.getTestQuestion());
        }
        String testAnswer1 = bean.getTestAnswer1();
        if(!TextUtils.isEmpty(testAnswer1)){
            ivOption11.setVisibility(View.VISIBLE);
            ivOption11.setHtml(testAnswer1, new CustomImageGetter(ivOption11,500));
        }else{
            ivOption11.setVisibility(View.GONE);
        }
        String testAnswer2 = bean.getTestAnswer2();
        if(!TextUtils.isEmpty(testAnswer2)){
            ivOption12.setVisibility(View.VISIBLE);
            ivOption12.setHtml(testAnswer2, new CustomImageGetter(ivOption12,500));
        }else{
            ivOption12.setVisibility(View.GONE);
        }

        String testAnswer3 = bean.getTestAnswer3();
        if(!TextUtils.isEmpty(testAnswer3)){
            ivOption13.setVisibility(View.VISIBLE);
            ivOption13.setHtml(testAnswer3, new CustomImageGetter(ivOption13,500));
        }else{
            ivOption13.setVisibility(View.GONE);
        }

        String testAnswer4 = bean.getTestAnswer4();
        if(!TextUtils.isEmpty(testAnswer4)){
            ivOption14.setVisibility(View.VISIBLE);
            ivOption14.setHtml(testAnswer4, new CustomImageGetter(ivOption14,500));
        }else{
            ivOption14.setVisibility(View.GONE);
        }

        // The fifth option (E) is taken from testData30, not from a fifth answer getter.
        String testData30 = bean.getTestData30();
        if(!TextUtils.isEmpty(testData30)){
            ivOption15.setVisibility(View.VISIBLE);
            ivOption15.setHtml(testData30, new CustomImageGetter(ivOption15,500));
        }else{
            ivOption15.setVisibility(View.GONE);
        }

        String questionImage = bean.getTestQuestionImage();
        if(!TextUtils.isEmpty(questionImage)){
            ivQuestion.setVisibility(View.VISIBLE);
            // A path containing "Video" or ".m3u8" gets a play icon here, and onClick uses the
            // same test to open the video dialog instead of the image screen.
            if (questionImage.contains("Video") || questionImage.contains(".m3u8")) {
                ivQuestion.setImageResource(R.mipmap.video_play);
            }else{
                CommonUtil.loadImage(ivQuestion, questionImage, R.mipmap.loading_image);
            }
        }else{
            ivQuestion.setVisibility(View.GONE);
        }

        String testData25 = bean.getTestData25();
        // testData25 holds the letters the user chose, such as "AC". Each letter found turns its
        // option black, and the rest stay white from resetTextColor.
        if(!TextUtils.isEmpty(testData25)){//用户做过的
            if(testData25.contains("A")){
                ivOption11.setTextColor(Color.BLACK);
            }
            if(testData25.contains("B")){
                ivOption12.setTextColor(Color.BLACK);
            }
            if(testData25.contains("C")){
                ivOption13.setTextColor(Color.BLACK);
            }
            if(testData25.contains("D")){
                ivOption14.setTextColor(Color.BLACK);
            }
            if(testData25.contains("E")){
                ivOption15.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * White marks an option as not chosen and black as chosen. initQuestion and single-choice
     * clicks use this to clear all marks.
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
        // Badge and arrow clicks all go through initQuestion, which ignores indexes outside list,
        // so badges past the drawn count do nothing.
        switch (v.getId()) {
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
            case R.id.tvSummit://提交
                showTipDialog(2);
                break;
            case R.id.ivOption11:
                clickOption(ivOption11,"A");
                break;
            case R.id.ivOption12:
                clickOption(ivOption12,"B");
                break;
            case R.id.ivOption13:
                clickOption(ivOption13,"C");
                break;
            case R.id.ivOption14:
                clickOption(ivOption14,"D");
                break;
            case R.id.ivOption15:
                clickOption(ivOption15,"E");
                break;
            case R.id.ivQuestion:
                // Reads the question at position. The image view is only visible when that
                // question has a non-empty image path.
                if (list.get(position).getTestQuestionImage().contains("Video") || list.get(position).getTestQuestionImage().contains(".m3u8")) {
                    showVideo(list.get(position).getTestQuestionImage());
                } else {
                    IntentTask.getInstance().jumpImageLandActivity(activity, list.get(position).getTestQuestionImage(), 0);
                }
                break;
            case R.id.tvNext:
                initQuestion(position + 1);
                break;
            case R.id.tvPre:
                initQuestion(position - 1);
                break;
            default:
                break;
        }
    }

    /**
     * Plays a question video in a dialog that cannot be cancelled. The sound is muted once it is
     * prepared, and only the close button dismisses it.
     */
    private void showVideo(final String imagePath) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        View contentView = View.inflate(activity, R.layout.dialog_exam_video, null);
        final VideoView videoView = (VideoView) contentView.findViewById(R.id.videoView);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVolume(0, 0);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not then call a
                // completion listener. The dialog is closed and the path is passed to CommonDialog
                // instead.
                alertDialog.dismiss();
                CommonDialog.getDialog(activity, imagePath, videoView);
                return true;
            }
        });
        videoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press sets the URI again and starts playback, while the repeat button
                // below only calls start() on the current video.
                videoView.setVideoURI(Uri.parse(imagePath));
                videoView.start();
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(imagePath));
        videoView.start();
        contentView.findViewById(R.id.tv_repeat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
            }
        });
        contentView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(contentView);
        alertDialog.show();

        Window dialogWindow = alertDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参值
        // Example: a 1080 px screen gives a 702 px wide dialog.
        p.width = (int) (CommonUtil.getScreenWidth(activity) * 0.65); //宽度为屏幕0.65
        dialogWindow.setAttributes(p);
    }

    /**
     * Records a tap on one option letter for the question at position and updates that option's
     * colour.
     */
    private void clickOption(HtmlTextView textView, String value) {
        // Single choice replaces any earlier pick: every option is cleared, and the stored answer
        // becomes just this letter.
        if("1".equals(list.get(position).getTestQuestionType())){//单选题
            resetTextColor();
            textView.setTextColor(Color.BLACK);
            checkAnswer(value);
        }else{//多选题
            String testData25 = list.get(position).getTestData25();
            // Multiple choice toggles the letter. Example: stored "AC" and a tap on C stores "A".
            // The removal is saved directly without charSort, and the badge stays marked even if
            // no letter is left.
            if(!TextUtils.isEmpty(testData25) && testData25.contains(value)){
                textView.setTextColor(Color.WHITE);
                testData25=testData25.replace(value, "");
                list.get(position).setTestData25(testData25);
            }else{
                textView.setTextColor(Color.BLACK);
                // Adding a letter appends it. Example: stored "A" and a tap on C gives "AC", which
                // checkAnswer passes through charSort before storing.
                testData25 = TextUtils.isEmpty(testData25) ? value : testData25 + value;
                checkAnswer(testData25);
            }
        }
    }

    /**
     * Saves the answer string through CommonUtil.charSort onto the current bean and marks that
     * question's badge as answered.
     */
    private void checkAnswer(String data25) {
        list.get(position).setTestData25(CommonUtil.charSort(data25));
        // Maps position 0 to 9 onto tvIndex1 to tvIndex10. No code here ever resets a badge once
        // it is marked.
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
        // Cancels the countdown with the view, so no later tick writes to tvTime and onFinish does
        // not call stopExam after the fragment's view is gone.
        if (null != countTime) {
            countTime.cancel();
        }
    }

}
