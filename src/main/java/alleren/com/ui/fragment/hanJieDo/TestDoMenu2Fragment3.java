/*
 * Runs the welding-safety stage of a mock operating exam: a timed multiple-choice page of
 * protective gear, then a single-choice question, with each scored result added to a list that
 * goes back to the hosting mock activity. showTipDialog either starts this stage or hands off to
 * subject three. Starting it also starts the countdown, whose remaining time is shared through
 * usedTime. The gear question pages through five groups of items by way of position and keeps
 * picks in the selects slot array. Confirming it scores the picks and calls initOpen, which loads
 * the follow-up question from the local database; answering that passes the list and remaining
 * time to the activity.
 */
package alleren.com.ui.fragment.hanJieDo;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belrovio.CommonApplication;
import com.belrovio.ui.fragment.BaseFragment;
import com.belrovio.util.CountDownTimer;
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
import alleren.com.ui.activity.TestLibraryDoMockActivity;
import alleren.com.util.CommonUtil;

/**
 * 焊接安全操作考试
 */
public class TestDoMenu2Fragment3 extends BaseFragment {

    private TextView tvTime;
    private TextView tvQuestion;
    private HtmlTextView ivOption11, ivOption12, ivOption13, ivOption21, ivOption22, ivOption23;
    private HtmlTextView open1, open2, open3, open4;
    private LinearLayout llOne, llOption;
    /**
     * Welding type passed in the fragment arguments; it chooses both the gear answer key and which
     * follow-up question chapter is loaded.
     */
    private String selectType;
    /**
     * Index of the gear page being shown, from 0 to 4; it only changes through initImage and
     * starts at the int default of 0.
     */
    private int position;
    private TestLibraryDoMockActivity mockActivity;
    private CountDownTimer countTime;
    /**
     * Despite its name, holds the milliseconds left on the countdown; it is the value sent to
     * every mockActivity hand-off.
     */
    private long usedTime;
    /**
     * Results in answer order, shared with the activity; openClick relies on the follow-up
     * question being its last element.
     */
    private List<TestQuestionBean> list = new ArrayList<>();

    @Override
    protected void lazyLoad() {
        // The host must be a TestLibraryDoMockActivity, or this cast throws.
        mockActivity = (TestLibraryDoMockActivity) getActivity();
        selectType = getArguments().getString("selectType");
        TextView tvTitle = findView(R.id.tvTitle);
        tvTitle.setText(PreferenceUtil.getString("subject_name_key") + "操作考试-焊接安全操作");
        tvTime = findView(R.id.tvTime);
        tvQuestion = findView(R.id.tvQuestion);
        tvQuestion.setVisibility(View.VISIBLE);
        llOne = findView(R.id.llOne);
        llOption = findView(R.id.llOption);

        // Submitting early cancels the countdown first, so that its onFinish cannot call stopExam
        // a second time later.
        findView(R.id.tvSummit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countTime != null) {
                    countTime.cancel();
                }
                mockActivity.stopExam(list, usedTime);
            }
        });
    }


    /**
     * Type 2 shows the subject-two-finished notice, and confirming it moves on to subject three.
     * Any other type starts the countdown as soon as the dialog is built, before the start button
     * is pressed. On confirm only type 1 opens the question; other values take the subject-three
     * path.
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
            initCountTime();
            tvTitle.setVisibility(View.GONE);
            tvContent.setText("焊接安全操作。请点击下方的“开始考试”按钮进入本项考试。");
            tvSummit.setText("开始考试");
        }
        tvSummit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Type 1 opens the gear question. Every other type stops the timer and hands the
                // list and remaining time to startMenu3.
                if (type == 1) {
                    initQuestion();
                } else {
                    if (countTime != null) {
                        countTime.cancel();
                    }
                    mockActivity.startMenu3(list, usedTime);
                }
            }
        });
        dialog.setView(view);
        dialog.show();

        // The width is 85% of the screen, for example 918 px on a 1080 px wide screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (CommonUtil.getScreenWidth(activity) * 0.85);
        window.setAttributes(attributes);
    }

    /**
     * Counts down from the time the activity reports as remaining, ticking once a second.
     */
    private void initCountTime() {
        countTime = new CountDownTimer(mockActivity.getUsedTime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick stores what is left, so any hand-off carries the latest remaining
                // time.
                usedTime = millisUntilFinished;
                long leftTime = millisUntilFinished / 1000;
                // Hours are dropped from the display. For example, 3725000 ms is 3725 s, 3725 %
                // 3600 = 125, which gives 2 minutes and 5 seconds, shown as "02:05".
                long min = leftTime % 3600 / 60;
                String minS;
                if (min > 9) {
                    minS = min + "";
                } else {
                    minS = "0" + min;
                }
                long second = leftTime % 3600 % 60;
                String secondS;
                if (second > 9) {
                    secondS = second + "";
                } else {
                    secondS = "0" + second;
                }
                tvTime.setText(minS + ":" + secondS);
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


    /**
     * Only delegates to initOption, which builds the gear question.
     */
    private void initQuestion() {

        initOption();
    }

    /**
     * One slot per item across all pages, at position * 6 + index. The last page has three items,
     * so the highest slot is 4 * 6 + 2 = 26, which is why the array has 27 slots. A non-null slot
     * holds the picked label.
     */
    private String[] selects = new String[27];
    private String[] names, names1, names2, names3, names4;

    /**
     * Shows the gear layout, fills the six option views with page 0, and wires the paging and
     * confirm buttons. The confirm button scores all picks and then moves on to initOpen.
     */
    private void initOption() {
        tvQuestion.setText("2、焊接安全操作：焊机运行情况检查完毕，请选择焊接操作时需要穿戴的防护用品（多选）：");
        llOne.setVisibility(View.VISIBLE);
        llOption.setVisibility(View.GONE);

        // The names arrays hold the labels that are shown and stored as picks; the matching imges
        // arrays only name the picture files. The two differ at index 0 here and at index 4 of the
        // second group.
        names = new String[]{
                "帆布工作服", "短袖工装", "焊接防护服",
                "手持式焊接面罩", "组合式焊接面罩", "自吸过滤式防护口罩"};
        final String[] imges = new String[]{
                "长袖工装", "短袖工装", "焊接防护服",
                "手持式焊接面罩", "组合式焊接面罩", "自吸过滤式防护口罩"};
        names1 = new String[]{
                "头戴式自动变光焊接面罩", "携气式呼吸器(SCBA)", "短袖羊皮手套", "长袖牛皮手套", "帆布手套", "线织手套"};
        final String[] imges1 = new String[]{
                "头戴式自动变光焊接面罩", "携气式呼吸器(SCBA)", "短袖羊皮手套", "长袖牛皮手套", "棉布手套", "线织手套"};
        names2 = new String[]{
                "焊接防护鞋", "皮鞋", "布鞋", "网球鞋", "安全防护眼镜", "处方安全眼镜"
        };
        final String[] imges2 = new String[]{
                "焊接防护鞋", "皮鞋", "布鞋", "网球鞋", "安全防护眼镜", "处方安全眼镜"
        };
        names3 = new String[]{
                "玻璃平光眼镜", "耳机", "耳罩", "安全帽", "带孔的安全帽", "布帽"
        };
        final String[] imges3 = new String[]{
                "玻璃平光眼镜", "耳机", "耳罩", "安全帽", "带孔的安全帽", "布帽"
        };

        names4 = new String[]{
                "安全腰带", "半身安全带", "全身安全带"
        };
        String[] imges4 = new String[]{
                "安全腰带", "半身安全带", "全身安全带"
        };

        ivOption11 = findView(R.id.ivOption11);
        ivOption12 = findView(R.id.ivOption12);
        ivOption13 = findView(R.id.ivOption13);
        ivOption21 = findView(R.id.ivOption21);
        ivOption22 = findView(R.id.ivOption22);
        ivOption23 = findView(R.id.ivOption23);

        // Each option is rendered as HTML: an image above its label, loaded through
        // CustomImageGetter at size 200.
        ivOption11.setHtml("<img src=\"" + "http://www.exam-host.example/images/file/test_img/rhhj/Image/" + imges[0] + ".png\"/>" + "<br/>" + names[0], new CustomImageGetter(ivOption11, 200));
        ivOption12.setHtml("<img src=\"" + "http://www.exam-host.example/images/file/test_img/rhhj/Image/" + imges[1] + ".png\"/>" + "<br/>" + names[1], new CustomImageGetter(ivOption12, 200));
        ivOption13.setHtml("<img src=\"" + "http://www.exam-host.example/images/file/test_img/rhhj/Image/" + imges[2] + ".png\"/>" + "<br/>" + names[2], new CustomImageGetter(ivOption13, 200));
        ivOption21.setHtml("<img src=\"" + "http://www.exam-host.example/images/file/test_img/rhhj/Image/" + imges[3] + ".png\"/>" + "<br/>" + names[3], new CustomImageGetter(ivOption21, 200));
        ivOption22.setHtml("<img src=\"" + "http://www.exam-host.example/images/file/test_img/rhhj/Image/" + imges[4] + ".png\"/>" + "<br/>" + names[4], new CustomImageGetter(ivOption22, 200));
        ivOption23.setHtml("<img src=\"" + "http://www.exam-host.example/images/file/test_img/rhhj/Image/" + imges[5] + ".png\"/>" + "<br/>" + names[5], new CustomImageGetter(ivOption23, 200));
        // The index passed to setClick is the option's place on its page, from 0 to 5, not its
        // place in the whole list.
        setClick(ivOption11, 0);
        setClick(ivOption12, 1);
        setClick(ivOption13, 2);
        setClick(ivOption21, 3);
        setClick(ivOption22, 4);
        setClick(ivOption23, 5);

        final TextView tvNext = findView(R.id.tvNext);
        final TextView tvPre = findView(R.id.tvPre);

        // Moves one page forward with the next group's arrays. Reaching the last page hides Next,
        // and any forward move shows Previous.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    initImage(imges1, names1, 1);
                } else if (position == 1) {
                    initImage(imges2, names2, 1);
                } else if (position == 2) {
                    initImage(imges3, names3, 1);
                } else if (position == 3) {
                    initImage(imges4, names4, 1);
                    tvNext.setVisibility(View.GONE);
                }
                tvPre.setVisibility(View.VISIBLE);
            }
        });

        tvPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving back to page 0 hides Previous, and any backward move shows Next again.
                if (position == 1) {
                    initImage(imges, names, -1);
                    tvPre.setVisibility(View.GONE);
                } else if (position == 2) {
                    initImage(imges1, names1, -1);
                } else if (position == 3) {
                    initImage(imges2, names2, -1);
                } else if (position == 4) {
                    initImage(imges3, names3, -1);
                }
                tvNext.setVisibility(View.VISIBLE);
            }
        });

        findView(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 正确答案随焊接类型而定
                String answerS;
                if ("电弧焊".equals(selectType) || "二保焊".equals(selectType)) {
                    answerS = "焊接防护服、手持式焊接面罩、自吸过滤式防护口罩、焊接防护鞋、长袖牛皮手套";
                } else if ("氩弧焊".equals(selectType)) {
                    answerS = "焊接防护服、头戴式自动变光焊接面罩、自吸过滤式防护口罩、焊接防护鞋、短袖羊皮手套";
                } else {
                    answerS = "帆布工作服、帆布手套、安全防护眼镜、焊接防护鞋、安全帽";
                }
                int score = 0;
                String answers = "";
                // Scores every picked slot across all pages: plus 2 if the label appears in the
                // key string, minus 2 otherwise. The check is a substring match against the whole
                // key, not an exact item comparison.
                for (String name : selects) {
                    if (name != null) {
                        answers = answers + name + "、";
                        if (answerS.contains(name)) {
                            score = score + 2;
                        } else {
                            score = score - 2;
                        }
                    }
                }
                // Wrong picks cannot push the score below zero. For example, five correct and one
                // wrong give 5 * 2 - 2 = 8, while one correct and three wrong give -4, which
                // becomes 0.
                if (score < 0) {
                    score = 0;
                }

                final TestQuestionBean bean = new TestQuestionBean();
                bean.setTestId(System.currentTimeMillis() + RandomUtils.getRandomNumbers(6));
                bean.setTestQuestion("2、焊接安全操作：焊机运行情况检查完毕，请选择焊接操作时需要穿戴的防护用品（多选）：");
                // testData1 holds the full marks as a string, and testData23 holds the score
                // earned.
                bean.setTestData1("10");
                bean.setTestRightAnswer(answerS);
                bean.setTestQuestionType("3");
                // The picked labels are joined with "、", leaving a trailing separator, such as
                // "安全帽、布帽、".
                bean.setTestData25(answers);
                bean.setTestData23(score + "");
                bean.setTestData22(bean.getTestRightAnswer());
                // The scored gear result is added before initOpen runs, so the follow-up question
                // lands after it in the list.
                list.add(bean);
                initOpen();
            }
        });
    }

    /**
     * Loads the follow-up question for the current subject from the local store, asynchronously.
     * Gas cutting uses the open-the-cylinder chapter, and every other type uses the
     * switch-on-power chapter.
     */
    private void initOpen() {

        String chapter;
        if ("气割".equals(selectType)) {
            chapter = "气割打开气瓶";
        } else {
            chapter = "电弧焊、二保焊、氩弧焊打开电源";
        }
        // The query matches the subject id stored in preferences, testdata3 equal to 2, and the
        // chosen chapter.
        DataSupport.where("testsubjectid = " + PreferenceUtil.getInt("subjectId") + " and testdata3 =" + 2 + " and testchapters='" + chapter + "'")
                .findAsync(TestQuestionBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> object) {
                ArrayList<TestQuestionBean> questionBeans = (ArrayList<TestQuestionBean>) object;
                // If nothing matches, the screen stays on the gear layout and nothing more is
                // added to the list.
                if (!ListUtils.isEmpty(questionBeans)) {

                    final TestQuestionBean bean = questionBeans.get(0);
                    String s = bean.getTestRightAnswer();
                    // The stored right answer has its last two characters cut off, then goes
                    // through CommonApplication.mapAnswer. The result is what openClick compares
                    // with the letters A to D.
                    bean.setTestData22(CommonApplication.mapAnswer.get(s.substring(0, s.length() - 2)));


                    tvQuestion.setText(bean.getTestQuestion());
                    llOne.setVisibility(View.GONE);
                    llOption.setVisibility(View.VISIBLE);
                    open1 = findView(R.id.open1);
                    open2 = findView(R.id.open2);
                    open3 = findView(R.id.open3);
                    open4 = findView(R.id.open4);

                    open1.setHtml(bean.getTestAnswer1(), new CustomImageGetter(open1, 300));
                    open2.setHtml(bean.getTestAnswer2(), new CustomImageGetter(open2, 300));
                    open3.setHtml(bean.getTestAnswer3(), new CustomImageGetter(open3, 300));
                    open4.setHtml(bean.getTestAnswer4(), new CustomImageGetter(open4, 300));

                    openClick(open1, "A");
                    openClick(open2, "B");
                    openClick(open3, "C");
                    openClick(open4, "D");
                    // Adding the question here makes it the last list element, which is the
                    // element openClick reads and scores.
                    list.add(bean);
                }
            }
        });

    }

    /**
     * Choosing an option ends this stage at once, so only the first tap counts.
     */
    private void openClick(HtmlTextView textView, final String answer) {
        textView.setDontConsumeNonUrlClicks(false);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the chosen letter on the follow-up question. A match gives its full
                // marks from testData1, and anything else gives "0".
                list.get(list.size() - 1).setTestData25(answer);
                if (list.get(list.size() - 1).getTestData22().equals(answer)) {
                    list.get(list.size() - 1).setTestData23(list.get(list.size() - 1).getTestData1());
                } else {
                    list.get(list.size() - 1).setTestData23("0");
                }

                // The timer is stopped before the hand-off so it cannot fire stopExam after the
                // next stage has started.
                if (countTime != null) {
                    countTime.cancel();
                }
                mockActivity.startMenu24(list, usedTime);
            }
        });
    }

    /**
     * Each tap is resolved against the names array of the current page, so one view maps to a
     * different item on each page.
     */
    private void setClick(final HtmlTextView v, final int i) {
        v.setDontConsumeNonUrlClicks(false);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == 0) {
                    intSelect(v, names, i, 1);
                } else if (position == 1) {
                    intSelect(v, names1, i, 1);
                } else if (position == 2) {
                    intSelect(v, names2, i, 1);
                } else if (position == 3) {
                    intSelect(v, names3, i, 1);
                } else if (position == 4) {
                    intSelect(v, names4, i, 1);
                }
            }
        });

    }

    /**
     * With z equal to 1, toggles the slot for this page and index and sets the highlight to match.
     * Any other z leaves the slot unchanged and only repaints the highlight from it. That repaint
     * is how a page change shows the picks already made on the new page.
     */
    private void intSelect(HtmlTextView v, String[] name, int i, int z) {
        if (z == 1) {
            if (selects[position * 6 + i] != null) {
                selects[position * 6 + i] = null;
                v.setBackgroundColor(0);
            } else {
                selects[position * 6 + i] = name[i];
                v.setBackgroundColor(Color.parseColor("#0099FF"));
            }
        } else {
            if (selects[position * 6 + i] != null) {
                v.setBackgroundColor(Color.parseColor("#0099FF"));
            } else {
                v.setBackgroundColor(0);
            }
        }
    }

    /**
     * Moves position by i, which is 1 or -1, before anything else, so the following intSelect
     * calls read the new page's slots.
     */
    private void initImage(String[] imges, String[] names, int i) {
        position = position + i;

        intSelect(ivOption11, names, 0, 0);
        intSelect(ivOption12, names, 1, 0);
        intSelect(ivOption13, names, 2, 0);
        ivOption11.setHtml("<img src=\"" + "http://www.exam-host.example/images/file/test_img/rhhj/Image/" + imges[0] + ".png\"/>" + "<br/>" + names[0], new CustomImageGetter(ivOption11, 200));
        ivOption12.setHtml("<img src=\"" + "http://www.exam-host.example/images/file/test_img/rhhj/Image/" + imges[1] + ".png\"/>" + "<br/>" + names[1], new CustomImageGetter(ivOption12, 200));
        ivOption13.setHtml("<img src=\"" + "http://www.exam-host.example/images/file/test_img/rhhj/Image/" + imges[2] + ".png\"/>" + "<br/>" + names[2], new CustomImageGetter(ivOption13, 200));
        // The last page has only three items, so the second row is hidden there and shown again on
        // the other pages.
        if (position != 4) {
            ivOption21.setVisibility(View.VISIBLE);
            ivOption22.setVisibility(View.VISIBLE);
            ivOption23.setVisibility(View.VISIBLE);

            intSelect(ivOption21, names, 3, 0);
            intSelect(ivOption22, names, 4, 0);
            intSelect(ivOption23, names, 5, 0);
            ivOption21.setHtml("<img src=\"" + "http://www.exam-host.example/images/file/test_img/rhhj/Image/" + imges[3] + ".png\"/>" + "<br/>" + names[3], new CustomImageGetter(ivOption21, 200));
            ivOption22.setHtml("<img src=\"" + "http://www.exam-host.example/images/file/test_img/rhhj/Image/" + imges[4] + ".png\"/>" + "<br/>" + names[4], new CustomImageGetter(ivOption22, 200));
            ivOption23.setHtml("<img src=\"" + "http://www.exam-host.example/images/file/test_img/rhhj/Image/" + imges[5] + ".png\"/>" + "<br/>" + names[5], new CustomImageGetter(ivOption23, 200));
        } else {
            ivOption21.setVisibility(View.GONE);
            ivOption22.setVisibility(View.GONE);
            ivOption23.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_menu23;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps the countdown from updating tvTime or calling stopExam after the
        // view is gone.
        if (countTime != null) {
            countTime.cancel();
        }
        super.onDestroyView();
    }


}
