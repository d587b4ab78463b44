/*
 * Runs a timed mock practical exam in which an intro fragment and three stages of exam fragments
 * share one container, chosen by the subject id that ExamUtil holds when the activity first
 * starts. initView adds every fragment for that subject up front and shows only the intro. Callers
 * then move the exam forward by calling startMenu1, startMenu2 (or startMenu22, startMenu23 and
 * startMenu24 for subject 22), startMenu3 and stopExam in turn, and each call changes which
 * fragment is visible through commitNow. Along the way the activity collects each stage's answered
 * questions in list and the elapsed milliseconds in usedTime. stopExam scores the collected list,
 * shows a result dialog, posts the record to the server and can open an HTML breakdown of every
 * question.
 */
package alleren.com.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belrovio.CommonApplication;
import com.belrovio.ui.activity.BaseActivity;
import com.belrovio.util.DateUtil;
import com.belrovio.util.ListUtils;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.RandomUtils;
import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import alleren.com.R;
import alleren.com.bean.TestQuestionBean;
import alleren.com.task.IntentTask;
import alleren.com.ui.fragment.TestDoJianJieFragment;
import alleren.com.ui.fragment.dengGao.TestDoMenu1DengGaoFragment;
import alleren.com.ui.fragment.dengGao.TestDoMenu2DengGaoFragment;
import alleren.com.ui.fragment.dengGao.TestDoMenu3DengGaoFragment;
import alleren.com.ui.fragment.diYaDo.TestDoMenu1DiYaFragment;
import alleren.com.ui.fragment.diYaDo.TestDoMenu2DiYaFragment;
import alleren.com.ui.fragment.diYaDo.TestDoMenu3DiYaFragment;
import alleren.com.ui.fragment.gaoYa.TestDoMenu1GaoYaFragment;
import alleren.com.ui.fragment.gaoYa.TestDoMenu2KaiGuanGuiFragment;
import alleren.com.ui.fragment.gaoYa.TestDoMenu3GaoYaFragment;
import alleren.com.ui.fragment.gaochu.TestDoMenu1GaoChuFragment;
import alleren.com.ui.fragment.gaochu.TestDoMenu2GaoChuFragment;
import alleren.com.ui.fragment.gaochu.TestDoMenu3GaoChuFragment;
import alleren.com.ui.fragment.hanJieDo.TestDoMenu1Fragment;
import alleren.com.ui.fragment.hanJieDo.TestDoMenu2Fragment1;
import alleren.com.ui.fragment.hanJieDo.TestDoMenu2Fragment3;
import alleren.com.ui.fragment.hanJieDo.TestDoMenu2Fragment4;
import alleren.com.ui.fragment.hanJieDo.TestDoMenu3Fragment;
import alleren.com.util.CommonUtil;
import alleren.com.util.ExamUtil;

// 模拟考试主页
public class TestLibraryDoMockActivity extends BaseActivity {

    /**
     * Decides which fragment set every branch below uses. It is read from ExamUtil on a fresh
     * start and from the saved bundle after recreation; any value other than 11, 22, 12, 79 and
     * 144 makes initView finish the activity.
     */
    private int subjectId;//题库id
    /**
     * Intro fragment shared by all subjects. It is the only fragment visible after initView, and
     * the first-stage calls hide it.
     */
    private TestDoJianJieFragment jianJieFragment;
    /**
     * Only the fragment group for the current subject is ever assigned and the rest stay null, so
     * every method must branch on subjectId before touching these fields.
     */
    private TestDoMenu1DiYaFragment menu1DiYaFragment;
    private TestDoMenu2DiYaFragment menu2DiYaFragment;
    private TestDoMenu3DiYaFragment menu3DiYaFragment;
    private TestDoMenu1Fragment menu1Fragment;
    /**
     * menu21, menu23 and menu24 are the subject 22 second-stage fragments. They share one
     * selectType argument and are shown by startMenu2, startMenu23 and startMenu24 (or
     * startMenu22) respectively.
     */
    private TestDoMenu2Fragment1 menu21;
    private TestDoMenu2Fragment3 menu23;
    private TestDoMenu2Fragment4 menu24;
    private TestDoMenu3Fragment menu3Fragment;
    private TestDoMenu1GaoYaFragment menu1GaoYaFragment;//高压
    private TestDoMenu2KaiGuanGuiFragment menu2KaiGuanGuiFragment;
    private TestDoMenu3GaoYaFragment menu3GaoYaFragment;
    private TestDoMenu1DengGaoFragment menu1DengGaoFragment;//登高
    private TestDoMenu2DengGaoFragment menu2DengGaoFragment;
    private TestDoMenu3DengGaoFragment menu3DengGaoFragment;
    private TestDoMenu1GaoChuFragment menu1GaoChuFragment;//高处
    private TestDoMenu2GaoChuFragment menu2GaoChuFragment;
    private TestDoMenu3GaoChuFragment menu3GaoChuFragment;


    /**
     * Random variant drawn for the current subject. It picks the selectType passed to the stage
     * fragments, decides in subject 12 whether the switchgear fragment exists, and in subject 22
     * sets the total shown by stopExam (86 when it is 4, else 85). It is saved across recreation,
     * so the same variant is kept.
     */
    private int gaoIndex;
    /**
     * The savedInstanceState captured in getLayoutId. Null means a fresh start, and initView uses
     * this to choose between building fragments and recovering them.
     */
    private Bundle bundle;
    /**
     * Questions answered so far, in stage order. startMenu2 resets it to its argument, later
     * stages append to it, and both stopExam and jumpResult read it.
     */
    private List<TestQuestionBean> list = new ArrayList<>();
    /**
     * Exam duration in seconds: 3600 by default, replaced in initView by 5400 for subject 11 and
     * 3000 for subject 12. summitResult subtracts the used time from it.
     */
    private long totalTime = 1 * 60 * 60;//正常时间（秒）
    /**
     * Milliseconds spent, fed by the usedTime arguments of the stage methods. Subject 22
     * overwrites it with each argument, while the other subjects add each argument to it.
     */
    private long usedTime;//已使用时间（毫秒）

    /**
     * Running total built by stopExam. Because it is a field, each stopExam call adds to whatever
     * value it already holds.
     */
    private double score;//成绩

    public long getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(long usedTime) {
        this.usedTime = usedTime;
    }

    /**
     * Returns the shared list itself, so changes made through it change what stopExam scores and
     * what jumpResult renders.
     */
    public List<TestQuestionBean> getList() {
        return list;
    }

    /**
     * Replaces the list reference; later startMenu calls clear and append to whichever list was
     * set last.
     */
    public void setList(List<TestQuestionBean> list) {
        this.list = list;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        // Kept for initView, which reads this field to tell a fresh start from a recreation;
        // initView therefore relies on this method having stored it first.
        bundle = savedInstanceState;
        return R.layout.activity_fl;
    }

    @Override
    protected void initView() {
        // Fragments are created and added only on a fresh start; on recreation these fields are
        // taken back from the fragment manager.
        if (bundle == null) {
            // On a fresh start the subject comes from the ExamUtil singleton; after recreation it
            // is read from the saved bundle instead.
            subjectId = ExamUtil.getInstance().getSubjectId();
            // Each subject branch creates its fragments and adds them all to flContent in one
            // transaction, showing only the intro. commitNow applies this synchronously, so the
            // startMenu methods can show and hide these fragments straight away.
            if (subjectId == 11) {
                // Subject 11 runs for 3600 + 1800 = 5400 seconds.
                totalTime = 1 * 60 * 60 + 30 * 60;//正常时间
                jianJieFragment = new TestDoJianJieFragment();
                menu1DiYaFragment = new TestDoMenu1DiYaFragment();
                menu2DiYaFragment = new TestDoMenu2DiYaFragment();
                menu3DiYaFragment = new TestDoMenu3DiYaFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.flContent, jianJieFragment);
                transaction.add(R.id.flContent, menu1DiYaFragment);
                transaction.add(R.id.flContent, menu2DiYaFragment);
                transaction.add(R.id.flContent, menu3DiYaFragment);
                transaction.show(jianJieFragment);
                transaction.hide(menu1DiYaFragment).hide(menu2DiYaFragment).hide(menu3DiYaFragment);
                transaction.commitNow();
            } else if (subjectId == 22) {
                gaoIndex = RandomUtils.getRandom(1, 5);//1电弧焊，2二保焊，3氩弧焊，其余气割
                // This local bundle hides the field of the same name. It carries selectType to the
                // three second-stage fragments only; the intro, menu1 and menu3 fragments get no
                // arguments.
                Bundle bundle = new Bundle();
                if (gaoIndex == 1) {
                    bundle.putString("selectType", "电弧焊");
                } else if (gaoIndex == 2) {
                    bundle.putString("selectType", "二保焊");
                } else if (gaoIndex == 3) {
                    bundle.putString("selectType", "氩弧焊");
                } else {
                    bundle.putString("selectType", "气割");
                }

                jianJieFragment = new TestDoJianJieFragment();
                menu1Fragment = new TestDoMenu1Fragment();
                menu21 = new TestDoMenu2Fragment1();
                // The same Bundle instance is given to menu21, menu23 and menu24, so all three see
                // the same selectType.
                menu21.setArguments(bundle);
                menu23 = new TestDoMenu2Fragment3();
                menu23.setArguments(bundle);
                menu24 = new TestDoMenu2Fragment4();
                menu24.setArguments(bundle);
                menu3Fragment = new TestDoMenu3Fragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.flContent, jianJieFragment);
                transaction.add(R.id.flContent, menu1Fragment);
                transaction.add(R.id.flContent, menu21);
                transaction.add(R.id.flContent, menu23);
                transaction.add(R.id.flContent, menu24);
                transaction.add(R.id.flContent, menu3Fragment);
                transaction.show(jianJieFragment);
                transaction.hide(menu1Fragment).hide(menu21).hide(menu23).hide(menu24).hide(menu3Fragment);
                transaction.commitNow();
            } else if (subjectId == 12) {
                // Subject 12 runs for 50 × 60 = 3000 seconds.
                totalTime = 50 * 60;//正常时间
                gaoIndex = RandomUtils.getRandom(1, 9);
                // 固定为高压开关柜
                gaoIndex = 1;

                jianJieFragment = new TestDoJianJieFragment();
                menu1GaoYaFragment = new TestDoMenu1GaoYaFragment();
                menu2KaiGuanGuiFragment = new TestDoMenu2KaiGuanGuiFragment();
                menu3GaoYaFragment = new TestDoMenu3GaoYaFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.flContent, jianJieFragment);
                transaction.add(R.id.flContent, menu1GaoYaFragment);
                // With gaoIndex fixed at 1 just above, the switchgear fragment is added. The hide
                // call below uses the same condition, so it only touches fragments added in this
                // branch.
                if (gaoIndex == 1) {
                    transaction.add(R.id.flContent, menu2KaiGuanGuiFragment);
                }
                transaction.add(R.id.flContent, menu3GaoYaFragment);
                transaction.show(jianJieFragment);
                if (gaoIndex == 1) {
                    transaction.hide(menu1GaoYaFragment).hide(menu2KaiGuanGuiFragment).hide(menu3GaoYaFragment);
                }
                transaction.commitNow();
            } else if (subjectId == 79) {

                jianJieFragment = new TestDoJianJieFragment();
                menu1DengGaoFragment = new TestDoMenu1DengGaoFragment();
                menu2DengGaoFragment = new TestDoMenu2DengGaoFragment();
                menu3DengGaoFragment = new TestDoMenu3DengGaoFragment();
                gaoIndex = RandomUtils.getRandom(1, 3);//1单排毛竹跨越架，2双排落地扣件式钢管脚手架，3双排钢管跨越架
                Bundle bundle = new Bundle();
                if (gaoIndex == 1) {
                    bundle.putString("selectType", "单排毛竹跨越架搭设与拆除");
                } else if (gaoIndex == 2) {
                    bundle.putString("selectType", "双排落地扣件式钢管脚手架搭设与拆除");
                } else {
                    bundle.putString("selectType", "双排钢管跨越架搭设与拆除");
                }
                // Only the first- and second-stage fragments receive selectType; the third-stage
                // fragment gets no arguments.
                menu1DengGaoFragment.setArguments(bundle);
                menu2DengGaoFragment.setArguments(bundle);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.flContent, jianJieFragment);
                transaction.add(R.id.flContent, menu1DengGaoFragment);
                transaction.add(R.id.flContent, menu2DengGaoFragment);
                transaction.add(R.id.flContent, menu3DengGaoFragment);
                transaction.show(jianJieFragment).hide(menu1DengGaoFragment).hide(menu2DengGaoFragment).hide(menu3DengGaoFragment);
                transaction.commitNow();
            } else if (subjectId == 144) {

                jianJieFragment = new TestDoJianJieFragment();
                menu1GaoChuFragment = new TestDoMenu1GaoChuFragment();
                menu2GaoChuFragment = new TestDoMenu2GaoChuFragment();
                menu3GaoChuFragment = new TestDoMenu3GaoChuFragment();
                gaoIndex = RandomUtils.getRandom(1, 3);//1平台，2单人吊具，3吊篮
                Bundle bundle = new Bundle();
                if (gaoIndex == 1) {
                    bundle.putString("selectType", "平台搭设与拆除");
                } else if (gaoIndex == 2) {
                    bundle.putString("selectType", "单人吊具");
                } else {
                    bundle.putString("selectType", "吊篮登高清洗作业");
                }
                // As in subject 79, selectType reaches only the first two stage fragments.
                menu1GaoChuFragment.setArguments(bundle);
                menu2GaoChuFragment.setArguments(bundle);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.flContent, jianJieFragment);
                transaction.add(R.id.flContent, menu1GaoChuFragment);
                transaction.add(R.id.flContent, menu2GaoChuFragment);
                transaction.add(R.id.flContent, menu3GaoChuFragment);
                transaction.show(jianJieFragment).hide(menu1GaoChuFragment).hide(menu2GaoChuFragment).hide(menu3GaoChuFragment);
                transaction.commitNow();
            } else {
                // Subjects without a fragment set show a toast and close the activity, so no
                // fragment field is assigned.
                ToastUtil.show("开发中");
                finish();
            }
        } else {
            // Recreation path: the exam state comes back from the keys written by
            // onSaveInstanceState. If the totalTime key is missing, it falls back to the current
            // 3600-second default.
            subjectId = bundle.getInt("subjectId");
            gaoIndex = bundle.getInt("gaoIndex");
            totalTime = bundle.getLong("totalTime", totalTime);
            usedTime = bundle.getLong("usedTime");
            // The fragment manager restores the added fragments itself, so the fields are pointed
            // back at those instances by type rather than creating new ones. A field whose type is
            // not present stays null.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TestDoJianJieFragment) {
                    jianJieFragment = (TestDoJianJieFragment) fragment;
                } else if (fragment instanceof TestDoMenu1DiYaFragment) {
                    menu1DiYaFragment = (TestDoMenu1DiYaFragment) fragment;
                } else if (fragment instanceof TestDoMenu2DiYaFragment) {
                    menu2DiYaFragment = (TestDoMenu2DiYaFragment) fragment;
                } else if (fragment instanceof TestDoMenu3DiYaFragment) {
                    menu3DiYaFragment = (TestDoMenu3DiYaFragment) fragment;
                } else if (fragment instanceof TestDoMenu1Fragment) {
                    menu1Fragment = (TestDoMenu1Fragment) fragment;
                } else if (fragment instanceof TestDoMenu2Fragment1) {
                    menu21 = (TestDoMenu2Fragment1) fragment;
                } else if (fragment instanceof TestDoMenu2Fragment3) {
                    menu23 = (TestDoMenu2Fragment3) fragment;
                } else if (fragment instanceof TestDoMenu2Fragment4) {
                    menu24 = (TestDoMenu2Fragment4) fragment;
                } else if (fragment instanceof TestDoMenu3Fragment) {
                    menu3Fragment = (TestDoMenu3Fragment) fragment;
                } else if (fragment instanceof TestDoMenu1GaoYaFragment) {
                    menu1GaoYaFragment = (TestDoMenu1GaoYaFragment) fragment;
                } else if (fragment instanceof TestDoMenu2KaiGuanGuiFragment) {
                    menu2KaiGuanGuiFragment = (TestDoMenu2KaiGuanGuiFragment) fragment;
                } else if (fragment instanceof TestDoMenu3GaoYaFragment) {
                    menu3GaoYaFragment = (TestDoMenu3GaoYaFragment) fragment;
                } else if (fragment instanceof TestDoMenu1DengGaoFragment) {
                    menu1DengGaoFragment = (TestDoMenu1DengGaoFragment) fragment;
                } else if (fragment instanceof TestDoMenu2DengGaoFragment) {
                    menu2DengGaoFragment = (TestDoMenu2DengGaoFragment) fragment;
                } else if (fragment instanceof TestDoMenu3DengGaoFragment) {
                    menu3DengGaoFragment = (TestDoMenu3DengGaoFragment) fragment;
                } else if (fragment instanceof TestDoMenu1GaoChuFragment) {
                    menu1GaoChuFragment = (TestDoMenu1GaoChuFragment) fragment;
                } else if (fragment instanceof TestDoMenu2GaoChuFragment) {
                    menu2GaoChuFragment = (TestDoMenu2GaoChuFragment) fragment;
                } else if (fragment instanceof TestDoMenu3GaoChuFragment) {
                    menu3GaoChuFragment = (TestDoMenu3GaoChuFragment) fragment;
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every key written here is read back in initView's recreation branch, so any new piece of
        // exam state needs a key in both places. list and score are not saved.
        outState.putInt("subjectId", subjectId);
        outState.putInt("gaoIndex", gaoIndex);
        outState.putLong("totalTime", totalTime);
        outState.putLong("usedTime", usedTime);
    }

    /**
     * Nothing is loaded here; all setup happens in initView.
     */
    @Override
    protected void getData() {
    }

    @Override
    protected void setData() {
    }

    /**
     * 开始menu1
     */
    public void startMenu1() {
        // Moves from the intro to the first stage of the current subject. It shows the stage's tip
        // dialog, starts its timer where the branch calls startTime, then shows that fragment and
        // hides the others. The subject 22 first stage gets no startTime call.
        if (subjectId == 11) {
            menu1DiYaFragment.showTipDialog(1);
            menu1DiYaFragment.startTime();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(menu1DiYaFragment);
            transaction.hide(jianJieFragment).hide(menu2DiYaFragment).hide(menu3DiYaFragment);
            transaction.commitNow();
        } else if (subjectId == 22) {
            menu1Fragment.showTipDialog(1);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(menu1Fragment);
            transaction.hide(jianJieFragment).hide(menu21).hide(menu23).hide(menu24).hide(menu3Fragment);
            transaction.commitNow();
        } else if (subjectId == 12) {
            menu1GaoYaFragment.showTipDialog(1);
            menu1GaoYaFragment.startTime();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(menu1GaoYaFragment);
            // These hides depend on the switchgear fragment having been added, which initView does
            // only when gaoIndex is 1.
            if (gaoIndex == 1) {
                transaction.hide(jianJieFragment).hide(menu2KaiGuanGuiFragment).hide(menu3GaoYaFragment);
            }
            transaction.commitNow();
        } else if (subjectId == 79) {
            menu1DengGaoFragment.showTipDialog(1);
            menu1DengGaoFragment.startTime();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(menu1DengGaoFragment);
            transaction.hide(jianJieFragment).hide(menu2DengGaoFragment).hide(menu3DengGaoFragment);
            transaction.commitNow();
        } else if (subjectId == 144) {
            menu1GaoChuFragment.showTipDialog(1);
            menu1GaoChuFragment.startTime();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(menu1GaoChuFragment);
            transaction.hide(jianJieFragment).hide(menu2GaoChuFragment).hide(menu3GaoChuFragment);
            transaction.commitNow();
        }
    }

    /**
     * 开始menu2
     *
     * @param list
     * @param usedTime 毫秒
     */
    public void startMenu2(List<TestQuestionBean> list, long usedTime) {
        // The list is cleared first, so collection restarts with exactly the questions passed in;
        // a null or empty argument leaves it empty.
        this.list.clear();
        if (!ListUtils.isEmpty(list)) {
            this.list.addAll(list);
        }
        if (subjectId == 11) {

            // Subject 11 adds this stage's milliseconds to the running total, e.g. 600000 already
            // used plus 420000 gives 1020000.
            this.usedTime = this.usedTime + usedTime;

            menu2DiYaFragment.showTipDialog(1);
            menu2DiYaFragment.startTime();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(menu2DiYaFragment);
            transaction.hide(jianJieFragment).hide(menu1DiYaFragment).hide(menu3DiYaFragment);
            transaction.commitNow();
        } else if (subjectId == 22) {
            // Subject 22 stores the argument as the whole time so far instead of adding it. It
            // gives menu21 a tip dialog without a startTime call.
            setUsedTime(usedTime);

            menu21.showTipDialog(1);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(menu21);
            transaction.hide(jianJieFragment).hide(menu1Fragment).hide(menu23).hide(menu24).hide(menu3Fragment);
            transaction.commitNow();
        } else if (subjectId == 12) {
            this.usedTime = this.usedTime + usedTime;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Only the switchgear variant has a second-stage fragment, so the timer start, show
            // and hides apply only when gaoIndex is 1.
            if (gaoIndex == 1) {
                menu2KaiGuanGuiFragment.startTime();
                transaction.show(menu2KaiGuanGuiFragment);
                transaction.hide(jianJieFragment).hide(menu1GaoYaFragment).hide(menu3GaoYaFragment);
            }
            transaction.commitNow();
        } else if (subjectId == 79) {
            this.usedTime = this.usedTime + usedTime;
            menu2DengGaoFragment.startTime();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(menu2DengGaoFragment);
            transaction.hide(jianJieFragment).hide(menu1DengGaoFragment).hide(menu3DengGaoFragment);
            transaction.commitNow();
        } else if (subjectId == 144) {
            this.usedTime = this.usedTime + usedTime;
            menu2GaoChuFragment.startTime();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(menu2GaoChuFragment);
            transaction.hide(jianJieFragment).hide(menu1GaoChuFragment).hide(menu3GaoChuFragment);
            transaction.commitNow();
        }
    }

    /**
     * 开始menu2
     *
     * @param list
     * @param usedTime 毫秒
     */
    public void startMenu22(List<TestQuestionBean> list, long usedTime) {
        // Jumps straight to menu24. The list is appended here and startMenu24 receives null, so
        // the same questions are not added twice. usedTime is stored as a replacement, as
        // elsewhere in subject 22.
        if (!ListUtils.isEmpty(list)) {
            this.list.addAll(list);
        }
        setUsedTime(usedTime);
        startMenu24(null, usedTime);
    }

    /**
     * 开始menu
     *
     * @param list
     * @param usedTime 毫秒
     */
    public void startMenu23(List<TestQuestionBean> list, long usedTime) {
        // Must only be called for subject 22, because menu23 and the fields hidden below are
        // assigned only in that branch of initView. Unlike startMenu2, it appends to list instead
        // of clearing it.
        if (!ListUtils.isEmpty(list)) {
            this.list.addAll(list);
        }
        setUsedTime(usedTime);

        menu23.showTipDialog(1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(menu23);
        transaction.hide(jianJieFragment).hide(menu1Fragment).hide(menu21).hide(menu24).hide(menu3Fragment);
        transaction.commitNow();
    }

    /**
     * 开始menu
     *
     * @param list
     * @param usedTime 毫秒
     */
    public void startMenu24(List<TestQuestionBean> list, long usedTime) {
        // Also for subject 22 only: it appends to list and replaces usedTime, then shows menu24
        // and hides every other subject 22 fragment.
        if (!ListUtils.isEmpty(list)) {
            this.list.addAll(list);
        }
        setUsedTime(usedTime);

        menu24.showTipDialog(1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(menu24);
        transaction.hide(jianJieFragment).hide(menu1Fragment).hide(menu21).hide(menu23).hide(menu3Fragment);
        transaction.commitNow();
    }

    /**
     * 开始menu3
     *
     * @param list
     * @param usedTime 毫秒
     */
    public void startMenu3(List<TestQuestionBean> list, long usedTime) {
        // Appends this stage's questions to those gathered by earlier stages. Each branch then
        // updates usedTime in its subject's way and shows the subject's third-stage fragment.
        if (!ListUtils.isEmpty(list)) {
            this.list.addAll(list);
        }
        if (subjectId == 11) {
            this.usedTime = this.usedTime + usedTime;

            menu3DiYaFragment.showTipDialog(1);
            menu3DiYaFragment.startTime();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(menu3DiYaFragment);
            transaction.hide(jianJieFragment).hide(menu1DiYaFragment).hide(menu2DiYaFragment);
            transaction.commitNow();
        } else if (subjectId == 22) {
            setUsedTime(usedTime);

            menu3Fragment.showTipDialog(1);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(menu3Fragment);
            transaction.hide(jianJieFragment).hide(menu1Fragment).hide(menu21).hide(menu23).hide(menu24);
            transaction.commitNow();
        } else if (subjectId == 12) {
            this.usedTime = this.usedTime + usedTime;

            menu3GaoYaFragment.showTipDialog(1);
            menu3GaoYaFragment.startTime();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(menu3GaoYaFragment);
            // Same gate as in initView: the hides run only when the switchgear fragment was added.
            if (gaoIndex == 1) {
                transaction.hide(jianJieFragment).hide(menu1GaoYaFragment).hide(menu2KaiGuanGuiFragment);
            }
            transaction.commitNow();
        } else if (subjectId == 79) {
            this.usedTime = this.usedTime + usedTime;

            menu3DengGaoFragment.showTipDialog(1);
            menu3DengGaoFragment.startTime();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(menu3DengGaoFragment);
            transaction.hide(jianJieFragment).hide(menu1DengGaoFragment).hide(menu2DengGaoFragment);
            transaction.commitNow();
        } else if (subjectId == 144) {
            this.usedTime = this.usedTime + usedTime;

            menu3GaoChuFragment.showTipDialog(1);
            menu3GaoChuFragment.startTime();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(menu3GaoChuFragment);
            transaction.hide(jianJieFragment).hide(menu1GaoChuFragment).hide(menu2GaoChuFragment);
            transaction.commitNow();
        }
    }

    /**
     * 停止考试
     *
     * @param usedTime 毫秒
     */
    public void stopExam(List<TestQuestionBean> list, long usedTime) {
        // The final stage's questions are appended before scoring, so the loop below covers every
        // collected question.
        if (!ListUtils.isEmpty(list)) {
            this.list.addAll(list);
        }

        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = View.inflate(activity, R.layout.dialog_result, null);
        TextView tvOk = view.findViewById(R.id.tvOk);
        // Scoring loop. Subject 22 sums each question's testData23 as its awarded points. The
        // other subjects add testData1 only when the user's testData25 equals the correct answer
        // looked up in CommonApplication.mapAnswer.
        for (int i = 0; i < this.list.size(); i++) {
            if (subjectId == 22) {
                String testData23 = this.list.get(i).getTestData23();
                if (!TextUtils.isEmpty(testData23)) {
                    score = score + Double.parseDouble(testData23);
                }
            } else {
                String testRightAnswer = this.list.get(i).getTestRightAnswer();
                // The lookup key is the stored right answer minus its last two characters; for
                // example, a 5-character value keeps its first 3, and that key maps to the form
                // compared with testData25.
                testRightAnswer = testRightAnswer.substring(0, testRightAnswer.length() - 2);
                String s = CommonApplication.mapAnswer.get(testRightAnswer);
                // Questions with an empty testData25, meaning no recorded user answer, score
                // nothing.
                if (!TextUtils.isEmpty(this.list.get(i).getTestData25())) {
                    if (s.equals(this.list.get(i).getTestData25())) {
                        String testData1 = this.list.get(i).getTestData1();
                        if (!TextUtils.isEmpty(testData1)) {
                            score = score + Double.parseDouble(testData1);
                        }
                    }
                }
            }

        }
        TextView tvResult = view.findViewById(R.id.tvContent);
        // Each subject reports the sum against its own total and pass line. For example, subject
        // 12 with a score of 48.0 shows 不合格 because 48 < 50, while 50.0 shows 合格.
        if (subjectId == 11) {
            this.usedTime = this.usedTime + usedTime;

            tvResult.setText("总分：80分，接线题不包括在内\n本次考试得分：" + score + "分" + "\n模拟结果：" + (score < 80 ? "不合格" : "合格"));
        } else if (subjectId == 22) {
            setUsedTime(usedTime);
            // Subject 22 shows no pass/fail line; its total is 86 when gaoIndex is 4 and 85
            // otherwise.
            tvResult.setText("总分：" + ((gaoIndex == 4) ? 86 : 85) + "分，实操焊接不包括在内\n本次考试得分：" + score + "分");
        } else if (subjectId == 12) {
            this.usedTime = this.usedTime + usedTime;
            tvResult.setText("总分：50分，科目二不包括在内\n本次考试得分：" + score + "分" + "\n模拟结果：" + (score < 50 ? "不合格" : "合格"));
        } else if (subjectId == 79) {
            this.usedTime = this.usedTime + usedTime;
            tvResult.setText("总分：30分，科目二不包括在内\n本次考试得分：" + score + "分" + "\n模拟结果：" + (score < 30 ? "不合格" : "合格"));
        } else if (subjectId == 144) {
            this.usedTime = this.usedTime + usedTime;
            tvResult.setText("总分：30分，科目二不包括在内\n本次考试得分：" + score + "分" + "\n模拟结果：" + (score < 30 ? "不合格" : "合格"));
        }
        // The record is posted as soon as the dialog text is ready, before the user presses either
        // button.
        summitResult(score);
        // Both buttons dismiss the dialog and close the activity; only tvCancel also opens the
        // detailed HTML result through jumpResult.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                // finish() only schedules the close, so jumpResult still runs within this click
                // with list intact.
                jumpResult();
            }
        });
        dialog.setView(view);
        dialog.show();

        // The width is set on the dialog's window after show(), at 85% of the screen width; for
        // example, a 1080-pixel screen gives (int)(1080 × 0.85) = 918.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (CommonUtil.getScreenWidth(activity) * 0.85);
        window.setAttributes(layoutParams);
    }

    /**
     * 上传考试结果
     *
     * @param score
     */
    private void summitResult(double score) {
        String userId;
        userId = PreferenceUtil.getString("userId");
        // A missing or empty stored userId means nothing is posted.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("testRecordUser.userId", userId);
        // The subject is read again from ExamUtil rather than from the subjectId field.
        params.put("testRecordUser.subjectId", String.valueOf(ExamUtil.getInstance().getSubjectId()));
        // The score is truncated here, so 79.5 is sent as 79, while data8 below carries the full
        // value 79.5.
        params.put("testRecordUser.score", String.valueOf((int) score));
        // usedTime is in milliseconds and totalTime in seconds, so usedTime is divided by 1000
        // first; e.g. 3600 − 1200000 / 1000 = 2400 is sent.
        params.put("testRecordUser.totalTime", String.valueOf((int) (totalTime - usedTime / 1000)));
        // The right, error and question counts are all sent as 0.
        params.put("testRecordUser.rightCount", String.valueOf(0));
        params.put("testRecordUser.errorCount", String.valueOf(0));
        params.put("testRecordUser.testCount", String.valueOf(0));
        params.put("testRecordUser.testTime", DateUtil.getStringDate());
        params.put("testRecordUser.data2", PreferenceUtil.getString("userPhoneRsa"));
        params.put("testRecordUser.data5", activity.getString(R.string.app_name));
        //考试类型：模拟考试
        params.put("testRecordUser.data7", "2");
        //成绩
        params.put("testRecordUser.data8", String.valueOf(score));
        // Fire-and-forget POST: both callbacks are empty, so the outcome of the upload has no
        // effect on the activity.
        OkHttpUtils.post().url(ExamUtil.getInstance().addExamRecord())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }

    private void jumpResult() {
        // Builds a self-contained HTML page listing every collected question with its options, the
        // user's answer and points, and the correct answer. It then opens the page in the web
        // activity through IntentTask.
        StringBuilder content = new StringBuilder("<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta charset=\"utf-8\">" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<meta http-equiv=\"Cache-Control\" content=\"no-cache\">" +
                "<meta name=\"full-screen\" content=\"yes\">" +
                "<meta name=\"x5-fullscreen\" content=\"true\">" +
                "<title>实操考试详细成绩</title>" +
                "</head>" +
                "<style>\n" +
                "        img{\n" +
                "            width: 100%;\n" +
                "        }\n" +
                "    </style>" +
                "<body>");
        // For each question it writes an optional red chapter heading, a type label for types "1",
        // "2" and "3" (other types get none), the question text with its testData1 points, and any
        // media.
        for (int i = 0; i < list.size(); i++) {
            TestQuestionBean testQuestionBean = list.get(i);
            if (!TextUtils.isEmpty(testQuestionBean.getTestChapters())) {
                content.append("<p style=\"color:red\">&nbsp;").append(testQuestionBean.getTestChapters()).append("</p>");
            }
            content.append("<p>");
            String testQuestionType = testQuestionBean.getTestQuestionType();
            if ("1".equals(testQuestionType)) {
                content.append("【单选题】");
            } else if ("2".equals(testQuestionType)) {
                content.append("【判断题】");
            } else if ("3".equals(testQuestionType)) {
                content.append("【多选题】");
            }
            content.append(testQuestionBean.getTestQuestion() + "(" + testQuestionBean.getTestData1() + "分)").append("</p>");
            if (!TextUtils.isEmpty(testQuestionBean.getTestQuestionImage())) {
                content.append("<p>&nbsp;");
                // Media whose address ends with .mp4 becomes a video element; anything else is
                // rendered as an image.
                if (testQuestionBean.getTestQuestionImage().endsWith(".mp4")) {
                    content.append("<video src=\"").append(testQuestionBean.getTestQuestionImage()).append("\" controls=\"controls\" controlslist=\"nodownload\" width=\"100%\">\n" + "手机不支持\n" + "</video>");
                } else {
                    content.append("<img src=\"").append(testQuestionBean.getTestQuestionImage()).append("\" width=\"100%\"/>");
                }
                content.append("</p>");
            }
            // The first two answer lines are always written, while the later optional fields are
            // added only when non-empty.
            content.append("<p>&nbsp;").append(testQuestionBean.getTestAnswer1()).append("</p>");
            content.append("<p>&nbsp;").append(testQuestionBean.getTestAnswer2()).append("</p>");
            String testAnswer3 = testQuestionBean.getTestAnswer3();
            if (!TextUtils.isEmpty(testAnswer3)) {
                content.append("<p>&nbsp;").append(testAnswer3).append("</p>");
            }

            String testAnswer4 = testQuestionBean.getTestAnswer4();
            if (!TextUtils.isEmpty(testAnswer4)) {
                content.append("<p>&nbsp;").append(testAnswer4).append("</p>");
            }

            String testData30 = testQuestionBean.getTestData30();
            if (!TextUtils.isEmpty(testData30)) {
                content.append("<p>&nbsp;").append(testData30).append("</p>");
            }

            String testData28 = testQuestionBean.getTestData28();
            if (!TextUtils.isEmpty(testData28)) {
                content.append("<p>&nbsp;").append(testData28).append("</p>");
            }

            String testData27 = testQuestionBean.getTestData27();
            if (!TextUtils.isEmpty(testData27)) {
                content.append("<p>&nbsp;").append(testData27).append("</p>");
            }

            content.append("<p>&nbsp;<span style=\"color: #000000;\">用户答案&nbsp;：</span>");
            // The user-answer label is always written; the answer and its testData23 points are
            // appended only when testData25 is non-empty.
            if (!TextUtils.isEmpty(testQuestionBean.getTestData25())) {
                content.append(testQuestionBean.getTestData25() + "&nbsp;&nbsp;本题得分：" + testQuestionBean.getTestData23());
            }
            content.append("</p>");
            String testRightAnswer = testQuestionBean.getTestRightAnswer();
            if (!TextUtils.isEmpty(testRightAnswer)) {
                content.append("<p>&nbsp;<span style=\"color: #000000;\">正确答案&nbsp;：</span><span style=\"color: #1DBC3B;\">");
                // Subject 22 shows testData22 as the correct answer. Other subjects use the same
                // trimmed key into mapAnswer that stopExam uses for scoring.
                if (subjectId == 22) {
                    content.append(testQuestionBean.getTestData22());
                } else {
                    testRightAnswer = testRightAnswer.substring(0, testRightAnswer.length() - 2);
                    content.append(CommonApplication.mapAnswer.get(testRightAnswer));
                }
                content.append("</span></p>");
            }

        }
        // The page defines a finish() function that calls finishWeb on a webView object, which the
        // page expects its host to provide.
        content.append("<script type=\"application/javascript\">\n" +
                "        function finish() {\n" +
                "            webView.finishWeb();\n" +
                "        }\n" +
                "    </script>" +
                "</body>" +
                "</html>");
        // Every occurrence of the text sign in the assembled page, including inside question text,
        // is replaced with % before the page is passed to jumpUserWebActivity with the title 实操成绩.
        IntentTask.getInstance().jumpUserWebActivity(activity, content.toString().replace("sign",  "%"), "实操成绩", false, true, true);
    }
}
