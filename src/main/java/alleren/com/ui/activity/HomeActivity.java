/*
 * Main screen: a bottom navigation bar switches between four fragments. All four are added to one
 * container in initView and then only hidden or shown, so each keeps its state while another tab
 * is visible. On first launch, getData shows a consent dialog with clickable agreement links until
 * the user accepts. onResume handles a push payload carried by the launching intent and opens a
 * web page or an order detail screen. Activity results go to the question-bank fragment, and
 * permission results go to the shop fragment.
 */
package alleren.com.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.belrovio.ui.activity.WebActivity;
import com.belrovio.util.ActivityManager;
import com.belrovio.util.BroadcastUtil;
import com.belrovio.util.CountDownTimer;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;
import com.belrovio.util.ToastUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

import alleren.com.R;
import alleren.com.bean.AppPush;
import alleren.com.service.InitializeService;
import alleren.com.task.IntentTask;
import alleren.com.task.UpdateTask;
import alleren.com.task.UserTask;
import alleren.com.ui.fragment.HomeFragment;
import alleren.com.ui.fragment.PersonCenterNewFragment;
import alleren.com.ui.fragment.ShopFragment;
import alleren.com.ui.fragment.coursevideo.SubjectVideoFragment;
import alleren.com.util.ActivityUtil;
import alleren.com.util.ExamUtil;

public class HomeActivity extends com.belrovio.ui.activity.BaseActivity implements BottomNavigationView
        .OnNavigationItemSelectedListener {

    /**
     * The four tab fragments are created once in initView. onNavigationItemSelected toggles their
     * visibility, and onResume, onActivityResult and onRequestPermissionsResult use them directly.
     */
    private ShopFragment shopFragment;
    private SubjectVideoFragment courseFragment;
    private HomeFragment tiKuFragment;
    private PersonCenterNewFragment centerNewFragment;
    BottomNavigationView navView;
    String applyShow = PreferenceUtil.getString("applyShow");
    /**
     * The receiver is registered in initView for the update action and unregistered in onDestroy.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    public BottomNavigationView getNavView() {
        return navView;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {

        // The same layout is returned whether or not a saved state is passed.
        return R.layout.activity_bottom_nav_noapply;

    }

    @Override
    protected void initView() {
        // Registration happens here and is paired with the unregister call in onDestroy.
        BroadcastUtil.registerDataChangeReceiver(activity, updateReceiver
                , getString(R.string.action_update_test_home_fragment));
        navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(this);

        shopFragment = new ShopFragment();
        Bundle bundle = new Bundle();
        // The shop fragment receives its page address through the "webPath" argument, which must
        // be set before the fragment is added.
        String path = "http://www.service.example/wx/view/app/baoming/goods/shopApp.html";
        bundle.putString("webPath", path);
        shopFragment.setArguments(bundle);
        courseFragment = new SubjectVideoFragment();
        tiKuFragment = new HomeFragment();
        centerNewFragment = new PersonCenterNewFragment();
        // The question-bank fragment is added last and is the only one shown, so it is the
        // starting tab. commitNow applies the transaction at once, so the fragments exist before
        // onResume calls into them.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.flContent, shopFragment)
                .add(R.id.flContent, courseFragment)
                .add(R.id.flContent, centerNewFragment)
                .add(R.id.flContent, tiKuFragment)
                .hide(shopFragment)
                .hide(courseFragment)
                .hide(centerNewFragment)
                .show(tiKuFragment)
                .commitNow();
        // The device check runs only when a subject is chosen (id above 0) and a user id is
        // stored. It is skipped if either is missing.
        if (ExamUtil.getInstance().getSubjectId() > 0) {
            if (!TextUtils.isEmpty(PreferenceUtil.getString("userId"))) {
                ActivityUtil.getInstance().checkDevice(activity);
            }
        }
    }

    @Override
    protected void getData() {
        // The dialog is shown until "isYES" is stored as true, which happens only when the user
        // accepts.
        if (!PreferenceUtil.getBoolean("isYES", false)) {
            DialogLayer layer = AnyLayer.dialog(activity)
                    .contentView(R.layout.user)
                    .backgroundDimAmount(0.5f)
                    .cancelableOnClickKeyBack(false)
                    .cancelableOnTouchOutside(false);
            layer.onClick(new Layer.OnClickListener() {
                @Override
                public void onClick(Layer layer, View v) {
                    int id = v.getId();
                    if (id == R.id.no) {
                        // Declining ends the whole process, so the app cannot be used without
                        // consent.
                        System.exit(0);
                    } else if (id == R.id.yes) {
                        PreferenceUtil.putBoolean("isYES", true);
                        // The initialize service starts only after consent has been given.
                        InitializeService.start(activity);
                        layer.dismiss();
                    }
                }
            }, R.id.no, R.id.yes);
            layer.show();
            TextView contentTv = (TextView) layer.getView(R.id.content);

            SpannableStringBuilder spanStr = new SpannableStringBuilder();
            spanStr.append("欢迎使用示例应用App，在你使用时，为了更好的保护您的个人信息安全，请您充分了解在登录使用" +
                    "过程中根据您使用服务的具体功能需要收集您个人信息的情形。在注册App服务前，请认真阅读《用户服务协" +
                    "议》及《隐私政策》，全部条款。你同意并接受全部条款后开始使用我们的服务");
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    IntentTask.getInstance().jumpUserWebActivity(activity, "http://www.service.example/patch/app/html/user.html", "用户服务协议", true, false, true);
                }//响应点击事件
            };
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            // Spans use fixed character offsets into the text above, so any change to that text
            // moves the link ranges. Here, offsets 89 to 95 open the user service page.
            spanStr.setSpan(clickableSpan, 89, 95, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字的点击事件
            spanStr.setSpan(colorSpan, 89, 95, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字的前景色

            spanStr.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    IntentTask.getInstance().jumpUserWebActivity(activity, "http://www.service.example/patch/app/html/privacyPolicy.html", "隐私政策", true, false, true);
                }//响应点击事件
            }, 98, 102, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字的点击事件
            spanStr.setSpan(colorSpan, 98, 102, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字的前景色

            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans,
            // and the links would not react.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
            contentTv.setText(spanStr);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both fragments are told on each resume of the activity, because being hidden inside this
        // activity does not resume them by itself.
        tiKuFragment.onResumeLook();
        centerNewFragment.onResumeLook();
        // The push payload is read from the intent that launched this activity, and is removed
        // from it once read, so a later resume does not act on it again.
        Intent intent = getIntent();
        if (null != intent) {
            AppPush appPush = intent.getParcelableExtra(getString(R.string.key_push_message));
            if (null != appPush) {
                intent.removeExtra(getString(R.string.key_push_message));
                String url = appPush.getUrl();
                // A system-notice push opens its URL for anyone. Every other push type acts only
                // when the decrypted stored user id equals the decrypted id in the push.
                if ("系统通知".equals(appPush.getPushType())) {
                    if (!TextUtils.isEmpty(url)) {
                        jumpWebActivity(intent, url, appPush.getTitle());
                    }
                } else {
                    String userId = SafeUtil.decryptData(PreferenceUtil.getString("aes_user_id"));
                    if (!TextUtils.isEmpty(userId)) {
                        String pushUserId = SafeUtil.decryptData(appPush.getUserId());
                        if (userId.equals(pushUserId)) {
                            // A URL takes priority. Only a push without a URL and marked as an
                            // order opens the order detail screen, and only when the decrypted
                            // order id is not empty.
                            if (!TextUtils.isEmpty(url)) {
                                jumpWebActivity(intent, url, appPush.getTitle());
                            } else if ("订单".equals(appPush.getData1())) {//打开订单详情
                                String orderId = SafeUtil.decryptData(appPush.getData2());
                                if (!TextUtils.isEmpty(orderId)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", orderId);
                                    bundle.putBoolean("isBroadcast", false);
                                    IntentUtil.getInstance().jumpActivity(activity, OrderDetailActivity.class, false, bundle);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reuses the launching intent, retargets it to WebActivity and starts it, so any other extras
     * it carried go along. Backslashes are stripped from the URL, for example "a\/b.html" becomes
     * "a/b.html".
     */
    private void jumpWebActivity(Intent intent, String url, String data2) {
        intent.setClass(activity, WebActivity.class);
        intent.putExtra("webPath", url.replace("\\", ""));
        intent.putExtra("title", data2);
        startActivity(intent);
    }

    @Override
    protected void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        // After the base handling, a timer of 3000 ms with a 1000 ms interval repeats the
        // permission reminder toast on each tick.
        new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                ToastUtil.show("请允许权限请求，否则软件将无法正常使用！");
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Exit needs two back presses within 2000 ms. For example, a press at 10000 ms sets
            // exitTime. A second press at 11500 ms (gap 1500) exits, while one at 12500 ms (gap
            // 2500) shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.show("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                // Study time is saved before every activity is finished.
                UserTask.getInstance().updateUserStudyTime(activity, true);
                ActivityManager.getActivityManager().finishAllActivity();
            }
            // The back key is always consumed here, so the base class never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setData() {
        UpdateTask.getInstance().checkUpdate(this, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != tiKuFragment) {
            // Results go only to the question-bank fragment, and only after it has been created.
            tiKuFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each case hides the other three fragments and shows the chosen one. Returning false for
        // any other id leaves the current tab selected.
        switch (item.getItemId()) {
            case R.id.navigation_apply:
                item.setChecked(true);
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(courseFragment)
                        .hide(centerNewFragment)
                        .hide(tiKuFragment)
                        .show(shopFragment)
                        .commitNow();
                return true;
            case R.id.navigation_tiku:
                item.setChecked(true);
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(courseFragment)
                        .hide(centerNewFragment)
                        .hide(shopFragment)
                        .show(tiKuFragment)
                        .commitNow();
                return true;
            case R.id.navigation_course:
                item.setChecked(true);
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(centerNewFragment)
                        .hide(shopFragment)
                        .hide(tiKuFragment)
                        .show(courseFragment)
                        .commitNow();
                return true;
            case R.id.navigation_wode:
                item.setCheckable(true);
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(courseFragment)
                        .hide(tiKuFragment)
                        .hide(shopFragment)
                        .show(centerNewFragment)
                        .commitNow();
                return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != updateReceiver) {
            BroadcastUtil.unregisterReceiver(activity, updateReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        if (null != shopFragment) {
            // Permission results go to the shop fragment first, then to the base class.
            shopFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
