/*
 * Drives the personal-center tab. lazyLoad looks up the header views and menu rows and makes this
 * fragment their click listener, while each onResume refreshes the header through onResumeLook
 * from values kept in PreferenceUtil. onClick routes each row to its screen, but first sends a
 * user with no stored userId to login, except for the settings icon. Rows tied to the exam module
 * also pass through canDo, which requires a chosen subject. The "applyShow" preference decides in
 * lazyLoad whether the apply rows are shown, and the stored user level decides on every refresh
 * whether the students row is shown.
 */
package alleren.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.util.ActivityManager;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;

import cyvetix.com.newkzbd.newgroup.activity.MyGroupApplyActivity;

import alleren.com.R;
import alleren.com.task.IntentTask;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.AppAboutActivity;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.activity.MyApplyActivity;
import alleren.com.ui.activity.PersonInfoActivity;
import alleren.com.ui.activity.PersonLibraryCardListActivity;
import alleren.com.ui.activity.PersonMessageListActivity;
import alleren.com.ui.activity.PersonOrderListActivity;
import alleren.com.ui.activity.PersonStudentListActivity;
import alleren.com.ui.education.MyEducationActivity;
import alleren.com.ui.fragment.face.RealnameActivity;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;
import alleren.com.util.ExamUtil;

public class PersonCenterNewFragment extends com.belrovio.ui.fragment.BaseFragment implements View.OnClickListener {
    /**
     * Header widgets that onResumeLook fills in; lazyLoad assigns them, so they stay null until it
     * has run.
     */
    private ImageView ivHead;

    private TextView tvNick;
    private TextView tvTag;
    private TextView tv_account;


    /**
     * Binds views once the layout is available; every listener set here is this fragment, so all
     * taps end in onClick.
     */
    @Override
    protected void lazyLoad() {
        tvNick = (TextView) findView(R.id.tv_nick);
        tvTag = (TextView) findView(R.id.tvTag);
        tv_account = (TextView) findView(R.id.tv_account);
        ivHead = (ImageView) findView(R.id.iv_head);

        tvNick.setOnClickListener(this);
        ivHead.setOnClickListener(this);

        findView(R.id.xxjl).setOnClickListener(this);//学习记录
        findView(R.id.wdtk).setOnClickListener(this);//我的题库
        findView(R.id.wdqb).setOnClickListener(this);//我的钱包
        findView(R.id.wdxy).setOnClickListener(this);//我的学员
        findView(R.id.wddd).setOnClickListener(this);//我的订单
        findView(R.id.rck).setOnClickListener(this);//我的人才库
        findView(R.id.yhj).setOnClickListener(this);//优惠券
        findView(R.id.hzsq).setOnClickListener(this);//合作申请
        findView(R.id.wdtgm).setOnClickListener(this);//我的推广码
        findView(R.id.wdsy).setOnClickListener(this);//我的收益

        findView(R.id.ivMsg).setOnClickListener(this);
        findView(R.id.ivSet).setOnClickListener(this);
        findView(R.id.realname).setOnClickListener(this);//实名认证


        // Only the exact stored string "1" keeps these rows and wires them; any other value,
        // including none, hides all four with GONE, so they take no space in the layout.
        if ("1".equals(PreferenceUtil.getString("applyShow"))) {
            findView(R.id.kzbm).setOnClickListener(this);  //考证报名
            findView(R.id.tanbao).setOnClickListener(this);//团报
            findView(R.id.etXueLi).setOnClickListener(this);//学历申请
            findView(R.id.hzsq).setOnClickListener(this);//合作申请
        } else {
            findView(R.id.kzbm).setVisibility(View.GONE);
            findView(R.id.tanbao).setVisibility(View.GONE);
            findView(R.id.etXueLi).setVisibility(View.GONE);
            findView(R.id.hzsq).setVisibility(View.GONE);//合作申请

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs the header refresh on every resume, so a login, logout or profile edit made on
        // another screen shows on return.
        onResumeLook();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onClick(View view) {
        // Applies to every row but settings: an empty userId counts as logged out, so the tap
        // opens login and stops here. Settings stays reachable while logged out.
        if (view.getId() != R.id.ivSet && TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
            UserTask.getInstance().jumpLoginActivity(activity);
            return;
        }

        switch (view.getId()) {
            case R.id.xxjl: //学习记录
                // canDo opens login or subject selection itself when it returns false, so nothing
                // more is done here. On success the exam record screen gets the stored phone after
                // SafeUtil.decryptData.
                if (canDo()) {
                    ExamUtil.getInstance().jumpExamRecordActivity(
                            activity, SafeUtil.decryptData(PreferenceUtil.getString("userPhone")));
                }
                break;
            case R.id.ivMsg://消息
                Intent intent = new Intent(activity, PersonMessageListActivity.class);
                // The message list is opened with type 1 in the intent extras.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ivSet://设置
                IntentTask.getInstance().jumpActivity(activity, AppAboutActivity.class);
                break;

            case R.id.iv_head:
            // The head image and the nick share this branch, and both open profile editing.
            case R.id.tv_nick://修改个人信息
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                    startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                } else {
                    UserTask.getInstance().jumpLoginActivity(getActivity());
                }
                break;
            case R.id.wdtk://我的题库
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                    startActivity(new Intent(getActivity(), PersonLibraryCardListActivity.class));
                } else {
                    UserTask.getInstance().jumpLoginActivity(getActivity());
                }
                break;
            case R.id.wddd: //我的订单
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                    // The order list starts on progress "全部" with type 0, and both values go over
                    // in a Bundle through IntentUtil.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderProgress", "全部");
                    bundle.putInt("type", 0);
                    IntentUtil.getInstance().jumpActivity(getActivity(), PersonOrderListActivity.class, false, bundle);
                } else {
                    UserTask.getInstance().jumpLoginActivity(getActivity());
                }
                break;
            case R.id.wdxy://我的学员
                // onResumeLook hides this row for anyone whose level is not "老师", and canDo also
                // requires a chosen subject. The stored userPhoneRsa value is passed on as stored,
                // together with type 1.
                if (canDo()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "我的学生");
                    bundle.putString("userPhoneRsa", PreferenceUtil.getString("userPhoneRsa"));
                    bundle.putInt("type", 1);
                    // Launched from the activity that ActivityManager reports as current, not from
                    // this fragment's own host.
                    IntentUtil.getInstance().jumpActivity(ActivityManager.getActivityManager().currentActivity(),
                            PersonStudentListActivity.class, false, bundle);
                }
                break;
            case R.id.wdqb://我的钱包
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                    Bundle bundle = new Bundle();
                    // Wallet, coupon and cooperation rows all open CommonFragmentActivity, passing
                    // the fragment to show by its name in "fragmentName" and the screen title.
                    bundle.putString("title", getString(R.string.person_wallet));
                    bundle.putString("fragmentName", "PersonAccountFragment");
                    IntentUtil.getInstance().jumpActivity(getActivity(), CommonFragmentActivity.class, false, bundle);
                } else {
                    UserTask.getInstance().jumpLoginActivity(getActivity());
                }
                break;
            case R.id.rck:// 我的人才库
                // Opens the talent list URL from ApiKit in a web screen, passing the three boolean
                // flags as given.
                IntentTask.getInstance().jumpUserWebActivity(getActivity(), ApiKit.getInstance().talentList(), "我的人才库", false, false, true);
                break;
            case R.id.yhj://优惠券
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fragmentName", "UserCouponFragment");
                    bundle.putString("title", "我的优惠券");
                    IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundle);
                } else {
                    UserTask.getInstance().jumpLoginActivity(getActivity());
                }
                break;
            case R.id.hzsq://合作申请
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                    Bundle bundle = new Bundle();
                    // Opens AddUsFragment in CommonFragmentActivity, started from the current
                    // activity as reported by ActivityManager.
                    bundle.putString("fragmentName", "AddUsFragment");
                    bundle.putString("title", "合作申请");
                    IntentUtil.getInstance().jumpActivity(ActivityManager.getActivityManager().currentActivity(),
                            CommonFragmentActivity.class, false, bundle);
                } else {
                    UserTask.getInstance().jumpLoginActivity(getActivity());
                }
                break;
            case R.id.wdtgm:   //我的推广码
                // Only shows a toast; no screen is opened.
                ToastUtil.show("推广码是自己的手机号码");
                break;
            case R.id.wdsy://我的收益
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                    // Earnings use the shareRecord URL from ApiKit in the same web screen call as
                    // the talent list.
                    IntentTask.getInstance().jumpUserWebActivity(getActivity(), ApiKit.getInstance().shareRecord(), "推广收益", false, false, true);
                } else {
                    UserTask.getInstance().jumpLoginActivity(getActivity());
                }
                break;
            case R.id.kzbm://考证报名
                // These rows test UserTask.isLogin instead of the stored userId used by the other
                // rows.
                if (UserTask.getInstance().isLogin()) {
                    IntentUtil.getInstance().jumpActivity(activity, MyApplyActivity.class, false);
                } else {
                    UserTask.getInstance().jumpLoginActivity(activity);
                }
                break;
            case R.id.realname:// 实名认证
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) { // 已登录
                    startActivity(new Intent(activity, RealnameActivity.class));
                } else {
                    UserTask.getInstance().jumpLoginActivity(getActivity());
                }
                break;
            case R.id.tanbao:// 团报
                if (UserTask.getInstance().isLogin()) {
                    IntentTask.getInstance().jumpActivity(activity, MyGroupApplyActivity.class);
                } else {
                    UserTask.getInstance().jumpLoginActivity(activity);
                }
                break;
            case R.id.etXueLi://学历申请
                if (UserTask.getInstance().isLogin()) {
                    IntentTask.getInstance().jumpActivity(activity, MyEducationActivity.class);
                } else {
                    UserTask.getInstance().jumpLoginActivity(activity);
                }
                break;

        }
    }

    /**
     * 检查是否已登录并已选择科目，未满足时跳转登录或选择科目
     */
    private boolean canDo() {
        // The subject id is read before the login check but used only after it. The method returns
        // true only when the user is logged in, the id is positive and getCurrentSubject(1) finds
        // a subject. For example, an id of 0 or a null subject opens the select-subject fragment
        // with request code 200 and returns false.
        int subjectId = ExamUtil.getInstance().getSubjectId();
        if (!UserTask.getInstance().isLogin()) {
            UserTask.getInstance().jumpLoginActivity(activity);
            return false;
        }
        if (subjectId > 0 && ExamUtil.getInstance().getCurrentSubject(1) != null) {
            return true;
        }
        ExamUtil.getInstance().jumpFragment(activity, "fragment_select_subject", false, 200, null);
        return false;
    }

    /**
     * Rebuilds the header from stored preferences. It uses the views bound in lazyLoad, so it
     * needs lazyLoad to have run first.
     */
    public void onResumeLook() {
        // Logged-out state: the nick shows the login prompt, the tag and account lines are hidden
        // and the default head image is set.
        if (TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
            tvNick.setText("登录/注册");
            tvTag.setVisibility(View.GONE);
            tv_account.setVisibility(View.GONE);

            ivHead.setImageResource(R.mipmap.user_head_person);
        } else {
            // Loads the stored image into the head view, with user_head_person as the fallback
            // resource.
            CommonUtil.loadUserImage(ivHead, PreferenceUtil.getString("userImage"), R.mipmap
                    .user_head_person);


            tvTag.setVisibility(View.VISIBLE);
            tv_account.setVisibility(View.VISIBLE);
            String userLevel = PreferenceUtil.getString("user_level");
            String nickName = PreferenceUtil.getString("userNick");
            String data2 = PreferenceUtil.getString("user_data2");
            // user_data2 is decrypted only when present, so an empty value stays empty and the
            // defaults below apply.
            if (!TextUtils.isEmpty(data2)) {
                data2 = SafeUtil.decryptData(data2);
            }
            // Tag text: a teacher whose data2 is "A" gets "A.老师", or just "老师" when data2 is
            // empty; anyone else gets data2 as is, or "学员" when it is empty. The students row
            // follows the same split.
            if ("老师".equals(userLevel)) {
                findView(R.id.wdxy).setVisibility(View.VISIBLE);
                data2 = TextUtils.isEmpty(data2) ? "老师" : data2 + ".老师";
            } else {  // 普通用户
                data2 = TextUtils.isEmpty(data2) ? "学员" : data2;
                findView(R.id.wdxy).setVisibility(View.GONE);
            }
            tvNick.setText(nickName);
            tvTag.setText(data2);
            // The account line shows the stored phone after CommonUtil.getEntryString with
            // argument 1, behind the "账户：" label.
            String showPhone = CommonUtil.getEntryString(PreferenceUtil.getString("userPhone"), 1);// 手机号加密
            tv_account.setText("账户：" + showPhone);
        }
    }
}
