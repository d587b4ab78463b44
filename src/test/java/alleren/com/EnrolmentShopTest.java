package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;


import alleren.com.service.PayCancelService;
import alleren.com.task.AndroidJsInterface;
import alleren.com.task.UserJSMondth;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.activity.LoginActivity;
import alleren.com.ui.education.EducationActivity;
import alleren.com.ui.education.EducationPayActivity;
import alleren.com.ui.fragment.ShopFragment;
import alleren.com.ui.groupApply.GroupPayActivity;
import alleren.com.ui.newzttx.activity.AllSubjectActivity;
import alleren.com.ui.newzttx.activity.ApplyActivity;

/** The enrolment shop tab's page and what its bridge ("webView" = AndroidJsInterface) reaches. */
public class EnrolmentShopTest extends EnrolJobTestBase {

    private WebView shopWeb;

    /** The shop tab's page as its bridge object; the page's calls go through it. */
    private AndroidJsInterface shopPage() throws Exception {
        PreferenceUtil.putBoolean("isYES", true);
        HomeActivity home = start(HomeActivity.class);
        home.getNavView().setSelectedItemId(R.id.navigation_apply);
        settle();
        while (startedActivity() != null) {
            // the question-bank tab asks for a subject first; that screen is not this job's
        }
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) {
                assertTrue(texts(f.getView()).contains("报名商城"));
                WebView web = shopWeb = f.getView().findViewById(R.id.webView);
                assertEquals("http://www.service.example/wx/view/app/baoming/goods/shopApp.html", shadowOf(web).getLastLoadedUrl());
                return (AndroidJsInterface) shadowOf(web).getJavascriptInterface("webView");
            }
        }
        throw new AssertionError("no shop tab");
    }

    /** Logged out the page gets no user and its links lead to login; logged in, 支付宝 pay of an enrolment orders it. */
    @Test
    public void shopPageAsksForLoginThenOrdersAndPaysAnEnrolment() throws Exception {
        AndroidJsInterface page = shopPage();
        assertEquals("", page.getUserId());
        assertEquals("请先登录", toast());
        page.startActivity(GroupPayActivity.class.getName());
        assertEquals(LoginActivity.class.getName(), startedActivity().getComponent().getClassName());

        login("13900000035");
        assertEquals(UserTask.getInstance().getUserId(), page.getUserId());
        page.startActivity("alleren.com.ui.NoSuchPage");
        assertEquals("跳转发生错误", toast());
        page.shopPay("280", "111", "低压电工作业", "111", "11", "1", "1");
        settle();
        String orders = myOrders();
        assertTrue(orders, orders.contains("低压电工作业在线报名") && orders.contains("\"orderType\":\"报名\"")
                && orders.contains("\"truePayPrice\":\"280\"") && orders.contains("isVip=1") && orders.contains("待付款"));
        // the Alipay stand-in answers unpaid: the app reports it and cancels the payment
        assertEquals("支付失败", toast());
        assertTrue(startedServices().contains(PayCancelService.class.getName()));
    }

    /** A link on the shop's own host loads in the page, beside the bridge; a link to another host does not. */
    @Test
    public void shopPageLoadsOnlyItsOwnHostBesideTheBridge() throws Exception {
        shopPage();
        shadowOf(shopWeb).getWebViewClient().shouldOverrideUrlLoading(shopWeb, "http://other.example/page.html");
        assertEquals("http://www.service.example/wx/view/app/baoming/goods/shopApp.html", shadowOf(shopWeb).getLastLoadedUrl());
        shadowOf(shopWeb).getWebViewClient().shouldOverrideUrlLoading(shopWeb, "http://www.service.example/wx/view/app/baoming/goods/detail.html");
        assertTrue(shadowOf(shopWeb).getLastLoadedUrl().startsWith("http://www.service.example/wx/view/app/baoming/goods/detail.html?v="));
    }

    /**
     * The bridge's startActivity(class name) opens the native group enrolment (at least five people, then its order);
     * its openFragment opens the native mall, whose 学历提升 list (subjectId 110) leads to a school, a major and the
     * education enrolment's payment, and whose search leads to the enrolment form of a subject that takes
     * re-examinations, priced; filled in for 复审, it orders the enrolment at the 复审 price.
     */
    @Test
    public void shopBridgeOpensGroupEnrolmentAndTheNativeMall() throws Exception {
        login("13900000050");
        shopPage();
        GroupPayActivity pay = groupEnrolment();
        assertEquals("1480.0", ((TextView) pay.findViewById(R.id.price1)).getText().toString());
        pay.findViewById(R.id.ali_pay).performClick();
        pay.findViewById(R.id.pay).performClick();
        settle();
        String orders = myOrders();
        assertTrue(orders, orders.contains("\"orderType\":\"团队报名\"") && orders.contains("\"truePayPrice\":\"1480.0\""));
        assertEquals("支付失败", toast());

        UserJSMondth.openFragment(new WebView(app), "NewSubjectFragment", "报名商城", 0);
        Activity mall = start(startedActivity());
        shown(mall.getWindow().getDecorView());
        ((View) withText(mall.findViewById(R.id.head), "学历提升").getParent()).performClick();
        Intent schools = startedActivity();
        assertEquals("110", schools.getStringExtra("subjectId"));
        AllSubjectActivity education = start(schools);
        String shown = shown(education.getWindow().getDecorView());
        assertTrue(shown, shown.contains("示例理工大学") && shown.contains("￥500"));
        EducationActivity school = open(((RecyclerView) education.findViewById(R.id.subject_list)).getChildAt(0));
        shown(school.getWindow().getDecorView());
        EducationPayActivity major = open(((RecyclerView) school.findViewById(R.id.professional)).getChildAt(0));
        major.findViewById(R.id.ali_pay).performClick();
        major.findViewById(R.id.pay).performClick();
        settle();
        orders = myOrders();
        assertTrue(orders, orders.contains("\"orderType\":\"学历报名\"") && orders.contains("\"truePayPrice\":\"500.0\""));
        assertEquals("支付失败", toast());

        ApplyActivity apply = enrolmentForm(mall, "高压");
        assertEquals("高压电工作业", ((TextView) apply.findViewById(R.id.applySubject)).getText().toString());
        assertEquals("费用400元", ((TextView) apply.findViewById(R.id.tvPrice)).getText().toString());

        pick(apply, R.id.examType, 1);
        assertEquals("费用260元", ((TextView) apply.findViewById(R.id.tvPrice)).getText().toString());
        fill(apply, R.id.cardPositive, R.id.cardNegative, R.id.old_certificate, R.id.userHead);
        next(apply);
        assertEquals("请选择报考中心", toast());
        pick(apply, R.id.examArea, 0);
        order(apply);
        orders = myOrders();
        assertTrue(orders, orders.contains("高压电工作业在线报名") && orders.contains("\"truePayPrice\":\"260\""));
    }

    /** The native mall, left before its subject lists and banner come back, closes without a crash. */
    @Test
    public void mallLeftBeforeItsListsArriveClosesQuietly() throws Exception {
        shopPage();
        UserJSMondth.openFragment(new WebView(app), "NewSubjectFragment", "报名商城", 0);
        Robolectric.buildActivity(CommonFragmentActivity.class, startedActivity()).create().start().resume()
                .pause().stop().destroy();
        settle(); // the subject lists and the banner answer the closed screen
    }

    /** A subject without an exam centre (生产经营单位主要负责人) goes through the three enrolment steps without one. */
    @Test
    public void subjectWithoutAnExamCentreIsEnrolledWithoutOne() throws Exception {
        login("13900000150");
        shopPage();
        UserJSMondth.openFragment(new WebView(app), "NewSubjectFragment", "报名商城", 0);
        Activity mall = start(startedActivity());
        shown(mall.getWindow().getDecorView());
        ApplyActivity apply = enrolmentForm(mall, "生产经营");
        assertEquals(View.GONE, apply.findViewById(R.id.ll_exam_center).getVisibility());
        fill(apply, R.id.cardPositive, R.id.cardNegative, R.id.userHead);
        order(apply);
        String orders = myOrders();
        assertTrue(orders, orders.contains("生产经营单位主要负责人在线报名") && orders.contains("\"truePayPrice\":\"500\""));
    }

    /** The mall's search for this, its one result's details, agreed to: the enrolment form. */
    private ApplyActivity enrolmentForm(Activity mall, String search) throws Exception {
        EditText query = mall.findViewById(R.id.edit_query);
        query.setText(search);
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Activity found = start(startedActivity());
        shown(found.getWindow().getDecorView());
        RecyclerView list = found.findViewById(R.id.search_list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Activity details = start(startedActivity());
        details.findViewById(R.id.btnOk).performClick();
        dialog().findViewById(R.id.agree).performClick();
        return start(startedActivity());
    }

    /** Takes the form's photos and fills in the person. */
    private static void fill(Activity apply, int... photos) throws Exception {
        System.setProperty("stub.camera.image", photo("card"));
        for (int photo : photos) {
            photograph(apply, photo);
        }
        crop(apply);
        ((EditText) apply.findViewById(R.id.userName)).setText("王五");
        ((EditText) apply.findViewById(R.id.cardIdNum)).setText("110101199001011234");
        ((EditText) apply.findViewById(R.id.userPhone)).setText("13900000050");
        pick(apply, R.id.userSex, 0);
        pick(apply, R.id.userNation, 0);
        pick(apply, R.id.userEducation, 2);
    }

    /** The form's next two steps: the promise, agreed to, and the order. */
    private static void order(Activity apply) throws Exception {
        next(apply);
        ((CheckBox) apply.findViewById(R.id.c_box)).setChecked(true);
        next(apply);
        next(apply);
    }

    /** Taps 下一步 (去支付 on the last step) a second after the last tap: quicker taps count as one. */
    private static void next(Activity apply) throws Exception {
        run();
        apply.findViewById(R.id.tv_next).performClick();
        settle();
    }

    /** Taps a field and picks the item of the list it offers. */
    private static void pick(Activity screen, int field, int item) {
        screen.findViewById(field).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }
}
