/*
 * Runs a timed, single-question exam screen. lazyLoad binds the views and starts an asynchronous
 * LitePal query, which adds one randomly picked matching TestQuestionBean to list. Once the start
 * prompt from showTipDialog(1) is confirmed, initQuestion(0) renders the question and up to five
 * HTML options. Option taps go through clickOption and checkAnswer, which store the chosen letters
 * in the bean's testData25 field and mark the matching index button. The ten-minute timer from
 * startTime keeps the remaining milliseconds in usedTime, and both its expiry and a confirmed
 * submit pass list and usedTime to TestLibraryDoMockActivity.stopExam. position, written only by
 * initQuestion, is the shared cursor into list that rendering, option taps and answer marking all
 * read.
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

import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.CountDownTimer;
import com.belrovio.util.JsonUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.RandomUtils;

import java.util.ArrayList;
import java.util.List;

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

public class TestDoMenu3GaoYaFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Option rows for letters A to E, in that order. Text color marks selection: black means
     * chosen and white means not chosen.
     */
    private HtmlTextView ivOption11;
    private HtmlTextView ivOption12;
    private HtmlTextView ivOption13;
    private HtmlTextView ivOption14;
    private HtmlTextView ivOption15;
    private TextView tvQuestion;
    private ImageView ivQuestion;
    /**
     * Cast from getActivity in lazyLoad and used for dialogs and stopExam, so this fragment works
     * only inside TestLibraryDoMockActivity; any other host makes the cast throw
     * ClassCastException.
     */
    private TestLibraryDoMockActivity mockActivity;
    /**
     * Jump buttons for questions 1 to 10, mapping to list indices 0 to 9. Buttons 2 to 10 are
     * hidden when the exam starts, and checkAnswer gives the button for the current position the
     * index_sel background.
     */
    private TextView tvIndex1,tvIndex2,tvIndex3,tvIndex4,tvIndex5,tvIndex6,tvIndex7,tvIndex8,tvIndex9,tvIndex10;
    private TextView tvNext,tvPre;
    private TextView tvTime;
    /**
     * Written only by the timer: the remaining milliseconds during ticks and 0 after expiry. It
     * keeps its initial 0 until onTick first runs.
     */
    private long usedTime;//剩余时间

    //查询题目信息
    private List<TestQuestionBean>list = new ArrayList<>();
    /**
     * Index into list of the shown question. initQuestion writes it, and onClick, clickOption and
     * checkAnswer read it.
     */
    private int position;//当前题号
    /**
     * Created by startTime and cancelled on a confirmed submit or in onDestroyView. It is null
     * until startTime runs, which is why both cancel sites check for null.
     */
    private CountDownTimer countTime;

    @Override
    protected void lazyLoad() {
        mockActivity = (TestLibraryDoMockActivity) getActivity();
        TextView tvTitle = (TextView) findView(R.id.tvTitle);
        // Title is the stored subject name followed by a fixed suffix.
        tvTitle.setText(PreferenceUtil.getString("subject_name_key") + "操作考试-作业安全隐患排除");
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
        // Prev and Next stay hidden until initQuestion works out from position and the size of
        // list which of them apply.
        tvPre.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
        tvTime = (TextView) findView(R.id.tvTime);
        findView(R.id.tvSummit).setOnClickListener(this);
        // The query returns at once and its result arrives later in the callback, so list may
        // still be empty when the start prompt is confirmed.
        selectQuestion();
        tvNext.setOnClickListener(this);
        tvPre.setOnClickListener(this);
    }


    /*
           计时器
     */
    public void startTime(){
        // Ten minutes (600000 ms), counted down in one-second ticks.
        countTime  = new CountDownTimer(600000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stores the remaining milliseconds, not the elapsed time. Both stopExam calls
                // pass this value.
                usedTime = millisUntilFinished;
                // Whole seconds left, wrapped at 3600. For example, 600000 ms gives 600, shown as
                // "10:00", and 125000 ms gives 125, shown as "02:05".
                long secondsInHour = millisUntilFinished / (1000) % 3600;
                long minutes = secondsInHour / 60;
                String minutesT = minutes > 9 ? minutes + "" : "0" + minutes;
                long seconds = secondsInHour % 60;
                String secondsT = seconds > 9 ? seconds + "" : "0" + seconds;
                tvTime.setText(minutesT + ":" + secondsT);
            }

            @Override
            public void onFinish() {
                // No time remains when the countdown runs out.
                usedTime = 0;
                // Expiry submits directly without the confirm dialog and passes 0 as the remaining
                // time.
                mockActivity.stopExam(list,usedTime);
            }
        };
        countTime .start();
    }



    //查询题库
    private void selectQuestion() {
        // Builds the where clause by concatenating the stored subjectId integer with fixed filters
        // on testdata3 and testchapters, then runs it asynchronously and reports through the
        // callback.
        DataSupport.where("testsubjectid = " + PreferenceUtil.getInt("subjectId")
                + " and testdata3 =2 and testchapters='高压安全隐患排除'").findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                // With no matching rows, nothing is added and list stays empty.
                if(!ListUtils.isEmpty(t)){
                    // Each matching row is printed as JSON to standard output.
                    for (int i = 0; i < t.size(); i++) {
                        System.out.println(JsonUtil.toJson(t.get(i)));
                    }
                    // Only one row is kept, at the index that RandomUtils.getRandom(t.size())
                    // returns, so the exam has a single question. Each call appends to list, and
                    // lazyLoad calls this once.
                    list.add((TestQuestionBean) t.get(RandomUtils.getRandom(t.size())));
                }
            }
        });
    }


    /*
        显示弹框
     */
    public void showTipDialog(final int type) {
        // Type 2 is the submit confirmation and type 1 is the start prompt. Any other type keeps
        // the layout's default texts and, on confirm, takes the submit branch.
        final AlertDialog mDialog = new AlertDialog.Builder(mockActivity).create();
        View view = View.inflate(mockActivity, R.layout.dialog_menu1, null);
        TextView tvSummit = (TextView) view.findViewById(R.id.tvSummit);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        if(type == 2){
            tvSummit.setText("确定");
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("确认提交？");
        }else if(type ==1){
            // Back and outside touches can't close the start prompt, so its start button is the
            // only way out.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            tvSummit.setText("开始考试");
            tvTitle.setText("科目三：作业安全隐患排除");
            tvContent.setText("本科目100分，实际占比（25分）" + "\n" + "请点击下面的“开始考试”按钮开始本项考试。");
        }
        tvSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if(type == 1){
                    //隐藏2-10题
                    tvIndex2.setVisibility(View.GONE);
                    tvIndex3.setVisibility(View.GONE);
                    tvIndex4.setVisibility(View.GONE);
                    tvIndex5.setVisibility(View.GONE);
                    tvIndex6.setVisibility(View.GONE);
                    tvIndex7.setVisibility(View.GONE);
                    tvIndex8.setVisibility(View.GONE);
                    tvIndex9.setVisibility(View.GONE);
                    tvIndex10.setVisibility(View.GONE);

                    // initQuestion(0) reads list.get(0), so it is skipped while the query has not
                    // yet added its question.
                    if(!list.isEmpty()){
                        initQuestion(0);
                    }
                }else{
                    if(countTime!=null){//停止计时
                        countTime.cancel();
                    }
                    //提交考试
                    mockActivity.stopExam(list,usedTime);
                }
            }
        });
        mDialog.setView(view);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Widens the dialog to 85% of the screen width; if getScreenWidth returns 1080, p.width
        // becomes 918.
        p.width = (int) (CommonUtil.getScreenWidth(mockActivity) * 0.85);
        dialogWindow.setAttributes(p);
    }


    /**
     * Makes list.get(position) the current question and shows it. position must lie within list,
     * since list.get throws otherwise.
     */
    private void initQuestion(int position){
        this.position = position;
        tvNext.setVisibility(View.VISIBLE);
        tvPre.setVisibility(View.VISIBLE);
        // With a one-element list, position 0 is both first and last, so Prev and Next both end up
        // hidden.
        if(this.position == 0){
            tvPre.setVisibility(View.GONE);
        }
        if(this.position == list.size()-1){
            tvNext.setVisibility(View.GONE);
        }

        // Colors are cleared first so the earlier question's selections don't carry over;
        // testData25 then re-marks this question's letters below.
        resetTextColor();
        TestQuestionBean questionBean = list.get(position);
        String type = questionBean.getTestQuestionType();
        // Type "1" is labelled single choice and "3" multiple choice. For any other type,
        // tvQuestion keeps its previous text.
        if("1".equals(type)){
            tvQuestion.setText("(单选题)"+(position+1)+"、" + questionBean.getTestQuestion());
        }else if("3".equals(type)){
            tvQuestion.setText("(多选题)"+(position+1)+"、" + questionBean.getTestQuestion());
        }

        String testAnswer1 = questionBean.getTestAnswer1();
        if(!TextUtils.isEmpty(testAnswer1)){
            ivOption11.setVisibility(View.VISIBLE);
            ivOption11.setHtml(testAnswer1, new CustomImageGetter(ivOption11, 500));
        }else{
            ivOption11.setVisibility(View.GONE);
        }

        String testAnswer2 = questionBean.getTestAnswer2();
        if(!TextUtils.isEmpty(testAnswer2)){
            ivOption12.setVisibility(View.VISIBLE);
            ivOption12.setHtml(testAnswer2, new CustomImageGetter(ivOption12, 500));
        }else{
            ivOption12.setVisibility(View.GONE);
        }
        String testAnswer3 = questionBean.getTestAnswer3();
        if(!TextUtils.isEmpty(testAnswer3)){
            ivOption13.setVisibility(View.VISIBLE);
            ivOption13.setHtml(testAnswer3, new CustomImageGetter(ivOption13, 500));
        }else{
            ivOption13.setVisibility(View.GONE);
        }

        String testAnswer4 = questionBean.getTestAnswer4();
        if(!TextUtils.isEmpty(testAnswer4)){
            ivOption14.setVisibility(View.VISIBLE);
            ivOption14.setHtml(testAnswer4, new CustomImageGetter(ivOption14, 500));
        }else{
            ivOption14.setVisibility(View.GONE);
        }

        // The fifth option, E, comes from testData30 rather than from a testAnswer field.
        String testAnswer5 = questionBean.getTestData30();
        if(!TextUtils.isEmpty(testAnswer5)){
            ivOption15.setVisibility(View.VISIBLE);
            ivOption15.setHtml(testAnswer5, new CustomImageGetter(ivOption15, 500));
        }else{
            ivOption15.setVisibility(View.GONE);
        }
        String testQuestionImage = questionBean.getTestQuestionImage();
        if(!TextUtils.isEmpty(testQuestionImage)){
            ivQuestion.setVisibility(View.VISIBLE);
            // A source containing "Video" or ".m3u8" counts as video and shows a play icon.
            // onClick uses the same test to choose between the video dialog and the image screen.
            if (testQuestionImage.contains("Video") || testQuestionImage.contains(".m3u8")){
                ivQuestion.setImageResource(R.mipmap.video_play);
            }else{
                CommonUtil.loadImage(ivQuestion, testQuestionImage, R.mipmap.loading_image);
            }
        }else{
            ivQuestion.setVisibility(View.GONE);
        }

        // testData25 holds the selected letters. For example, "AC" blackens A and C and leaves B,
        // D and E white.
        String testData25 = questionBean.getTestData25();
        if(!TextUtils.isEmpty(testData25)){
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
     * Puts all five options back to white, the unselected state.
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
        switch (v.getId()){
            // Each option passes its own letter, so the order A to E here must match the order
            // testData25 is read in initQuestion.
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
            case R.id.ivQuestion://图片/视频
                // Video sources open in showVideo. Other paths go to IntentTask's
                // jumpImageLandActivity with index 0.
                if (list.get(position).getTestQuestionImage().contains("Video") || list.get(position).getTestQuestionImage().contains(".m3u8")){
                    showVideo(list.get(position).getTestQuestionImage());
                }else{
                    IntentTask.getInstance().jumpImageLandActivity(activity, list.get(position).getTestQuestionImage(),0);
                }
                break;
            case R.id.tvSummit:
                // Submitting always goes through the confirm dialog, and the timer is cancelled
                // only once that dialog is confirmed.
                showTipDialog(2);
                break;
            case R.id.tvIndex1:
                // The empty check keeps a tap that comes before the query result from calling
                // list.get(0).
                if(!list.isEmpty()){
                    initQuestion(0);
                }
                break;
            case R.id.tvIndex2:
                // initQuestion(1) needs at least two questions in list; buttons 2 to 10 are hidden
                // after the start prompt.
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
            case R.id.tvNext:
                // Next and Prev step by one from position. initQuestion hides Next on the last
                // question and Prev on the first, which keeps the step inside list.
                initQuestion(position + 1);
                break;
            case R.id.tvPre:
                initQuestion(position - 1);
                break;

        }
    }


    /**
     * Plays url in a muted VideoView inside a dialog that can't be cancelled. Only tv_close or a
     * playback error closes it.
     */
    private void showVideo(final String url) {
        final AlertDialog mDialog = new AlertDialog.Builder(activity).create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        View dialogView = View.inflate(activity, R.layout.dialog_exam_video, null);
        final VideoView videoView = (VideoView) dialogView.findViewById(R.id.videoView);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Sets both channels to volume 0 each time the source is prepared.
                mp.setVolume(0, 0);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {//视频不存在 或 非手机支持格式
                // Returning true marks the error as handled, so the completion listener is not
                // called. The dialog closes, and the url and view go to CommonDialog.getDialog
                // instead.
                mDialog.dismiss();
                CommonDialog.getDialog(activity, url, videoView);
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();

        videoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press reloads the source so playback restarts, whereas tv_repeat only
                // calls start on the current source.
                videoView.setVideoURI(Uri.parse(url));
                videoView.start();
                return true;
            }
        });
        dialogView.findViewById(R.id.tv_repeat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
            }
        });
        dialogView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setView(dialogView);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // 65% of the screen width, narrower than the 85% used by the tip dialog.
        p.width = (int) (CommonUtil.getScreenWidth(activity) * 0.65);
        dialogWindow.setAttributes(p);

    }

    /**
     * For single choice (type "1"), clears all options, blackens the tapped one and stores its
     * letter s. Otherwise the tap toggles: with testData25 "AC", tapping C whitens C and stores
     * "A", while tapping B blackens B and sends "ACB" to checkAnswer.
     */
    private void clickOption(HtmlTextView view, String s) {
        String type = list.get(position).getTestQuestionType();
        //判断题目类型，自动计算答案字母顺序
        if("1".equals(type)){
            resetTextColor();
            view.setTextColor(Color.BLACK);
            checkAnswer(s);
        }else{
            String testData25 = list.get(position).getTestData25();
            if(!TextUtils.isEmpty(testData25) && testData25.contains(s)){
                view.setTextColor(Color.WHITE);
                // Deselecting writes straight to the bean and skips checkAnswer, so neither
                // charSort nor index marking runs here. String.replace removes every occurrence of
                // the letter.
                list.get(position).setTestData25(testData25.replace(s,""));
            }else{
                view.setTextColor(Color.BLACK);
                checkAnswer(TextUtils.isEmpty(testData25) ? s : testData25 + s);
            }
        }
    }

    /**
     * Stores s, passed through CommonUtil.charSort, as the current question's testData25. It then
     * sets index_sel on the index button for position; a position above 9 stores the answer but
     * marks no button.
     */
    private void checkAnswer(String s) {
        list.get(position).setTestData25(CommonUtil.charSort(s));
        switch (position){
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
        // Cancelling stops further ticks and onFinish, which would otherwise keep writing to
        // tvTime and call stopExam after the view is gone.
        if(countTime!=null) {
            countTime.cancel();
        }
    }

    @Override
    protected int setContentView() {
        // Layout whose ids lazyLoad looks up with findView.
        return R.layout.fragment_menu3_diya;
    }


}
