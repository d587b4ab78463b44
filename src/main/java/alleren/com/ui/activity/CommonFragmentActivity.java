/*
 * Hosts one of a fixed set of screens inside a shared layout that has a back button, a right-hand
 * action button and a title bar. The screen is chosen by the string fragmentName in the launching
 * intent's nested "bundle" extra. initView wires the buttons and opens a fragment transaction,
 * getData reads the title, an int type and the name, and setData styles the right button and title
 * bar for that screen before committing the transaction that puts the fragment into flContent.
 * After that, the held fragment receives forwarded activity results, decides how back finishes for
 * two account screens, and supplies some right-button actions.
 */
package alleren.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belrovio.ui.activity.BaseActivity;

import alleren.com.R;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.task.IntentTask;
import alleren.com.ui.fragment.AddUsFragment;
import alleren.com.ui.fragment.AddVipFragment;
import alleren.com.ui.fragment.BindPhoneFragment;
import alleren.com.ui.fragment.NewsListFragment;
import alleren.com.ui.fragment.PersonAccountFragment;
import alleren.com.ui.fragment.PersonBalanceCrashFragment;
import alleren.com.ui.fragment.PersonPayAccountFragment;
import alleren.com.ui.fragment.TalentEnterFragment;
import alleren.com.ui.fragment.TaskRedPacketFragment;
import alleren.com.ui.fragment.TeacherFragment;
import alleren.com.ui.fragment.TeacherStudentUpdateFragment;
import alleren.com.ui.fragment.TeacherStudentsFragment;
import alleren.com.ui.fragment.TeacherTotalFragment;
import alleren.com.ui.fragment.TestDoSearchFragment;
import alleren.com.ui.fragment.TestGradeStatisticsFragment;
import alleren.com.ui.fragment.UserCouponFragment;
import alleren.com.ui.fragment.UserStudyFragment;
import alleren.com.ui.fragment.apply.IdCardFragment;
import alleren.com.ui.fragment.common.SelectAreaFragment;
import alleren.com.ui.fragment.talent.SettleTalentFragment;
import alleren.com.ui.fragment.talent.TalentFragmentNew;
import alleren.com.ui.newzttx.fragment.NewSubjectFragment;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ShareUtil;

/**
 * 全局通用 fragment 获取数据
 */
public class CommonFragmentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Exposed through the public getters below; rightButton's icon and visibility are set per
     * screen in setData.
     */
    private ImageButton backButton, rightButton;
    private View Title;
    private String fragmentName;
    /**
     * The single hosted screen, null until setData matches a name; activity results, back handling
     * and right-button actions all go through it.
     */
    private Fragment fragment = null;
    /**
     * Opened in initView and committed in setData, so setData needs initView to have run first; a
     * FragmentTransaction can be committed only once.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Mode flag from the bundle that only the TeacherStudentsFragment paths read: 1 selects the
     * help icon and rules page, any other value the totals icon and jumpTotalTeacher.
     */
    private int type;

    public ImageButton getRightButton() {
        return rightButton;
    }

    public ImageButton getBackButton() {
        return backButton;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView() {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        backButton = (ImageButton) findView(R.id.back);
        rightButton = (ImageButton) findView(R.id.btn_right);
        Title = findView(R.id.titlie);

        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

    }

    @Override
    protected void getData() {
        // All launch parameters sit in a nested Bundle under the key "bundle", not in top-level
        // extras; getInt yields 0 when "type" is missing, so type then takes the non-1 branches.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String title = bundle.getString("title");
        type = bundle.getInt("type");
        setCenterTitle(title);
        fragmentName = bundle.getString("fragmentName");
    }

    @Override
    protected void setData() {
        // Each case decides whether the right button shows an icon or is GONE, and whether the
        // title bar stays; cases that only set an icon leave the button visible.
        switch (fragmentName) {
            case "IdCardFragment":
                rightButton.setImageResource(R.mipmap.question_help_icon);
                fragment = new IdCardFragment();
                break;
            case "AddVipFragment":
                rightButton.setVisibility(View.GONE);
                fragment = new AddVipFragment();
                break;
            case "AddUsFragment":
                rightButton.setVisibility(View.GONE);
                fragment = new AddUsFragment();
                break;
            case "PersonAccountFragment":
                rightButton.setImageResource(R.mipmap.more_blue_icon);
                fragment = new PersonAccountFragment();
                break;
            case "PersonPayAccountFragment":
                rightButton.setVisibility(View.GONE);
                fragment = new PersonPayAccountFragment();
                break;
            case "TaskRedPacketFragment":
                rightButton.setVisibility(View.GONE);
                fragment = new TaskRedPacketFragment();
                break;
            case "TeacherTotalFragment":
                rightButton.setVisibility(View.GONE);
                fragment = new TeacherTotalFragment();
                break;
            case "TeacherStudentsFragment":
                // Example: launched with type 1 the button shows the help icon, with type 2 (or no
                // type, giving 0) it shows the totals icon, and onClick branches on the same
                // value.
                if (type == 1) {
                    rightButton.setImageResource(R.mipmap.question_help_icon);
                } else {
                    rightButton.setImageResource(R.mipmap.test_total_icon);
                }
                fragment = new TeacherStudentsFragment();
                break;
            case "TeacherStudentUpdateFragment":
                rightButton.setVisibility(View.GONE);
                fragment = new TeacherStudentUpdateFragment();
                break;
            case "TeacherFragment":
                rightButton.setVisibility(View.GONE);
                fragment = new TeacherFragment();
                break;
            case "TalentFragmentNew":
                // Screens that hide Title show no shared title bar, so the centre title set in
                // getData is not visible for them.
                Title.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                fragment = new TalentFragmentNew();
                break;
            case "SettleTalentFragment":
                Title.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                fragment = new SettleTalentFragment();
                break;
            case "TestDoSearchFragment":
                rightButton.setImageResource(R.mipmap.home_video_icon);
                rightButton.setVisibility(View.GONE);
                fragment = new TestDoSearchFragment();
                break;
            case "UserCouponFragment":
                rightButton.setImageResource(R.mipmap.coupon_receive_icon);
                fragment = new UserCouponFragment();
                break;
            case "UserStudyFragment":
                rightButton.setVisibility(View.GONE);
                fragment = new UserStudyFragment();
                break;
            case "NewsListFragment":
                rightButton.setVisibility(View.GONE);
                fragment = new NewsListFragment();
                break;
            case "TalentEnterFragment":
                Title.setVisibility(View.GONE);
                rightButton.setImageResource(R.mipmap.question_help_icon);
                fragment = new TalentEnterFragment();
                break;
            case "TestGradeStatisticsFragment":
                Title.setVisibility(View.GONE);
                fragment = new TestGradeStatisticsFragment();
                break;
            case "SelectAreaFragment":
                rightButton.setVisibility(View.GONE);
                fragment = new SelectAreaFragment();
                break;
            case "PersonBalanceCrashFragment":
                rightButton.setVisibility(View.GONE);
                fragment = new PersonBalanceCrashFragment();
                break;
            case "BindPhoneFragment":
                rightButton.setVisibility(View.GONE);
                fragment = new BindPhoneFragment();
                break;
            case "NewSubjectFragment":
                rightButton.setVisibility(View.GONE);
                fragment = new NewSubjectFragment();
                break;
        }
        // replace removes whatever flContent held and adds the chosen fragment; commit schedules
        // the change on the FragmentManager rather than running it immediately.
        fragmentTransaction.replace(R.id.flContent, fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is handed on to the hosted fragment by hand; the null check skips forwarding
        // when no fragment has been assigned.
        super.onActivityResult(requestCode, resultCode, data);

        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same path as the back button, and the event is still passed on to
        // the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The two account screens finish the activity through their own finishActivity; any other
     * screen, and a null fragment since instanceof is false for null, simply finishes.
     */
    private void backFinish() {
        if (fragment instanceof PersonPayAccountFragment) {
            ((PersonPayAccountFragment) fragment).finishActivity();
        } else if (fragment instanceof PersonBalanceCrashFragment) {
            ((PersonBalanceCrashFragment) fragment).finishActivity();
        } else
            finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                backFinish();
                break;
            case R.id.btn_right:
                // The action depends on fragmentName; names with no branch here get no action from
                // this activity.
                if ("UserCouponFragment".equals(fragmentName)) {
                    // Coupon screen: a two-button dialog opens, and only the second button acts,
                    // starting a share, while the first has an empty handler.
                    CommonDialog.getDialog(activity, "优惠券", "邀请好友使用软件，并让好友绑定邀请码，好友绑定成功系统自动赠送优惠券！", "关闭", "去邀请", new OnButtonClick() {
                        @Override
                        public void button02ClickListener() {
                            ShareUtil.showShare("", "特种作业题库", "", "特种作业、特种设备作业原题，轻松备考，一次取证", "http://www.exam-portal.example/portal/images/logo.png", "http://v2.rabbitpre.com/m/qUZJZ3d");
                        }

                        @Override
                        public void button01ClickListener() {

                        }
                    });
                } else if ("IdCardFragment".equals(fragmentName)) {
                    // Opens the rules page in the in-app web screen with a title and three boolean
                    // options passed through to IntentTask.
                    IntentTask.getInstance().jumpUserWebActivity(activity, "http://www.exam-portal.example/portal/app/doc/apply_doc.html",
                            "报名与审核规则", false, false, true);
                } else if ("TalentEnterFragment".equals(fragmentName)) {
                    IntentTask.getInstance().jumpUserWebActivity(activity, "http://www.exam-portal.example/portal/app/doc/talent_doc.html",
                            "入驻与审核规则", false, false, true);
                } else if ("TeacherStudentsFragment".equals(fragmentName)) {
                    // With type 1 the same rules page as IdCardFragment opens; otherwise the cast
                    // holds because setData created a TeacherStudentsFragment for this name.
                    if (type == 1) {

                        IntentTask.getInstance().jumpUserWebActivity(activity, "http://www.exam-portal.example/portal/app/doc/apply_doc.html",
                                "报名与审核规则", false, false, true);

                    } else {
                        ((TeacherStudentsFragment) fragment).jumpTotalTeacher();
                    }
                }

                break;
        }
    }
}
