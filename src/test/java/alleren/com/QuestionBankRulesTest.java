/*
 * Exercises the question-bank screens reached from the home tab, driven through Robolectric
 * against the stub server. Each test logs in, may apply a coupon for subject 11 so the user holds
 * a card, opens the home screen on that subject, then taps an entry. It checks the intent that
 * entry starts, the dialogs it raises, or the exam screen built from that intent. The rules
 * covered are the free cap without a valid card, a free subject replacing the card list, the
 * practical-card check, scoring and its server record, clearing of wrong-answer records, and
 * review by question type.
 */
package alleren.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belrovio.util.MD5Util;

import org.junit.Test;
import org.litepal.crud.DataSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import alleren.com.bean.TestQuestionBean;
import alleren.com.ui.activity.HomeActivity;
import alleren.com.ui.activity.TestLibraryCardBuyActivity;
import alleren.stub.server.ServerTime;

/** The rules the question-bank jobs rest on: the card check, the free cap, scores and records, reviews. */
public class QuestionBankRulesTest extends BankJobTestBase {

    /** Without a card the user is warned, enters capped at 100 questions, and the 101st leads to the buy screen. */
    @Test
    public void freeTrialStopsAtTheHundredthQuestionAndOffersTheCard() throws Exception {
        logIn();
        HomeActivity home = homeOnSubject();
        // One hundred extra questions of subject 11 push the bank past the free cap. The test ids
        // run from "90" to "999", so none repeat, and the await message counts 106 in all, which
        // leaves six seeded beforehand.
        List<TestQuestionBean> more = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            TestQuestionBean q = new TestQuestionBean();
            q.setTestId("9" + i);
            q.setTestSubjectId(11);
            q.setTestData3("1");
            q.setTestData8("0");
            q.setTestQuestionType("2");
            q.setTestQuestion("练习题" + i);
            q.setTestRightAnswer(MD5Util.md5Encode("A") + "00");
            more.add(q);
        }
        // A one-element array is used because the lambda may only write to an effectively final
        // local. await polls it until the asynchronous save reports success.
        boolean[] saved = new boolean[1];
        DataSupport.saveAllAsync(more).listen(ok -> saved[0] = ok);
        await("the bank holds 106 questions", () -> saved[0]);

        home.findViewById(R.id.rbLibraryOrder).performClick();
        clickText(dialog("将只能学习前100道免费试题").getWindow().getDecorView(), "确定");
        Intent entry = next();
        // The cap travels to the exam screen as mix_position in the "bundle" extra.
        assertEquals(100, entry.getBundleExtra("bundle").getInt("mix_position"));
        Activity order = exam(entry);
        // The counter shows the whole bank of 106 even though only 100 of its questions are free.
        assertEquals("/106", text(order, R.id.total_num));
        ViewPager pager = order.findViewById(R.id.viewPager);
        // Page index 99 is the 100th question, the last free one, so no trial dialog may be
        // showing yet.
        pager.setCurrentItem(99);
        assertFalse(showingDialogs().stream().anyMatch(d -> texts(d.getWindow().getDecorView()).contains("免费体验")));
        // Index 100 would be the 101st question. The pager is pulled back to 99 and the buy dialog
        // appears instead.
        pager.setCurrentItem(100);
        assertEquals(99, pager.getCurrentItem());
        clickText(dialog("正在免费体验题库,请购买题卡继续学习").getWindow().getDecorView(), "去购买");
        // The order screen finishes first. The buy screen is started later, which is why the next
        // line waits for it.
        assertTrue(order.isFinishing());
        await("buy screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(TestLibraryCardBuyActivity.class.getName(), next().getComponent().getClassName());
    }

    /** An expired card is named on the Home tab, and entering falls back to the free trial. */
    @Test
    public void expiredCardFallsBackToTheFreeTrial() throws Exception {
        logIn();
        useCoupon(11);
        // The card exists through the coupon but is expired on the server before the home screen
        // loads, so the expiry message is what the card check finds.
        ServerTime.expireCards(phone);
        HomeActivity home = homeOnSubject();
        assertEquals("题卡已经过期，立即前往购买", text(home, R.id.tvMessage));
        Intent entry = enter(home, R.id.rbLibraryOrder);
        // The entry carries the same cap of 100 as for a user with no card at all.
        assertEquals(100, entry.getBundleExtra("bundle").getInt("mix_position"));
    }

    /** A free subject shows its reason instead of the cards on sale. */
    @Test
    public void freeSubjectShowsItsReasonInsteadOfCards() throws Exception {
        logIn();
        HomeActivity home = home();
        // Robolectric does not hand back activity results by itself. The subject chooser's result
        // is therefore delivered by hand, with code -2 and an empty intent.
        Intent subjects = startedActivity();
        chooseSubject(subjects, "安全生产管理", "生产经营单位主要负责人");
        shadowOf(home).receiveResult(subjects, -2, new Intent());
        await("card checked", () -> "本科目题库免费开放".equals(text(home, R.id.tvMessage)));
        await("free card shown", () -> home.findViewById(R.id.ivCardFree).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.cardListView).getVisibility());
    }

    /** Practical entries need the practical card: a theory card holder is sent to enrolment. */
    @Test
    public void practicalExamWithoutThePracticalCardLeadsToEnrolment() throws Exception {
        logIn();
        useCoupon(11);
        HomeActivity home = homeOnSubject();
        // The coupon gives only the theory card, so the entry tapped after this switch is refused
        // with the enrolment dialog.
        home.findViewById(R.id.rb02).performClick();
        home.findViewById(R.id.rbLibrary03).performClick();
        clickText(dialog("报名免费赠送实操题卡和公共科目题卡").getWindow().getDecorView(), "前往报名");
        assertEquals(R.id.navigation_apply, home.getNavView().getSelectedItemId());
        // Accepting only moves the bottom navigation to the apply tab; no screen is started.
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
    }

    /** A trial user's mock exam is scored but its record stays off the server. */
    @Test
    public void trialMockExamIsNotRecorded() throws Exception {
        logIn();
        HomeActivity home = homeOnSubject();
        // With four questions all answered right, the score is 100, so each question is worth 25
        // points.
        Activity exam = exam(enter(home, R.id.rbLibrary03));
        for (int i = 0; i < 4; i++) {
            answer(exam, true);
        }
        Activity result = open(submit(exam));
        assertTrue(shown(result), shown(result).contains("分数: 100"));
        // Half a second of clock gives any record upload time to reach the server before the
        // record list is read.
        run(Duration.ofMillis(500));
        assertEquals("[]", records("1"));
    }

    /** A wrong answer costs its question's points, and the result screen reviews just that question. */
    @Test
    public void mockExamScoresRightAnswersAndReviewsTheWrongOne() throws Exception {
        logIn();
        useCoupon(11);
        HomeActivity home = homeOnSubject();
        Activity exam = exam(enter(home, R.id.rbLibrary03));
        // The question text is kept before the wrong answer so the review can be matched to it.
        String wrong = question(exam);
        answer(exam, false);
        for (int i = 1; i < 4; i++) {
            // Page 0 is already showing, so only pages 1 to 3 are moved to.
            exam.<ViewPager>findViewById(R.id.viewPager).setCurrentItem(i);
            answer(exam, true);
        }
        Activity result = open(submit(exam));
        // One wrong out of four costs 25 of the 100 points.
        assertTrue(shown(result), shown(result).contains("分数: 75"));
        result.findViewById(R.id.tv_error).performClick();
        Activity review = exam(next());
        assertEquals("/1", text(review, R.id.total_num));
        assertEquals(wrong, question(review));
    }

    /** A multiple choice half picked, paged two away and back, takes the rest of its pick and scores on confirm. */
    @Test
    public void multipleChoicePickedAcrossPagingStillScores() throws Exception {
        logIn();
        useCoupon(11);
        HomeActivity home = homeOnSubject();
        Activity exam = exam(enter(home, R.id.rbLibrary03));
        ViewPager pager = exam.findViewById(R.id.viewPager);
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i);
            // Only the question containing this phrase is handled as a multiple choice; every
            // other page is simply answered right.
            if (!question(exam).contains("绝缘安全用具")) {
                answer(exam, true);
                continue;
            }
            page(exam).findViewById(R.id.rl_answerA).performClick();
            page(exam).findViewById(R.id.rl_answerB).performClick();
            // The pager moves two or three pages away: i=0 goes to 3 and i=3 goes to 0. The picks
            // of A and B must survive the page being left.
            pager.setCurrentItem(i < 2 ? 3 : 0);
            pager.setCurrentItem(i);
            // C completes the pick, and the confirm scores it. A full 100 is reached only if A and
            // B were kept across the paging.
            page(exam).findViewById(R.id.rl_answerC).performClick();
            page(exam).findViewById(R.id.tv_confirm_answer).performClick();
        }
        Activity result = open(submit(exam));
        assertTrue(shown(result), shown(result).contains("分数: 100"));
    }

    /** Records cleared on the practice screen stay cleared when the screen is then left. */
    @Test
    public void clearedRecordsStayClearedWhenTheScreenIsLeft() throws Exception {
        logIn();
        useCoupon(11);
        HomeActivity home = homeOnSubject();
        Activity order = exam(enter(home, R.id.rbLibraryOrder));
        // A wrong answer makes the wrong count nonzero, so the clearing has something to remove.
        answer(order, false);
        order.findViewById(R.id.tv_delete_record).performClick();
        clickText(dialog("确定要清除该记录吗").getWindow().getDecorView(), "确定");
        // Waiting for the done dialog makes sure the clear has finished before the screen is left.
        dialog("清除完毕");
        // The back key goes through onKeyDown so the screen's own leaving path runs, rather than a
        // bare finish().
        order.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await("screen left", order::isFinishing);
        run();
        // Entering again must show 0 wrong answers, so the leaving path did not write the cleared
        // record back.
        assertEquals("0", text(exam(enter(home, R.id.rbLibraryOrder)), R.id.tv_answer_wrong));
    }

    /** The review popup's question types each list only their own questions. */
    @Test
    public void reviewByTypeListsOnlyThatType() throws Exception {
        logIn();
        useCoupon(11);
        HomeActivity home = homeOnSubject();
        // Each pair holds the popup's label for a type and a phrase found in that type's single
        // question.
        String[][] types = {{"判断题(正确选项)", "电气火灾"}, {"判断题(错误选项)", "检修电气设备"}, {"多选题", "绝缘安全用具"}};
        for (String[] type : types) {
            home.findViewById(R.id.rbLibrary04).performClick();
            // The popup appears after a delay, so the test waits until it exists and is showing.
            await("review popup", () -> shadowOf(app).getLatestPopupWindow() != null
                    && shadowOf(app).getLatestPopupWindow().isShowing());
            clickText(shadowOf(app).getLatestPopupWindow().getContentView(), type[0]);
            Activity review = exam(next());
            assertEquals(type[0], "/1", text(review, R.id.total_num));
            assertTrue(type[0], question(review).contains(type[1]));
            // The review is closed so that each type is opened from the home screen again.
            review.finish();
        }
    }
}
