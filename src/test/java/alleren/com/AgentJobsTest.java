package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrovio.ui.fragment.BaseListFragment;
import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Base64;

import alleren.com.bean.AgentInterface;
import alleren.com.task.UserJSMondth;
import alleren.com.task.UserTask;
import alleren.com.ui.activity.CommonFragmentActivity;
import alleren.com.ui.activity.PersonStudentListActivity;
import alleren.com.ui.activity.UserWebActivity;
import alleren.com.ui.fragment.TeacherStudentsFragment;
import alleren.com.ui.fragment.talent.activity.TalentdetailsActivity;

/** An agent's students, the talent library, and the training-class form with ID-card photos. */
public class AgentJobsTest extends EnrolJobTestBase {

    /** The Mine tab's 我的人才库 page: a page with the app bridge (UserJSMondth), as JS reaches it. */
    private WebView talentPage(View mine) throws Exception {
        UserWebActivity page = open(mine.findViewById(R.id.rck));
        WebView web = page.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/mixAdmin/talent/talentList?uId="));
        return web;
    }

    /** The rows a student tab shows, after switching to it. */
    private static BaseListFragment<?> studentTab(PersonStudentListActivity students, int position) throws Exception {
        ((ViewPager) students.findViewById(R.id.viewPager)).setCurrentItem(position);
        settle();
        String state = new String[]{"100", "-1", "1"}[position];
        for (Fragment f : students.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeacherStudentsFragment && state.equals(f.getArguments().getString("state"))) {
                shown(((BaseListFragment<?>) f).listView);
                return (BaseListFragment<?>) f;
            }
        }
        throw new AssertionError("no tab " + state);
    }

    private static String tapRow(BaseListFragment<?> tab, int row) {
        ListView rows = tab.listView;
        rows.performItemClick(rows.getChildAt(row), row, row);
        return texts(dialog().getWindow().getDecorView());
    }

    /**
     * The agent the enrolments name (data5) reviews them by state, cancels one under review and fixes a refused
     * one. The server has no way to make a teacher (user_level 老师), so the Mine tab hides 我的学员 for this account;
     * the test opens the screen the entry opens, with the entry's bundle.
     */
    @Test
    public void agentReviewsCancelsAndFixesStudentEnrolments() throws Exception {
        login("15111111111");
        View mine = mineTab("1");
        assertEquals(View.GONE, mine.findViewById(R.id.wdxy).getVisibility());
        Bundle entry = new Bundle();
        entry.putString("title", "我的学生");
        entry.putString("userPhoneRsa", PreferenceUtil.getString("userPhoneRsa"));
        entry.putInt("type", 1);
        PersonStudentListActivity students = start(new Intent(app, PersonStudentListActivity.class).putExtra("bundle", entry));

        BaseListFragment<?> passed = studentTab(students, 2);
        assertTrue(texts(passed.listView).contains("审核状态：已通过,等待提交省局"));
        assertTrue(tapRow(passed, 0).contains("审核已通过,等待提交省局"));
        dialog().findViewById(R.id.tv_cancel).performClick();

        BaseListFragment<?> pending = studentTab(students, 0);
        assertTrue(texts(pending.listView).contains("审核状态：审核中,请等待"));
        assertTrue(tapRow(pending, 0).contains("审核中,请等待"));
        dialog().findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals("已取消", toast());
        shown(pending.listView);
        assertTrue(texts(pending.listView), texts(pending.listView).contains("提示：该学员已经取消报名"));

        BaseListFragment<?> refused = studentTab(students, 1);
        assertTrue(texts(refused.listView).contains("审核状态：未通过,请去修改"));
        assertTrue(tapRow(refused, 0).contains("身份证照片不清晰，请重新上传头像"));
        dialog().findViewById(R.id.tv_ok).performClick();
        CommonFragmentActivity fix = start(startedActivity());
        shown(fix.getWindow().getDecorView());
        ((Spinner) fix.findViewById(R.id.spinner)).setSelection(1);
        shown(fix.getWindow().getDecorView());
        settle();
        ((RadioGroup) fix.findViewById(R.id.rg_type)).check(R.id.rb_huan_zheng);
        fix.findViewById(R.id.tv_summit).performClick();
        settle();
        assertEquals("修改成功", toast());
        assertTrue(fix.isFinishing());
        String applies = post("/mixAdmin/institution/apply/myApply", "userId", "13900000041");
        assertTrue(applies, applies.contains("\"exam_type\":\"换证\""));
    }

    /** The talent list (JS openFragment) opens a talent's public card; the 入驻 page (JS enterTalent) joins the list. */
    @Test
    public void talentLibraryBrowseAndJoin() throws Exception {
        login("13900000048");
        WebView page = talentPage(mineTab("1"));
        UserJSMondth.openFragment(page, "TalentFragmentNew", "人才库", 0);
        CommonFragmentActivity library = start(startedActivity());
        settle();
        shown(library.getWindow().getDecorView());
        RecyclerView talents = library.findViewById(R.id.list);
        assertTrue(texts(talents), texts(talents).contains("张**"));
        TalentdetailsActivity card = open(talents.getChildAt(0));
        String shown = texts(card.getWindow().getDecorView());
        assertTrue(shown, shown.contains("低压电工作业") && shown.contains("广东省 广州市") && !shown.contains("T0001"));

        UserJSMondth.enterTalent(page);
        CommonFragmentActivity join = start(startedActivity());
        System.setProperty("stub.camera.image", photo("card"));
        photograph(join, R.id.ivPick);
        awaitToast("识别错误");
        join.findViewById(R.id.btnNext).performClick();
        assertEquals(View.VISIBLE, join.findViewById(R.id.llPage2).getVisibility());
        photograph(join, R.id.ivPickHead);
        crop(join);
        join.findViewById(R.id.tvProvince).performClick();
        pickArea(join, "广东省");
        join.findViewById(R.id.tvCity).performClick();
        pickArea(join, "深圳市");
        fill(join, R.id.etNumber, "T440301199001011234", R.id.etName, "赵强", R.id.etSex, "男", R.id.etProject, "高压电工作业",
                R.id.etDate, "2020,05,01", R.id.etAge, "34", R.id.etWork, "在职", R.id.etXueLi, "大专", R.id.etWorkYear, "8",
                R.id.etPhone, "13900000048");
        join.findViewById(R.id.btnSubmit).performClick();
        awaitToast("提交成功，等待审核");
        assertTrue(join.isFinishing());
        String mine = post("/mixAdmin/talent/talentList", "uId", PreferenceUtil.getString("userPhoneRsa"), "type", "my");
        assertTrue(mine, mine.contains("赵强 · 高压电工作业 · 审核中"));

        // another user's photo of that certificate is read into the form; another picture still is not
        login("13900000248");
        UserJSMondth.enterTalent(page);
        CommonFragmentActivity again = start(startedActivity());
        System.setProperty("stub.camera.image", photo("other"));
        photograph(again, R.id.ivPick);
        awaitToast("识别错误");
        System.setProperty("stub.camera.image", photo("card"));
        photograph(again, R.id.ivPick);
        for (int i = 0; i < 40 && ((EditText) again.findViewById(R.id.etName)).getText().length() == 0; i++) {
            settle();
        }
        StringBuilder read = new StringBuilder();
        for (int id : new int[]{R.id.etNumber, R.id.etAge, R.id.etName, R.id.etSex, R.id.etProject, R.id.etDate}) {
            read.append(((EditText) again.findViewById(id)).getText()).append(' ');
        }
        int age = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1990;
        assertEquals("T440301199001011234 " + age + " 赵强 男 高压电工作业 2020.05.01 ", read.toString());
    }

    private void pickArea(Activity caller, String name) throws Exception {
        Activity areas = screenFor(caller);
        shown(areas.getWindow().getDecorView());
        ListView rows = areas.findViewById(R.id.listView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(name)) {
                rows.performItemClick(rows.getChildAt(i), i, i);
            }
        }
        deliver(caller, areas);
        assertTrue(texts(caller.getWindow().getDecorView()).contains(name));
    }

    private static void fill(Activity screen, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) screen.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /**
     * A talent's details (name, card number) need a partner level (销售经理/区域合作伙伴) whose expiry is in the
     * future, on the phone and on the server; otherwise the page offers 开通权限 (the partner purchase).
     */
    @Test
    public void talentDetailsAreRefusedWithoutACurrentPartnerLevel() throws Exception {
        login("13900000148");
        WebView page = talentPage(mineTab("1"));
        // a student: no level
        UserJSMondth.showDetail(page, 1);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("非合作者，无权限查看详细资料，请开通权限。"));
        dialog().findViewById(R.id.tv_ok).performClick();
        Intent plans = startedActivity();
        assertEquals("AddUsFragment", plans.getBundleExtra("bundle").getString("fragmentName"));
        // a level kept from an earlier login that has since expired
        PreferenceUtil.putString("user_data2", SafeUtil.encryptData("销售经理"));
        PreferenceUtil.putString("user_data5", "2020-01-01 00:00:00");
        UserJSMondth.showDetail(page, 1);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("非合作者"));
        dialog().findViewById(R.id.tv_cancel).performClick();
        // a level the phone believes current but the server does not grant
        PreferenceUtil.putString("user_data5", "2099-01-01 00:00:00");
        UserJSMondth.showDetail(page, 1);
        settle();
        String refused = texts(dialog().getWindow().getDecorView());
        assertTrue(refused, refused.contains("非合作者") && !refused.contains("T0001"));
    }

    /**
     * The training-class form (JS openFragment "IdCardFragment") wants the card's front first; the photo goes to
     * Tencent's OCR (over https), which reads the card of this user's approved real name from it (its front photo is
     * alike); with the back and a head photo the three go up and the enrolment page (WebFileActivity) gets the card's
     * data through its bridge.
     */
    @Test
    public void trainingClassFormReadsTheCardAndHandsItToTheEnrolmentPage() throws Exception {
        login("13900000049");
        String front = photo("front");
        String userId = UserTask.getInstance().getUserId();
        // the real-name form uploads a recompressed copy of the card photo
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        BitmapFactory.decodeFile(front).compress(Bitmap.CompressFormat.JPEG, 50, copy);
        String card = new org.json.JSONObject(post("/mixAdmin/uploadImage/uploadAuthenticationImage", "uploadType", "cardPositive",
                "textImage", Base64.getEncoder().encodeToString(copy.toByteArray()), "userId", userId)).getString("msg");
        post("/mixAdmin/authentication/realNameAuthentication", "userId", userId, "name", "李四", "sex", "男", "idNumber",
                CourseJobTestBase.ID_NUMBER, "nation", "汉族", "address", "北京市东城区", "head", card, "front", card, "back", card,
                "authority", "北京市公安局", "validDate", "2010.01.01-2030.01.01");
        WebView page = talentPage(mineTab("1"));
        UserJSMondth.openFragment(page, "IdCardFragment", "考证报名", 0);
        CommonFragmentActivity form = start(startedActivity());
        assertEquals("报名须知", ((TextView) form.findViewById(R.id.tvApplyMessage)).getText().toString());
        form.findViewById(R.id.btnOk).performClick();
        assertEquals("请上传身份证正面照片", toast());

        System.setProperty("stub.camera.image", front);
        photograph(form, R.id.btnPre);
        for (int i = 0; i < 40 && form.findViewById(R.id.llResult).getVisibility() != View.VISIBLE; i++) {
            settle();
        }
        String read = texts(form.findViewById(R.id.llResult));
        assertTrue(read, read.contains("李四") && read.contains(CourseJobTestBase.ID_NUMBER) && read.contains("1949-12-31"));
        photograph(form, R.id.btnNext);
        photograph(form, R.id.btnHead);
        crop(form);
        startedScreens();
        form.findViewById(R.id.btnOk).performClick();
        await("the three pictures up", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent enrol = startedActivity();
        assertEquals("alleren.com.ui.activity.WebFileActivity", enrol.getComponent().getClassName());
        ViewGroup content = start(enrol).findViewById(R.id.flContent);
        WebView web = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        AgentInterface bridge = (AgentInterface) shadowOf(web).getJavascriptInterface("webView");
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/institution/apply/teacherNewForm"));
        assertEquals("李四 汉族 1949-12-31", bridge.getUserName() + " " + bridge.getNation() + " " + bridge.getBirth());
    }
}
