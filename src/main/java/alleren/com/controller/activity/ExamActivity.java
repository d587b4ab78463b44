/*
 * Runs the question-answering screen. It takes a question list from the launching bundle, or loads
 * one through ExamPresenter, and pages through it in a ViewPager with a number grid in a
 * sliding-up panel. Depending on the mode string in examType, the user can collect, exclude,
 * restore or clear questions. The page listener, click handlers and submit logic all share the
 * list field, the current position and the right and wrong counts. getData relies on the presenter
 * that getLayoutId creates. Progress is saved through LitePal and a per-subject page preference on
 * back and on pause; mock exam mode instead runs a countdown that ends in commitResult.
 */
package alleren.com.controller.activity;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.animation.DepthPageTransformer;
import com.belrovio.interfaces.OnClickBack;
import com.belrovio.interfaces.OnOkCancelListener;
import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.ui.view.ViewPagerCompat;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.DateUtil;
import com.belrovio.util.DialogUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PackageUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.ResUtil;
import com.belrovio.util.SafeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.CountCallback;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import alleren.com.adapter.ExamAdapter;
import alleren.com.adapter.GridNumberAdapter;
import alleren.com.bean.ExamSubjectBean;
import alleren.com.bean.TestQuestionBean;
import alleren.com.bean.TestRecordBean;
import alleren.com.callback.ClickPositionBack;
import alleren.com.presenter.ExamPresenter;
import alleren.com.presenter.view.IExamView;
import alleren.com.util.ExamUtil;
import alleren.com.view.AnticlockwiseView;
import alleren.com.view.UpPanel.SlidingUpPanelLayout;
import alleren.modelquestion.R;

/**
 * @desc: 做题界面.
 */

public class ExamActivity extends BaseActivity implements View.OnClickListener, IExamView {
    /**
     * Mode string that drives almost every branch: titles and button visibility in setData, answer
     * reset and timer in initTestView, what gets cleared in the delete dialog, and whether
     * progress is saved on leaving.
     */
    private String examType;
    /**
     * Library type string. "2" hides the collect button, "1" puts the score in data4 instead of
     * data8, and it is part of the saved-page preference key.
     */
    private String libraryType;
    private String userPhone;
    private String userId;
    /**
     * List handed in through the bundle under "exam_list"; when empty or absent the presenter
     * loads the questions instead. It is only copied into list, never shown directly.
     */
    private ArrayList<TestQuestionBean> mList;
    /**
     * Free-trial limit: 0 means no limit, otherwise only page indexes below it may be shown. With
     * mixPosition 10, pages 0 to 9 are free and reaching page 10 opens the purchase dialog.
     */
    private int mixPosition;
    private RadioButton btnRight;
    private AnticlockwiseView avTime;
    private TextView tvAnswerRight;
    private TextView tvAnswerWrong;
    private TextView tvSummit;
    private TextView questionNum;
    private TextView totalNum;
    private CheckedTextView tvCollectTest;
    private RecyclerView gridView;
    private TextView tvDeleteRecord;
    private SlidingUpPanelLayout mLayout;

    private ViewPagerCompat viewPager;
    private ExamAdapter adapter;
    private GridNumberAdapter numberAdapter;
    private TextView tvTip;

    /**
     * Answer counts shown in the header. commitResult compares their sum with the list size to
     * decide whether every question was answered.
     */
    private int rightCount;
    private int wrongCount;
    /**
     * Stored in the record truncated to int, and as a full string in data4 or data8.
     */
    private double score;
    /**
     * Exam length in minutes, used both to start the countdown and to work out elapsed time in
     * commitResult.
     */
    private long examTime;
    /**
     * Launch bundle, kept so initTestView can read exam_time and commitResult can reuse it to pass
     * the result to the result fragment.
     */
    private Bundle bundle;
    /**
     * Working list shared by both adapters; every page, collect, parse and delete action reads and
     * edits the bean at position in this list.
     */
    private ArrayList<TestQuestionBean> list = new ArrayList<>();
    private ExamPresenter examPresenter;
    private ExamSubjectBean examSubject;
    private ExamSubjectBean departmentSubject;

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * Index of the page on screen. Outside exam modes it is restored from, and written back to,
     * the preference keyed by subject id, library type and exam type.
     */
    private int position = 0;
    /** Set once the records are cleared, so leaving does not save the old answers and page back. */
    private boolean recordCleared;
    /**
     * Keeps position and the header in step with the pager. When a free-trial limit is set, any
     * page past it is refused by jumping back.
     */
    private ViewPagerCompat.OnPageChangeListener pageChangeListener = new ViewPagerCompat.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            ExamActivity.this.position = position;
            if (mixPosition != 0) {
                if (!checkFreeMixPosition()) {
                    questionNum.setText(String.valueOf(position + 1));
                    showCollect();
                    showParse();
                } else {
                    // Sends the pager back to the last free page; with mixPosition 10 that is
                    // index 9, which fires this listener again on an allowed page.
                    viewPager.setCurrentItem(mixPosition - 1);
                }
            } else {
                questionNum.setText(String.valueOf(position + 1));
                showCollect();
                showParse();
            }
            // Runs in every branch so the number grid is refreshed whenever the page changes.
            numberAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

    /**
     * Compares the position field with the free limit and shows the purchase dialog when it is
     * past it. It returns the same comparison so callers can block the move.
     */
    private boolean checkFreeMixPosition() {
        if (position > mixPosition - 1) {
            showDialogTwo("", "正在免费体验题库,请购买题卡继续学习", "去购买", "关闭", true, new OnOkCancelListener() {
                @Override
                public void okClick() {
                    // Buying broadcasts "action_buy" and then closes this screen; cancelling only
                    // closes the dialog.
                    BroadcastUtil.sendDataChangeBroadcast(activity, new Intent("action_buy"));
                    finish();
                }

                @Override
                public void cancelClick() {

                }
            });
        }
        return position > mixPosition - 1;
    }

    /**
     * When the mock exam countdown runs out, the submit flow starts; the user still sees the
     * confirm dialog inside commitResult.
     */
    private AnticlockwiseView.OnTimeCompleteListener timeCompleteListener = new AnticlockwiseView.OnTimeCompleteListener() {
        @Override
        public void onTimeComplete() {
            commitResult();
        }
    };

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        // Created here rather than in getData because getData already calls checkExam on it.
        examPresenter = new ExamPresenter(this);
        return R.layout.activity_exam;
    }

    @Override
    protected void initView() {
        btnRight = (RadioButton) findView(R.id.btn_right);
        btnRight.setOnClickListener(this);

        avTime = (AnticlockwiseView) findView(R.id.av_time);
        avTime.setTimeFormat("HH:MM:SS");
        avTime.setOnTimeCompleteListener(timeCompleteListener);
        avTime.setOnClickListener(this);
        findView(R.id.back).setOnClickListener(this);

        mLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        // Tapping the faded area outside the expanded number panel collapses it.
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        tvAnswerRight = (TextView) findView(R.id.tv_answer_right);
        tvAnswerWrong = (TextView) findView(R.id.tv_answer_wrong);

        tvSummit = (TextView) findView(R.id.tv_summit);
        tvSummit.setOnClickListener(this);

        questionNum = (TextView) findView(R.id.question_num);
        totalNum = (TextView) findView(R.id.total_num);

        tvCollectTest = (CheckedTextView) findView(R.id.tv_collect_test);
        tvCollectTest.setOnClickListener(this);

        gridView = (RecyclerView) findView(R.id.gridView);

        tvDeleteRecord = (TextView) findView(R.id.tv_delete_record);
        tvDeleteRecord.setOnClickListener(this);

        tvTip = (TextView) findView(R.id.tvTip);
        viewPager = (ViewPagerCompat) findView(R.id.viewPager);
    }

    @Override
    protected void getData() {
        // Reads everything from the "bundle" extra; an intent without it makes the following
        // getString calls fail. examSubject supplies the subject id, and departmentSubject
        // supplies the default exam length.
        bundle = getIntent().getBundleExtra("bundle");
        examType = bundle.getString("exam_type");
        libraryType = bundle.getString("library_type");
        userPhone = bundle.getString("user_phone");
        userId = bundle.getString("user_id");
        mixPosition = bundle.getInt("mix_position", 0);
        examSubject = examPresenter.checkExam(3);
        departmentSubject = examPresenter.checkExam(1);
        mList = bundle.getParcelableArrayList("exam_list");
    }

    @Override
    protected void setData() {
        // Each mode sets the title shown in place of the timer, whether the parse button is
        // visible, and the label or visibility of the clear button. Submit stays visible only in
        // exam_delete, where it reads as restore, and in exam_test, where it submits.
        if ("exam_collect".equals(examType)) {        //收藏的题目
            setViewState(R.string.exam_title_collect, View.VISIBLE);
            tvDeleteRecord.setText("清除收藏的题");
            tvSummit.setVisibility(View.GONE);
        } else if ("exam_random".equals(examType)) {          //随机做题
            setViewState(R.string.exam_title_random, View.VISIBLE);
            tvDeleteRecord.setText("清除答题记录");
            tvSummit.setVisibility(View.GONE);
        } else if ("exam_order".equals(examType)) {          //顺序做题
            setViewState(R.string.exam_title_order, View.VISIBLE);
            tvDeleteRecord.setText("清除答题记录");
            tvSummit.setVisibility(View.GONE);
        } else if ("exam_recite".equals(examType)) {
            setViewState(R.string.exam_title_recite, View.GONE);
            tvDeleteRecord.setVisibility(View.GONE);
            tvSummit.setVisibility(View.GONE);
        } else if ("exam_error".equals(examType)) {
            setViewState(R.string.exam_title_error, View.VISIBLE);
            tvDeleteRecord.setText("清除错题记录");
            tvSummit.setVisibility(View.GONE);
        } else if ("exam_delete".equals(examType)) {   //已排除的题
            avTime.setText(ResUtil.getString(R.string.exam_title_delete));
            setSummitTextView(ResUtil.getString(R.string.btn_text_restore), R.mipmap.test_turn_back);
            tvDeleteRecord.setText("恢复所有排除的题");
        } else if ("exam_undo".equals(examType)) {
            setViewState(R.string.exam_title_undo, View.VISIBLE);
            tvDeleteRecord.setVisibility(View.GONE);
            tvSummit.setVisibility(View.GONE);
        } else if ("exam_radio".equals(examType)) {
            setViewState(R.string.exam_title_radio, View.VISIBLE);
            tvDeleteRecord.setText("清除答题记录");
            tvSummit.setVisibility(View.GONE);
        } else if ("exam_checkbox".equals(examType)) {
            setViewState(R.string.exam_title_checkbox, View.VISIBLE);
            tvDeleteRecord.setText("清除答题记录");
            tvSummit.setVisibility(View.GONE);
        } else if ("exam_judge".equals(examType)) {
            setViewState(R.string.exam_title_judge, View.VISIBLE);
            tvDeleteRecord.setText("清除答题记录");
            tvSummit.setVisibility(View.GONE);
        } else if ("exam_judge_right".equals(examType)) {
            setViewState(R.string.exam_title_judge_right, View.VISIBLE);
            tvDeleteRecord.setText("清除答题记录");
            tvSummit.setVisibility(View.GONE);
        } else if ("exam_judge_error".equals(examType)) {
            setViewState(R.string.exam_title_judge_error, View.VISIBLE);
            tvDeleteRecord.setText("清除答题记录");
            tvSummit.setVisibility(View.GONE);
        } else if ("exam_test".equals(examType)) {
            // In a mock exam the right-hand button becomes a checked, disabled label, and the
            // timer is left free to count down.
            btnRight.setChecked(true);
            btnRight.setEnabled(false);
            btnRight.setText("模拟考试");
            tvDeleteRecord.setVisibility(View.GONE);
        } else if ("exam_test_error".equals(examType)) {
            setViewState(R.string.exam_title_test_error, View.GONE);
            // Wrong-answer review starts with every passed-in question counted as wrong.
            setWrongCount(mList != null ? mList.size() : 0);
            tvCollectTest.setVisibility(View.GONE);
            tvSummit.setVisibility(View.GONE);
            tvDeleteRecord.setVisibility(View.GONE);
        }

        if ("2".equals(libraryType)) {
            tvCollectTest.setVisibility(View.GONE);
        }

        // An empty or missing passed-in list falls back to an async load, and initList continues
        // once the presenter calls back. Otherwise the passed list is copied and shown at once.
        if (ListUtils.isEmpty(mList)) {
            examPresenter.getQuestionList(examType, libraryType, mixPosition, new FindMultiCallback() {
                @Override
                public <T> void onFinish(List<T> t) {
                    initList((List<TestQuestionBean>) t);
                }
            });
        } else {
            tvTip.setVisibility(View.GONE);
            list.clear();
            list.addAll(mList);
            initTestView();
        }
    }

    /**
     * Dialog text built by initList when the loaded list is empty.
     */
    String msg = "null";
    String button = "null";

    /**
     * Continues setData after the async load. An empty result shows the no-question tip. Collect
     * and error modes simply stop there. Other modes report the total row count of
     * testquestionbean, and confirming resets the subject's "down-library-time" preference to 0
     * and closes the screen.
     */
    private void initList(List<TestQuestionBean> t) {
        if (ListUtils.isEmpty(t)) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(R.string.text_no_question);
            closeLoadingView();
            if (examType.equals("exam_collect") || examType.equals("exam_error")) {
                return;
            } else {
                Cursor cursor = DataSupport.findBySQL("SELECT * FROM testquestionbean");
                msg = "题库加载失败,题库文件损坏，请退出重新进入将自动下载\n题库数：" +
                        cursor.getCount();
                cursor.close();
                button = "退出";
                DialogUtil.getInstance().showDialogSure(activity, "提示", msg, "确定", false, new OnClickBack() {
                    @Override
                    public void click() {
                        PreferenceUtil.putLong(examSubject.getSubjectId() + "down-library-time", 0L);
                        finish();
                    }
                });
                return;
            }

        }
        for (TestQuestionBean questionBean : t) {
            Log.e("TAG", "initList: " + questionBean.getId());
        }
        // Only a non-empty result reaches here; it replaces the working list and builds the pager.
        tvTip.setVisibility(View.GONE);
        list.clear();
        list.addAll(t);
        initTestView();
    }

    /**
     * Builds the pager and number grid over list. For a mock exam it first clears earlier answers
     * and starts the countdown; otherwise it restores the saved page and loads the right and wrong
     * counts.
     */
    private void initTestView() {
        if ("exam_test".equals(examType)) {
            for (int i = 0; i < list.size(); i++) {
                // Only answered questions are reset: the answer in testData6 is emptied and
                // testData11 is set to "-1" so the parse stays hidden. assignBaseObjId ties each
                // bean to its stored row id, so later saves write to that row.
                if (!TextUtils.isEmpty(list.get(i).getTestData6())) {
                    list.get(i).setTestData6("");
                    list.get(i).setTestData11("-1");
                    list.get(i).assignBaseObjId((int) list.get(i).getId());
                }
            }
            tvCollectTest.setVisibility(View.GONE);
            // A bundle value of 0 means no length was passed, so data18 of departmentSubject is
            // used, or 120 minutes when that is empty. A non-numeric data18 would make parseInt
            // throw.
            examTime = bundle.getInt("exam_time", 0);
            if (examTime == 0) {    //未传入考试时长
                String time = departmentSubject.getData18();
                examTime = Integer.parseInt(TextUtils.isEmpty(time) ? "120" : time);
            }
            avTime.initTime(examTime, 1);     //考试模式,考试时长
            avTime.start();
        }
        adapter = new ExamAdapter(this, list, examType, libraryType, "");
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(pageChangeListener);

        // The number grid has six columns, so 50 questions fill nine rows.
        gridView.setLayoutManager(new GridLayoutManager(activity, 6));
        numberAdapter = new GridNumberAdapter(activity, list, viewPager, mLayout, new ClickPositionBack() {
            @Override
            public void backPosition(int position) {
                // A grid tap honours the same free-trial gate as swiping, then collapses the panel
                // after 200 ms.
                if (mixPosition != 0) {
                    if (!checkFreeMixPosition()) {
                        viewPager.setCurrentItem(position);
                    }
                } else {
                    viewPager.setCurrentItem(position);
                }
                // 跳转后不立即缩回面板，让界面变化可见
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                }, 200);

            }
        });
        gridView.setAdapter(numberAdapter);

        // Exam modes always start at the first page and need no stored counts. Other modes look up
        // the saved page under a key such as subject 12, library "1" and "exam_order", which gives
        // "121exam_order".
        if ("exam_test".equals(examType) || "exam_test_error".equals(examType)) {
            closeLoadingView();
            setBottomIndex(position);
            showCollect();
        } else {
            position = PreferenceUtil.getInt(ExamUtil.getInstance().getSubjectId() + libraryType + examType);
            // The two counts load one after the other. The loading view closes and the pager moves
            // to the restored page only after both have arrived.
            examPresenter.selectRightCount(libraryType, new CountCallback() {
                @Override
                public void onFinish(int count) {
                    setRightCount(count);
                    setRightView();
                    examPresenter.selectWrongCount(libraryType, new CountCallback() {
                        @Override
                        public void onFinish(int count) {
                            setWrongCount(count);
                            setWrongView();
                            closeLoadingView();
                            //设置导航条题目
                            setBottomIndex(position);
                        }
                    });
                }
            });
            showParse();
        }

    }

    /**
     * Moves the pager and writes the "n" and "/total" header; total uses the current list size, so
     * it drops after a question is excluded.
     */
    private void setBottomIndex(int position) {
        viewPager.setCurrentItem(position);
        questionNum.setText(String.valueOf(position + 1));
        totalNum.setText("/" + list.size());
    }

    //判断是否收藏
    private void showCollect() {
        // testData10 holds "1" for a collected question; any other value, or a position outside
        // the list, shows it as not collected.
        if (isCollect(list, position)) {
            tvCollectTest.setChecked(true);
            tvCollectTest.setText(ResUtil.getString(R.string.btn_collected));
        } else {
            tvCollectTest.setChecked(false);
            tvCollectTest.setText(ResUtil.getString(R.string.btn_collect));
        }
    }

    //判断是否收藏
    private boolean isCollect(List<TestQuestionBean> list, int position) {
        if (!ListUtils.isEmpty(list) && list.size() > position) {
            return "1".equals(list.get(position).getTestData10());
        }
        return false;
    }

    //模拟考试时，判断是否显示解析按钮
    private void showParse() {
        // Only a mock exam syncs the parse button with the page; in other modes it keeps its
        // state.
        if ("exam_test".equals(examType)) {
            if (isShowParse(list, position)) {
                setParseBtn(true);
            } else {
                setParseBtn(false);
            }
        }
    }

    //判断是否显示解析
    private boolean isShowParse(List<TestQuestionBean> list, int position) {
        // testData11 holds "1" when the parse has been opened for that question.
        if (!ListUtils.isEmpty(list) && list.size() > position) {
            return "1".equals(list.get(position).getTestData11());
        }
        return false;
    }

    //初始化模块状态
    private void setViewState(int title, int visibility) {
        // Outside mock exams the timer view only shows the screen title, and the right-hand button
        // becomes the parse toggle.
        avTime.setText(ResUtil.getString(title));
        btnRight.setVisibility(visibility);
        btnRight.setText(ResUtil.getString(R.string.btn_text_parse));
    }

    //显示题目提交View
    private void setSummitTextView(String text, int imageId) {
        tvSummit.setText(text);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first or the icon would not appear.
        Drawable drawable = getResources().getDrawable(imageId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tvSummit.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            backTest();
        } else if (id == R.id.btn_right) {
            // Flips testData11 between "1" and "-1" for the current question and tells the adapter
            // to show or hide the parse.
            if ("1".equals(list.get(position).getTestData11())) {
                setParseBtn(false);
                list.get(position).setTestData11("-1");
                adapter.showParse(View.GONE);
            } else {
                setParseBtn(true);
                list.get(position).setTestData11("1");
                adapter.showParse(View.VISIBLE);
            }
        } else if (id == R.id.tv_summit) {
            // The submit view's current label decides the action: delete marks the question
            // excluded with "-1", restore puts back "0", and any other label submits the exam.
            if (ResUtil.getString(R.string.btn_text_delete).equals(tvSummit.getText().toString())) {
                setDeleteQuestion("-1");
            } else if (ResUtil.getString(R.string.btn_text_restore).equals(tvSummit.getText().toString())) {
                setDeleteQuestion("0");
            } else {
                commitResult();
            }
        } else if (id == R.id.tv_collect_test) {
            // Collecting only changes the bean in memory. The change is stored when the whole list
            // is saved on back or pause.
            if (isCollect(list, position)) {
                list.get(position).setTestData10("0");
                tvCollectTest.setChecked(false);
                showDialogSure("", "本题已从收藏列表中移除", ResUtil.getString(R.string.btn_know), false);
            } else {
                list.get(position).setTestData10("1");
                tvCollectTest.setChecked(true);
                showDialogSure("", "本题已添加到收藏列表中", ResUtil.getString(R.string.btn_know), false);
            }
        } else if (id == R.id.tv_delete_record) {
            showDialogTwo("", "确定要清除该记录吗？", "确定", "取消", false, new OnOkCancelListener() {
                @Override
                public void okClick() {
                    ContentValues values = new ContentValues();
                    // Each mode clears its own column: testdata10 for collected, testdata9 for
                    // wrong, testdata8 for excluded. The other modes clear the answer, parse flag
                    // and result together.
                    if ("exam_collect".equals(examType)) {
                        values.put("testdata10", "0");
                    } else if ("exam_error".equals(examType)) {
                        values.put("testdata9", "0");
                    } else if ("exam_delete".equals(examType)) {
                        values.put("testdata8", "0");
                    } else {
                        values.put("testdata6", "");
                        values.put("testdata11", "-1");
                        values.put("testdata9", "0");
                    }
                    // The saved page is reset to 0 and recordCleared is set, so leaving or pausing
                    // later does not save the old in-memory answers back over the cleared rows.
                    PreferenceUtil.putInt(ExamUtil.getInstance().getSubjectId() + libraryType + examType, 0);
                    recordCleared = true;
                    examPresenter.deleteRecord(values);
                }

                @Override
                public void cancelClick() {

                }
            });
        }
    }

    /**
     * Moves to the next page after a 300 ms delay. On the last index, for example 49 of 50, it
     * shows a last-question notice instead.
     */
    public void jumpNextView() {
        //判断是否是最后一个，不是往下滑动
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (position != list.size() - 1) {
                    viewPager.setCurrentItem(position + 1);
                } else {
                    showDialogSure("", "已经是最后一道试题了", ResUtil.getString(R.string.btn_know), false);
                }
            }
        }, 300);
    }

    public void setParseBtn(boolean isChecked) {
        btnRight.setChecked(isChecked);
    }

    //移除试题、恢复试题
    private void setDeleteQuestion(String value) {
        // Writes testData8 for the current question to its row, then drops the question from list
        // and refreshes both adapters. The page stays on the same index unless that would skip a
        // question. Example: removing index 2 of 5 leaves 4 items and moves to index 1; removing
        // index 3 of 5 leaves 4 items and stays on 3.
        if (list.size() > position) {
            showLoadingView();
            list.get(position).setTestData8(value);
            list.get(position).updateAsync(list.get(position).getId())
                    .listen(new UpdateOrDeleteCallback() {
                        @Override
                        public void onFinish(int rowsAffected) {
                            closeLoadingView();
                            list.remove(position);
                            adapter.notifyDataSetChanged();
                            numberAdapter.notifyDataSetChanged();
                            if (list.size() > 0) {
                                if (position > 0 && position != list.size() - 1) {
                                    position--;
                                }
                                setBottomIndex(position);
                                if ("-1".equals(value)) {
                                    showDialogSure("", "本题已从当前题库移除,可在‘排除的题’中查看", ResUtil.getString(R.string.btn_know), false);
                                }
                            } else {
                                // When the last question is removed, only the tip is shown; the
                                // header is left as it was.
                                tvTip.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    private void backTest() {
        // A mock exam can only be left by submitting. The wrong-answer review, and a screen whose
        // records were cleared, close without saving. Every other mode saves its page and answers
        // before finishing.
        if ("exam_test".equals(examType)) {
            showDialogSure("", "正在模拟考试,点击交卷退出", ResUtil.getString(R.string.btn_know), false);
        } else if ("exam_test_error".equals(examType) || recordCleared) {
            finish();
        } else {
            showLoadingView();
            if (!"exam_test".equals(examType)) {
                PreferenceUtil.putInt(ExamUtil.getInstance().getSubjectId() + libraryType + examType, position);
            }
            // The screen closes only after the save reports back, whether or not it succeeded.
            DataSupport.saveAllAsync(list).listen(new SaveCallback() {
                @Override
                public void onFinish(boolean success) {
                    closeLoadingView();
                    finish();
                }
            });
        }
    }

    /*成绩提交*/
    public void commitResult() {
        // If every question has a recorded result, the whole list is scored. Otherwise only
        // questions with an answer in testData6 are kept. This local list hides the mList field.
        ArrayList<TestQuestionBean> mList = new ArrayList<>();
        if (rightCount + wrongCount == list.size()) { //按照全部做完计算
            mList = list;
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getTestData6())) {
                    mList.add(list.get(i));
                }
            }
        }

        //生成错题数据
        final StringBuilder errorList = new StringBuilder();     //错题列表
        final StringBuilder errorAnswer = new StringBuilder();     //错题答案
        final ArrayList<Long> idList = new ArrayList<>();
        // A wrong question (testData9 "-1") with an answer adds its test id and answer, each
        // followed by "|". Two wrong questions with ids 7 and 9 and answers "A" and "BC" give
        // "7|9|" and "A|BC|".
        for (int i = 0; i < mList.size(); i++) {
            TestQuestionBean questionBean = mList.get(i);
            if ("-1".equals(questionBean.getTestData9())) {     //答错的题
                String answer = questionBean.getTestData6();
                if (!TextUtils.isEmpty(answer)) {
                    errorList.append(questionBean.getTestId());
                    errorList.append("|");
                    errorAnswer.append(answer);
                    errorAnswer.append("|");
                    idList.add(questionBean.getId());
                }
            }
        }
        final TestRecordBean recordBean = new TestRecordBean();
        recordBean.setErrorList(errorList.toString());     //错题列表
        recordBean.setErrorAnswer(errorAnswer.toString());     //错题答案
        // The error count comes from wrongCount, not from the number of entries built above.
        recordBean.setErrorCount(wrongCount);    //错误总数
        recordBean.setRightCount(rightCount);   //正确题数
        long nextTime = avTime.getmNextTime();
        // Elapsed seconds are the full length in milliseconds minus the timer's remaining value,
        // divided by 1000. For 120 minutes with 7,000,000 remaining: (7,200,000 − 7,000,000) /
        // 1000 = 200.
        recordBean.setTotalTime((int) ((examTime * 60L * 1000L - nextTime) / 1000L));
        recordBean.setTestCount(list.size());
        recordBean.setTestTime(DateUtil.getStringDate());
        recordBean.setSubjectId(examSubject.getSubjectId());
        recordBean.setScore((int) score);
        // The phone number is always passed through SafeUtil.rsaEncrypt; the user id only when it
        // is not empty.
        recordBean.setData2(SafeUtil.rsaEncrypt(userPhone));
        if (!TextUtils.isEmpty(userId)) {
            recordBean.setUserId(SafeUtil.rsaEncrypt(userId));
        }
        recordBean.setData3(avTime.getText().toString());    //做题时长
        recordBean.setData5(PackageUtils.getAppName(this));
        recordBean.setData7(libraryType);      //题库类型
        if ("1".equals(libraryType)) {
            recordBean.setData4(String.valueOf(score));
        } else {
            recordBean.setData8(String.valueOf(score));
        }
        // The confirm text depends on whether the answered count is below the list size.
        String message = (rightCount + wrongCount) < list.size() ? "试题尚未做完,是否提交？" : "试题已经做完,可以提交";
        final ArrayList<TestQuestionBean> finalMList = mList;
        showDialogTwo("", message, "提交成绩", "继续答题", false, new OnOkCancelListener() {
            @Override
            public void okClick() {
                // With "custom_ui" set, the record and the wrong-question ids (as a Long array) go
                // back to the caller through setResult. Otherwise they are added to the launch
                // bundle and the result fragment is opened. Both paths save only the scored
                // questions first.
                if (bundle.getBoolean("custom_ui", false)) {
                    showLoadingView();
                    DataSupport.saveAllAsync(finalMList).listen(new SaveCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            closeLoadingView();
                            Intent intent = new Intent();
                            intent.putExtra("return_result", recordBean);
                            intent.putExtra("error_id_array", (Serializable) idList.toArray(new Long[0]));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } else {
                    showLoadingView();
                    // Unboxed copy of the ids, because the bundle stores them with putLongArray.
                    final long[] array = new long[idList.size()];
                    for (int i = 0; i < idList.size(); i++) {
                        array[i] = idList.get(i);
                    }

                    DataSupport.saveAllAsync(finalMList).listen(new SaveCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            closeLoadingView();
                            bundle.putParcelable("bean", recordBean);
                            bundle.putLongArray("error_id_array", array);
                            bundle.putString("user_phone", userPhone);
                            bundle.putString("user_id", userId);
                            bundle.putInt("mix_position", mixPosition);
                            // Marks the bundle as carrying a submitted record for the result
                            // fragment.
                            bundle.putBoolean("submit_record", true);
                            ExamUtil.getInstance().jumpFragment(activity, "fragment_exam_result", true, 200, bundle);
                        }
                    });
                }
            }

            @Override
            public void cancelClick() {

            }
        });

    }

    @Override
    public void setRightView() {
        tvAnswerRight.setText(String.valueOf(getRightCount()));

    }

    @Override
    public void setWrongView() {
        tvAnswerWrong.setText(String.valueOf(getWrongCount()));
    }

    @Override
    public void showDialogSure(String title, String message, String okText, boolean isCanceledOnTouch) {
        DialogUtil.getInstance().showDialogSure(activity, title, message, okText, isCanceledOnTouch, null);
    }

    @Override
    public void showDialogTwo(String title, String message, String okText, String cancelText, boolean isCanceledOnTouch, OnOkCancelListener onOkCancelListener) {
        DialogUtil.getInstance().showDialogTwo(activity, title, message, okText, cancelText, onOkCancelListener);
    }

    @Override
    public void showLoadingView() {
        // The loading dialog cannot be dismissed by the user, so saves that close or move the
        // screen finish before anything else can be tapped.
        loadDialog.setCanceledOnTouchOutside(false);
        loadDialog.setCancelable(false);
        loadDialog.show();
    }

    @Override
    public void closeLoadingView() {
        loadDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Collapses an open or anchored number panel instead of leaving the screen.
        if (mLayout != null &&
                (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here. It collapses an open panel, otherwise it goes through backTest.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLayout != null &&
                    (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                backTest();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // The adapter's receiver, if any, is unregistered here so it does not outlive the
            // screen.
            BroadcastReceiver receiver = adapter.getReceiver();
            if (receiver != null) {
                BroadcastUtil.unregisterReceiver(activity, receiver);
            }
        }
    }

    /**
     * Progress is saved on every pause except in wrong-answer review or after the records were
     * cleared. A mock exam saves answers but not its page. The save result is ignored.
     */
    @Override
    public void onPause() {

        // Leaving through backTest also pauses the screen, so the list is saved here a second
        // time.
        if (!"exam_test_error".equals(examType) && !recordCleared) {
            if (!"exam_test".equals(examType)) {
                PreferenceUtil.putInt(ExamUtil.getInstance().getSubjectId() + libraryType + examType, position);
            }
            DataSupport.saveAllAsync(list).listen(new SaveCallback() {
                @Override
                public void onFinish(boolean success) {
                }
            });
        }

        super.onPause();
    }
}
