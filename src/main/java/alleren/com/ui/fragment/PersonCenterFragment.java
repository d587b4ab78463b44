/*
 * Builds the personal-centre screen: a scrolling page whose header image moves at half the scroll
 * speed while the title bar and status bar fade in from transparent, and whose entries open
 * account, order, coupon, talent and web pages. lazyLoad looks up the views and registers this
 * fragment as the scroll callback and as the click listener for each entry, so it has to run
 * before onScrollChanged or onClick touch those fields. onResume refills the nickname, title and
 * head image from stored preferences each time the page shows, treating an empty "userId" as
 * logged out. onClick dispatches on the view id, and most entries check the stored user id first
 * and send logged-out users to the login screen instead.
 */
package alleren.com.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.util.ActivityManager;
import com.belrovio.util.DisplayUtil;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.nineoldandroids.view.ViewHelper;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import alleren.com.R;
import alleren.com.custominterface.OnButtonClick;
import alleren.com.task.CommonTask;
import alleren.com.task.IntentTask;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.AppAboutActivity;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.activity.PersonInfoActivity;
import alleren.com.ui.activity.PersonLibraryCardListActivity;
import alleren.com.ui.activity.PersonOrderListActivity;
import alleren.com.ui.activity.SettingActivity;
import alleren.com.ui.popup.CommonDialog;
import alleren.com.util.ApiKit;
import alleren.com.util.CommonUtil;

/**
 * 描述：个人中心
 */
public class PersonCenterFragment extends com.belrovio.ui.fragment.BaseFragment implements ObservableScrollViewCallbacks,View.OnClickListener {

    /**
     * Header background image; onScrollChanged shifts it down by half the scroll distance.
     */
    private View mImageView;

    private ObservableScrollView mScrollView;

    /**
     * Header height in pixels, read from R.dimen.parallax_image_height; it is the scroll distance
     * over which the title bar goes from transparent to opaque.
     */
    private int mParallaxImageHeight;
    private View mToolbarView;
    /**
     * tvNick shows the name in the page body and tvTitle shows it in the title bar;
     * onScrollChanged makes exactly one of them visible at a time.
     */
    private TextView tvNick;
    private ImageView ivHead;
    private TextView tvTitle;
    /**
     * Reused by several onClick branches and by jumpPersonOrderList, each of which assigns a new
     * Bundle before adding extras, so nothing carries over between clicks; two branches declare a
     * local Bundle that hides this field.
     */
    private Bundle bundle;

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reapplies the colours and visibility for the restored scroll position, so a page that
        // was scrolled down does not come back with a transparent title bar.
        onScrollChanged(mScrollView.getCurrentScrollY(), false, false);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        int baseColor = getResources().getColor(R.color.title_bar_background);
        //目前滚动距离所占整个距离百分比
        float alpha = Math.min(1.0F, (float) scrollY / mParallaxImageHeight);
        // The same faded colour goes to the toolbar and the status bar. With mParallaxImageHeight
        // 600, scrollY 300 gives alpha 0.5, and scrollY 900 is capped at 1.0, so the bar stays
        // opaque once the header is scrolled past.
        mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, baseColor));
        activity.getWindow().setStatusBarColor(ScrollUtils.getColorWithAlpha(alpha, baseColor));
        //移动背景图片，实现差速效果
        ViewHelper.setTranslationY(mImageView, scrollY / 2);

        // The swap happens once the scroll passes the nick view's top minus half the toolbar
        // height. For example, with a top of 400 and a toolbar of 120, the title shows for scrollY
        // above 340. INVISIBLE keeps tvNick's space in the layout, so the content below does not
        // jump.
        if (scrollY > tvNick.getTop() - (mToolbarView.getHeight() / 2)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvNick.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
            tvNick.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing to do on touch down; the method is required by ObservableScrollViewCallbacks.
     */
    @Override
    public void onDownMotionEvent() {

    }

    /**
     * Scroll state on release is not used; the method is required by the callback interface.
     */
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * Layout resource id handed to the base fragment for this page.
     */
    @Override
    protected int setContentView() {
         return R.layout.fragment_person_center;
    }

    @Override
    protected void lazyLoad() {
        mImageView = findView(R.id.image);
         mToolbarView = findView(R.id.ll_title);
        // Starts at alpha 0, which is what onScrollChanged would give at scrollY 0, so the bar is
        // transparent before the first scroll.
        mToolbarView.setBackgroundColor(
                ScrollUtils.getColorWithAlpha(0, getResources().getColor(R.color.title_bar_background)));
        tvNick = (TextView) findView(R.id.tv_nick);
        tvTitle = (TextView) findView(R.id.tv_title);
         mScrollView = (ObservableScrollView) findView(R.id.scroll);
        mScrollView.setScrollViewCallbacks(this);
        // Read before any scroll callback divides by it.
        mParallaxImageHeight = getResources().getDimensionPixelSize(R.dimen.parallax_image_height);

        findView(R.id.rl_setting).setOnClickListener(this);
        ivHead = (ImageView) findView(R.id.iv_head);
        tvNick.setOnClickListener(this);

        ivHead.setOnClickListener(this);

        findView(R.id.tvApply).setOnClickListener(this);
        findView(R.id.tvList).setOnClickListener(this);
        TextView tvWaitingPay = (TextView) findView(R.id.tvWaitingPay);
        tvWaitingPay.setOnClickListener(this);
        TextView tvComplete = (TextView) findView(R.id.tvComplete);
        tvComplete.setOnClickListener(this);
        TextView tvShareFriend = (TextView) findView(R.id.tvShareFriend);
        tvShareFriend.setOnClickListener(this);
        TextView tvTask = (TextView) findView(R.id.tvTask);
        tvTask.setOnClickListener(this);

        findView(R.id.rl_mine_income_pay).setOnClickListener(this);
        findView(R.id.rl_mine_red_package).setOnClickListener(this);
        findView(R.id.rl_city_friend).setOnClickListener(this);
        findView(R.id.rl_test_card).setOnClickListener(this);
        findView(R.id.rlTodayMoney).setOnClickListener(this);
        findView(R.id.tvCode).setOnClickListener(this);
        findView(R.id.tv_service_phone).setOnClickListener(this);
        findView(R.id.tvAboutApp).setOnClickListener(this);
        findView(R.id.tvSetPass).setOnClickListener(this);
        findView(R.id.title).setOnClickListener(this);
        findView(R.id.tvSet).setOnClickListener(this);
        findView(R.id.tvEnterTalent).setOnClickListener(this);
        findView(R.id.tvPersonTalent).setOnClickListener(this);
        findView(R.id.tvTeacherList).setOnClickListener(this);
        // Pushes the title bar down by the status bar height so it sits under the status bar,
        // which onScrollChanged tints with the same colour.
        DisplayUtil.setMargins(findView(R.id.ll_title), 0, DisplayUtil.getStatusBarHeight(activity), 0, 0);
        leftDraw(R.mipmap.mine_no_pay, tvWaitingPay);
        rightDraw(R.mipmap.mine_wait_appraise, tvComplete);
        rightDraw(R.mipmap.mine_packet_task, tvShareFriend);
        leftDraw(R.mipmap.mine_packet_money, tvTask);
    }

    /**
     * Loads the icon and gives it a 72 px square offset right by one seventh of the window width,
     * then sets it as the text view's left compound drawable. For a 1080 px wide window the bounds
     * run from 154 to 226.
     */
    private void rightDraw(int resId, TextView textView) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(DisplayUtil.getWindowWidth(activity) / 7, 0, DisplayUtil.getWindowWidth(activity) / 7 + 72, 72);
        textView.setCompoundDrawables(drawable,null,null,null);
    }

    /**
     * Applies the same bounds and the same left-side placement as rightDraw.
     */
    private void leftDraw(int resId, TextView textView) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(DisplayUtil.getWindowWidth(activity) / 7, 0, DisplayUtil.getWindowWidth(activity) / 7 + 72, 72);
        textView.setCompoundDrawables(drawable,null,null,null);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume so the labels match whatever is stored when the page returns to the
        // foreground.
        String lastNick = PreferenceUtil.getString("userId");
        if (TextUtils.isEmpty(lastNick)) {
            //用户ID不存在，当做未登录处理
            tvNick.setText("登录/注册");
            tvTitle.setText("登录/注册");
        } else {
            // The body label is the nick, then the decrypted user_data2 on a new line if one is
            // stored, then "|" and the level for teachers. A teacher named A whose data decrypts
            // to B gets "A\nB|老师". The title bar always shows the plain nick.
            String userLevel = PreferenceUtil.getString("user_level");
            String remark = PreferenceUtil.getString("userNick");
            String userData2 = PreferenceUtil.getString("user_data2");
            if (!TextUtils.isEmpty(userData2)) {
                remark += "\n" + SafeUtil.decryptData(userData2);
            }
            // The apply row is shown only for the teacher level and hidden again otherwise,
            // because resume runs again after the user changes.
            if ("老师".equals(userLevel)) {
                findView(R.id.llApply).setVisibility(View.VISIBLE);
                remark += "|" + userLevel;
            } else {
                findView(R.id.llApply).setVisibility(View.GONE);
            }
            tvNick.setText(remark);
            tvTitle.setText(PreferenceUtil.getString("userNick"));
        }
        // Runs for both logged-in and logged-out users, with R.mipmap.user_head_person passed as
        // the default image.
        CommonUtil.loadUserImage(ivHead, PreferenceUtil.getString("userImage"),
                R.mipmap.user_head_person);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_mine_income_pay:
                // Opens the wallet page by passing a fragment name and title to
                // CommonFragmentActivity; logged-out users go to login instead.
                bundle = new Bundle();
                bundle.putString("title",getString(R.string.person_wallet));
                bundle.putString("fragmentName", "PersonAccountFragment");
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                    IntentUtil.getInstance().jumpActivity(getActivity(), CommonFragmentActivity.class, false, bundle);
                }else{
                    UserTask.getInstance().jumpLoginActivity(getActivity());
                }
                break;
            case R.id.rl_setting://退出登录
                // This row gates on isLogin() rather than the stored userId. When logged in it
                // asks for confirmation; confirming records study time, exits the account, shows a
                // toast and closes the page, while cancelling does nothing.
                if (UserTask.getInstance().isLogin()){
                    CommonDialog.getDialog(activity, "退出提醒", "退出账号后清空用户信息，某些功能将不能使用,是否确定退出", "取消", "确认退出", new OnButtonClick() {
                        @Override
                        public void button01ClickListener() {

                        }

                        @Override
                        public void button02ClickListener() {
                            UserTask.getInstance().updateUserStudyTime(activity,true);
                            CommonTask.getInstance().appExit(activity,false);
                            ToastUtil.show("退出成功");
                            finishPage();
                        }
                    });
                }else{
                    UserTask.getInstance().jumpLoginActivity(activity);
                }
                break;
             // All four ids open the profile page through jumpCenterActivity, which handles the
             // login check.
             case R.id.iv_head:
             case R.id.tv_nick:
             case R.id.tvCode:
             case R.id.tvSet:
                jumpCenterActivity(PersonInfoActivity.class);
                break;
            case R.id.rl_mine_red_package://我的红包
                // Web page with the three flags false; logged-out users go to login instead.
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                    IntentTask.getInstance().jumpUserWebActivity(getActivity(), ApiKit.getInstance().taskPersonal(),
                            "我的红包", false, false, false);
                }else{
                    UserTask.getInstance().jumpLoginActivity(getActivity());
                }

                break;
            case R.id.rlTodayMoney://推广收益
                // Same as the red-packet row, except that the last flag is true.
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                    IntentTask.getInstance().jumpUserWebActivity(getActivity(), ApiKit.getInstance().shareRecord(),
                            "推广收益", false, false, true);
                }else{
                    UserTask.getInstance().jumpLoginActivity(getActivity());
                }
                break;
            case R.id.rl_city_friend://优惠券
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fragmentName", "UserCouponFragment");
                    bundle.putString("title", "我的优惠券");
                    IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundle);
                }else{
                    UserTask.getInstance().jumpLoginActivity(getActivity());
                }
                break;
            // Also login-gated through jumpCenterActivity.
            case R.id.rl_test_card:
                jumpCenterActivity(PersonLibraryCardListActivity.class);
                break;
            case R.id.tv_service_phone:
                // Dials the number from the string resource, with no login check.
                IntentTask.getInstance().callPhone(getActivity(), getString(R.string.service_phone));
                break;
            case R.id.title:
                finishPage();
                break;
            case R.id.tvAboutApp://关于
                IntentTask.getInstance().jumpActivity(activity, AppAboutActivity.class);
                break;
            // Opens settings with no login check.
            case R.id.tvSetPass:
                IntentTask.getInstance().jumpActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.tvApply:
                // No login check here; onResume only makes this entry's row visible for teachers.
                bundle = new Bundle();
                bundle.putString("fragmentName", "IdCardFragment");
                bundle.putString("title", "报名-采集身份信息");
                IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundle);
                break;
            case R.id.tvWaitingPay:
                // Order list type 1 is used for the waiting-payment tab and 3 for completed
                // orders; the label goes along as orderProgress.
                jumpPersonOrderList(1,"待付款");
                break;
            case R.id.tvComplete:
               jumpPersonOrderList(3,"交易完成");
                break;

            case R.id.tvList://我的学生
                // Launches from ActivityManager's current activity rather than this fragment's
                // host, and passes the stored userPhoneRsa value unchanged with type 1.
                bundle = new Bundle();
                bundle.putString("fragmentName", "TeacherStudentsFragment");
                bundle.putString("title", "我的学生");
                bundle.putString("userPhoneRsa", PreferenceUtil.getString("userPhoneRsa"));
                bundle.putInt("type", 1);
                IntentUtil.getInstance().jumpActivity(ActivityManager.getActivityManager().currentActivity(), CommonFragmentActivity.class, false, bundle);
                break;
            case R.id.tvShareFriend://送券奖钱
                // Fixed web page with no login check.
                IntentTask.getInstance().jumpUserWebActivity(getActivity(), "http://www.shop.example/app/doc/share_doc.html",
                        "送券奖钱", false,true,true);
                break;
            case R.id.tvTask://合作申请
                if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                    // This local Bundle hides the field of the same name.
                    Bundle bundle = new Bundle();
                    bundle.putString("fragmentName", "AddUsFragment");
                    bundle.putString("title", "合作申请");
                    IntentUtil.getInstance().jumpActivity(ActivityManager.getActivityManager().currentActivity(), CommonFragmentActivity.class, false, bundle);
                }else{
                    UserTask.getInstance().jumpLoginActivity(getActivity());
                }
                break;
            case R.id.tvEnterTalent://入驻人才库
                // Login is checked with isLogin() here, while the neighbouring rows check the
                // stored userId.
                if (UserTask.getInstance().isLogin()){
                    bundle = new Bundle();
                    bundle.putString("title", "入驻人才库");
                    bundle.putString("fragmentName", "TalentEnterFragment");
                    IntentUtil.getInstance().jumpActivity(activity, CommonFragmentActivity.class, false, bundle);
                }else{
                    UserTask.getInstance().jumpLoginActivity(getActivity());
                }
                break;
            case R.id.tvPersonTalent://我的人才库
                // Opens the talent list web page with no login check.
                IntentTask.getInstance().jumpUserWebActivity(getActivity(), ApiKit.getInstance().talentList(),
                        "我的人才库",false,false,true);
                break;
            case R.id.tvTeacherList://我的推广
                // No login check; launches from ActivityManager's current activity.
                bundle = new Bundle();
                bundle.putString("fragmentName", "TeacherFragment");
                bundle.putString("title", "我的推广");
                IntentUtil.getInstance().jumpActivity(ActivityManager.getActivityManager().currentActivity(), CommonFragmentActivity.class, false, bundle);
                break;
        }
    }
    /**
     * Closes the host activity with the enter_right/outer_left transition; used by the title click
     * and by the logout confirmation.
     */
    public void finishPage() {
        activity.finish();
        activity.overridePendingTransition(R.anim.enter_right, R.anim.outer_left);
    }
    /**
     * Shared by the two order tabs: the type code and its label go to PersonOrderListActivity as
     * extras, and logged-out users go to login instead.
     */
    private void jumpPersonOrderList(int type, String typeName) {
        if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))){
            bundle = new Bundle();
            bundle.putString("orderProgress", typeName);
            bundle.putInt("type", type);
            IntentUtil.getInstance().jumpActivity(getActivity(), PersonOrderListActivity.class, false, bundle);

        }else{
            UserTask.getInstance().jumpLoginActivity(getActivity());
        }
    }



    /**
     * Starts the given activity with no extras, but only when a userId is stored; otherwise it
     * opens the login screen.
     */
    private void jumpCenterActivity(Class clazz){
        if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))){
            startActivity(new Intent(getActivity(), clazz));
        }else{
            UserTask.getInstance().jumpLoginActivity(getActivity());
        }
    }

}
