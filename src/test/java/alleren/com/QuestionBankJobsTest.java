/*
 * Runs the question-bank jobs from the Home tab the way a user starts them. Each test logs in,
 * often opens a card with useCoupon or payPracticalCard, and reaches the Home tab on a subject.
 * From there it enters an exam, video or record screen. Server replies and database writes arrive
 * later on the main thread, so the tests wait with await on a condition rather than reading at
 * once. Exam screens are driven through answer, question and submit. The in-house practical mock
 * is driven through whichever fragment is not hidden. Records added with call feed the Home tab's
 * totals, the record list and the grade statistics.
 */
package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrovio.util.PreferenceUtil;
import com.belrovio.util.SafeUtil;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import alleren.com.controller.activity.ExamRecordListActivity;
import alleren.com.service.DownDoLibraryService;
import alleren.com.task.UserJSMondth;
import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.activity.TestLibraryDoMockActivity;
import alleren.com.ui.activity.UserWebActivity;

/** The question-bank jobs, each from the Home tab as its user starts it. */
public class QuestionBankJobsTest extends BankJobTestBase {

    /** With no subject yet, the Home tab opens the subject screen; the chosen subject's bank is downloaded. */
    @Test
    public void chooseSubjectDownloadsItsQuestionBank() throws Exception {
        logIn();
        HomeActivity home = home();
        // With no subject chosen yet, the Home tab starts the subject screen on its own, and that
        // is the intent taken here.
        Intent subjects = startedActivity();
        chooseSubject(subjects, "特种作业", "低压电工作业");
        // Choosing 低压电工作业 stores subject id 11, and its bank is saved as 11.db among the app's
        // databases.
        assertEquals(11, PreferenceUtil.getInt("subjectId"));
        assertTrue(new File(app.getFilesDir().getParent() + "/databases/11.db").exists());
        // The bank's theory rows, those with testdata3 '1', number six; try-with-resources closes
        // the cursor.
        try (Cursor theory = DataSupport.findBySQL("SELECT * FROM testquestionbean WHERE testdata3 = '1'")) {
            assertEquals(6, theory.getCount());
        }
        // Choosing a subject also starts DownDoLibraryService, which is then created and started
        // by hand, since Robolectric only records started services.
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(DownDoLibraryService.class.getName(), sync.getComponent().getClassName());
        Robolectric.buildService(DownDoLibraryService.class, sync).create().startCommand(0, 1);
        // The stored practical update time moves off "0" once the sync has finished.
        await("practical bank synced", () -> !"0".equals(PreferenceUtil.getString("11TestDoUpdateTime")));
        try (Cursor practical = DataSupport.findBySQL("SELECT * FROM testquestionbean WHERE testdata3 = '2'")) {
            assertEquals(24, practical.getCount());
        }
        // Result code -2 is handed back for the subject screen's request, after which the switch
        // shows the subject.
        shadowOf(home).receiveResult(subjects, -2, new Intent());
        assertEquals("低压电工作业 ▼", text(home, R.id.tvSwitch));
        // With no card held yet, the message reads 还没有题卡.
        await("card checked", () -> "还没有题卡".equals(text(home, R.id.tvMessage)));
    }

    /** The Home tab shows the card, the mock-exam totals against the pass mark, the banner and the cards on sale. */
    @Test
    public void homeShowsCardTotalsBannerAndCardsOnSale() throws Exception {
        logIn();
        useCoupon(11);
        // Two theory records of 90 and 70 give a total of 2, one pass and an average of (90 + 70)
        // / 2 = 80.
        for (int score : new int[]{90, 70}) {
            call("/mixAdmin/testRecord/addRecord", "testRecordUser.data2", SafeUtil.rsaEncrypt(phone),
                    "testRecordUser.subjectId", "11", "testRecordUser.score", String.valueOf(score), "testRecordUser.data7", "1");
        }
        HomeActivity home = homeOnSubject();
        // The message gives the card's end date in the form yyyy-MM-dd.
        assertTrue(text(home, R.id.tvMessage), text(home, R.id.tvMessage).matches("理论题卡有效期至\\d{4}-\\d\\d-\\d\\d"));
        await("totals", () -> "2次".equals(text(home, R.id.total_num)));
        assertEquals("1次", text(home, R.id.pass_num));
        assertEquals("80分", text(home, R.id.average));
        // The banner shows its page counter 1/2 once its pictures load.
        await("banner", () -> texts(home.findViewById(R.id.ivBanner)).contains("1/2"));
        assertEquals(3, ((ListView) home.findViewById(R.id.cardListView)).getAdapter().getCount());
        // For a user who holds the coupon's card, ivCardFree stays gone.
        assertEquals(View.GONE, home.findViewById(R.id.ivCardFree).getVisibility());
    }

    /** Sequential practice marks a wrong answer, and the review popup's wrong-question list then holds it. */
    @Test
    public void practiseInOrderThenReviewTheWrongQuestion() throws Exception {
        logIn();
        useCoupon(11);
        HomeActivity home = homeOnSubject();
        Activity order = exam(enter(home, R.id.rbLibraryOrder));
        // Sequential practice covers all six theory questions.
        assertEquals("/6", text(order, R.id.total_num));
        String first = question(order);
        // A wrong answer raises the wrong counter to 1.
        answer(order, false);
        assertEquals("1", text(order, R.id.tv_answer_wrong));
        order.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key saves the answers before finishing, which completes later, so the test
        // waits for it.
        await("answers saved", order::isFinishing);

        home.findViewById(R.id.rbLibrary04).performClick();
        // rbLibrary04 opens a popup rather than a screen; its 我的错题 item starts the wrong-question
        // exam.
        await("review popup", () -> shadowOf(app).getLatestPopupWindow() != null);
        clickText(shadowOf(app).getLatestPopupWindow().getContentView(), "我的错题");
        Activity wrong = exam(next());
        assertEquals("/1", text(wrong, R.id.total_num));
        // The wrong-question exam holds only the question missed above.
        assertEquals(first, question(wrong));
    }

    /** A card holder's theory mock exam, answered rightly, scores 100 and its record reaches the server. */
    @Test
    public void theoryMockExamScoresAndIsRecorded() throws Exception {
        logIn();
        useCoupon(11);
        HomeActivity home = homeOnSubject();
        Activity exam = exam(enter(home, R.id.rbLibrary03));
        // The theory mock paper has four questions, and four right answers score 100.
        assertEquals("/4", text(exam, R.id.total_num));
        for (int i = 0; i < 4; i++) {
            answer(exam, true);
        }
        Activity result = open(submit(exam));
        assertTrue(shown(result), shown(result).contains("分数: 100"));
        // Theory records are read with "1", matching data7 "1" used when records are added; the
        // uploaded score is 100.
        await("record uploaded", () -> records("1").contains("\"score\":100"));
    }

    /**
     * With the practical card of a subject the seed's institution serves (高压电工作业), the 实操 tab's mock exam
     * sets a practical paper, and its score is recorded as practical.
     */
    @Test
    public void practicalMockExamIsSetAndRecorded() throws Exception {
        logIn();
        // payPracticalCard(12) gives the practical card for 高压电工作业, subject 12, and the Home tab's
        // message then reports it.
        payPracticalCard(12);
        HomeActivity home = homeOnSubject("高压电工作业", 12);
        assertTrue(text(home, R.id.tvMessage), text(home, R.id.tvMessage).endsWith("\n实操题卡已开通"));
        // rb02 switches the Home tab to its practical entries.
        home.findViewById(R.id.rb02).performClick();
        Activity exam = exam(enter(home, R.id.rbLibrary03));
        assertEquals("/7", text(exam, R.id.total_num));
        // The practical paper holds seven chapter questions with a ten-minute limit.
        assertEquals("00:10:00", text(exam, R.id.av_time));
        for (int i = 0; i < 7; i++) {
            assertTrue(question(exam).startsWith("章节："));
            answer(exam, true);
        }
        Activity result = open(submit(exam));
        assertTrue(shown(result), shown(result).contains("分数: 100") && shown(result).contains("返回再做"));
        // Practical records are read with "2", and the score is kept in data8 as the text 100.0.
        await("practical record uploaded", () -> records("2").contains("\"data8\":\"100.0\""));
    }

    /**
     * The in-house mock the Home tab's 实操 mock exam opens instead when the card's institution is
     * the app's own (ExamUtil.getInstitutionId(); the seed gives it the cards of 低压电工作业): its three
     * staged parts are scored against 80 and recorded as practical.
     */
    @Test
    public void inHousePracticalMockIsStagedScoredAndRecorded() throws Exception {
        logIn();
        // Subject 11's card belongs to the app's own institution, so the mock entry starts
        // TestLibraryDoMockActivity.
        payPracticalCard(11);
        HomeActivity home = homeOnSubject();
        home.findViewById(R.id.rb02).performClick();
        Intent started = enter(home, R.id.rbLibrary03);
        assertEquals(TestLibraryDoMockActivity.class.getName(), started.getComponent().getClassName());
        FragmentActivity mock = open(started);
        shownPart(mock).findViewById(R.id.tvStart).performClick();
        // The three staged parts come in order, with 8, 5 and 10 questions, and each shows as the
        // one fragment not hidden.
        for (int count : new int[]{8, 5, 10}) {
            Fragment shown = shownFragment(mock);
            // The part's private list field is read by reflection to tell when its questions are
            // drawn, so renaming that field breaks this test.
            Field drawn = shown.getClass().getDeclaredField("list");
            drawn.setAccessible(true);
            await("the part's questions drawn", () -> {
                try {
                    return ((List<?>) drawn.get(shown)).size() == count;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            // A 开始考试 dialog opens each part once its questions are drawn.
            clickText(dialog("开始考试").getWindow().getDecorView(), "开始考试");
            View part = shownPart(mock);
            await("questions of the part", () -> ((TextView) part.findViewById(R.id.tvQuestion)).getText().length() > 0);
            for (int i = 0; i < count; i++) {
                // Every question gets ivOption11. tvNext moves on after all but the last, where
                // submit follows instead.
                part.findViewById(R.id.ivOption11).performClick();
                if (i < count - 1) {
                    part.findViewById(R.id.tvNext).performClick();
                }
            }
            part.findViewById(R.id.tvSummit).performClick();
            clickText(dialog("确认提交？").getWindow().getDecorView(), "确定");
        }
        // The staged answers total 80.0, which the result dialog reports as 合格.
        assertTrue(dialogText(), dialog("本次考试得分：80.0分").isShowing() && dialogText().contains("模拟结果：合格"));
        await("practical record uploaded", () -> records("2").contains("\"data8\":\"80.0\""));
        // 查看答题 opens the practical-score screen and finishes the mock.
        clickText(dialog("模拟结果").getWindow().getDecorView(), "查看答题");
        assertEquals("实操成绩", next().getStringExtra("title"));
        assertTrue(mock.isFinishing());
    }

    /** The in-house mock goes on after its screen is rebuilt, as on a rotation. */
    @Test
    public void inHousePracticalMockGoesOnAfterTheScreenIsRebuilt() throws Exception {
        logIn();
        payPracticalCard(11);
        HomeActivity home = homeOnSubject();
        home.findViewById(R.id.rb02).performClick();
        // The controller is kept so the screen can be recreated; afterwards get() returns the
        // rebuilt activity, not the first one.
        ActivityController<? extends Activity> screen = screen(enter(home, R.id.rbLibrary03));
        screen.recreate();
        FragmentActivity mock = (FragmentActivity) screen.get();
        shownPart(mock).findViewById(R.id.tvStart).performClick();
        // After the rebuild, tvStart still leads to the start dialog of the first part.
        assertTrue(dialog("开始考试").isShowing());
    }

    /**
     * The mock shows one part at a time by hiding the others. This takes the first fragment not
     * hidden, and get() throws when every fragment is hidden.
     */
    private static Fragment shownFragment(FragmentActivity mock) {
        return mock.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).findFirst().get();
    }

    /**
     * Lookups go through the shown part's view rather than the whole activity.
     */
    private static View shownPart(FragmentActivity mock) {
        return shownFragment(mock).getView();
    }

    /** With the practical card, common-subject training sets the electric-shock exam and opens the first-aid videos. */
    @Test
    public void commonSubjectTraining() throws Exception {
        logIn();
        payPracticalCard(11);
        HomeActivity home = homeOnSubject();
        // rb03 switches the Home tab to the common-subject entries.
        home.findViewById(R.id.rb03).performClick();
        Activity shock = exam(enter(home, R.id.rbCommon01));
        assertEquals("/1", text(shock, R.id.total_num));
        // The electric-shock paper holds a single question.
        assertTrue(question(shock).contains("发现有人触电"));
        Intent video = enter(home, R.id.rbCommon02);
        assertEquals("创伤包扎", video.getStringExtra("title"));
        // rbCommon02 opens the bandaging page 创伤包扎 as a web video.
        assertTrue(video.getStringExtra("webPath").endsWith("/common-baoza.html"));
    }

    /** With the practical card, the 实操视频 entry opens the subject's operation video the server names. */
    @Test
    public void practicalVideoOpens() throws Exception {
        logIn();
        payPracticalCard(11);
        HomeActivity home = homeOnSubject();
        home.findViewById(R.id.rb02).performClick();
        Intent video = enter(home, R.id.rbLibrary02);
        assertEquals(UserWebActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("实操视频", video.getStringExtra("title"));
        // The operation video's page is named after subject id 11.
        assertTrue(video.getStringExtra("webPath").endsWith("/11_operation.html"));
    }

    /** The Home tab's statistics open the mock-exam records, each rated against the pass mark. */
    @Test
    public void mockExamRecordsAreListedAndRated() throws Exception {
        logIn();
        // Three records of 96, 85 and 60 are rated 优秀, 加油 and 不及格. A totalTime of 600 seconds
        // shows as 00时10分00秒.
        for (int score : new int[]{96, 85, 60}) {
            call("/mixAdmin/testRecord/addRecord", "testRecordUser.data2", SafeUtil.rsaEncrypt(phone), "testRecordUser.subjectId", "11",
                    "testRecordUser.score", String.valueOf(score), "testRecordUser.totalTime", "600", "testRecordUser.data7", "1");
        }
        HomeActivity home = homeOnSubject();
        home.findViewById(R.id.statistics).performClick();
        Activity records = open(next());
        ListView list = records.findViewById(R.id.listView);
        await("records listed", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // The list is laid out before its texts are read, so that its row views exist.
        layout(list);
        String shown = texts(list);
        assertTrue(shown, shown.contains("96分") && shown.contains("优秀") && shown.contains("85分") && shown.contains("加油")
                && shown.contains("60分") && shown.contains("不及格") && shown.contains("00时10分00秒"));
    }

    /** Under an answered question the user comments, then replies to the comment; both show under it. */
    @Test
    public void commentOnAQuestionAndReply() throws Exception {
        logIn();
        useCoupon(11);
        HomeActivity home = homeOnSubject();
        Activity order = exam(enter(home, R.id.rbLibraryOrder));
        answer(order, false);
        // The comment entry sits on the page of the question just answered.
        page(order).findViewById(R.id.tv_comment).performClick();
        Activity release = open(next());
        ((EditText) release.findViewById(R.id.etContent)).setText("安全电压是36V及以下");
        release.findViewById(R.id.btnSummit).performClick();
        await("comment posted", release::isFinishing);
        ListView comments = page(order).findViewById(R.id.commentListView);
        // The list is laid out again on every check, since the new comment arrives after posting.
        await("comment shown", () -> comments.getAdapter() != null && texts(layoutOf(comments)).contains("安全电压是36V及以下"));

        // Tapping the comment's text opens the reply screen.
        clickText(comments, "安全电压是36V及以下");
        Activity reply = open(next());
        ((EditText) reply.findViewById(R.id.etContent)).setText("记住了");
        reply.findViewById(R.id.btnSummit).performClick();
        await("reply posted", reply::isFinishing);
        // The reply shows after a full-width colon under the comment.
        await("reply shown", () -> texts(layoutOf(comments)).contains("：记住了"));
    }

    /** The grade statistics and the practical-question search a page opens through the JS bridge. */
    @Test
    public void gradeStatisticsAndPracticalSearchFromThePage() throws Exception {
        logIn();
        call("/mixAdmin/testRecord/addRecord", "testRecordUser.data2", SafeUtil.rsaEncrypt(phone), "testRecordUser.subjectId", "11",
                "testRecordUser.score", "90", "testRecordUser.data7", "1");
        HomeActivity home = homeOnSubject();
        // openFragment on a fresh WebView starts the grade statistics screen in place of a page's
        // script.
        UserJSMondth.openFragment(new WebView(home), "TestGradeStatisticsFragment", "成绩统计", 0);
        Activity grades = open(next());
        // One record of 90 counts as one mock and one pass; with no study logged, the time reads
        // 0分钟.
        await("totals shown", () -> "模拟次数:1次".equals(text(grades, R.id.tvTestCount)));
        assertEquals("合格次数:1次", text(grades, R.id.tvOkCount));
        assertEquals("学习时长:0分钟", text(grades, R.id.tvTotalTime));
        grades.findViewById(R.id.tvOkCount).performClick();
        assertEquals(ExamRecordListActivity.class.getName(), next().getComponent().getClassName());
        grades.findViewById(R.id.tvTotalTime).performClick();
        // tvTotalTime opens a fragment host whose bundle names UserStudyFragment.
        assertEquals("UserStudyFragment", next().getBundleExtra("bundle").getString("fragmentName"));

        UserJSMondth.openFragment(new WebView(home), "TestDoSearchFragment", "实操搜索", 0);
        Activity search = open(next());
        ((EditText) search.findViewById(R.id.et_search)).setText("验电");
        search.findViewById(R.id.btnSearch).performClick();
        String found = next().getStringExtra("webPath");
        // Searching 验电 opens a web page whose path holds the matching practical questions.
        assertTrue(found, found.contains("使用验电器前应先？") && found.contains("验电时应使用？"));
    }

    /**
     * Lays the view out and returns it, so a check can read its texts inline.
     */
    private static View layoutOf(View view) {
        layout(view);
        return view;
    }
}
